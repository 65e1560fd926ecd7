// Stand-in for the mall's member API module (not served by any registry): a DTO with the members order.web uses.
package member.api.dto.core;

import java.io.Serializable;
import lombok.Data;

@Data
public class CoreUserDto implements Serializable {
    private String id;
    private String username;
    private String email;
    private String password;
    private String userType;
    private String organizationId;
    private String companyId;
}
