// Stand-in for the mall's member API module (not served by any registry): an RPC interface with the members order.web calls.
package member.api;

import member.api.vo.MemberVo;

public interface MemberApi {
    MemberVo getMemberInfo(String memberId);
    MemberVo getMemberInfoByUserId(String userId);
}
