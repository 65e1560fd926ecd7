/*
 * Checks the batch-order jobs around temp orders: cart and store look-ups, the goods-line check,
 * saving and rechecking temp orders, per-member order info, company and address look-ups, address
 * renumbering and the approval look-up for a total. Several tests read or alter the stored JSON
 * directly through Redis to see what the jobs kept. Expected names, prices and counts come from
 * the data seeded for the buyer, its addresses and three stores. failingBranches collects the
 * refusals and reuses one session field, so the order of its steps matters.
 */
package order.web.batch;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Collections;

import org.junit.Test;
import org.springframework.mock.web.MockHttpSession;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

/** Temp orders, the goods-line check and the look-ups. */
public class BatchTempOrderTest extends BatchOrderTestSupport {

    @Test
    public void queryCartGoodsListsTheUndeletedItemsCheckedAtTheAddress() throws Exception {
        // At addr-1 the buyer's cart yields two items, with SKU-1001 as an orderable pen.
        JSONArray all = call(get("/mallBatchOrder/queryCartGoods").param("addressId", "addr-1")).getJSONArray("result");
        assertEquals(2, all.size());
        JSONObject pen = byKey(all, "sku", "SKU-1001");
        assertEquals("中性笔", pen.getString("goodsName"));
        assertTrue(pen.getBoolean("goodsStatus"));
        assertNotNull(byKey(all, "sku", "SKU-2001"));

        // storeNo and goodsCode narrow the same list down to the one matching item.
        JSONArray narrowed = call(get("/mallBatchOrder/queryCartGoods").param("addressId", "addr-1")
                .param("storeNo", "store-2").param("goodsCode", "SKU-2001")).getJSONArray("result");
        assertEquals(1, narrowed.size());
        assertEquals("store-2", narrowed.getJSONObject(0).getString("storeId"));
    }

    @Test
    public void queryAllStoreListsTheStores() throws Exception {
        JSONArray stores = call(get("/mallBatchOrder/queryAllStore")).getJSONArray("result");
        // Three stores are listed, and store-3's name sits inside its storeExt object.
        assertEquals(3, stores.size());
        assertEquals("协议供货店", byKey(stores, "id", "store-3").getJSONObject("storeExt").getString("storeName"));
    }

    @Test
    public void checkGoodsStatusAcceptsAnOrderableLine() throws Exception {
        // Three pieces of SKU-1001 at addr-1 pass the goods check.
        JSONObject answer = postJson("/mallBatchOrder/checkGoodsStatus", stockCheck("SKU-1001", "addr-1", 3));
        assertEquals("success", answer.getString("resultCode"));
    }

    @Test
    public void saveTempOrderCompletesAndStoresTheOrder() throws Exception {
        String id = saveTempOrder("addr-1", "store-1:SKU-1001:2");
        // The stored order has been completed beyond what was posted: member, address number,
        // consignee, town code and, per line, product id, name, price 12.50 and status.
        JSONObject stored = JSON.parseObject(redis.opsForValue().get("MALL_BATCH_ORDER:TEMP_ORDER:" + id));
        assertEquals("member-1", stored.getString("memberId"));
        assertEquals("1", stored.getString("memberAddressNo"));
        assertEquals("张三", stored.getString("consigneeName"));
        assertEquals("310101001", stored.getString("townCode"));
        JSONObject line = stored.getJSONArray("mallTempGoods").getJSONObject(0);
        assertEquals("p-1", line.getString("productId"));
        assertEquals("中性笔", line.getString("goodsName"));
        assertAmount("12.50", line.getBigDecimal("price"));
        assertTrue(line.getBoolean("goodsStatus"));
    }

