// Stand-in backend server (not the mall's): exports the in-memory stand-in services over motan on
// one port and serves the open API over plain HTTP, both from the seed data (stubs/seed.json).
package stubs.server;

import cart.api.CartApi;
import cart.api.OrderMainApi;
import cms.api.OrganizationApi;
import com.weibo.api.motan.common.MotanConstants;
import com.weibo.api.motan.config.ProtocolConfig;
import com.weibo.api.motan.config.RegistryConfig;
import com.weibo.api.motan.config.ServiceConfig;
import com.weibo.api.motan.util.MotanSwitcherUtil;
import goods.api.ProductApi;
import java.io.IOException;
import java.io.UncheckedIOException;
import member.api.AddressCommonApi;
import member.api.CoreCompDepartUserApi;
import member.api.CoreCompanyApi;
import member.api.LoginApi;
import member.api.MemberAddressApi;
import member.api.MemberApi;
import order.api.OrderApi;
import store.api.StoreApi;
import sysmg.api.SystemConfigApi;
import workflow.api.WorkFlowDefinitionApi;

public class StubServer {
    private static boolean started;

    /** args[0]: the motan port (8002 by default); args[1]: the open API's HTTP port (80 by default). */
    public static void main(String[] args) throws InterruptedException {
        int motanPort = args.length > 0 ? Integer.parseInt(args[0]) : 8002;
        int httpPort = args.length > 1 ? Integer.parseInt(args[1]) : 80;
        start(motanPort, httpPort);
        System.out.println("Stand-in server: motan on port " + motanPort + ", open API on port " + httpPort);
        Thread.currentThread().join();
    }

    /** Loads the seed data and starts both servers; a later call does nothing. */
    public static synchronized void start(int motanPort, int httpPort) {
        if (started) {
            return;
        }
        StubData data = StubData.load();
        RegistryConfig registry = new RegistryConfig();
        registry.setRegProtocol("local");
        registry.setCheck("false");
        ProtocolConfig protocol = new ProtocolConfig();
        protocol.setId("motan");
        protocol.setName("motan");
        protocol.setDefault(true);

        export(LoginApi.class, new MemberServices.Login(data), registry, protocol, motanPort);
        export(MemberApi.class, new MemberServices.Member(data), registry, protocol, motanPort);
        export(CoreCompDepartUserApi.class, new MemberServices.CompDepartUser(data), registry, protocol, motanPort);
        export(CoreCompanyApi.class, new MemberServices.Company(data), registry, protocol, motanPort);
        export(AddressCommonApi.class, new MemberServices.AddressCommon(data), registry, protocol, motanPort);
        export(MemberAddressApi.class, new MemberServices.MemberAddress(data), registry, protocol, motanPort);
        export(CartApi.class, new OrderServices.Cart(data), registry, protocol, motanPort);
        export(OrderMainApi.class, new OrderServices.OrderMain(data), registry, protocol, motanPort);
        export(OrderApi.class, new OrderServices.Order(data), registry, protocol, motanPort);
        export(OrganizationApi.class, new CatalogServices.Organization(data), registry, protocol, motanPort);
        export(StoreApi.class, new CatalogServices.Store(data), registry, protocol, motanPort);
        export(ProductApi.class, new CatalogServices.Product(data), registry, protocol, motanPort);
        export(SystemConfigApi.class, new CatalogServices.SystemConfig(data), registry, protocol, motanPort);
        export(WorkFlowDefinitionApi.class, new CatalogServices.WorkFlowDefinition(data), registry, protocol, motanPort);
        MotanSwitcherUtil.setSwitcherValue(MotanConstants.REGISTRY_HEARTBEAT_SWITCHER, true);

        try {
            new OpenApi(data).start(httpPort);
        } catch (IOException e) {
            throw new UncheckedIOException("the open API cannot listen on port " + httpPort, e);
        }
        started = true;
    }

    private static <T> void export(Class<T> type, T service, RegistryConfig registry, ProtocolConfig protocol, int port) {
        ServiceConfig<T> config = new ServiceConfig<>();
        config.setInterface(type);
        config.setRef(service);
        config.setRegistry(registry);
        config.setProtocol(protocol);
        config.setExport("motan:" + port);
        config.setShareChannel(true);
        config.setCheck("false");
        config.export();
    }
}
