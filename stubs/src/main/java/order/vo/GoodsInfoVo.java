// Stand-in for the mall's order API module (not served by any registry): a DTO with the members order.web uses.
package order.vo;

import java.io.Serializable;
import java.util.List;
import lombok.Data;

@Data
public class GoodsInfoVo implements Serializable {
    private String productType;
    private Integer count;
    private String productFashionId;
    private String goodsId;
    private String goodsType;
    private String storeCode;
    private String storeType;
    private String storeId;
    private List<GoodsInfoVo> children;
}
