// Stand-in for the mall's cart API module (not served by any registry): a DTO with the members order.web uses.
package cart.api.dto.cart;

import java.io.Serializable;
import java.util.List;
import lombok.Data;

@Data
public class CartItemDto implements Serializable {
    private String id;
    private String productId;
    private String productFashId;
    private String goodsId;
    private String storeId;
    private String sku;
    private Integer count;
    private Boolean isDelete;
    private List<CartItemDto> children;
}
