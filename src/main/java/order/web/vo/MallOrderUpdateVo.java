/*
 * A mutable, serializable carrier for an order update. It holds the order id, the recipient's
 * address broken into code/name pairs, a list of per-goods update entries, and invoice details,
 * including a group of receiver fields for the special-invoice case. The object has no logic
 * beyond storage: every setter assigns its argument unchanged and every getter returns the stored
 * value, with no validation, trimming or copying. Its equals, hashCode and toString all read the
 * fields through the getters, in declaration order. That order fixes which mismatch equals finds
 * first and what value hashCode produces.
 */
package order.web.vo;

import java.io.Serializable;
import java.util.List;

/**
 * Marking the class Serializable means standard Java serialization writes every non-transient
 * field. That includes the goods list, so serializing an instance succeeds only if the list and
 * each of its elements are serializable too. A list or element that is not serializable makes the
 * write throw NotSerializableException.
 */
public class MallOrderUpdateVo implements Serializable {
    /**
     * Checked first in equals and mixed in first in hashCode. Two instances with different ids
     * therefore stop comparing at the first field. Null is allowed, and two null ids count as
     * equal.
     */
    private String id;                              //订单id
    private String memberAddressId;                 //地址id
    private String memberAddressName;               //地址名称
    /**
     * Code and name are stored as separate strings, and nothing here keeps them consistent. An
     * update can carry a code that does not match its name, and equals treats each one
     * independently.
     */
    private String memberProviceCode;               //省份代码
    private String memberProviceName;               //省份名称
    private String memberCityCode;                  //城市代码
    private String memberCityName;                  //城市名称
    private String memberAreaCode;                  //地区代码
    private String memberAreaName;                  //地区名称
    private String memberTownCode;                  //城镇代码
    /**
     * Declared between memberTownCode and memberTownName, so it is compared and hashed in that
     * position. Moving the declaration along with the matching lines in equals, hashCode and
     * toString changes the hash values produced.
     */
    private String countryCode;                     //国家代码
    private String memberTownName;                  //城镇名称
    private String memberName;                      //收件人姓名
    private String memberAddressNo;                 //邮编
    private String tel;                             //收件人电话
    /**
     * Holds whatever list reference the setter received. Null and an empty list are different
     * states: equals reports them unequal, and hashCode mixes in 43 for null but 1 for an empty
     * list.
     */
    private List<MallGoodsUpdateVo> mallGoodsUpdateVos;       //商品
    private String invoiceType;                     //发票类型
    /**
     * Plain string with no check on its form. Like the other invoice fields, it takes part in
     * equality and hashing even when the invoice type does not use it.
     */
    private String companyId;
    private String invoiceOrganization;             //单位名称
    private String invoiceTitle;                    //发票名称
    private String companyAddressAndPhone;          //专票：企业地址，电话
    private String bankAndAccount;                  //专票: 开户行账号
    private String taxIdentification;               //专票: 单位纳税信用代码
    /**
     * Primitive, so it is never null and defaults to false on a freshly constructed object. A
     * caller that never sets it therefore reads false, not "unknown".
     */
    private boolean sameAsAchiever;                 //专票: 收票人与取票人是否一样
    private String consigneeName;                   //专票：收票人姓名
    private String consigneePhone;                  //专票：收票人电话
    private String invoiceAddress;                  //专票：收票人地址
    private String consigneeProvinceCode;           //收票人省份代码
    private String consigneeProvinceName;           //专票：收票人省份名称
    private String consigneeCityCode;               //收票人城市代码
    private String consigneeCityName;               //专票：收票人城市名称
    private String addressDetail;                   //专票：收票人地址详情
    /**
     * Last field, so it is the final check in equals, the last term mixed into hashCode and the
     * last entry in toString.
     */
    private String consigneeFlag;                   //收票人标识

    /**
     * Leaves every String and the list null and sameAsAchiever false. Callers fill the object
     * through setters afterwards.
     */
    public MallOrderUpdateVo() {
    }

    public String getId() {
        return this.id;
    }

    public String getMemberAddressId() {
        return this.memberAddressId;
    }

    public String getMemberAddressName() {
        return this.memberAddressName;
    }

