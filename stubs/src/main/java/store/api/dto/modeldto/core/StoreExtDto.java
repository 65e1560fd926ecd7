// Stand-in for the mall's store API module (not served by any registry): a DTO with the members order.web uses.
package store.api.dto.modeldto.core;

import java.io.Serializable;
import lombok.Data;

@Data
public class StoreExtDto implements Serializable {
    private String code;
    private String storeName;
    private String shortName;
    private String type;
    private String storePath;
}
