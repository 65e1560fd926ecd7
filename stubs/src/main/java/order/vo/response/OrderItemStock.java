// Stand-in for the mall's order API module (not served by any registry): a DTO with the members order.web uses.
package order.vo.response;

import java.io.Serializable;
import lombok.Data;

@Data
public class OrderItemStock implements Serializable {
    private String fashionId;
    private String sku;
    private Boolean onSale;
    private Long stockCount;
    private String stockFlag;
    private String notsaleReason;
}