    public String getMemberProviceCode() {
        return this.memberProviceCode;
    }

    public String getMemberProviceName() {
        return this.memberProviceName;
    }

    public String getMemberCityCode() {
        return this.memberCityCode;
    }

    public String getMemberCityName() {
        return this.memberCityName;
    }

    public String getMemberAreaCode() {
        return this.memberAreaCode;
    }

    public String getMemberAreaName() {
        return this.memberAreaName;
    }

    public String getMemberTownCode() {
        return this.memberTownCode;
    }

    public String getCountryCode() {
        return this.countryCode;
    }

    public String getMemberTownName() {
        return this.memberTownName;
    }

    public String getMemberName() {
        return this.memberName;
    }

    public String getMemberAddressNo() {
        return this.memberAddressNo;
    }

    public String getTel() {
        return this.tel;
    }

    /**
     * Returns the stored reference itself, not a copy. Adding or removing goods through the
     * returned list changes this object and therefore its equals and hashCode results.
     */
    public List<MallGoodsUpdateVo> getMallGoodsUpdateVos() {
        return this.mallGoodsUpdateVos;
    }

    public String getInvoiceType() {
        return this.invoiceType;
    }

    public String getCompanyId() {
        return this.companyId;
    }

    public String getInvoiceOrganization() {
        return this.invoiceOrganization;
    }

    public String getInvoiceTitle() {
        return this.invoiceTitle;
    }

    public String getCompanyAddressAndPhone() {
        return this.companyAddressAndPhone;
    }

    public String getBankAndAccount() {
        return this.bankAndAccount;
    }

    public String getTaxIdentification() {
        return this.taxIdentification;
    }

    /**
     * Uses the "is" prefix, the JavaBeans convention for a primitive boolean property. Bean-based
     * tools therefore see the property under the name sameAsAchiever.
     */
    public boolean isSameAsAchiever() {
        return this.sameAsAchiever;
    }

    public String getConsigneeName() {
        return this.consigneeName;
    }

    public String getConsigneePhone() {
        return this.consigneePhone;
    }

    public String getInvoiceAddress() {
        return this.invoiceAddress;
    }

    public String getConsigneeProvinceCode() {
        return this.consigneeProvinceCode;
    }

    public String getConsigneeProvinceName() {
        return this.consigneeProvinceName;
    }

    public String getConsigneeCityCode() {
        return this.consigneeCityCode;
    }

    public String getConsigneeCityName() {
        return this.consigneeCityName;
    }

    public String getAddressDetail() {
        return this.addressDetail;
    }

    public String getConsigneeFlag() {
        return this.consigneeFlag;
    }

    /**
     * Stores the argument as given. An empty string and null stay distinct, so they compare
     * unequal in equals.
     */
    public void setId(final String id) {
        this.id = id;
    }

    public void setMemberAddressId(final String memberAddressId) {
        this.memberAddressId = memberAddressId;
    }

    public void setMemberAddressName(final String memberAddressName) {
        this.memberAddressName = memberAddressName;
    }

    public void setMemberProviceCode(final String memberProviceCode) {
        this.memberProviceCode = memberProviceCode;
    }

    public void setMemberProviceName(final String memberProviceName) {
        this.memberProviceName = memberProviceName;
    }

    public void setMemberCityCode(final String memberCityCode) {
        this.memberCityCode = memberCityCode;
    }

    public void setMemberCityName(final String memberCityName) {
        this.memberCityName = memberCityName;
    }

    public void setMemberAreaCode(final String memberAreaCode) {
        this.memberAreaCode = memberAreaCode;
    }

    public void setMemberAreaName(final String memberAreaName) {
        this.memberAreaName = memberAreaName;
    }

    public void setMemberTownCode(final String memberTownCode) {
        this.memberTownCode = memberTownCode;
    }

    public void setCountryCode(final String countryCode) {
        this.countryCode = countryCode;
    }

    public void setMemberTownName(final String memberTownName) {
        this.memberTownName = memberTownName;
    }

    public void setMemberName(final String memberName) {
        this.memberName = memberName;
    }

    public void setMemberAddressNo(final String memberAddressNo) {
        this.memberAddressNo = memberAddressNo;
    }

