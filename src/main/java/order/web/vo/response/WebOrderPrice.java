/*
 * Serializable response value holding one order's price totals, with Lombok's @Data generating
 * accessors, equals, hashCode and toString.
 */
package order.web.vo.response;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

@Data
@ApiModel(value = "WebOrderPrice",description = "订单价格实体")
public class WebOrderPrice implements Serializable{
    @ApiModelProperty("订单号")
    private String orderNo;

    @ApiModelProperty("原始售价")
    private BigDecimal orginalSumPrice;

    @ApiModelProperty("总销售价格（含运费）")
    private BigDecimal salesPrice;

    @ApiModelProperty("总销售价格（不含运费）")
    private BigDecimal orderPrice;

    @ApiModelProperty("总运费，所有子单运费累计")
    private BigDecimal freight;

    @ApiModelProperty("总成本价")
    private BigDecimal costPrice;

    @ApiModelProperty("总市场价")
    private BigDecimal marketPrice;

    /**
     * Holds the enclosing type, so each sub-order carries its own totals and can nest further
     * sub-orders.
     */
    List<WebOrderPrice> subOrderPrices;

    /**
     * Item-level prices, kept apart from the nested sub-order list.
     */
    List<WebOrderItemPrice> orderItemPrices;
}
