/*
 * Saves temp orders through the base-class helpers, then checks the fee summary, the freight check
 * against the caller's sum, and submission of the orders. saveTwoOrders builds the data that the
 * fee, check and submit tests count on. Its amounts come from the prices and freight rules the
 * application reads for the seeded stores and goods. failingBranches covers stock refusal, a wrong
 * or unreadable freight sum and a logged-out session.
 */
package order.web.batch;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Arrays;
import java.util.Map;

import org.junit.Test;
import org.springframework.mock.web.MockHttpSession;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;

/** Fees and submission of the member's temp orders. */
public class BatchOrderSubmitTest extends BatchOrderTestSupport {

    /** Two temp orders at addr-1: 25.00 (freight 10) + 534.00 (free from 500), and 120.00 (freight 20). */
    private String[] saveTwoOrders() throws Exception {
        // Worked numbers: 2 × 12.50 = 25.00 at store-1 pays freight 10; 6 pieces at store-2 make
        // 534.00, which is at least 500, so that store pays none. The second order's 120.00 at
        // store-3 pays 20.
        return new String[]{
                saveTempOrder("addr-1", "store-1:SKU-1001:2", "store-2:SKU-2001:6"),
                saveTempOrder("addr-1", "store-3:SKU-3001:1")};
    }

    @Test
    public void getOrderFeeGivesEachOrderAndTheTotal() throws Exception {
        String[] ids = saveTwoOrders();
        // The result holds one entry per temp order, keyed by tempOrderId, plus totals over all
        // orders.
        JSONObject fee = call(get("/mallBatchOrder/getOrderFee")).getJSONObject("result");
        JSONArray orders = fee.getJSONArray("orders");
        JSONObject first = byKey(orders, "tempOrderId", ids[0]);
        // The first order: 25 + 534 = 559 for goods, freight 10 from store-1 only, so the total is
        // 569.
        assertAmount("559", first.getBigDecimal("goodsPrice"));
        assertAmount("10", first.getBigDecimal("freight"));
        assertAmount("569", first.getBigDecimal("totalPrice"));
        assertAmount("20", byKey(orders, "tempOrderId", ids[1]).getBigDecimal("freight"));
        // Totals: 559 + 120 = 679 for goods, 10 + 20 = 30 for freight, 709 in all.
        assertAmount("679", fee.getBigDecimal("goodsPrice"));
        assertAmount("30", fee.getBigDecimal("freight"));
        assertAmount("709", fee.getBigDecimal("totalPrice"));
    }

    @Test
    public void checkMallOrderAcceptsTheComputedFreight() throws Exception {
        saveTwoOrders();
        // The sum sent, 30.00, equals the computed freight, so the check passes and answers the
        // full total.
        JSONObject answer = call(get("/mallBatchOrder/checkMallOrder").param("sumfreight", "30.00"));
        assertEquals("success", answer.getString("resultCode"));
        assertAmount("709", answer.getJSONObject("result").getBigDecimal("totalPrice"));
    }

    @Test
    public void submitMallOrderSubmitsEachOrderAndDeletesIt() throws Exception {
        String[] ids = saveTwoOrders();
        // The answer's result is a key suffix; the session attribute built from it holds a map
        // whose orderNos is a comma-separated list with one number per submitted temp order.
        JSONObject answer = postJson("/mallBatchOrder/submitMallOrder", new JSONObject().fluentPut("tempOrderIds", Arrays.asList(ids)));
        assertEquals("success", answer.getString("resultCode"));
        Map<?, ?> result = (Map<?, ?>) session.getAttribute("SUBMIT_RESULT_INFOES_" + answer.getString("result"));
        String[] orderNos = ((String) result.get("orderNos")).split(",");
        assertEquals(2, orderNos.length);
        assertTrue(orderNos[0].startsWith("MO"));
        // Submitted temp orders are removed from the member's list.
        assertTrue(tempOrders().isEmpty());
    }

    @Test
    public void failingBranches() throws Exception {
        // The second order adds SKU-1002 at addr-2, which is short of stock.
        String good = saveTempOrder("addr-2", "store-1:SKU-1001:1");
        String failing = saveTempOrder("addr-2", "store-1:SKU-1001:1", "store-1:SKU-1002:1");
        JSONObject refused = postJson("/mallBatchOrder/submitMallOrder", new JSONObject().fluentPut("tempOrderIds", Arrays.asList(good, failing)));
        assertEquals("error", refused.getString("resultCode"));
        JSONObject failures = refused.getJSONObject("result");
        // Only the failing order appears in the result, as a list of bad lines keyed by its id.
        // Both temp orders are still listed afterwards, so the good one was not submitted or
        // deleted either.
        assertEquals(1, failures.size());
        JSONObject line = failures.getJSONArray(failing).getJSONObject(0);
        assertEquals("SKU-1002", line.getString("goodsCode"));
        assertEquals("库存不足", line.getString("reason"));
        assertEquals(2, tempOrders().size());

        JSONObject mismatch = call(get("/mallBatchOrder/checkMallOrder").param("sumfreight", "5"));
        assertEquals("error", mismatch.getString("resultCode"));
        // The refusal message carries the computed freight written with two decimals.
        assertTrue(mismatch.getString("resultMessage"), mismatch.getString("resultMessage").contains("20.00"));
        JSONObject notNumber = call(get("/mallBatchOrder/checkMallOrder").param("sumfreight", "abc"));
        assertEquals("error", notNumber.getString("resultCode"));
        assertNotNull(notNumber.getString("resultMessage"));

        // A fresh, unlogged session makes the job answer with its login message instead of
        // processing the ids.
        session = new MockHttpSession();
        JSONObject loggedOut = postJson("/mallBatchOrder/submitMallOrder", new JSONObject().fluentPut("tempOrderIds", Arrays.asList(good)));
        assertEquals("登录失效，请重新登录", loggedOut.getString("resultMessage"));
    }
}
