/*
 * Serializable value holding address, store, SKU, selection flag and quantity; Lombok generates
 * accessors, equals, hashCode and toString.
 */
package order.web.vo;

import java.io.Serializable;

import lombok.Data;

@Data
public class CheckGoodsStockVo implements Serializable {

    // 地址ID
    private String addressId;
    // 商品STOREID(仓库、门店)
    private String storeId;
    // 商品SKU
    private String goodsCode;
    // 勾选标志
    private boolean choiceFlag;
    // 数量
    private Integer nums;
}
