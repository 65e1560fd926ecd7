/*
 * Serializable data holder for one product spec's stock and sale state, with Lombok @Data
 * accessors and Swagger field docs. Its string constants are the allowed codes for stockFlag and
 * notsaleReason, which are kept as plain Strings, so any value can be set and callers compare
 * against the constants.
 */
package order.web.vo.response;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

/**
 * 商品库存详情实体
 *
 */
@ApiModel(value = "WebOrderItemStock", description = "商品库存详情实体")
@Data
public class WebOrderItemStock implements Serializable {

    /**
     * 无货
     */
    public static final String STOCK_FLAG_NO_STOCK = "0";
    /**
     * 有货
     */
    public static final String STOCK_FLAG_HAS_STOCK = "1";
    /**
     * 预定
     */
    public static final String STOCK_FLAG_PRE_ORDER = "2";

    /**
     * 产品下架
     */
    public static final String NOTSALE_REASON_PRODUCT_DOWN = "1";

    /**
     * 机构无权限购买
     */
    public static final String NOTSALE_REASON_NOCOMPANY_PREM = "2";

    @ApiModelProperty(value = "规格ID")
    private String fashionId;

    @ApiModelProperty(value = "第三方平台对应的产品代码")
    private String sku;

    @ApiModelProperty(value = "是否可销售")
    private Boolean onSale;

    @ApiModelProperty(value = "库存数量")
    private Long stockCount;

    @ApiModelProperty(value = "是否限制销售地区")
    private Boolean isAreaRestrict;

    @ApiModelProperty(value = "是否有货<br/>0-- 无货，1--有货，2--预定（延后发货）", allowableValues = "0,1,2")
    private String stockFlag;

    /**
     * The documented link to onSale being false is not enforced here; a value can be set whatever
     * onSale holds.
     */
    @ApiModelProperty(value = "限售原因，当onSale为false时可能有值<br/>1--产品下架<br/>2--机构无权限购买", allowableValues = "1,2")
    private String notsaleReason;

}
