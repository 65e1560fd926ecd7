/*
 * Serializable temporary invoice whose accessors, equals, hashCode and toString come from Lombok
 * @Data; it holds the invoice type code, company and invoice identity fields, item lines and one
 * address.
 */
package order.web.vo;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class WebTempInvoiceVo implements Serializable {
    /**
     * 普通发票
     */
    public static final String INVOICE_TYPE_COMMON = "007";
    /**
     * 专用发票
     */
    public static final String INVOICE_TYPE_SPECIAL = "004";

    /**
     * 发票类型
     */
    private String invoiceType;

    private String companyId;
    private String invoiceName;
    private String invoiceCode;

	private static final long serialVersionUID = -5676889307518873747L;

	/**
	 * Has no default value, so it is null until set.
	 */
	private List<WebTempInvoiceItemVo> tempInvoiceItemVos;
	private WebTempInvoiceAddrVo tempInvoiceAddrVo;
}
