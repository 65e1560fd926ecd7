// Stand-in for the mall's member API module (not served by any registry): an RPC interface with the members order.web calls.
package member.api;

import java.util.List;
import member.api.dto.shop.MemberAddressDto;

public interface MemberAddressApi {
    MemberAddressDto findById(String id);
    List<MemberAddressDto> findByMemberId(String memberId);
    MemberAddressDto saveOrderAddress(MemberAddressDto memberAddress, String memberId);
    void changeMemberAddressNo();
}