    @Test
    public void queryTempOrderRechecksAndStoresEachOrderAgain() throws Exception {
        String id = saveTempOrder("addr-1", "store-1:SKU-1001:1");
        String key = "MALL_BATCH_ORDER:TEMP_ORDER:" + id;
        // A plain text replace marks the stored line unorderable; it needs the JSON written with
        // no space after the colon.
        redis.opsForValue().set(key, redis.opsForValue().get(key).replace("\"goodsStatus\":true", "\"goodsStatus\":false"));

        // Listing rechecks each order, so the line reads as orderable again, the key is rewritten
        // with the new status and it still has a positive expiry.
        JSONObject listed = byKey(tempOrders(), "id", id);
        assertTrue(listed.getJSONArray("mallTempGoods").getJSONObject(0).getBoolean("goodsStatus"));
        assertTrue(redis.opsForValue().get(key).contains("\"goodsStatus\":true"));
        assertTrue(redis.getExpire(key) > 0);
    }

    @Test
    public void updateOrderInfoRechecksOneOrder() throws Exception {
        String id = saveTempOrder("addr-2", "store-2:SKU-2001:2");
        // The parameter is spelled temOrderId.
        JSONObject answer = call(get("/mallBatchOrder/updateOrderInfo").param("temOrderId", id));
        assertEquals("success", answer.getString("resultCode"));
        assertEquals(id, answer.getJSONObject("result").getString("id"));
        assertEquals("无线鼠标", answer.getJSONObject("result").getJSONArray("mallTempGoods").getJSONObject(0).getString("goodsName"));
    }

    @Test
    public void deleteOrderInfoRemovesTheOrders() throws Exception {
        String kept = saveTempOrder("addr-1", "store-1:SKU-1001:1");
        String deleted = saveTempOrder("addr-1", "store-1:SKU-1002:1");
        // The body is a bare JSON array of temp-order ids; only the listed one is removed.
        assertEquals("success", postJson("/mallBatchOrder/deleteOrderInfo", Collections.singletonList(deleted)).getString("resultCode"));
        JSONArray orders = tempOrders();
        assertNull(byKey(orders, "id", deleted));
        assertNotNull(byKey(orders, "id", kept));
    }

    @Test
    public void tempOrderInfoIsStoredPerMemberAndReadBack() throws Exception {
        // nCopies puts the same object in twice; both copies are serialized, so two entries are
        // read back.
        JSONObject info = new JSONObject().fluentPut("invoiceTitle", "上海采购中心").fluentPut("memberAddressId", "addr-2")
                .fluentPut("tempBatchLists", Collections.nCopies(2, new JSONObject().fluentPut("tempOrderId", "t-1")));
        assertEquals("success", postJson("/mallBatchOrder/saveTempOrderInfo", info).getString("resultCode"));
        JSONObject read = call(get("/mallBatchOrder/queryTempOrderInfo")).getJSONObject("result");
        assertEquals("上海采购中心", read.getString("invoiceTitle"));
        assertEquals("addr-2", read.getString("memberAddressId"));
        assertEquals(2, read.getJSONArray("tempBatchLists").size());
    }

    @Test
    public void companyInfoAnswersTheCompany() throws Exception {
        // This answer carries a company object rather than a resultCode.
        JSONObject answer = call(get("/mallBatchOrder/companyInfo").param("companyId", "comp-3"));
        assertEquals("上海采购中心", answer.getJSONObject("company").getString("name"));
    }

    @Test
    public void saveOrderAddressAnswersTheSavedAddress() throws Exception {
        // Form parameters are sent, and the answer uses status and data; the saved address comes
        // back with its new id and address number and no member field.
        JSONObject answer = call(post("/mallBatchOrder/saveOrderAddress").param("name", "王五").param("mobile", "13800000003")
                .param("provinceCode", "310000").param("cityCode", "310100").param("countyCode", "310101").param("address", "外滩3号"));
        assertEquals("success", answer.getString("status"));
        JSONObject data = answer.getJSONObject("data");
        assertNotNull(data.getString("id"));
        assertNotNull(data.getString("addressNo"));
        assertEquals("王五", data.getString("name"));
        assertNull(data.get("member"));
    }

