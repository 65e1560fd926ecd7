// Stand-in for the mall's member API module (not served by any registry): a DTO with the members order.web uses.
package member.api.dto.core;

import java.io.Serializable;
import lombok.Data;

@Data
public class CoreCompanyDto implements Serializable {
    public static final Integer COMPANY_LEVEL_TWO = 2;

    private String id;
    private String code;
    private String name;
    private Integer level;
    private String parentId;
    private String taxNo;
    private String address;
    private String phone;
}
