// Stand-in for the mall's order API module (not served by any registry): a DTO with the members order.web uses.
package order.vo.response;

import java.io.Serializable;
import java.util.List;
import lombok.Data;

@Data
public class OrderStock implements Serializable {
    private Boolean hasNoStock;
    private List<OrderItemStock> itemStocks;
    private List<OrderStock> subOrderStock;
}
