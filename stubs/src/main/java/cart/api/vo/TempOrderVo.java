// Stand-in for the mall's cart API module (not served by any registry): a DTO with the members order.web uses.
package cart.api.vo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;
import lombok.Data;

@Data
public class TempOrderVo implements Serializable {
    private String tmpOrderNo;
    private String memberId;
    private String userId;
    private String memberAddrId;
    private List<TempOrderStoreVo> storeList;
    private BigDecimal sumPrice;
}
