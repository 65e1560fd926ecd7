/*
 * TiaoXian request input: the user ID, the cart total as a BigDecimal, and an order code.
 */
package order.web.vo;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.Data;

@Data
public class TiaoXianRequestVo implements Serializable {
    /**
     * 用户ID
     */
    private String userId;

    /**
     *购物车商品总价
     */
    private BigDecimal totalMoney;
    /**
     * 订单编码
     */
    private String useCode;


}
