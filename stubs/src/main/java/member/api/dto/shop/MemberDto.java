// Stand-in for the mall's member API module (not served by any registry): a DTO with the members order.web uses.
package member.api.dto.shop;

import java.io.Serializable;
import lombok.Data;

@Data
public class MemberDto implements Serializable {
    private String id;
    private String userId;
    private String name;
    private String organizationId;
}
