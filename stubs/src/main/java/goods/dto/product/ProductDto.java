// Stand-in for the mall's goods API module (not served by any registry): a DTO with the members order.web uses.
package goods.dto.product;

import java.io.Serializable;
import java.math.BigDecimal;
import lombok.Data;

@Data
public class ProductDto implements Serializable {
    private String id;
    private String storeId;
    private String sku;
    private String name;
    private String type;
    private String fashionId;
    private String goodsId;
    private BigDecimal salePrice;
    private Boolean onSale;
}
