/*
 * Holds a member's invoice settings together with its invoice items. Lombok's @Data generates the
 * accessors, equals, hashCode and toString from the instance fields.
 */
package order.web.vo;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * 会员开票信息表
 */
@Data
public class MemberInVoiceVo  implements Serializable {

    /**
     * These three flag values are static, so Lombok makes no accessors for them and they are
     * neither serialized nor part of equals or hashCode.
     */
    public static String PRINT_FLAG_NOHANDLE ="0";
    public static String PRINT_FLAG_INSURED ="1";
    public static String PRINT_FLAG_PRINTED ="2";

    private String id;
    /**
     * 发票类型 0普通发票  1增值税专业发票
     */
    private String type;
    /**
     * 公司id
     */
    private String companyId;
    /**
     * 发票抬头
     */
    private String invoiceName;
    /**
     * 纳税人识别号
     */
    private String invoiceCode;
    /**
     * 付款人与收票人是否为同一人
     */
    private boolean sameAsAchiever;
    /**
     * 收票人姓名
     */
    private String consigneeName;
    /**
     * 收票人手机号
     */
    private String consigneePhone;
    /**
     * 收票人省份代码
     */
    private String consigneeProvinceCode;
    /**
     *   收票人城市代码
     */
    private String consigneeCityCode;
    /**
     * 详细地址
     */
    private String addressDetail;

    List<MemberInvoiceItemVo> memberInvoiceItemVos;

    /**
     * 发票地址信息
     */
    private String invoiceAddressNo;
}
