// Stand-in for the mall's member API module (not served by any registry): an RPC interface with the members order.web calls.
package member.api;

import member.api.vo.MemberVo;

public interface LoginApi {
    MemberVo checkByEmail(String email, String password, String remoteHost, String orgId);
}
