// Stand-in for the mall's cart API module (not served by any registry): an RPC interface with the members order.web calls.
package cart.api;

import cart.api.vo.TempOrderItemVo;
import cart.api.vo.TempOrderVo;
import java.math.BigDecimal;
import java.util.List;

public interface OrderMainApi {
    BigDecimal queryShippingFee(String storeId, List<TempOrderItemVo> items, String memberAddressId);
    String submitOrder(TempOrderVo tempOrder);
}
