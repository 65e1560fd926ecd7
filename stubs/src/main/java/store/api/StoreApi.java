// Stand-in for the mall's store API module (not served by any registry): an RPC interface with the members order.web calls.
package store.api;

import java.util.List;
import store.api.dto.modeldto.core.StoreDto;

public interface StoreApi {
    StoreDto getStoreInfo(String storeId);
    List<StoreDto> findByStoreIds(List<String> storeIds);
    List<StoreDto> findAll();
}
