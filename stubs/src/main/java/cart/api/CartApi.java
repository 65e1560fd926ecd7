// Stand-in for the mall's cart API module (not served by any registry): an RPC interface with the members order.web calls.
package cart.api;

import cart.api.dto.cart.CartDto;

public interface CartApi {
    CartDto getUserCart(String userId, boolean withDeleted);
}
