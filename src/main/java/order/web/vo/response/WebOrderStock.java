/*
 * Serializable response value describing an order's stock status, nesting itself per sub-order
 * alongside per-item stock details.
 */
package order.web.vo.response;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
@ApiModel(value = "WebOrderStock",description = "订单库存实体")
public class WebOrderStock implements Serializable{

    /**
     * A boxed Boolean, so it stays null until set.
     */
    @ApiModelProperty(value="是否无货商品",allowableValues = "1,0")
    private Boolean hasNoStock;

    @ApiModelProperty(value="各商品的详细库存情况")
    private List<WebOrderItemStock> itemStocks;

    /**
     * Recursive, so each sub-order can hold its own nested stock.
     */
    @ApiModelProperty(value="子订单的库存状态")
    private List<WebOrderStock> subOrderStock;
}
