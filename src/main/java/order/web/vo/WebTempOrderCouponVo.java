/*
 * Serializable type for a temporary order coupon that declares no fields or methods.
 */
package order.web.vo;

import java.io.Serializable;

public class WebTempOrderCouponVo implements Serializable{
}
