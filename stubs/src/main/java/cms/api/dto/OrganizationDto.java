// Stand-in for the mall's cms API module (not served by any registry): a DTO with the members order.web uses.
package cms.api.dto;

import java.io.Serializable;
import lombok.Data;

@Data
public class OrganizationDto implements Serializable {
    private String id;
    private String code;
    private String name;
}