    public void setTel(final String tel) {
        this.tel = tel;
    }

    /**
     * Keeps the caller's list reference. Later changes the caller makes to that list show up here,
     * and passing null clears the goods entirely.
     */
    public void setMallGoodsUpdateVos(final List<MallGoodsUpdateVo> mallGoodsUpdateVos) {
        this.mallGoodsUpdateVos = mallGoodsUpdateVos;
    }

    public void setInvoiceType(final String invoiceType) {
        this.invoiceType = invoiceType;
    }

    public void setCompanyId(final String companyId) {
        this.companyId = companyId;
    }

    public void setInvoiceOrganization(final String invoiceOrganization) {
        this.invoiceOrganization = invoiceOrganization;
    }

    public void setInvoiceTitle(final String invoiceTitle) {
        this.invoiceTitle = invoiceTitle;
    }

    public void setCompanyAddressAndPhone(final String companyAddressAndPhone) {
        this.companyAddressAndPhone = companyAddressAndPhone;
    }

    public void setBankAndAccount(final String bankAndAccount) {
        this.bankAndAccount = bankAndAccount;
    }

    public void setTaxIdentification(final String taxIdentification) {
        this.taxIdentification = taxIdentification;
    }

    /**
     * Only true or false can be stored. There is no way to mark this flag as unset once the object
     * exists.
     */
    public void setSameAsAchiever(final boolean sameAsAchiever) {
        this.sameAsAchiever = sameAsAchiever;
    }

    public void setConsigneeName(final String consigneeName) {
        this.consigneeName = consigneeName;
    }

    public void setConsigneePhone(final String consigneePhone) {
        this.consigneePhone = consigneePhone;
    }

    public void setInvoiceAddress(final String invoiceAddress) {
        this.invoiceAddress = invoiceAddress;
    }

    public void setConsigneeProvinceCode(final String consigneeProvinceCode) {
        this.consigneeProvinceCode = consigneeProvinceCode;
    }

    public void setConsigneeProvinceName(final String consigneeProvinceName) {
        this.consigneeProvinceName = consigneeProvinceName;
    }

    public void setConsigneeCityCode(final String consigneeCityCode) {
        this.consigneeCityCode = consigneeCityCode;
    }

    public void setConsigneeCityName(final String consigneeCityName) {
        this.consigneeCityName = consigneeCityName;
    }

    public void setAddressDetail(final String addressDetail) {
        this.addressDetail = addressDetail;
    }

    public void setConsigneeFlag(final String consigneeFlag) {
        this.consigneeFlag = consigneeFlag;
    }

