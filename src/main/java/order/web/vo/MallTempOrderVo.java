/*
 * Carries a temporary order as one serializable object: the goods list, the ordering organization
 * and store member, invoice settings, and the consignee's contact and region details. Lombok
 * generates its accessors, equality and string form.
 */
package order.web.vo;

import java.io.Serializable;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 临时订单
 */
@Data
@ToString
@EqualsAndHashCode
public class MallTempOrderVo implements Serializable {
    /**
     * id
     */
    private String id;
    /**
     * 临时商品详情
     */
    private List<MallTempGoodsVo> mallTempGoods;
    /**
     * 订货机构id（平台机构code）
     */
    private String organizationCode;
    /**
     * 门店用户id
     */
    private String memberId;
    /**
     * 门店用户地址id
     */
    private String memberAddressId;
    /**
     * 门店地址编号
     */
    private String memberAddressNo;
    /**
     * 0:普通发票，1：专用发票
     */
    private String invoiceType;
    /**
     * 发票抬头信息
     */
    private String invoiceTitle;
    /**
     * 纳税人识别号(专票才会用到这个字段)
     */
    private String taxIdentification;
    /**
     * 发票开具机构
     */
    private String invoiceOrganization;
    /**
     * 收货人名
     */
    private String consigneeName;
    /**
     * 收货人电话
     */
    private String consigneePhone;
    /**
     * 省代码
     */
    private String consigneeProvinceCode;
    /**
     * 市代码
     */
    private String consigneeCityCode;
    /**
     * 详细地址
     */
    private String addressDetail;


    /**
     * The fields from here on have no descriptions, and Lombok derives accessor names from field
     * names, so renaming one changes its getter and setter.
     */
    private String invoiceAddress;

    private String memberAddress;

    private String invoiceAddressId;

    private String invoiceAddressNo;


    /**
     * A boxed Integer stays null when unset instead of defaulting to zero.
     */
    private Integer consigneeFlag;

    private String companyId;

    /**
     * These region codes are declared separately from the consignee province and city codes above.
     */
    private String provinceCode;

    private String cityCode;

    private String townCode;

    private String countryCode;
}
