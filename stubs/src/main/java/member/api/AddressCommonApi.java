// Stand-in for the mall's member API module (not served by any registry): an RPC interface with the members order.web calls.
package member.api;

import java.util.Map;

public interface AddressCommonApi {
    Map<Integer, String> areaCodeNodeList(String areaCode);
}