    /**
     * Compares every field through its getter in declaration order and returns false at the first
     * mismatch. Each String field uses String.equals, so comparison is case-sensitive and exact.
     * Because getters are used rather than direct field reads, a subclass that overrides a getter
     * changes what equality sees.
     */
    public boolean equals(final Object o) {
        if (o == this) return true;
        // The instanceof test also returns false for a null argument, so no separate null check is
        // needed.
        if (!(o instanceof MallOrderUpdateVo)) return false;
        final MallOrderUpdateVo other = (MallOrderUpdateVo) o;
        // Asks the other object whether it accepts this one. A subclass that overrides canEqual to
        // require its own type then refuses equality with a plain instance in both directions,
        // which keeps the relation symmetric.
        if (!other.canEqual(this)) return false;
        final Object this$id = this.getId();
        final Object other$id = other.getId();
        // Null-safe comparison: when this value is null, equality needs the other to be null as
        // well. Otherwise it delegates to equals on this value.
        if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
        final Object this$memberAddressId = this.getMemberAddressId();
        final Object other$memberAddressId = other.getMemberAddressId();
        if (this$memberAddressId == null ? other$memberAddressId != null : !this$memberAddressId.equals(other$memberAddressId))
            return false;
        final Object this$memberAddressName = this.getMemberAddressName();
        final Object other$memberAddressName = other.getMemberAddressName();
        if (this$memberAddressName == null ? other$memberAddressName != null : !this$memberAddressName.equals(other$memberAddressName))
            return false;
        final Object this$memberProviceCode = this.getMemberProviceCode();
        final Object other$memberProviceCode = other.getMemberProviceCode();
        if (this$memberProviceCode == null ? other$memberProviceCode != null : !this$memberProviceCode.equals(other$memberProviceCode))
            return false;
        final Object this$memberProviceName = this.getMemberProviceName();
        final Object other$memberProviceName = other.getMemberProviceName();
        if (this$memberProviceName == null ? other$memberProviceName != null : !this$memberProviceName.equals(other$memberProviceName))
            return false;
        final Object this$memberCityCode = this.getMemberCityCode();
        final Object other$memberCityCode = other.getMemberCityCode();
        if (this$memberCityCode == null ? other$memberCityCode != null : !this$memberCityCode.equals(other$memberCityCode))
            return false;
        final Object this$memberCityName = this.getMemberCityName();
        final Object other$memberCityName = other.getMemberCityName();
        if (this$memberCityName == null ? other$memberCityName != null : !this$memberCityName.equals(other$memberCityName))
            return false;
        final Object this$memberAreaCode = this.getMemberAreaCode();
        final Object other$memberAreaCode = other.getMemberAreaCode();
        if (this$memberAreaCode == null ? other$memberAreaCode != null : !this$memberAreaCode.equals(other$memberAreaCode))
            return false;
        final Object this$memberAreaName = this.getMemberAreaName();
        final Object other$memberAreaName = other.getMemberAreaName();
        if (this$memberAreaName == null ? other$memberAreaName != null : !this$memberAreaName.equals(other$memberAreaName))
            return false;
        final Object this$memberTownCode = this.getMemberTownCode();
        final Object other$memberTownCode = other.getMemberTownCode();
        if (this$memberTownCode == null ? other$memberTownCode != null : !this$memberTownCode.equals(other$memberTownCode))
            return false;
        final Object this$countryCode = this.getCountryCode();
        final Object other$countryCode = other.getCountryCode();
        if (this$countryCode == null ? other$countryCode != null : !this$countryCode.equals(other$countryCode))
            return false;
        final Object this$memberTownName = this.getMemberTownName();
        final Object other$memberTownName = other.getMemberTownName();
        if (this$memberTownName == null ? other$memberTownName != null : !this$memberTownName.equals(other$memberTownName))
            return false;
        final Object this$memberName = this.getMemberName();
        final Object other$memberName = other.getMemberName();
        if (this$memberName == null ? other$memberName != null : !this$memberName.equals(other$memberName))
            return false;
        final Object this$memberAddressNo = this.getMemberAddressNo();
        final Object other$memberAddressNo = other.getMemberAddressNo();
        if (this$memberAddressNo == null ? other$memberAddressNo != null : !this$memberAddressNo.equals(other$memberAddressNo))
            return false;
        final Object this$tel = this.getTel();
        final Object other$tel = other.getTel();
        if (this$tel == null ? other$tel != null : !this$tel.equals(other$tel)) return false;
        final Object this$mallGoodsUpdateVos = this.getMallGoodsUpdateVos();
        final Object other$mallGoodsUpdateVos = other.getMallGoodsUpdateVos();
        // List.equals compares size and then elements pairwise in order. So the same goods in a
        // different order make two updates unequal, and the element comparison depends on the
        // element type's own equals.
        if (this$mallGoodsUpdateVos == null ? other$mallGoodsUpdateVos != null : !this$mallGoodsUpdateVos.equals(other$mallGoodsUpdateVos))
            return false;
        final Object this$invoiceType = this.getInvoiceType();
        final Object other$invoiceType = other.getInvoiceType();
        if (this$invoiceType == null ? other$invoiceType != null : !this$invoiceType.equals(other$invoiceType))
            return false;
        final Object this$companyId = this.getCompanyId();
        final Object other$companyId = other.getCompanyId();
        if (this$companyId == null ? other$companyId != null : !this$companyId.equals(other$companyId)) return false;
        final Object this$invoiceOrganization = this.getInvoiceOrganization();
        final Object other$invoiceOrganization = other.getInvoiceOrganization();
        if (this$invoiceOrganization == null ? other$invoiceOrganization != null : !this$invoiceOrganization.equals(other$invoiceOrganization))
            return false;
        final Object this$invoiceTitle = this.getInvoiceTitle();
        final Object other$invoiceTitle = other.getInvoiceTitle();
        if (this$invoiceTitle == null ? other$invoiceTitle != null : !this$invoiceTitle.equals(other$invoiceTitle))
            return false;
        final Object this$companyAddressAndPhone = this.getCompanyAddressAndPhone();
        final Object other$companyAddressAndPhone = other.getCompanyAddressAndPhone();
        if (this$companyAddressAndPhone == null ? other$companyAddressAndPhone != null : !this$companyAddressAndPhone.equals(other$companyAddressAndPhone))
            return false;
        final Object this$bankAndAccount = this.getBankAndAccount();
        final Object other$bankAndAccount = other.getBankAndAccount();
        if (this$bankAndAccount == null ? other$bankAndAccount != null : !this$bankAndAccount.equals(other$bankAndAccount))
            return false;
        final Object this$taxIdentification = this.getTaxIdentification();
        final Object other$taxIdentification = other.getTaxIdentification();
        if (this$taxIdentification == null ? other$taxIdentification != null : !this$taxIdentification.equals(other$taxIdentification))
            return false;
        // A primitive boolean is compared with != directly, so no null handling is needed.
        if (this.isSameAsAchiever() != other.isSameAsAchiever()) return false;
        final Object this$consigneeName = this.getConsigneeName();
        final Object other$consigneeName = other.getConsigneeName();
        if (this$consigneeName == null ? other$consigneeName != null : !this$consigneeName.equals(other$consigneeName))
            return false;
        final Object this$consigneePhone = this.getConsigneePhone();
        final Object other$consigneePhone = other.getConsigneePhone();
        if (this$consigneePhone == null ? other$consigneePhone != null : !this$consigneePhone.equals(other$consigneePhone))
            return false;
        final Object this$invoiceAddress = this.getInvoiceAddress();
        final Object other$invoiceAddress = other.getInvoiceAddress();
        if (this$invoiceAddress == null ? other$invoiceAddress != null : !this$invoiceAddress.equals(other$invoiceAddress))
            return false;
        final Object this$consigneeProvinceCode = this.getConsigneeProvinceCode();
        final Object other$consigneeProvinceCode = other.getConsigneeProvinceCode();
        if (this$consigneeProvinceCode == null ? other$consigneeProvinceCode != null : !this$consigneeProvinceCode.equals(other$consigneeProvinceCode))
            return false;
        final Object this$consigneeProvinceName = this.getConsigneeProvinceName();
        final Object other$consigneeProvinceName = other.getConsigneeProvinceName();
        if (this$consigneeProvinceName == null ? other$consigneeProvinceName != null : !this$consigneeProvinceName.equals(other$consigneeProvinceName))
            return false;
        final Object this$consigneeCityCode = this.getConsigneeCityCode();
        final Object other$consigneeCityCode = other.getConsigneeCityCode();
        if (this$consigneeCityCode == null ? other$consigneeCityCode != null : !this$consigneeCityCode.equals(other$consigneeCityCode))
            return false;
        final Object this$consigneeCityName = this.getConsigneeCityName();
        final Object other$consigneeCityName = other.getConsigneeCityName();
        if (this$consigneeCityName == null ? other$consigneeCityName != null : !this$consigneeCityName.equals(other$consigneeCityName))
            return false;
        final Object this$addressDetail = this.getAddressDetail();
        final Object other$addressDetail = other.getAddressDetail();
        if (this$addressDetail == null ? other$addressDetail != null : !this$addressDetail.equals(other$addressDetail))
            return false;
        final Object this$consigneeFlag = this.getConsigneeFlag();
        final Object other$consigneeFlag = other.getConsigneeFlag();
        if (this$consigneeFlag == null ? other$consigneeFlag != null : !this$consigneeFlag.equals(other$consigneeFlag))
            return false;
        // Reached only when all fields, including the boolean and the goods list, have matched.
        return true;
    }

