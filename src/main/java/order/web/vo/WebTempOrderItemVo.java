/*
 * One temporary order item with its product identifiers, store, quantity and prices. children
 * holds nested accessory items of the same type, so items form a tree.
 */
package order.web.vo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

import lombok.Data;

/**
 * 临时订单商品行，由订单服务的临时订单商品按字段名映射
 */
@Data
public class WebTempOrderItemVo implements Serializable {
    private String productId;
    private String productFashionId;
    private String goodsId;
    private String sku;
    private String goodsName;
    private String storeId;
    private Integer count;
    private BigDecimal salePrice;
    private BigDecimal sumPrice;
    // 配件
    private List<WebTempOrderItemVo> children;
}
