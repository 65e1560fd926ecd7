// Stand-in for the mall's cart API module (not served by any registry): a DTO with the members order.web uses.
package cart.api.dto.cart;

import java.io.Serializable;
import java.util.List;
import lombok.Data;

@Data
public class CartDto implements Serializable {
    private String id;
    private String userId;
    private List<CartItemDto> cartItems;
}
