// Stand-in for the mall's member API module (not served by any registry): a DTO with the members order.web uses.
package member.api.vo;

import java.io.Serializable;
import lombok.Data;
import member.api.dto.core.CoreUserDto;
import member.api.dto.shop.MemberDto;

@Data
public class MemberVo implements Serializable {
    private MemberDto member;
    private CoreUserDto user;
}
