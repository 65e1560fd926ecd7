/*
 * Carries a temporary order's delivery address, invoice details, region codes and batch list
 * between layers. Lombok's @Data generates the accessors, equals, hashCode and toString from every
 * field.
 */
package order.web.vo;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class MallTempOrderInfoVo implements Serializable {

    private String tempOrderId;
    /**
     * 会员地址详情
     */
    private String memberAddressDetail;
    /**
     * 纳税人识别号
     */
    private String taxIdentification;
    /**
     * 收票单位
     */
    private String invoiceOrganization;
    /**
     *  开票抬头
     */
    private String invoiceTitle;
    /**
     * 单位地址
     */
    private String companyAddress;
    /**
     * 单位电话
     */
    private String companyPhone;
    /**
     * 开户银行
     */
    private String bankInfo;
    /**
     * 银行账号
     */
    private String bankAccount;
    /**
     * 发票邮寄地址
     */
    private String invoiceAddress;
    /**
     * 可用地址id
     */
    private String memberAddressId;
    /**
     * 下单地址
     */
    private String memberAddress;
    /**
     * 省编码
     */
    private String provinceCode;
    /**
     * 市编码
     */
    private String cityCode;
    /**
     * 镇编码
     */
    private String townCode;

    private String countryCode;


    /**
     * This list counts in equals and hashCode like the other fields. Java serialization of this
     * object also needs every element to be serializable.
     */
    private List<TempBatchListVo>  tempBatchLists;

}
