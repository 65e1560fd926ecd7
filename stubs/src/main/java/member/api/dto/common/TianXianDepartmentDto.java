// Stand-in for the mall's member API module (not served by any registry): a DTO with the members order.web uses.
package member.api.dto.common;

import java.io.Serializable;
import lombok.Data;

@Data
public class TianXianDepartmentDto implements Serializable {
    private String id;
    private String companyId;
    private String name;
}
