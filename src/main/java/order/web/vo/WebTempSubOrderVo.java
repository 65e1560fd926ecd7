/*
 * Serializable view of a temporary sub-order that holds store details, price totals, item lines
 * and gifts, and can nest further sub-orders of its own type; Lombok generates the accessors and
 * fastjson formats the creation time.
 */
package order.web.vo;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.Data;
import order.vo.TempOrderItemVo;
import order.vo.TmpOrderGiftVo;

@Data
public class WebTempSubOrderVo implements Serializable{
	private String tmpOrderNo;
	private String storeId;
	private String storeCode;
	private String storeTitle;
	private String storeShortName;
	private String storePath;
	private Boolean storeNeedFeright;
	private String storeType;
	private String storeCatName;
	public String orderMode;
	public String goodsType;
	public String orgCode;
	private String pOrderNo;
	
	@JSONField(format="yyyy-MM-dd HH:mm:ss")
	private Date createTime;
	
	private BigDecimal sumPrice;
	private BigDecimal sumMarketPrice;
	private BigDecimal sumCostPrice;
	private BigDecimal sumOrginalPrice;
	private BigDecimal needPayPrice;
	private BigDecimal sumShippingFee;
	/**
	 * Starts as false rather than null, so unset orders read as not free-shipping.
	 */
	private Boolean isFreeShippingFee = false;
	
    private List<TempOrderItemVo> orderItems;
    
    private List<WebTempSubOrderVo> subOrders;
	
    private List<TmpOrderGiftVo> tmpOrderGifts;
    
	/**
	 * Counts item lines, not quantities, and throws NullPointerException while orderItems is null.
	 */
	public int getSumGoodsCount(){
		return this.orderItems.size();
	}
	
	/**
	 * Adds each line's count, so lines with counts 2 and 3 give 5.
	 */
	public int getSumGoodsBuyCount(){
		int sumGoodsCount = 0;
		for(TempOrderItemVo oi: orderItems){
			sumGoodsCount += oi.getCount();
		}
		return sumGoodsCount;
	}
}