    /**
     * Part of the equality handshake above. The base version accepts any instance of this class or
     * its subclasses.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof MallOrderUpdateVo;
    }

    /**
     * Builds the hash as a running polynomial over the same fields equals compares, in the same
     * order. Objects that are equal therefore always produce the same hash, and swapping two field
     * values usually changes the result.
     */
    public int hashCode() {
        // Each step multiplies the running result by 59 and then adds the next field's
        // contribution.
        final int PRIME = 59;
        int result = 1;
        final Object $id = this.getId();
        // Worked start: with id null, result = 1 * 59 + 43 = 102. With id "a", whose String hash
        // is 97, it is 1 * 59 + 97 = 156. If memberAddressId is also null, the next step gives 102
        // * 59 + 43 = 6061.
        result = result * PRIME + ($id == null ? 43 : $id.hashCode());
        final Object $memberAddressId = this.getMemberAddressId();
        result = result * PRIME + ($memberAddressId == null ? 43 : $memberAddressId.hashCode());
        final Object $memberAddressName = this.getMemberAddressName();
        result = result * PRIME + ($memberAddressName == null ? 43 : $memberAddressName.hashCode());
        final Object $memberProviceCode = this.getMemberProviceCode();
        result = result * PRIME + ($memberProviceCode == null ? 43 : $memberProviceCode.hashCode());
        final Object $memberProviceName = this.getMemberProviceName();
        result = result * PRIME + ($memberProviceName == null ? 43 : $memberProviceName.hashCode());
        final Object $memberCityCode = this.getMemberCityCode();
        result = result * PRIME + ($memberCityCode == null ? 43 : $memberCityCode.hashCode());
        final Object $memberCityName = this.getMemberCityName();
        result = result * PRIME + ($memberCityName == null ? 43 : $memberCityName.hashCode());
        final Object $memberAreaCode = this.getMemberAreaCode();
        result = result * PRIME + ($memberAreaCode == null ? 43 : $memberAreaCode.hashCode());
        final Object $memberAreaName = this.getMemberAreaName();
        result = result * PRIME + ($memberAreaName == null ? 43 : $memberAreaName.hashCode());
        final Object $memberTownCode = this.getMemberTownCode();
        result = result * PRIME + ($memberTownCode == null ? 43 : $memberTownCode.hashCode());
        final Object $countryCode = this.getCountryCode();
        result = result * PRIME + ($countryCode == null ? 43 : $countryCode.hashCode());
        final Object $memberTownName = this.getMemberTownName();
        result = result * PRIME + ($memberTownName == null ? 43 : $memberTownName.hashCode());
        final Object $memberName = this.getMemberName();
        result = result * PRIME + ($memberName == null ? 43 : $memberName.hashCode());
        final Object $memberAddressNo = this.getMemberAddressNo();
        result = result * PRIME + ($memberAddressNo == null ? 43 : $memberAddressNo.hashCode());
        final Object $tel = this.getTel();
        result = result * PRIME + ($tel == null ? 43 : $tel.hashCode());
        final Object $mallGoodsUpdateVos = this.getMallGoodsUpdateVos();
        // Delegates to List.hashCode, which folds in each element's hash in order. An empty list
        // contributes 1 and a null list contributes 43.
        result = result * PRIME + ($mallGoodsUpdateVos == null ? 43 : $mallGoodsUpdateVos.hashCode());
        final Object $invoiceType = this.getInvoiceType();
        result = result * PRIME + ($invoiceType == null ? 43 : $invoiceType.hashCode());
        final Object $companyId = this.getCompanyId();
        result = result * PRIME + ($companyId == null ? 43 : $companyId.hashCode());
        final Object $invoiceOrganization = this.getInvoiceOrganization();
        result = result * PRIME + ($invoiceOrganization == null ? 43 : $invoiceOrganization.hashCode());
        final Object $invoiceTitle = this.getInvoiceTitle();
        result = result * PRIME + ($invoiceTitle == null ? 43 : $invoiceTitle.hashCode());
        final Object $companyAddressAndPhone = this.getCompanyAddressAndPhone();
        result = result * PRIME + ($companyAddressAndPhone == null ? 43 : $companyAddressAndPhone.hashCode());
        final Object $bankAndAccount = this.getBankAndAccount();
        result = result * PRIME + ($bankAndAccount == null ? 43 : $bankAndAccount.hashCode());
        final Object $taxIdentification = this.getTaxIdentification();
        result = result * PRIME + ($taxIdentification == null ? 43 : $taxIdentification.hashCode());
        // A primitive boolean cannot be null, so it contributes one of two fixed constants: 79 for
        // true and 97 for false.
        result = result * PRIME + (this.isSameAsAchiever() ? 79 : 97);
        final Object $consigneeName = this.getConsigneeName();
        result = result * PRIME + ($consigneeName == null ? 43 : $consigneeName.hashCode());
        final Object $consigneePhone = this.getConsigneePhone();
        result = result * PRIME + ($consigneePhone == null ? 43 : $consigneePhone.hashCode());
        final Object $invoiceAddress = this.getInvoiceAddress();
        result = result * PRIME + ($invoiceAddress == null ? 43 : $invoiceAddress.hashCode());
        final Object $consigneeProvinceCode = this.getConsigneeProvinceCode();
        result = result * PRIME + ($consigneeProvinceCode == null ? 43 : $consigneeProvinceCode.hashCode());
        final Object $consigneeProvinceName = this.getConsigneeProvinceName();
        result = result * PRIME + ($consigneeProvinceName == null ? 43 : $consigneeProvinceName.hashCode());
        final Object $consigneeCityCode = this.getConsigneeCityCode();
        result = result * PRIME + ($consigneeCityCode == null ? 43 : $consigneeCityCode.hashCode());
        final Object $consigneeCityName = this.getConsigneeCityName();
        result = result * PRIME + ($consigneeCityName == null ? 43 : $consigneeCityName.hashCode());
        final Object $addressDetail = this.getAddressDetail();
        result = result * PRIME + ($addressDetail == null ? 43 : $addressDetail.hashCode());
        final Object $consigneeFlag = this.getConsigneeFlag();
        result = result * PRIME + ($consigneeFlag == null ? 43 : $consigneeFlag.hashCode());
        // Int arithmetic wraps on overflow without error. With this many fields the result
        // routinely wraps and can be negative, which is still valid for a hash code.
        return result;
    }

