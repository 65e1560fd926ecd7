// Stand-in for the mall's order API module (not served by any registry): a DTO with the members order.web uses.
package order.vo.response;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;
import lombok.Data;

@Data
public class OrderPrice implements Serializable {
    private String orderNo;
    private BigDecimal salesPrice;
    private BigDecimal orderPrice;
    private BigDecimal freight;
    private List<OrderPrice> subOrderPrices;
    private List<OrderItemPrice> orderItemPrices;
}
