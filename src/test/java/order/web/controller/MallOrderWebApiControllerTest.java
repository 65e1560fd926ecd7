/*
 * Drives the temp-order API as the logged-in buyer: creating a temp order from products or cart
 * items, reading it back, and asking for its stock and price in an area. Creation posts a
 * hand-built JSON body with a request id; orderNo pulls the new number from the answer for the
 * look-ups. The expected totals, freights and stock flags come from the seeded goods, stores and
 * areas. creationErrors and lookUpErrors check the errorCode for missing items, a reused request
 * id, missing stock, an unknown area or order and a retry after failure. The last test checks the
 * open API with and without a session.
 */
package order.web.controller;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.UUID;

import org.junit.Before;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.http.MediaType;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.web.servlet.ResultActions;

import order.web.WebTestSupport;

import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.greaterThan;
import static org.hamcrest.Matchers.nullValue;
import static org.junit.Assert.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

public class MallOrderWebApiControllerTest extends WebTestSupport {

    /**
     * Two products from two stores; p-3 carries accessory p-4 with count 3, invoiced as 2 × 3 = 6
     * pieces.
     */
    private static final String TWO_STORES = "[{\"productId\":\"p-1\",\"productFashionId\":\"f-1\",\"goodsId\":\"g-1\",\"counts\":2},"
            + "{\"productId\":\"p-3\",\"productFashionId\":\"f-3\",\"goodsId\":\"g-3\",\"counts\":2,\"accessories\":"
            + "[{\"productId\":\"p-4\",\"productFashionId\":\"f-4\",\"goodsId\":\"g-4\",\"counts\":3}]}]";

    /**
     * A raw RedisTemplate, used to read the expiry of the request-id key.
     */
    @Autowired
    private RedisTemplate redisTemplate;

    private MockHttpSession session;

    @Before
    public void logIn() throws Exception {
        session = login();
    }

    /**
     * A random request id makes each call a new request.
     */
    private ResultActions create(String areaCode, String field, String items) throws Exception {
        return create(UUID.randomUUID().toString(), areaCode, field, items);
    }

    private ResultActions create(String requestId, String areaCode, String field, String items) throws Exception {
        // items is inserted as raw JSON; a null field leaves out both products and cart items,
        // which the API refuses with 0001.
        String body = "{\"requestId\":\"" + requestId + "\",\"organizationCode\":\"jicai\",\"areaCode\":\"" + areaCode + "\""
                + (field == null ? "" : ",\"" + field + "\":" + items) + "}";
        // A User-Agent header is sent with every creation.
        return mvc.perform(post("/api/mallorder/temporder").session(session).header("User-Agent", "JUnit")
                .contentType(MediaType.APPLICATION_JSON).content(body));
    }

    private String orderNo(ResultActions created) throws Exception {
        JSONObject answer = JSON.parseObject(created.andReturn().getResponse().getContentAsString());
        return answer.getJSONObject("data").getString("tmpOrderNo");
    }

    @Test
    public void createFromProductsGroupsByStoreInvoicesAndKeepsTheOrder() throws Exception {
        // The sum 262.4 and shipping 25.0 agree with the price test, where the two stores'
        // freights are 10.0 and 15.0.
        ResultActions created = create("310101", "products", TWO_STORES)
                .andExpect(jsonPath("$.success").value(true))
                .andExpect(jsonPath("$.data.orderItems[1].children[0].sku").value("SKU-2002"))
                .andExpect(jsonPath("$.data.subOrders[0].storeTitle").value("办公用品旗舰店"))
                .andExpect(jsonPath("$.data.subOrders[0].storeShortName").value("办公"))
                .andExpect(jsonPath("$.data.subOrders[0].storeType").value("1"))
                .andExpect(jsonPath("$.data.subOrders[0].storeCatName").value("办公用品"))
                .andExpect(jsonPath("$.data.subOrders[0].storePath").value("/store/s001"))
                .andExpect(jsonPath("$.data.subOrders[0].storeNeedFeright").value(true))
                .andExpect(jsonPath("$.data.subOrders[1].storeTitle").value("数码电器专营店"))
                .andExpect(jsonPath("$.data.sumPrice").value(262.4))
                .andExpect(jsonPath("$.data.sumShippingFee").value(25.0))
                .andExpect(jsonPath("$.data.tempInvoiceVos[0].invoiceType").value("02"))
                .andExpect(jsonPath("$.data.tempInvoiceVos[0].companyId").value("comp-3"))
                // the accessory is invoiced at parent count times its own count
                .andExpect(jsonPath("$.data.tempInvoiceVos[0].tempInvoiceItemVos[*].count", contains(2, 2, 6)));
        String orderNo = orderNo(created);

        // Reading by the returned number gives back the same order with both sub-orders.
        mvc.perform(get("/api/mallorder/temporder/" + orderNo).session(session))
                .andExpect(jsonPath("$.success").value(true))
                .andExpect(jsonPath("$.data.tmpOrderNo").value(orderNo))
                .andExpect(jsonPath("$.data.subOrders.length()").value(2));
    }

    @Test
    public void createFromCartItemsLeavesDeletedItemsOut() throws Exception {
        // ci-3 is left out, so only two items remain, in cart order; ci-2's child has count 2, and
        // the goods sum to 133.8.
        create("310101001", "cartItemIds", "[\"ci-1\",\"ci-2\",\"ci-3\"]")
                .andExpect(jsonPath("$.success").value(true))
                .andExpect(jsonPath("$.data.orderItems[*].sku", contains("SKU-1001", "SKU-2001")))
                .andExpect(jsonPath("$.data.orderItems[1].children[0].count").value(2))
                .andExpect(jsonPath("$.data.sumPrice").value(133.8));
    }

