// Stand-in backend server (not the mall's): the look-up services (organizations, stores,
// products, system config, workflow definitions) over the seed data in memory.
package stubs.server;

import static stubs.server.StubData.all;
import static stubs.server.StubData.first;
import static stubs.server.StubData.same;

import cms.api.OrganizationApi;
import cms.api.dto.OrganizationDto;
import goods.api.ProductApi;
import goods.dto.product.ProductDto;
import java.util.ArrayList;
import java.util.List;
import store.api.StoreApi;
import store.api.dto.modeldto.core.StoreDto;
import sysmg.api.SystemConfigApi;
import workflow.api.WorkFlowDefinitionApi;
import workflow.dto.WfWorkFlowDefinitionDto;

public class CatalogServices {

    public static class Organization implements OrganizationApi {
        private final StubData data;

        public Organization(StubData data) {
            this.data = data;
        }

        public OrganizationDto findOrganizationByOrgCode(String orgCode) {
            return first(data.organizations, o -> same(o.getCode(), orgCode));
        }
    }

    public static class Store implements StoreApi {
        private final StubData data;

        public Store(StubData data) {
            this.data = data;
        }

        public StoreDto getStoreInfo(String storeId) {
            return data.store(storeId);
        }

        /** Each store found, once. */
        public List<StoreDto> findByStoreIds(List<String> storeIds) {
            return storeIds == null ? new ArrayList<>() : all(data.stores, s -> storeIds.contains(s.getId()));
        }

        public List<StoreDto> findAll() {
            return new ArrayList<>(data.stores);
        }
    }

    public static class Product implements ProductApi {
        private final StubData data;

        public Product(StubData data) {
            this.data = data;
        }

        /** Each product found, once. */
        public List<ProductDto> findByIds(List<String> ids) {
            return ids == null ? new ArrayList<>() : all(data.products, p -> ids.contains(p.getId()));
        }

        public ProductDto findByStoreIdAndSku(String storeId, String sku) {
            return first(data.products, p -> same(p.getStoreId(), storeId) && same(p.getSku(), sku));
        }
    }

    public static class SystemConfig implements SystemConfigApi {
        private final StubData data;

        public SystemConfig(StubData data) {
            this.data = data;
        }

        public String getConfigValue(String organizationCode, String group, String key, boolean enabledOnly, boolean useCache) {
            StubData.SystemConfig config = first(data.systemConfigs,
                    c -> same(c.organizationCode, organizationCode) && same(c.group, group) && same(c.key, key));
            return config == null ? null : config.value;
        }
    }

    public static class WorkFlowDefinition implements WorkFlowDefinitionApi {
        private final StubData data;

        public WorkFlowDefinition(StubData data) {
            this.data = data;
        }

        public List<WfWorkFlowDefinitionDto> findDefinitions(String companyId, String useCode) {
            return all(data.workflowDefinitions, d -> same(d.getCompanyId(), companyId) && same(d.getUseCode(), useCode));
        }
    }
}
