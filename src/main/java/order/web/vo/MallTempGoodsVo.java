package order.web.vo;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.Data;

/**
 * 临时订单的商品行
 */
@Data
public class MallTempGoodsVo implements Serializable {
    // 商品STOREID
    private String storeId;
    // 店铺名称
    private String storeName;
    // 商品SKU
    private String sku;
    // 数量
    private Integer count;
    // 产品ID
    private String productId;
    // 产品规格ID
    private String productFashionId;
    // 商品ID
    private String goodsId;
    // 商品名称
    private String goodsName;
    // 销售单价
    private BigDecimal price;
    // 是否可下单
    private Boolean goodsStatus;
    // 不可下单的原因
    private String failReason;
}
