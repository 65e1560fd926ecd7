// Stand-in for the mall's member API module (not served by any registry): a DTO with the members order.web uses.
package member.api.dto.shop;

import java.io.Serializable;
import lombok.Data;

@Data
public class MemberAddressDto implements Serializable {
    private String id;
    private MemberDto member;
    private String addressNo;
    private String name;
    private String mobile;
    private String provinceCode;
    private String cityCode;
    private String countyCode;
    private String townCode;
    private String address;
}
