// Stand-in for the mall's member API module (not served by any registry): an RPC interface that order.web only holds as a field.
package member.api;

public interface CoreUserApi {
}
