/*
 * Holds a temporary order as plain mutable state: identifiers and codes as strings, price totals
 * as BigDecimal, a free-shipping flag, and lists of item, sub-order, gift, attribute, coupon and
 * invoice value objects. Callers fill it through the setters and read it back through the getters,
 * and no method checks or relates the amounts to each other. Two extra getters derive counts from
 * orderItems, so that list must be set before they are called. equals, hashCode and toString each
 * walk every instance field in declaration order, but the derived counts are not part of any of
 * them.
 */
package order.web.vo;

import com.alibaba.fastjson.annotation.JSONField;

import io.swagger.annotations.ApiModel;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Swagger lists this class under the given model name. It implements Serializable without
 * declaring serialVersionUID, so the JVM computes the id from the class shape, and adding or
 * removing a field makes older serialized streams fail to deserialize. Java serialization also
 * succeeds only if the runtime classes of the list elements are serializable.
 */
@ApiModel("临时订单")
public class WebTempOrderVo implements Serializable {
    /**
     * First field compared in equals and first mixed into hashCode, but every other field also
     * takes part, so two objects with the same tmpOrderNo are still unequal if any other field
     * differs.
     */
    private String tmpOrderNo;
    private String payMethodCode;
    private String userId;
    private String memberId;
    private String pOrderNo;
    /**
     * fastjson writes createTime with this 24-hour pattern down to whole seconds and reads that
     * pattern back, so milliseconds are dropped on a JSON round trip. toString does not use this
     * pattern and prints Date.toString instead.
     */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date createTime;
    /**
     * The totals are kept as BigDecimal and never computed here. BigDecimal.equals and hashCode
     * are scale-sensitive, so a sumPrice of 1.0 and one of 1.00 make two orders unequal even
     * though compareTo would call the amounts the same.
     */
    private BigDecimal sumPrice;
    private BigDecimal sumMarketPrice;
    private BigDecimal sumCostPrice;
    private BigDecimal sumOrginalPrice;
    private BigDecimal needPayPrice;
    private BigDecimal sumShippingFee;
    /**
     * Boxed Boolean defaulting to false, so a new object reports no free shipping until a setter
     * changes it. A setter can still store null, and a caller that unboxes the result of
     * getIsFreeShippingFee would then throw.
     */
    private Boolean isFreeShippingFee = false;
    /**
     * No default value, so this stays null until setOrderItems is called, and getSumGoodsCount and
     * getSumGoodsBuyCount throw NullPointerException before that.
     */
    private List<WebTempOrderItemVo> orderItems;
    private List<WebTempSubOrderVo> subOrders;

    private List<WebTempOrderGiftVo> tmpOrderGifts;
    private List<WebTempOrderAttrVo> orderAttrs;
    private List<WebTempOrderCouponVo> orderCouponVos;
    /**
     * Kept as text and never parsed in this class, so any numeric meaning is left to callers.
     */
    private String useScore;
    private String usageCode;
    private String areaCode;
    private List<WebTempInvoiceVo> tempInvoiceVos;

    /**
     * Carried alongside the other BigDecimal totals and subject to the same scale-sensitive
     * equality.
     */
    private BigDecimal socrePrice;
    private String organizationCode;

    // 门店id
    private String realOrganizationId;
    // 有无买/送站码标识
    private String buyType;
    // 顶部留言
    private String headMessage;
    // 创建订单的渠道(pc,mobile,android,ipad)
    private String browserType;
    // 下单的平台
    private String platformType;
    // 防重token
    private String requestId;
    /**
     * Reference to a member address held only as an id string, not as an address object.
     */
    private String memberAddrId;
    private String parentOrderId;
    private String rechargeTypeCode;

    /**
     * Both ratios are only stored, copied through getters and setters, and compared in equals; no
     * method in this class applies them to useScore or to any price.
     */
    private BigDecimal scoreExchangeMoneyRatio;
    private BigDecimal orderUseScoreRatio;

    /**
     * Free-form string with no check against any fixed set of values in this class.
     */
    private String orderType;
    private String rechargePhone;