    /**
     * Lists every field as name=value in declaration order, reading each through its getter. Null
     * fields print as the text null.
     */
    public String toString() {
        // String concatenation calls String.valueOf on each value. The goods list prints through
        // the list's own toString, which in turn uses each element's toString.
        return "MallOrderUpdateVo(id=" + this.getId() + ", memberAddressId=" + this.getMemberAddressId() + ", memberAddressName=" + this.getMemberAddressName() + ", memberProviceCode=" + this.getMemberProviceCode() + ", memberProviceName=" + this.getMemberProviceName() + ", memberCityCode=" + this.getMemberCityCode() + ", memberCityName=" + this.getMemberCityName() + ", memberAreaCode=" + this.getMemberAreaCode() + ", memberAreaName=" + this.getMemberAreaName() + ", memberTownCode=" + this.getMemberTownCode() + ", countryCode=" + this.getCountryCode() + ", memberTownName=" + this.getMemberTownName() + ", memberName=" + this.getMemberName() + ", memberAddressNo=" + this.getMemberAddressNo() + ", tel=" + this.getTel() + ", mallGoodsUpdateVos=" + this.getMallGoodsUpdateVos() + ", invoiceType=" + this.getInvoiceType() + ", companyId=" + this.getCompanyId() + ", invoiceOrganization=" + this.getInvoiceOrganization() + ", invoiceTitle=" + this.getInvoiceTitle() + ", companyAddressAndPhone=" + this.getCompanyAddressAndPhone() + ", bankAndAccount=" + this.getBankAndAccount() + ", taxIdentification=" + this.getTaxIdentification() + ", sameAsAchiever=" + this.isSameAsAchiever() + ", consigneeName=" + this.getConsigneeName() + ", consigneePhone=" + this.getConsigneePhone() + ", invoiceAddress=" + this.getInvoiceAddress() + ", consigneeProvinceCode=" + this.getConsigneeProvinceCode() + ", consigneeProvinceName=" + this.getConsigneeProvinceName() + ", consigneeCityCode=" + this.getConsigneeCityCode() + ", consigneeCityName=" + this.getConsigneeCityName() + ", addressDetail=" + this.getAddressDetail() + ", consigneeFlag=" + this.getConsigneeFlag() + ")";
    }
}
