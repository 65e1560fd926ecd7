// Stand-in for the mall's store API module (not served by any registry): a DTO with the members order.web uses.
package store.api.dto.modeldto.core;

import java.io.Serializable;
import lombok.Data;

@Data
public class StoreDto implements Serializable {
    public static final String STORE_TYPE_PROTOCOL = "2";

    private String id;
    private StoreExtDto storeExt;
    private StoreCategoryDto category;
}