    /**
     * These lowercase literals match three of the channel names listed for browserType. Nothing in
     * this class compares browserType against them, so a caller doing that must match case itself.
     */
    public final static String IPAD = "ipad";
    public final static String MOBILE = "mobile";
    public final static String PC = "pc";

    // 商品总数量
    public int getSumGoodsCount() {
        // Counts list entries, not quantities. Two items with counts 3 and 5 give 2 here, while
        // getSumGoodsBuyCount gives 8. fastjson treats any public getter as a property, so
        // serializing this object also calls it and fails the same way when orderItems is null.
        return this.orderItems.size();
    }

    // 商品总采购数量
    public int getSumGoodsBuyCount() {
        // Sums into an int, so totals above Integer.MAX_VALUE wrap to negative numbers without any
        // error.
        int sumGoodsCount = 0;
        for(WebTempOrderItemVo oi : this.orderItems) {
            // A null orderItems, a null list element or a null count throws NullPointerException,
            // and an empty list yields 0.
            sumGoodsCount += oi.getCount();
        }
        // Recomputed on every call from the live list, so it reflects changes made through the
        // list returned by getOrderItems.
        return sumGoodsCount;
    }

    public String getTmpOrderNo() {
        return this.tmpOrderNo;
    }

    public String getPayMethodCode() {
        return this.payMethodCode;
    }

    public String getUserId() {
        return this.userId;
    }

    public String getMemberId() {
        return this.memberId;
    }

    public String getPOrderNo() {
        return this.pOrderNo;
    }

    public Date getCreateTime() {
        return this.createTime;
    }

    public BigDecimal getSumPrice() {
        return this.sumPrice;
    }

    public BigDecimal getSumMarketPrice() {
        return this.sumMarketPrice;
    }

    public BigDecimal getSumCostPrice() {
        return this.sumCostPrice;
    }

    public BigDecimal getSumOrginalPrice() {
        return this.sumOrginalPrice;
    }

    public BigDecimal getNeedPayPrice() {
        return this.needPayPrice;
    }

    public BigDecimal getSumShippingFee() {
        return this.sumShippingFee;
    }

