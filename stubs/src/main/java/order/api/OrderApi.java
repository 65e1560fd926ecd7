// Stand-in for the mall's order API module (not served by any registry): an RPC interface with the members order.web calls.
package order.api;

import order.vo.TempOrderCreateRequest;
import order.vo.TempOrderVo;
import order.vo.response.OrderPrice;
import order.vo.response.OrderStock;

public interface OrderApi {
    TempOrderVo newTempOrder(TempOrderCreateRequest request);
    OrderStock tempOrderStock(TempOrderVo tempOrder);
    OrderPrice tempOrderPrice(TempOrderVo tempOrder);
}
