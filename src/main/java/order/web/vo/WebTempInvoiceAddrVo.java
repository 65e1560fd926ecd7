/*
 * Serializable type that declares no fields or methods of its own.
 */
package order.web.vo;

import java.io.Serializable;

public class WebTempInvoiceAddrVo implements Serializable{
}