    @Test
    public void changeMemberAddressNoNumbersTheAddressesAfresh() throws Exception {
        // the seed numbers addr-3 as 5, after addr-1 (1) and addr-2 (2)
        mvc.perform(get("/mallBatchOrder/changeMemberAddressNo").session(session)).andExpect(status().isOk());
        // After renumbering, addr-3 carries number 3, which the saved temp order copies.
        String id = saveTempOrder("addr-3", "store-1:SKU-1001:1");
        assertEquals("3", JSON.parseObject(redis.opsForValue().get("MALL_BATCH_ORDER:TEMP_ORDER:" + id)).getString("memberAddressNo"));
    }

    @Test
    public void tiaoXianCompanyForATotalThatReachesALimit() throws Exception {
        // A total of 2000 reaches a limit: the answer flags it, gives a limit amount of 1000, one
        // workflow definition and the department list.
        JSONObject answer = call(get("/mallBatchOrder/getBatchOrderiaoXianCompany").param("totalMoney", "2000"));
        assertTrue(answer.getBoolean("isTiaoXian"));
        assertAmount("1000", answer.getBigDecimal("thirdTiaoxianMoney"));
        assertEquals(1, answer.getJSONArray("wfWorkFlowDefinitions").size());
        assertEquals("采购部", answer.getJSONArray("tianXianDepartmentDtos").getJSONObject(0).getString("name"));
    }

    @Test
    public void failingBranches() throws Exception {
        // An unknown SKU and an off-shelf SKU are refused with their own messages.
        assertEquals("商品不存在", postJson("/mallBatchOrder/checkGoodsStatus", stockCheck("SKU-9999", "addr-1", 1)).getString("resultMessage"));
        assertEquals("商品已下架", postJson("/mallBatchOrder/checkGoodsStatus", stockCheck("SKU-1003", "addr-1", 1)).getString("resultMessage"));
        // SKU-1002 at addr-2 is short of stock.
        JSONObject short_ = postJson("/mallBatchOrder/checkGoodsStatus", stockCheck("SKU-1002", "addr-2", 1));
        assertEquals("error", short_.getString("resultCode"));
        assertEquals("库存不足", short_.getString("resultMessage"));

        // A temp order with no goods lines is refused.
        JSONObject noGoods = postJson("/mallBatchOrder/saveTempOrder", new JSONObject().fluentPut("memberAddressId", "addr-1"));
        assertEquals("error", noGoods.getString("resultCode"));
        // In an unlogged session the save answers a login message, worded slightly differently
        // from the submit job's.
        session = new MockHttpSession();
        assertEquals("登录已失效，请重新登录", postJson("/mallBatchOrder/saveTempOrder", new JSONObject()).getString("resultMessage"));

        // This call is still made in the unlogged session and answers error for an unknown id.
        assertEquals("error", call(get("/mallBatchOrder/updateOrderInfo").param("temOrderId", "no-such-id")).getString("resultCode"));

        // The buyer logs in again before the look-ups that follow.
        session = login();
        // At 10 no limit is reached, and the answer leaves out workflows and departments entirely.
        JSONObject below = call(get("/mallBatchOrder/getBatchOrderiaoXianCompany").param("totalMoney", "10"));
        assertFalse(below.getBoolean("isTiaoXian"));
        assertNull(below.get("wfWorkFlowDefinitions"));
        assertNull(below.get("tianXianDepartmentDtos"));

        // Without companyId the job answers an empty body.
        mvc.perform(get("/mallBatchOrder/companyInfo").session(session)).andExpect(content().string(""));
    }

    private static JSONObject stockCheck(String sku, String addressId, int nums) {
        // SKUs beginning "SKU-2" belong to store-2 and every other SKU to store-1, so store-3
        // never appears in a check.
        String storeId = sku.startsWith("SKU-2") ? "store-2" : "store-1";
        return new JSONObject().fluentPut("storeId", storeId).fluentPut("goodsCode", sku)
                .fluentPut("addressId", addressId).fluentPut("nums", nums);
    }
}
