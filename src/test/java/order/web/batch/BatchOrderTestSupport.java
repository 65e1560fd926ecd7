/*
 * Base for batch-order tests. Before each test it deletes every Redis key under the batch-order
 * prefix and logs in again, so no temp order, import or info from an earlier test is visible.
 * Helpers then call jobs in the current session, parse the JSON answers, save temp orders and
 * compare amounts. Tests may replace session, for example with an empty one, and later calls use
 * whichever session the field holds.
 */
package order.web.batch;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.junit.Before;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.http.MediaType;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

import order.web.WebTestSupport;

import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

/** Batch-order jobs through the application, logged in as the seeded buyer, with no batch-order data in Redis at the start. */
public abstract class BatchOrderTestSupport extends WebTestSupport {

    @Autowired
    protected StringRedisTemplate redis;

    /**
     * Reassigned per test by cleanLogin and by tests that need a logged-out or fresh session.
     */
    protected MockHttpSession session;

    @Before
    public void cleanLogin() throws Exception {
        // Clearing comes before login, so the new session starts against empty batch-order data;
        // delete is skipped when nothing matches.
        Set<String> keys = redis.keys("MALL_BATCH_ORDER:*");
        if (!keys.isEmpty()) {
            redis.delete(keys);
        }
        session = login();
    }

    /** The JSON answer of a job called in the test's session. */
    protected JSONObject call(MockHttpServletRequestBuilder request) throws Exception {
        // Every job must answer HTTP 200; success or failure is read from the JSON body, usually
        // its resultCode.
        return JSON.parseObject(mvc.perform(request.session(session)).andExpect(status().isOk())
                .andReturn().getResponse().getContentAsString());
    }

    protected JSONObject postJson(String url, Object body) throws Exception {
        return call(post(url).contentType(MediaType.APPLICATION_JSON).content(JSON.toJSONString(body)));
    }

    /** Saves a temp order at the address with lines "storeId:sku:count" and answers its id. */
    protected String saveTempOrder(String addressId, String... lines) throws Exception {
        // Each line splits on ":", so store ids and SKUs cannot hold a colon and the count must
        // parse as an int; for example "store-1:SKU-1001:2" becomes one goods entry with count 2.
        List<JSONObject> goods = new ArrayList<>();
        for (String line : lines) {
            String[] parts = line.split(":");
            goods.add(new JSONObject().fluentPut("storeId", parts[0]).fluentPut("sku", parts[1])
                    .fluentPut("count", Integer.valueOf(parts[2])));
        }
        JSONObject answer = postJson("/mallBatchOrder/saveTempOrder",
                new JSONObject().fluentPut("memberAddressId", addressId).fluentPut("mallTempGoods", goods));
        // A refused save fails the test with the whole answer as its message; on success the
        // result is the new temp order's id.
        assertEquals(answer.toJSONString(), "success", answer.getString("resultCode"));
        return answer.getString("result");
    }

    protected JSONArray tempOrders() throws Exception {
        return call(get("/mallBatchOrder/queryTempOrder")).getJSONArray("result");
    }

    protected static JSONObject byKey(JSONArray array, String key, String value) {
        // Answers the first element whose key, read as a string, equals value, or null when none
        // does; every element must be a JSON object.
        return array.stream().map(JSONObject.class::cast).filter(it -> value.equals(it.getString(key))).findFirst().orElse(null);
    }

    protected static void assertAmount(String expected, BigDecimal actual) {
        // compareTo ignores scale, so "25" matches 25.00, and the message shows both values.
        assertEquals(expected + " <> " + actual, 0, new BigDecimal(expected).compareTo(actual));
    }
}
