/*
 * Mutable, serializable holder for one temporary invoice line: goods and product fashion ids,
 * quantity, sale price and a freight flag, read and written through plain getters and setters that
 * validate nothing.
 */
package order.web.vo;

import java.io.Serializable;
import java.math.BigDecimal;

public class WebTempInvoiceItemVo implements Serializable {

    private String goodsId;
    /**
     * Primitive, so an unset count reads as 0, and negative values are not rejected.
     */
    private int count;
    /**
     * Boxed, so it stays null until set, which is a third state besides true and false; callers
     * unboxing it must handle null.
     */
    private Boolean isFreigh;
    private BigDecimal salePrice;
    private String productFashionId;

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public Boolean getFreigh() {
        return isFreigh;
    }

    public void setFreigh(Boolean freigh) {
        isFreigh = freigh;
    }

    public BigDecimal getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(BigDecimal salePrice) {
        this.salePrice = salePrice;
    }

    public String getProductFashionId() {
        return productFashionId;
    }

    public void setProductFashionId(String productFashionId) {
        this.productFashionId = productFashionId;
    }
}
