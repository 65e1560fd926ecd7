// Stand-in for the mall's store API module (not served by any registry): a DTO with the members order.web uses.
package store.api.dto.modeldto.core;

import java.io.Serializable;
import lombok.Data;

@Data
public class StoreCategoryDto implements Serializable {
    private String name;
}
