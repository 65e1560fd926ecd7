// Stand-in for the mall's sysmg API module (not served by any registry): an RPC interface with the members order.web calls.
package sysmg.api;

public interface SystemConfigApi {
    String getConfigValue(String organizationCode, String group, String key, boolean enabledOnly, boolean useCache);
}
