// Stand-in backend server (not the mall's): the seed data (stubs/seed.json) held in memory, with
// the look-ups and rules that the stand-in services share.
package stubs.server;

import cart.api.dto.cart.CartDto;
import cms.api.dto.OrganizationDto;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import goods.dto.product.ProductDto;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import member.api.dto.common.TianXianDepartmentDto;
import member.api.dto.core.CoreCompanyDto;
import member.api.dto.core.CoreUserDto;
import member.api.dto.shop.MemberAddressDto;
import member.api.dto.shop.MemberDto;
import member.api.vo.MemberVo;
import store.api.dto.modeldto.core.StoreDto;
import workflow.dto.WfWorkFlowDefinitionDto;

public class StubData {

    public static class Area {
        public String code;
        public String name;
        public String parentCode;
    }

    public static class FreightRule {
        public String storeId;
        public BigDecimal baseFreight;
        public BigDecimal freeFrom;
    }

    public static class Stock {
        public String productId;
        public String provinceCode;
        public int count;
    }

    public static class SystemConfig {
        public String organizationCode;
        public String group;
        public String key;
        public String value;
    }

    public static class OpenApiClient {
        public String clientId;
        public String clientSecret;
        public String username;
        public String password;
    }

    public static class SubOrder {
        public String subOrderNo;
        public String status;
    }

    public List<OrganizationDto> organizations = new ArrayList<>();
    public List<CoreCompanyDto> companies = new ArrayList<>();
    public List<CoreUserDto> users = new ArrayList<>();
    public List<MemberDto> members = new ArrayList<>();
    public List<Area> areas = new ArrayList<>();
    public List<JSONObject> memberAddresses = new ArrayList<>();
    public List<StoreDto> stores = new ArrayList<>();
    public List<FreightRule> freightRules = new ArrayList<>();
    public List<ProductDto> products = new ArrayList<>();
    public List<Stock> stocks = new ArrayList<>();
    public List<CartDto> carts = new ArrayList<>();
    public List<SystemConfig> systemConfigs = new ArrayList<>();
    public List<WfWorkFlowDefinitionDto> workflowDefinitions = new ArrayList<>();
    public List<TianXianDepartmentDto> tianXianDepartments = new ArrayList<>();
    public List<OpenApiClient> openApiClients = new ArrayList<>();
    public List<SubOrder> subOrders = new ArrayList<>();

    /** The member addresses, each with its member set (the seed names the member by id). */
    List<MemberAddressDto> addresses = new ArrayList<>();

    public static StubData load() {
        try (InputStream in = StubData.class.getResourceAsStream("/stubs/seed.json")) {
            StubData data = JSON.parseObject(in, StandardCharsets.UTF_8, StubData.class);
            for (JSONObject json : data.memberAddresses) {
                MemberAddressDto address = json.toJavaObject(MemberAddressDto.class);
                address.setMember(data.member(json.getString("memberId")));
                data.addresses.add(address);
            }
            return data;
        } catch (IOException e) {
            throw new IllegalStateException("stubs/seed.json cannot be read", e);
        }
    }

    static <T> T first(List<T> list, Predicate<T> test) {
        return list.stream().filter(test).findFirst().orElse(null);
    }

    static <T> List<T> all(List<T> list, Predicate<T> test) {
        return list.stream().filter(test).collect(Collectors.toList());
    }

    /** A deep copy, for answers that must not change what is stored. */
    @SuppressWarnings("unchecked")
    static <T> T copy(T value) {
        return value == null ? null : (T) JSON.parseObject(JSON.toJSONString(value), value.getClass());
    }

    static boolean same(Object a, Object b) {
        return a != null && a.equals(b);
    }

    MemberDto member(String id) {
        return first(members, m -> same(m.getId(), id));
    }

    CoreUserDto user(String id) {
        return first(users, u -> same(u.getId(), id));
    }

    CoreCompanyDto company(String id) {
        return first(companies, c -> same(c.getId(), id));
    }

    /** The member with its user; the user's password is left out of the answer. */
    MemberVo memberVo(MemberDto member) {
        if (member == null) {
            return null;
        }
        CoreUserDto user = copy(user(member.getUserId()));
        if (user != null) {
            user.setPassword(null);
        }
        MemberVo vo = new MemberVo();
        vo.setMember(member);
        vo.setUser(user);
        return vo;
    }

    Area area(String code) {
        return first(areas, a -> same(a.code, code));
    }

    /** The codes of the area's chain, province first; empty for a code outside the tree. */
    List<String> areaChain(String code) {
        List<String> chain = new ArrayList<>();
        for (Area area = area(code); area != null && !chain.contains(area.code); area = area(area.parentCode)) {
            chain.add(0, area.code);
        }
        return chain;
    }

    /** The province of an area code, null for a code outside the tree. */
    String province(String code) {
        List<String> chain = areaChain(code);
        return chain.isEmpty() ? null : chain.get(0);
    }

    StoreDto store(String id) {
        return first(stores, s -> same(s.getId(), id));
    }

    ProductDto productById(String id) {
        return first(products, p -> same(p.getId(), id));
    }

    ProductDto productByFashionId(String fashionId) {
        return first(products, p -> same(p.getFashionId(), fashionId));
    }

    Stock stockEntry(String productId, String province) {
        return first(stocks, s -> same(s.productId, productId) && same(s.provinceCode, province));
    }

    int stock(String productId, String province) {
        Stock stock = stockEntry(productId, province);
        return stock == null ? 0 : stock.count;
    }

    /** The store's freight for an order amount: none for nothing or from the rule's free-from amount on. */
    BigDecimal freight(String storeId, BigDecimal amount) {
        FreightRule rule = first(freightRules, r -> same(r.storeId, storeId));
        if (rule == null || amount.signum() <= 0 || amount.compareTo(rule.freeFrom) >= 0) {
            return BigDecimal.ZERO.setScale(2);
        }
        return rule.baseFreight;
    }
}
