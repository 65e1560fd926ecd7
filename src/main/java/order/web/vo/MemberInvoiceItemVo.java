package order.web.vo;

import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 会员开票表
 */
@Data
public class MemberInvoiceItemVo implements Serializable {

    /**
     * 商品编码
     */
    private String goodsId;
    /**
     * SKU编码
     */
    private String sku;
    /**
     * 购买数量
     */
    private int count;
    /**
     * 是否全部是运费商品
     */
    private Boolean isFreigh ;

    /**
     * 销售价格
     */
    private BigDecimal salePrice;
}
