// Stand-in for the mall's order API module (not served by any registry): a DTO with the members order.web uses.
package order.vo.response;

import java.io.Serializable;
import java.math.BigDecimal;
import lombok.Data;

@Data
public class OrderItemPrice implements Serializable {
    private BigDecimal sumSalesPrice;
    private BigDecimal salesPrice;
    private Integer count;
    private String fashionId;
}
