// Stand-in for the mall's cart API module (not served by any registry): a DTO with the members order.web uses.
package cart.api.vo;

import java.io.Serializable;
import java.math.BigDecimal;
import lombok.Data;

@Data
public class TempOrderItemVo implements Serializable {
    private String productId;
    private String sku;
    private String goodsName;
    private Integer count;
    private BigDecimal price;
}
