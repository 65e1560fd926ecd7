// Stand-in for the mall's cart API module (not served by any registry): a DTO with the members order.web uses.
package cart.api.vo;

import java.io.Serializable;
import java.util.List;
import lombok.Data;

@Data
public class TempOrderStoreVo implements Serializable {
    private String storeId;
    private String storeName;
    private String type;
    private List<TempOrderItemVo> orderItems;
}
