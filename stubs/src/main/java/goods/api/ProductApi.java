// Stand-in for the mall's goods API module (not served by any registry): an RPC interface with the members order.web calls.
package goods.api;

import goods.dto.product.ProductDto;
import java.util.List;

public interface ProductApi {
    List<ProductDto> findByIds(List<String> ids);
    ProductDto findByStoreIdAndSku(String storeId, String sku);
}
