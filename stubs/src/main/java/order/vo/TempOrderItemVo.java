// Stand-in for the mall's order API module (not served by any registry): a DTO with the members order.web uses.
package order.vo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;
import lombok.Data;

@Data
public class TempOrderItemVo implements Serializable {
    private String productId;
    private String productFashionId;
    private String goodsId;
    private String sku;
    private String goodsName;
    private String storeId;
    private Integer count;
    private BigDecimal salePrice;
    private BigDecimal sumPrice;
    private List<TempOrderItemVo> children;
}
