/*
 * Data holder for one order item's prices: per-unit sales, cost and market prices beside their
 * totals, the original total, the bought quantity and the spec ID, with Lombok @Data generating
 * accessors, equals, hashCode and toString.
 */
package order.web.vo.response;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.math.BigDecimal;

/**
 * 订单商品价格实体
 *
 */
@ApiModel(value = "WebOrderItemPrice", description = "订单商品价格实体")
@Data
public class WebOrderItemPrice {

    @ApiModelProperty(value = "商品原始售价")
    private BigDecimal orginalSumPrice;

    @ApiModelProperty(value = "总销售价格")
    private BigDecimal sumSalesPrice;

    @ApiModelProperty(value = "总成本价")
    private BigDecimal sumCostPrice;

    @ApiModelProperty(value = "总市场价")
    private BigDecimal sumMarketPrice;

    @ApiModelProperty(value = "销售价（单价）")
    private BigDecimal salesPrice;

    @ApiModelProperty(value = "成本价（单价）")
    private BigDecimal costPrice;

    @ApiModelProperty(value = "市场价（单价）")
    private BigDecimal marketPrice;

    /**
     * Boxed Integer, so it stays null until a quantity is set.
     */
    @ApiModelProperty(value = "购买数量")
    private Integer count;

    @ApiModelProperty(value = "商品规格ID")
    private String fashionId;

}