    @Test
    public void stockOfTheOrderInAnotherArea() throws Exception {
        String orderNo = orderNo(create("310101", "products",
                "[{\"productId\":\"p-1\",\"productFashionId\":\"f-1\",\"counts\":1},"
                        + "{\"productId\":\"p-2\",\"productFashionId\":\"f-2\",\"counts\":1}]"));
        // In area 440103, p-1 is in stock with 100 pieces and p-2 has none, so flags "1" and "0"
        // and hasNoStock is true.
        mvc.perform(get("/api/mallorder/temporder/stock/" + orderNo + "/440103").session(session))
                .andExpect(jsonPath("$.success").value(true))
                .andExpect(jsonPath("$.data.hasNoStock").value(true))
                .andExpect(jsonPath("$.data.itemStocks[*].stockFlag", contains("1", "0")))
                .andExpect(jsonPath("$.data.itemStocks[*].stockCount", contains(100, 0)))
                .andExpect(jsonPath("$.data.itemStocks[0].onSale").value(true));
    }

    @Test
    public void priceOfTheOrderAddsFreightPerStore() throws Exception {
        String orderNo = orderNo(create("310101", "products", TWO_STORES));
        // 262.4 for goods + 10.0 + 15.0 for freight gives a sales price of 287.4.
        mvc.perform(get("/api/mallorder/temporder/price/" + orderNo + "/310101").session(session))
                .andExpect(jsonPath("$.success").value(true))
                .andExpect(jsonPath("$.data.orderPrice").value(262.4))
                .andExpect(jsonPath("$.data.freight").value(25.0))
                .andExpect(jsonPath("$.data.salesPrice").value(287.4))
                .andExpect(jsonPath("$.data.subOrderPrices[*].freight", contains(10.0, 15.0)))
                .andExpect(jsonPath("$.data.orderItemPrices[2].sumSalesPrice").value(59.4));
    }

    @Test
    public void creationErrors() throws Exception {
        // Neither products nor cart items gives 0001.
        create("310101", null, null)
                .andExpect(jsonPath("$.errorCode").value("0001"));
        String requestId = UUID.randomUUID().toString();
        // Reusing a request id that has already succeeded gives 0005, and the member's key for
        // that id is kept with a positive expiry.
        create(requestId, "310101", "cartItemIds", "[\"ci-1\"]").andExpect(jsonPath("$.success").value(true));
        create(requestId, "310101", "cartItemIds", "[\"ci-1\"]").andExpect(jsonPath("$.errorCode").value("0005"));
        assertThat(redisTemplate.getExpire("order:temporder:key:member-1:" + requestId), greaterThan(0L));
        // p-2 has no stock in 440103, so creation gives 2001.
        create("440103", "products", "[{\"productId\":\"p-2\",\"productFashionId\":\"f-2\",\"counts\":1}]")
                .andExpect(jsonPath("$.errorCode").value("2001"));
        String failedId = UUID.randomUUID().toString();
        // Area 999999 gives 2002.
        create(failedId, "999999", "products", "[{\"productId\":\"p-1\",\"productFashionId\":\"f-1\",\"counts\":1}]")
                .andExpect(jsonPath("$.errorCode").value("2002"));
        // a failed creation leaves the request id free for the retry
        create(failedId, "310101", "products", "[{\"productId\":\"p-1\",\"productFashionId\":\"f-1\",\"counts\":1}]")
                .andExpect(jsonPath("$.success").value(true));
    }

    @Test
    public void lookUpErrors() throws Exception {
        // An existing order, so the area errors below are not hidden by the unknown-order check.
        String orderNo = orderNo(create("310101", "cartItemIds", "[\"ci-1\"]"));
        // An unknown order number gives 0001 on each look-up; a known order in area 999999 gives
        // 1001, and on the price look-up data is null.
        mvc.perform(get("/api/mallorder/temporder/NOT-THERE").session(session))
                .andExpect(jsonPath("$.errorCode").value("0001"));
        mvc.perform(get("/api/mallorder/temporder/stock/NOT-THERE/310101").session(session))
                .andExpect(jsonPath("$.errorCode").value("0001"));
        mvc.perform(get("/api/mallorder/temporder/stock/" + orderNo + "/999999").session(session))
                .andExpect(jsonPath("$.errorCode").value("1001"));
        mvc.perform(get("/api/mallorder/temporder/price/NOT-THERE/310101").session(session))
                .andExpect(jsonPath("$.errorCode").value("0001"));
        mvc.perform(get("/api/mallorder/temporder/price/" + orderNo + "/999999").session(session))
                .andExpect(jsonPath("$.errorCode").value("1001"))
                .andExpect(jsonPath("$.data", nullValue()));
    }

    @Test
    public void openApiMarksTheSubOrderReceived() throws Exception {
        // Without a session the open-API test answers 0002; with the buyer's session it reports
        // the sub-order as received.
        mvc.perform(get("/api/mallorder/testTrdApis"))
                .andExpect(jsonPath("$.errorCode").value("0002"));
        mvc.perform(get("/api/mallorder/testTrdApis").session(session))
                .andExpect(jsonPath("$.success").value(true))
                .andExpect(jsonPath("$.subOrderNo").value("8000132575"))
                .andExpect(jsonPath("$.status").value("received"));
    }
}
