// Stand-in for the mall's order API module (not served by any registry): a DTO with the members order.web uses.
package order.vo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import lombok.Data;

@Data
public class TempOrderVo implements Serializable {
    private String tmpOrderNo;
    private String userId;
    private String memberId;
    private String organizationCode;
    private String areaCode;
    private List<String> areaCodeList;
    private String storeId;
    private String storeCode;
    private String storeType;
    private Date createTime;
    private BigDecimal sumPrice;
    private BigDecimal needPayPrice;
    private BigDecimal sumShippingFee;
    private Boolean isFreeShippingFee;
    private List<TempOrderItemVo> orderItems;
    private List<TempOrderVo> subOrders;
}