    /**
     * Returns the boxed value, which is null if a caller stored null, rather than the default
     * false.
     */
    public Boolean getIsFreeShippingFee() {
        return this.isFreeShippingFee;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through it changes
     * this object, its hashCode and both derived counts.
     */
    public List<WebTempOrderItemVo> getOrderItems() {
        return this.orderItems;
    }

    public List<WebTempSubOrderVo> getSubOrders() {
        return this.subOrders;
    }

    public List<WebTempOrderGiftVo> getTmpOrderGifts() {
        return this.tmpOrderGifts;
    }

    public List<WebTempOrderAttrVo> getOrderAttrs() {
        return this.orderAttrs;
    }

    public List<WebTempOrderCouponVo> getOrderCouponVos() {
        return this.orderCouponVos;
    }

    public String getUseScore() {
        return this.useScore;
    }

    public String getUsageCode() {
        return this.usageCode;
    }

    public String getAreaCode() {
        return this.areaCode;
    }

    public List<WebTempInvoiceVo> getTempInvoiceVos() {
        return this.tempInvoiceVos;
    }

    /**
     * Returns the value as stored, with whatever scale the caller gave it.
     */
    public BigDecimal getSocrePrice() {
        return this.socrePrice;
    }

    public String getOrganizationCode() {
        return this.organizationCode;
    }

    public String getRealOrganizationId() {
        return this.realOrganizationId;
    }

    public String getBuyType() {
        return this.buyType;
    }

    public String getHeadMessage() {
        return this.headMessage;
    }

    public String getBrowserType() {
        return this.browserType;
    }

    public String getPlatformType() {
        return this.platformType;
    }

    public String getRequestId() {
        return this.requestId;
    }

    public String getMemberAddrId() {
        return this.memberAddrId;
    }

    public String getParentOrderId() {
        return this.parentOrderId;
    }

    public String getRechargeTypeCode() {
        return this.rechargeTypeCode;
    }

    public BigDecimal getScoreExchangeMoneyRatio() {
        return this.scoreExchangeMoneyRatio;
    }

    public BigDecimal getOrderUseScoreRatio() {
        return this.orderUseScoreRatio;
    }

    public String getOrderType() {
        return this.orderType;
    }

    public String getRechargePhone() {
        return this.rechargePhone;
    }

    /**
     * Every setter replaces a field that equals and hashCode read, so calling any of them on an
     * object already used as a HashMap key or HashSet element makes later lookups miss it.
     */
    public void setTmpOrderNo(String tmpOrderNo) {
        this.tmpOrderNo = tmpOrderNo;
    }

    public void setPayMethodCode(String payMethodCode) {
        this.payMethodCode = payMethodCode;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setPOrderNo(String pOrderNo) {
        this.pOrderNo = pOrderNo;
    }

    /**
     * Stores the caller's Date reference, and Date is mutable, so a later setTime on that same
     * Date changes this order's createTime too.
     */
    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public void setSumPrice(BigDecimal sumPrice) {
        this.sumPrice = sumPrice;
    }

    public void setSumMarketPrice(BigDecimal sumMarketPrice) {
        this.sumMarketPrice = sumMarketPrice;
    }

    public void setSumCostPrice(BigDecimal sumCostPrice) {
        this.sumCostPrice = sumCostPrice;
    }

    public void setSumOrginalPrice(BigDecimal sumOrginalPrice) {
        this.sumOrginalPrice = sumOrginalPrice;
    }

    public void setNeedPayPrice(BigDecimal needPayPrice) {
        this.needPayPrice = needPayPrice;
    }

    public void setSumShippingFee(BigDecimal sumShippingFee) {
        this.sumShippingFee = sumShippingFee;
    }

    /**
     * Accepts null, which replaces the default false. In that case equals treats two null flags as
     * equal and hashCode mixes in 43 for it.
     */
    public void setIsFreeShippingFee(Boolean isFreeShippingFee) {
        this.isFreeShippingFee = isFreeShippingFee;
    }

    /**
     * Keeps the caller's list reference as is. A null here makes both derived count getters throw,
     * and an empty list makes both return 0.
     */
    public void setOrderItems(List<WebTempOrderItemVo> orderItems) {
        this.orderItems = orderItems;
    }

    public void setSubOrders(List<WebTempSubOrderVo> subOrders) {
        this.subOrders = subOrders;
    }

    public void setTmpOrderGifts(List<WebTempOrderGiftVo> tmpOrderGifts) {
        this.tmpOrderGifts = tmpOrderGifts;
    }

    public void setOrderAttrs(List<WebTempOrderAttrVo> orderAttrs) {
        this.orderAttrs = orderAttrs;
    }

    public void setOrderCouponVos(List<WebTempOrderCouponVo> orderCouponVos) {
        this.orderCouponVos = orderCouponVos;
    }

    public void setUseScore(String useScore) {
        this.useScore = useScore;
    }

    public void setUsageCode(String usageCode) {
        this.usageCode = usageCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setTempInvoiceVos(List<WebTempInvoiceVo> tempInvoiceVos) {
        this.tempInvoiceVos = tempInvoiceVos;
    }

    public void setSocrePrice(BigDecimal socrePrice) {
        this.socrePrice = socrePrice;
    }

    public void setOrganizationCode(String organizationCode) {
        this.organizationCode = organizationCode;
    }

    public void setRealOrganizationId(String realOrganizationId) {
        this.realOrganizationId = realOrganizationId;
    }

    public void setBuyType(String buyType) {
        this.buyType = buyType;
    }

    public void setHeadMessage(String headMessage) {
        this.headMessage = headMessage;
    }

    public void setBrowserType(String browserType) {
        this.browserType = browserType;
    }

    public void setPlatformType(String platformType) {
        this.platformType = platformType;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setMemberAddrId(String memberAddrId) {
        this.memberAddrId = memberAddrId;
    }

    public void setParentOrderId(String parentOrderId) {
        this.parentOrderId = parentOrderId;
    }

    public void setRechargeTypeCode(String rechargeTypeCode) {
        this.rechargeTypeCode = rechargeTypeCode;
    }

    public void setScoreExchangeMoneyRatio(BigDecimal scoreExchangeMoneyRatio) {
        this.scoreExchangeMoneyRatio = scoreExchangeMoneyRatio;
    }

    public void setOrderUseScoreRatio(BigDecimal orderUseScoreRatio) {
        this.orderUseScoreRatio = orderUseScoreRatio;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setRechargePhone(String rechargePhone) {
        this.rechargePhone = rechargePhone;
    }

    /**
     * Returns true for the same instance and false for a non-WebTempOrderVo, then compares each
     * field null-safely in declaration order and stops at the first difference. Lists are compared
     * by size and element order, using each element's own equals, so the same items in a different
     * order make two orders unequal.
     */
    public boolean equals(final Object o) {
        if(o == this) return true;
        if(!(o instanceof WebTempOrderVo)) return false;
        final WebTempOrderVo other = (WebTempOrderVo)o;
        // Asks the other object whether it accepts this one. A subclass that overrides canEqual to
        // require its own type then makes equals return false in both directions, which keeps the
        // relation symmetric.
        if(!other.canEqual(this)) return false;
        final Object this$tmpOrderNo = this.getTmpOrderNo();
        final Object other$tmpOrderNo = other.getTmpOrderNo();
        // This ternary is the null-safe pattern repeated for every field: both null counts as
        // equal, exactly one null counts as different, and otherwise the value's own equals
        // decides.
        if(this$tmpOrderNo == null ? other$tmpOrderNo != null : !this$tmpOrderNo.equals(other$tmpOrderNo)) return false;
        final Object this$payMethodCode = this.getPayMethodCode();
        final Object other$payMethodCode = other.getPayMethodCode();
        if(this$payMethodCode == null ? other$payMethodCode != null : !this$payMethodCode.equals(other$payMethodCode))
            return false;
        final Object this$userId = this.getUserId();
        final Object other$userId = other.getUserId();
        if(this$userId == null ? other$userId != null : !this$userId.equals(other$userId)) return false;
        final Object this$memberId = this.getMemberId();
        final Object other$memberId = other.getMemberId();
        if(this$memberId == null ? other$memberId != null : !this$memberId.equals(other$memberId)) return false;
        final Object this$pOrderNo = this.getPOrderNo();
        final Object other$pOrderNo = other.getPOrderNo();
        if(this$pOrderNo == null ? other$pOrderNo != null : !this$pOrderNo.equals(other$pOrderNo)) return false;
        final Object this$createTime = this.getCreateTime();
        final Object other$createTime = other.getCreateTime();
        // Date.equals compares the millisecond values, so two dates that print the same to the
        // second can still differ.
        if(this$createTime == null ? other$createTime != null : !this$createTime.equals(other$createTime))
            return false;
        final Object this$sumPrice = this.getSumPrice();
        final Object other$sumPrice = other.getSumPrice();
        if(this$sumPrice == null ? other$sumPrice != null : !this$sumPrice.equals(other$sumPrice)) return false;
        final Object this$sumMarketPrice = this.getSumMarketPrice();
        final Object other$sumMarketPrice = other.getSumMarketPrice();
        if(this$sumMarketPrice == null ? other$sumMarketPrice != null : !this$sumMarketPrice.equals(other$sumMarketPrice))
            return false;
        final Object this$sumCostPrice = this.getSumCostPrice();
        final Object other$sumCostPrice = other.getSumCostPrice();
        if(this$sumCostPrice == null ? other$sumCostPrice != null : !this$sumCostPrice.equals(other$sumCostPrice))
            return false;
        final Object this$sumOrginalPrice = this.getSumOrginalPrice();
        final Object other$sumOrginalPrice = other.getSumOrginalPrice();
        // Scale matters here as for the other totals: 10.5 and 10.50 do not match.
        if(this$sumOrginalPrice == null ? other$sumOrginalPrice != null : !this$sumOrginalPrice.equals(other$sumOrginalPrice))
            return false;
        final Object this$needPayPrice = this.getNeedPayPrice();
        final Object other$needPayPrice = other.getNeedPayPrice();
        if(this$needPayPrice == null ? other$needPayPrice != null : !this$needPayPrice.equals(other$needPayPrice))
            return false;
        final Object this$sumShippingFee = this.getSumShippingFee();
        final Object other$sumShippingFee = other.getSumShippingFee();
        if(this$sumShippingFee == null ? other$sumShippingFee != null : !this$sumShippingFee.equals(other$sumShippingFee))
            return false;
        final Object this$isFreeShippingFee = this.getIsFreeShippingFee();
        final Object other$isFreeShippingFee = other.getIsFreeShippingFee();
        // Boolean values are compared by value, so two separately boxed true values are equal.
        if(this$isFreeShippingFee == null ? other$isFreeShippingFee != null : !this$isFreeShippingFee.equals(other$isFreeShippingFee))
            return false;
        final Object this$orderItems = this.getOrderItems();
        final Object other$orderItems = other.getOrderItems();
        // Delegates to List.equals, so an ArrayList and a LinkedList with equal elements in the
        // same order compare equal.
        if(this$orderItems == null ? other$orderItems != null : !this$orderItems.equals(other$orderItems))
            return false;
        final Object this$subOrders = this.getSubOrders();
        final Object other$subOrders = other.getSubOrders();
        if(this$subOrders == null ? other$subOrders != null : !this$subOrders.equals(other$subOrders))
            return false;
        final Object this$tmpOrderGifts = this.getTmpOrderGifts();
        final Object other$tmpOrderGifts = other.getTmpOrderGifts();
        if(this$tmpOrderGifts == null ? other$tmpOrderGifts != null : !this$tmpOrderGifts.equals(other$tmpOrderGifts))
            return false;
        final Object this$orderAttrs = this.getOrderAttrs();
        final Object other$orderAttrs = other.getOrderAttrs();
        if(this$orderAttrs == null ? other$orderAttrs != null : !this$orderAttrs.equals(other$orderAttrs))
            return false;
        final Object this$orderCouponVos = this.getOrderCouponVos();
        final Object other$orderCouponVos = other.getOrderCouponVos();
        if(this$orderCouponVos == null ? other$orderCouponVos != null : !this$orderCouponVos.equals(other$orderCouponVos))
            return false;
        final Object this$useScore = this.getUseScore();
        final Object other$useScore = other.getUseScore();
        if(this$useScore == null ? other$useScore != null : !this$useScore.equals(other$useScore)) return false;
        final Object this$usageCode = this.getUsageCode();
        final Object other$usageCode = other.getUsageCode();
        if(this$usageCode == null ? other$usageCode != null : !this$usageCode.equals(other$usageCode)) return false;
        final Object this$areaCode = this.getAreaCode();
        final Object other$areaCode = other.getAreaCode();
        if(this$areaCode == null ? other$areaCode != null : !this$areaCode.equals(other$areaCode)) return false;
        final Object this$tempInvoiceVos = this.getTempInvoiceVos();
        final Object other$tempInvoiceVos = other.getTempInvoiceVos();
        if(this$tempInvoiceVos == null ? other$tempInvoiceVos != null : !this$tempInvoiceVos.equals(other$tempInvoiceVos))
            return false;
        final Object this$socrePrice = this.getSocrePrice();
        final Object other$socrePrice = other.getSocrePrice();
        if(this$socrePrice == null ? other$socrePrice != null : !this$socrePrice.equals(other$socrePrice))
            return false;
        final Object this$organizationCode = this.getOrganizationCode();
        final Object other$organizationCode = other.getOrganizationCode();
        if(this$organizationCode == null ? other$organizationCode != null : !this$organizationCode.equals(other$organizationCode))
            return false;
        final Object this$realOrganizationId = this.getRealOrganizationId();
        final Object other$realOrganizationId = other.getRealOrganizationId();
        if(this$realOrganizationId == null ? other$realOrganizationId != null : !this$realOrganizationId.equals(other$realOrganizationId))
            return false;
        final Object this$buyType = this.getBuyType();
        final Object other$buyType = other.getBuyType();
        if(this$buyType == null ? other$buyType != null : !this$buyType.equals(other$buyType)) return false;
        final Object this$headMessage = this.getHeadMessage();
        final Object other$headMessage = other.getHeadMessage();
        if(this$headMessage == null ? other$headMessage != null : !this$headMessage.equals(other$headMessage))
            return false;
        final Object this$browserType = this.getBrowserType();
        final Object other$browserType = other.getBrowserType();
        if(this$browserType == null ? other$browserType != null : !this$browserType.equals(other$browserType))
            return false;
        final Object this$platformType = this.getPlatformType();
        final Object other$platformType = other.getPlatformType();
        if(this$platformType == null ? other$platformType != null : !this$platformType.equals(other$platformType))
            return false;
        final Object this$requestId = this.getRequestId();
        final Object other$requestId = other.getRequestId();
        if(this$requestId == null ? other$requestId != null : !this$requestId.equals(other$requestId)) return false;
        final Object this$memberAddrId = this.getMemberAddrId();
        final Object other$memberAddrId = other.getMemberAddrId();
        if(this$memberAddrId == null ? other$memberAddrId != null : !this$memberAddrId.equals(other$memberAddrId))
            return false;
        final Object this$parentOrderId = this.getParentOrderId();
        final Object other$parentOrderId = other.getParentOrderId();
        if(this$parentOrderId == null ? other$parentOrderId != null : !this$parentOrderId.equals(other$parentOrderId))
            return false;
        final Object this$rechargeTypeCode = this.getRechargeTypeCode();
        final Object other$rechargeTypeCode = other.getRechargeTypeCode();
        if(this$rechargeTypeCode == null ? other$rechargeTypeCode != null : !this$rechargeTypeCode.equals(other$rechargeTypeCode))
            return false;
        final Object this$scoreExchangeMoneyRatio = this.getScoreExchangeMoneyRatio();
        final Object other$scoreExchangeMoneyRatio = other.getScoreExchangeMoneyRatio();
        if(this$scoreExchangeMoneyRatio == null ? other$scoreExchangeMoneyRatio != null : !this$scoreExchangeMoneyRatio.equals(other$scoreExchangeMoneyRatio))
            return false;
        final Object this$orderUseScoreRatio = this.getOrderUseScoreRatio();
        final Object other$orderUseScoreRatio = other.getOrderUseScoreRatio();
        if(this$orderUseScoreRatio == null ? other$orderUseScoreRatio != null : !this$orderUseScoreRatio.equals(other$orderUseScoreRatio))
            return false;
        final Object this$orderType = this.getOrderType();
        final Object other$orderType = other.getOrderType();
        if(this$orderType == null ? other$orderType != null : !this$orderType.equals(other$orderType)) return false;
        final Object this$rechargePhone = this.getRechargePhone();
        final Object other$rechargePhone = other.getRechargePhone();
        if(this$rechargePhone == null ? other$rechargePhone != null : !this$rechargePhone.equals(other$rechargePhone))
            return false;
        // Reached only when every field matched, so any field added later must get a check here
        // and a term in hashCode, or equal objects could hash differently.
        return true;
    }

    /**
     * Subclasses override this to narrow which objects they accept in equals; here it accepts any
     * WebTempOrderVo, including subclasses.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof WebTempOrderVo;
    }

    /**
     * Mixes the same fields that equals compares, in the same order, so equal objects always get
     * equal hashes. Starting from 1, each step multiplies by 59 and adds the field's hash, or 43
     * for null. With tmpOrderNo and payMethodCode both null, the result is 1*59+43 = 102 after the
     * first step and 102*59+43 = 6061 after the second.
     */
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $tmpOrderNo = this.getTmpOrderNo();
        // int arithmetic wraps silently on overflow, which keeps the mixing well defined for any
        // number of fields.
        result = result * PRIME + ($tmpOrderNo == null ? 43 : $tmpOrderNo.hashCode());
        final Object $payMethodCode = this.getPayMethodCode();
        result = result * PRIME + ($payMethodCode == null ? 43 : $payMethodCode.hashCode());
        final Object $userId = this.getUserId();
        result = result * PRIME + ($userId == null ? 43 : $userId.hashCode());
        final Object $memberId = this.getMemberId();
        result = result * PRIME + ($memberId == null ? 43 : $memberId.hashCode());
        final Object $pOrderNo = this.getPOrderNo();
        result = result * PRIME + ($pOrderNo == null ? 43 : $pOrderNo.hashCode());
        final Object $createTime = this.getCreateTime();
        result = result * PRIME + ($createTime == null ? 43 : $createTime.hashCode());
        final Object $sumPrice = this.getSumPrice();
        // BigDecimal.hashCode depends on scale as well as value, matching the scale-sensitive
        // equals, so 1.0 and 1.00 usually land in different buckets.
        result = result * PRIME + ($sumPrice == null ? 43 : $sumPrice.hashCode());
        final Object $sumMarketPrice = this.getSumMarketPrice();
        result = result * PRIME + ($sumMarketPrice == null ? 43 : $sumMarketPrice.hashCode());
        final Object $sumCostPrice = this.getSumCostPrice();
        result = result * PRIME + ($sumCostPrice == null ? 43 : $sumCostPrice.hashCode());
        final Object $sumOrginalPrice = this.getSumOrginalPrice();
        result = result * PRIME + ($sumOrginalPrice == null ? 43 : $sumOrginalPrice.hashCode());
        final Object $needPayPrice = this.getNeedPayPrice();
        result = result * PRIME + ($needPayPrice == null ? 43 : $needPayPrice.hashCode());
        final Object $sumShippingFee = this.getSumShippingFee();
        result = result * PRIME + ($sumShippingFee == null ? 43 : $sumShippingFee.hashCode());
        final Object $isFreeShippingFee = this.getIsFreeShippingFee();
        // Boolean.hashCode gives 1231 for true and 1237 for false, so the default false
        // contributes 1237 here.
        result = result * PRIME + ($isFreeShippingFee == null ? 43 : $isFreeShippingFee.hashCode());
        final Object $orderItems = this.getOrderItems();
        // List.hashCode walks every element on each call, so hashing costs more as the item, gift,
        // coupon and invoice lists grow.
        result = result * PRIME + ($orderItems == null ? 43 : $orderItems.hashCode());
        final Object $subOrders = this.getSubOrders();
        result = result * PRIME + ($subOrders == null ? 43 : $subOrders.hashCode());
        final Object $tmpOrderGifts = this.getTmpOrderGifts();
        result = result * PRIME + ($tmpOrderGifts == null ? 43 : $tmpOrderGifts.hashCode());
        final Object $orderAttrs = this.getOrderAttrs();
        result = result * PRIME + ($orderAttrs == null ? 43 : $orderAttrs.hashCode());
        final Object $orderCouponVos = this.getOrderCouponVos();
        result = result * PRIME + ($orderCouponVos == null ? 43 : $orderCouponVos.hashCode());
        final Object $useScore = this.getUseScore();
        result = result * PRIME + ($useScore == null ? 43 : $useScore.hashCode());
        final Object $usageCode = this.getUsageCode();
        result = result * PRIME + ($usageCode == null ? 43 : $usageCode.hashCode());
        final Object $areaCode = this.getAreaCode();
        result = result * PRIME + ($areaCode == null ? 43 : $areaCode.hashCode());
        final Object $tempInvoiceVos = this.getTempInvoiceVos();
        result = result * PRIME + ($tempInvoiceVos == null ? 43 : $tempInvoiceVos.hashCode());
        final Object $socrePrice = this.getSocrePrice();
        result = result * PRIME + ($socrePrice == null ? 43 : $socrePrice.hashCode());
        final Object $organizationCode = this.getOrganizationCode();
        result = result * PRIME + ($organizationCode == null ? 43 : $organizationCode.hashCode());
        final Object $realOrganizationId = this.getRealOrganizationId();
        result = result * PRIME + ($realOrganizationId == null ? 43 : $realOrganizationId.hashCode());
        final Object $buyType = this.getBuyType();
        result = result * PRIME + ($buyType == null ? 43 : $buyType.hashCode());
        final Object $headMessage = this.getHeadMessage();
        result = result * PRIME + ($headMessage == null ? 43 : $headMessage.hashCode());
        final Object $browserType = this.getBrowserType();
        result = result * PRIME + ($browserType == null ? 43 : $browserType.hashCode());
        final Object $platformType = this.getPlatformType();
        result = result * PRIME + ($platformType == null ? 43 : $platformType.hashCode());
        final Object $requestId = this.getRequestId();
        result = result * PRIME + ($requestId == null ? 43 : $requestId.hashCode());
        final Object $memberAddrId = this.getMemberAddrId();
        result = result * PRIME + ($memberAddrId == null ? 43 : $memberAddrId.hashCode());
        final Object $parentOrderId = this.getParentOrderId();
        result = result * PRIME + ($parentOrderId == null ? 43 : $parentOrderId.hashCode());
        final Object $rechargeTypeCode = this.getRechargeTypeCode();
        result = result * PRIME + ($rechargeTypeCode == null ? 43 : $rechargeTypeCode.hashCode());
        final Object $scoreExchangeMoneyRatio = this.getScoreExchangeMoneyRatio();
        result = result * PRIME + ($scoreExchangeMoneyRatio == null ? 43 : $scoreExchangeMoneyRatio.hashCode());
        final Object $orderUseScoreRatio = this.getOrderUseScoreRatio();
        result = result * PRIME + ($orderUseScoreRatio == null ? 43 : $orderUseScoreRatio.hashCode());
        final Object $orderType = this.getOrderType();
        result = result * PRIME + ($orderType == null ? 43 : $orderType.hashCode());
        final Object $rechargePhone = this.getRechargePhone();
        result = result * PRIME + ($rechargePhone == null ? 43 : $rechargePhone.hashCode());
        return result;
    }

    /**
     * Builds the text through the getters, printing null fields as "null", lists through their
     * toString and createTime through Date.toString. It leaves out getSumGoodsCount and
     * getSumGoodsBuyCount, so it does not throw when orderItems is null. The output includes
     * userId, memberId, memberAddrId and rechargePhone, so any log that records it records those
     * values too.
     */
    public String toString() {
        return "WebTempOrderVo(tmpOrderNo=" + this.getTmpOrderNo() + ", payMethodCode=" + this.getPayMethodCode() + ", userId=" + this.getUserId() + ", memberId=" + this.getMemberId() + ", pOrderNo=" + this.getPOrderNo() + ", createTime=" + this.getCreateTime() + ", sumPrice=" + this.getSumPrice() + ", sumMarketPrice=" + this.getSumMarketPrice() + ", sumCostPrice=" + this.getSumCostPrice() + ", sumOrginalPrice=" + this.getSumOrginalPrice() + ", needPayPrice=" + this.getNeedPayPrice() + ", sumShippingFee=" + this.getSumShippingFee() + ", isFreeShippingFee=" + this.getIsFreeShippingFee() + ", orderItems=" + this.getOrderItems() + ", subOrders=" + this.getSubOrders() + ", tmpOrderGifts=" + this.getTmpOrderGifts() + ", orderAttrs=" + this.getOrderAttrs() + ", orderCouponVos=" + this.getOrderCouponVos() + ", useScore=" + this.getUseScore() + ", usageCode=" + this.getUsageCode() + ", areaCode=" + this.getAreaCode() + ", tempInvoiceVos=" + this.getTempInvoiceVos() + ", socrePrice=" + this.getSocrePrice() + ", organizationCode=" + this.getOrganizationCode() + ", realOrganizationId=" + this.getRealOrganizationId() + ", buyType=" + this.getBuyType() + ", headMessage=" + this.getHeadMessage() + ", browserType=" + this.getBrowserType() + ", platformType=" + this.getPlatformType() + ", requestId=" + this.getRequestId() + ", memberAddrId=" + this.getMemberAddrId() + ", parentOrderId=" + this.getParentOrderId() + ", rechargeTypeCode=" + this.getRechargeTypeCode() + ", scoreExchangeMoneyRatio=" + this.getScoreExchangeMoneyRatio() + ", orderUseScoreRatio=" + this.getOrderUseScoreRatio() + ", orderType=" + this.getOrderType() + ", rechargePhone=" + this.getRechargePhone() + ")";
    }
}
