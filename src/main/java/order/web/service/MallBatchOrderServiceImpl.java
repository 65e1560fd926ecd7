/*
 * Builds member batch orders as temporary orders from cart items, single-SKU checks or an Excel
 * import, and keeps them in Redis as JSON. checkGoodsLine is the shared validation step: it fills
 * product details into a goods line and records whether that line can be ordered. Queries, fee
 * calculation and submission recheck or convert stored orders, and toCartTempOrder groups their
 * lines by store for the cart service. Every write to Redis resets a 7-day expiry. The per-member
 * id set is pruned lazily by findTempOrders when it meets ids whose order keys are gone.
 */
package order.web.service;

import cart.api.CartApi;
import cart.api.OrderMainApi;
import cart.api.dto.cart.CartDto;
import cart.api.vo.TempOrderItemVo;
import cart.api.vo.TempOrderStoreVo;
import cart.api.vo.TempOrderVo;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.weibo.api.motan.config.springsupport.annotation.MotanReferer;

import goods.api.ProductApi;
import goods.dto.product.ProductDto;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import member.api.CoreCompDepartUserApi;
import member.api.CoreCompanyApi;
import member.api.MemberAddressApi;
import member.api.MemberApi;
import member.api.dto.common.TianXianDepartmentDto;
import member.api.dto.core.CoreCompanyDto;
import member.api.dto.shop.MemberAddressDto;
import member.api.vo.MemberVo;

import order.api.OrderApi;
import order.exceptions.IllegalAreaCodeException;
import order.vo.response.OrderStock;
import order.web.controller.MallBatchOrderController;
import order.web.utils.ReadExcel;
import order.web.utils.annotation.ColumnName;
import order.web.utils.annotation.Excel;
import order.web.vo.CheckGoodsStockVo;
import order.web.vo.ExcelImportDataVo;
import order.web.vo.MallOrderSubmitVo;
import order.web.vo.MallTempGoodsVo;
import order.web.vo.MallTempOrderInfoVo;
import order.web.vo.MallTempOrderVo;
import order.web.vo.TiaoXianCompanyVo;
import order.web.vo.TiaoXianRequestVo;
import order.web.vo.UploadCountVo;
import order.web.vo.ZipExportStructure;
import order.web.vo.response.WebOrderItemStock;

import org.apache.commons.lang3.StringUtils;
import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.stereotype.Service;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.MultipartHttpServletRequest;

import sinomall.global.common.response.BaseResponse;

import store.api.StoreApi;
import store.api.dto.modeldto.core.StoreDto;

import utils.Lang;
import utils.file.FileUtils;

import workflow.api.WorkFlowDefinitionApi;
import workflow.dto.WfWorkFlowDefinitionDto;

/**
 * 商城批量下单。临时订单以JSON存在Redis中，带过期时间：
 * 每个临时订单一个键，每个会员一个临时订单id的集合，另存会员的订单页信息和最近一次导入的数据
 */
@Service
public class MallBatchOrderServiceImpl implements MallBatchOrderService {

    private static final Logger log = LoggerFactory.getLogger(MallBatchOrderServiceImpl.class);

    /**
     * Each prefix gets a suffix: TEMP_ORDER_KEY takes a temporary order id, and the other three
     * take a member id. An order with id abc is stored under MALL_BATCH_ORDER:TEMP_ORDER:abc.
     */
    private static final String TEMP_ORDER_KEY = "MALL_BATCH_ORDER:TEMP_ORDER:";
    private static final String TEMP_ORDER_IDS_KEY = "MALL_BATCH_ORDER:TEMP_ORDER_IDS:";
    private static final String TEMP_ORDER_INFO_KEY = "MALL_BATCH_ORDER:TEMP_ORDER_INFO:";
    private static final String IMPORT_DATA_KEY = "MALL_BATCH_ORDER:IMPORT_DATA:";
    // 临时订单的过期时间（天）
    private static final long EXPIRE_DAYS = 7;

    // 导入模板的列：ExcelImportDataVo中带@ColumnName的字段
    private static final List<Field> IMPORT_COLUMNS = new ArrayList<>();

    static {
        // The list keeps whatever order getDeclaredFields returns. downLoadExcel uses this one
        // list for both the header and the data columns, so the two always line up.
        for (Field field : ExcelImportDataVo.class.getDeclaredFields()) {
            if (field.isAnnotationPresent(ColumnName.class)) {
                IMPORT_COLUMNS.add(field);
            }
        }
    }

    /**
     * Motan RPC references, so each call made through these fields is a remote service call.
     */
    @MotanReferer
    MemberApi memberApi;
    @MotanReferer
    MemberAddressApi memberAddressApi;
    @MotanReferer
    CoreCompanyApi coreCompanyApi;
    @MotanReferer
    CoreCompDepartUserApi coreCompDepartUserApi;
    @MotanReferer
    CartApi cartApi;
    @MotanReferer
    OrderMainApi orderMainApi;
    @MotanReferer
    OrderApi orderApi;
    @MotanReferer
    ProductApi productApi;
    @MotanReferer
    StoreApi storeApi;
    @MotanReferer
    WorkFlowDefinitionApi workFlowDefinitionApi;

    /**
     * All state is stored as strings, so objects pass through fastjson in both directions.
     */
    @Autowired
    StringRedisTemplate redisTemplate;

    /**
     * Keeps only cart items that are not deleted. An empty storeNo or goodsCode filter matches
     * every item. A null cart yields an empty list.
     */
    public BaseResponse getCartGoods(String userId, String storeNo, String goodsCode, String addressId) {
        CartDto cart = cartApi.getUserCart(userId, false);
        MemberAddressDto address = memberAddressApi.findById(addressId);
        List<MallTempGoodsVo> lines = new ArrayList<>();
        if (cart != null) {
            cart.getCartItems().stream()
                    .filter(it -> !Boolean.TRUE.equals(it.getIsDelete()))
                    .filter(it -> Lang.isEmpty(storeNo) || storeNo.equals(it.getStoreId()))
                    .filter(it -> Lang.isEmpty(goodsCode) || goodsCode.equals(it.getSku()))
                    .forEach(it -> {
                        MallTempGoodsVo line = new MallTempGoodsVo();
                        line.setStoreId(it.getStoreId());
                        line.setSku(it.getSku());
                        line.setCount(it.getCount());
                        // If addressId matches no address, every line whose product exists and is
                        // on sale fails with the missing-address reason.
                        checkGoodsLine(line, address);
                        lines.add(line);
                    });
        }
        return new BaseResponse(true, "查询成功", lines);
    }

    public BaseResponse getAllStore() {
        return new BaseResponse(true, "查询成功", storeApi.findAll());
    }

    /**
     * Wraps the one requested SKU in a goods line so it goes through the same checks as other
     * lines. The response returns that line with its product details whether or not it passes.
     */
    public BaseResponse checkGoodsStatus(CheckGoodsStockVo checkGoodsStockVo, String userId) {
        MallTempGoodsVo line = new MallTempGoodsVo();
        line.setStoreId(checkGoodsStockVo.getStoreId());
        line.setSku(checkGoodsStockVo.getGoodsCode());
        line.setCount(checkGoodsStockVo.getNums());
        if (checkGoodsLine(line, memberAddressApi.findById(checkGoodsStockVo.getAddressId()))) {
            return new BaseResponse(true, "商品可下单", line);
        }
        return new BaseResponse(false, line.getFailReason(), line);
    }

    /**
     * Sets a 32-character id, a UUID with its hyphens removed. Nothing is written to Redis here;
     * batchImport follows this call with saveTempOrder. With a null address the consignee fields
     * stay as they were.
     */
    public MallTempOrderVo saveNewTempOrder(MallTempOrderVo mallTempOrderVo) {
        mallTempOrderVo.setId(UUID.randomUUID().toString().replace("-", ""));
        MemberAddressDto address = memberAddressApi.findById(mallTempOrderVo.getMemberAddressId());
        if (address != null) {
            mallTempOrderVo.setMemberAddressNo(address.getAddressNo());
            mallTempOrderVo.setConsigneeName(address.getName());
            mallTempOrderVo.setConsigneePhone(address.getMobile());
            mallTempOrderVo.setConsigneeProvinceCode(address.getProvinceCode());
            mallTempOrderVo.setConsigneeCityCode(address.getCityCode());
            mallTempOrderVo.setProvinceCode(address.getProvinceCode());
            mallTempOrderVo.setCityCode(address.getCityCode());
            mallTempOrderVo.setCountryCode(address.getCountyCode());
            mallTempOrderVo.setTownCode(address.getTownCode());
            mallTempOrderVo.setAddressDetail(address.getAddress());
        }
        if (mallTempOrderVo.getMallTempGoods() != null) {
            mallTempOrderVo.getMallTempGoods().forEach(line -> checkGoodsLine(line, address));
        }
        return mallTempOrderVo;
    }

    /**
     * Only an empty goods list is refused. The lines are stored with whatever status they already
     * carry.
     */
    public BaseResponse saveTempOrder(MallTempOrderVo saveTemVoRequest) {
        if (Lang.isEmpty(saveTemVoRequest.getMallTempGoods())) {
            return new BaseResponse(false, "临时订单没有商品");
        }
        storeTempOrder(saveTemVoRequest);
        return new BaseResponse(true, "保存成功", saveTemVoRequest.getId());
    }

    /**
     * Rechecking calls the product and stock services once per line. It also rewrites each order
     * in Redis, which resets its expiry.
     */
    public BaseResponse queryTempOrder(String memberId) {
        List<MallTempOrderVo> orders = findTempOrders(memberId);
        orders.forEach(this::recheckTempOrder);
        return new BaseResponse(true, "查询成功", orders);
    }

    public BaseResponse updateOrderInfo(String id) {
        MallTempOrderVo order = getTempOrder(id);
        if (order == null) {
            return new BaseResponse(false, "临时订单不存在或已过期");
        }
        return new BaseResponse(true, "更新成功", recheckTempOrder(order));
    }

    public BaseResponse deleteOrderInfo(List<String> ids) {
        // 会员集合中留下的id在查询时清除
        redisTemplate.delete(ids.stream().map(id -> TEMP_ORDER_KEY + id).collect(Collectors.toList()));
        return new BaseResponse(true, "删除成功");
    }

    public BaseResponse saveTempOrderInfo(MallTempOrderInfoVo mallTempOrderInfoVo, String memberId) {
        redisTemplate.opsForValue().set(TEMP_ORDER_INFO_KEY + memberId, JSON.toJSONString(mallTempOrderInfoVo), EXPIRE_DAYS, TimeUnit.DAYS);
        return new BaseResponse(true, "保存成功");
    }

    public BaseResponse getTempOrderInfo(String memberId) {
        String json = redisTemplate.opsForValue().get(TEMP_ORDER_INFO_KEY + memberId);
        return new BaseResponse(true, "查询成功", JSON.parseObject(json, MallTempOrderInfoVo.class));
    }

    public BaseResponse getOrderFee(String memberId, HttpServletRequest request) {
        return new BaseResponse(true, "查询成功", orderFee(memberId));
    }

    /**
     * Compares with compareTo, so scale is ignored: "12.0" matches a computed 12. A non-numeric
     * string such as "abc" throws NumberFormatException and a null throws NullPointerException;
     * both are RuntimeExceptions and are caught here.
     */
    public BaseResponse checkMallOrder(String sumfreight, String memberId, String userId, HttpServletRequest request) {
        BigDecimal freight;
        try {
            freight = new BigDecimal(sumfreight);
        } catch (RuntimeException e) {
            return new BaseResponse(false, "运费不是数字：" + sumfreight);
        }
        Map<String, Object> fee = orderFee(memberId);
        BigDecimal computed = (BigDecimal) fee.get("freight");
        if (freight.compareTo(computed) != 0) {
            return new BaseResponse(false, "运费不一致，应为" + computed, fee);
        }
        return new BaseResponse(true, "运费校验通过", fee);
    }

    /**
     * Converts the stored orders without rechecking them, so each line's stored price and status
     * are used as they are.
     */
    public List<TempOrderVo> getMallTempOrderData(String memberId) {
        List<MallTempOrderVo> orders = findTempOrders(memberId);
        Map<String, StoreDto> stores = findStores(orders);
        return orders.stream().map(order -> toCartTempOrder(order, stores)).collect(Collectors.toList());
    }

    /**
     * Works in two phases. First it loads and rechecks every requested order: a missing id aborts
     * at once, and any failing line aborts before anything is submitted. Then each order is
     * submitted and its key deleted, so a submitted order cannot be found again. If submitOrder
     * throws partway, the orders before it stay submitted and deleted.
     */
    public BaseResponse submitMallOrder(MallOrderSubmitVo submitVo, String memberId, HttpServletRequest request) {
        List<MallTempOrderVo> orders = new ArrayList<>();
        // LinkedHashMap keeps the failures in the order the ids were requested.
        Map<String, List<Map<String, String>>> failures = new LinkedHashMap<>();
        for (String id : submitVo.getTempOrderIds()) {
            MallTempOrderVo order = getTempOrder(id);
            if (order == null) {
                return new BaseResponse(false, "临时订单不存在或已过期：" + id);
            }
            // recheckTempOrder also saves the order, so the refreshed statuses persist even when
            // submission is refused.
            List<Map<String, String>> failed = recheckTempOrder(order).getMallTempGoods().stream()
                    .filter(line -> !line.getGoodsStatus())
                    .map(line -> {
                        Map<String, String> failure = new HashMap<>();
                        failure.put("goodsCode", line.getSku());
                        failure.put("reason", line.getFailReason());
                        return failure;
                    }).collect(Collectors.toList());
            if (!failed.isEmpty()) {
                failures.put(id, failed);
            }
            orders.add(order);
        }
        if (!failures.isEmpty()) {
            return new BaseResponse(false, "商品不可下单", failures);
        }
        // The session attribute may be absent, in which case each order is submitted with a null
        // userId.
        String userId = (String) request.getSession().getAttribute("user_id");
        Map<String, StoreDto> stores = findStores(orders);
        List<String> orderNos = new ArrayList<>();
        for (MallTempOrderVo order : orders) {
            TempOrderVo tempOrder = toCartTempOrder(order, stores);
            tempOrder.setUserId(userId);
            orderNos.add(orderMainApi.submitOrder(tempOrder));
            redisTemplate.delete(TEMP_ORDER_KEY + order.getId());
        }
        return new BaseResponse(true, "下单成功", String.join(",", orderNos));
    }

    /**
     * Requires a member_id in the session. The first row is the header. Each later row is read,
     * validated and given a result text. Valid rows are grouped into temporary orders, and each
     * group is saved through saveNewTempOrder and saveTempOrder. All rows, including failed ones,
     * are kept for downLoadExcel.
     */
    public BaseResponse batchImport(HttpServletRequest request) {
        String memberId = (String) request.getSession().getAttribute("member_id");
        if (Lang.isEmpty(memberId)) {
            return new BaseResponse(false, "登录已失效，请重新登录");
        }
        MultipartFile file = request instanceof MultipartHttpServletRequest ? ((MultipartHttpServletRequest) request).getFile("file") : null;
        List<List<String>> rows;
        try {
            // The case-insensitive pattern accepts a.XLS and b.xlsx but rejects .xls, which has
            // nothing before the dot. A null original filename throws inside the try and ends up
            // with the unreadable-file message.
            if (file == null || !file.getOriginalFilename().matches("(?i).+\\.xlsx?")) {
                return new BaseResponse(false, "请上传Excel文件（.xls或.xlsx）");
            }
            rows = ReadExcel.readSingleExcel(file.getInputStream(), file.getOriginalFilename());
        } catch (Exception e) {
            log.warn("[memberId:{}]读取导入文件失败", memberId, e);
            return new BaseResponse(false, "文件不是可读取的Excel文件");
        }
        // Stores are keyed by name, and for duplicate names the first store wins. Addresses are
        // only those of this member, keyed by address number.
        Map<String, StoreDto> stores = storeApi.findAll().stream()
                .collect(Collectors.toMap(store -> store.getStoreExt().getStoreName(), Function.identity(), (a, b) -> a));
        Map<String, MemberAddressDto> addresses = memberAddressApi.findByMemberId(memberId).stream()
                .collect(Collectors.toMap(MemberAddressDto::getAddressNo, Function.identity(), (a, b) -> a));
        List<ExcelImportDataVo> imported = new ArrayList<>();
        Map<String, MallTempOrderVo> orders = new LinkedHashMap<>();
        // Skips the header row. With no rows this becomes subList(0, 0), so the loop body never
        // runs and rows.get(0) is never reached.
        for (List<String> row : rows.subList(Math.min(1, rows.size()), rows.size())) {
            ExcelImportDataVo data = readImportRow(rows.get(0), row);
            imported.add(data);
            MallTempGoodsVo line = new MallTempGoodsVo();
            String reason = checkImportRow(data, stores, addresses, line);
            data.setImportResult(reason == null ? "导入成功" : reason);
            if (reason == null) {
                // 同一收货地址、同一发票的商品行合成一个临时订单
                String key = String.join("|", data.getMemberAddressId(), data.getInvoiceType(), data.getInvoiceTitle(),
                        data.getTaxIdentification(), data.getInvoiceAddressId());
                orders.computeIfAbsent(key, k -> newImportTempOrder(data, memberId)).getMallTempGoods().add(line);
            }
        }
        // Every group holds at least one line, because a group is only created when a line is
        // added. saveNewTempOrder checks each line a second time and fills in the consignee fields
        // before the order is stored.
        orders.values().forEach(order -> saveTempOrder(saveNewTempOrder(order)));
        // Replaces the member's previous import result.
        redisTemplate.opsForValue().set(IMPORT_DATA_KEY + memberId, JSON.toJSONString(imported), EXPIRE_DAYS, TimeUnit.DAYS);
        UploadCountVo count = new UploadCountVo();
        // Success is counted by the exact result text set a few lines above, so the two strings
        // must stay equal.
        count.setSuccessDataCount((int) imported.stream().filter(data -> "导入成功".equals(data.getImportResult())).count());
        count.setFalseDataCount(imported.size() - count.getSuccessDataCount());
        return new BaseResponse(true, "导入完成", count);
    }

    public void downLoadExcel(HttpServletRequest request, HttpServletResponse response, String parame) {
        String memberId = (String) request.getSession().getAttribute("member_id");
        String json = redisTemplate.opsForValue().get(IMPORT_DATA_KEY + memberId);
        List<ExcelImportDataVo> imported = Lang.isEmpty(json) ? new ArrayList<>() : JSON.parseArray(json, ExcelImportDataVo.class);
        String fileName = Lang.isEmpty(parame) ? "批量订单导入结果.xls" : parame.endsWith(".xls") ? parame : parame + ".xls";
        try (HSSFWorkbook wb = new HSSFWorkbook()) {
            HSSFSheet sheet = wb.createSheet(ExcelImportDataVo.class.getAnnotation(Excel.class).sheetNames()[0]);
            HSSFCellStyle style = ReadExcel.setContentCellStyle(wb);
            List<Map<String, String>> heads = new ArrayList<>();
            List<Map<String, Integer>> widths = new ArrayList<>();
            for (int i = 0; i < IMPORT_COLUMNS.size(); i++) {
                Map<String, String> head = new HashMap<>();
                head.put("name", IMPORT_COLUMNS.get(i).getAnnotation(ColumnName.class).column());
                head.put("index", String.valueOf(i));
                heads.add(head);
                Map<String, Integer> width = new HashMap<>();
                width.put("index", i);
                // POI column widths are measured in 1/256 of a character, so each column is 20
                // characters wide.
                width.put("size", 20 * 256);
                widths.add(width);
            }
            HSSFRow headRow = sheet.createRow(0);
            ReadExcel.createCellHead(headRow, style, headRow.createCell(0), heads);
            ReadExcel.setContentColumnWidth(sheet, widths);
            for (int r = 0; r < imported.size(); r++) {
                HSSFRow row = sheet.createRow(r + 1);
                // Values are looked up by field name from fastjson's property map. A missing or
                // null property gives a null cell value.
                JSONObject values = (JSONObject) JSON.toJSON(imported.get(r));
                for (int c = 0; c < IMPORT_COLUMNS.size(); c++) {
                    HSSFCell cell = row.createCell(c);
                    cell.setCellStyle(style);
                    cell.setCellValue(ReadExcel.setContentCellValue(values.getString(IMPORT_COLUMNS.get(c).getName())));
                }
            }
            response.setContentType("application/vnd.ms-excel");
            response.setHeader("Content-Disposition", "attachment;filename=" + FileUtils.transCharacter(request, fileName));
            wb.write(response.getOutputStream());
        } catch (IOException e) {
            log.error("[memberId:{}]下载导入结果失败", memberId, e);
        }
    }

    public CoreCompanyDto getCoreCompanyInfoById(String id) {
        return coreCompanyApi.findById(id);
    }

    public void changeMemberAddressNo() {
        memberAddressApi.changeMemberAddressNo();
    }

    /**
     * Returns an empty result when there is no buyer company, no total, or no workflow definition
     * whose money limit is at most the total. For example, with limits 1000 and 5000 and a total
     * of 3000, only 1000 is kept. thirdTiaoxianMoney is the smallest kept limit, and isTiaoXian is
     * true only when departments exist.
     */
    public TiaoXianCompanyVo getBatchOrderTiaoXianCompany(TiaoXianRequestVo tiaoXianRequestVo) {
        TiaoXianCompanyVo result = new TiaoXianCompanyVo();
        BigDecimal total = tiaoXianRequestVo.getTotalMoney();
        CoreCompanyDto company = coreCompDepartUserApi.getBuyerCompany(tiaoXianRequestVo.getUserId());
        if (company == null || total == null) {
            return result;
        }
        List<WfWorkFlowDefinitionDto> definitions = workFlowDefinitionApi.findDefinitions(company.getId(), tiaoXianRequestVo.getUseCode())
                .stream().filter(it -> total.compareTo(it.getMoneyLimit()) >= 0).collect(Collectors.toList());
        if (definitions.isEmpty()) {
            return result;
        }
        List<TianXianDepartmentDto> departments = coreCompDepartUserApi.findTianXianDepartments(company.getId());
        result.setWfWorkFlowDefinitions(definitions);
        // get() cannot fail here because definitions was checked to be non-empty.
        result.setThirdTiaoxianMoney(definitions.stream().map(WfWorkFlowDefinitionDto::getMoneyLimit).min(BigDecimal::compareTo).get());
        result.setTianXianDepartmentDtos(departments);
        result.setIsTiaoXian(!Lang.isEmpty(departments));
        return result;
    }

    public MemberVo findMemberVo(String memberId, String userId) {
        // member_id优先，其次user_id，都没有时返回null
        if (StringUtils.isNotBlank(memberId)) {
            return memberApi.getMemberInfo(memberId);
        } else if (StringUtils.isNotBlank(userId)) {
            return memberApi.getMemberInfoByUserId(userId);
        }
        return null;
    }

    /**
     * Entries are written in list order. The archive is only complete once try-with-resources
     * closes the stream and writes the central directory, which is why the bytes are read after
     * the block. An empty list gives an empty archive. A repeated file name makes putNextEntry
     * throw ZipException.
     */
    public byte[] Zip(List<ZipExportStructure> list) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            for (ZipExportStructure entry : list) {
                zip.putNextEntry(new ZipEntry(entry.getFileName()));
                zip.write(entry.getContent());
                zip.closeEntry();
            }
        }
        return bytes.toByteArray();
    }

    /**
     * 检查一行商品：店铺内按SKU找到商品且已上架，收货地区的库存够数量。
     * 找到商品时补全商品信息；结果写入goodsStatus和failReason，并返回是否可下单
     */
    private boolean checkGoodsLine(MallTempGoodsVo line, MemberAddressDto address) {
        // The order of the checks decides which reason is reported: missing product, then off
        // sale, then missing address, then stock. Product details are copied before the sale
        // check, so a line that fails still carries its name and price.
        String reason = null;
        ProductDto product = productApi.findByStoreIdAndSku(line.getStoreId(), line.getSku());
        if (product == null) {
            reason = "商品不存在";
        } else {
            line.setProductId(product.getId());
            line.setProductFashionId(product.getFashionId());
            line.setGoodsId(product.getGoodsId());
            line.setGoodsName(product.getName());
            line.setPrice(product.getSalePrice());
            // A null onSale counts as off sale.
            if (!Boolean.TRUE.equals(product.getOnSale())) {
                reason = "商品已下架";
            } else if (address == null) {
                reason = "收货地址不存在";
            } else {
                reason = checkStock(line, address);
            }
        }
        line.setGoodsStatus(reason == null);
        line.setFailReason(reason);
        return reason == null;
    }

    /** 订单服务按收货地址最细的地区查这一行的库存，不够时返回原因 */
    private String checkStock(MallTempGoodsVo line, MemberAddressDto address) {
        // A one-item order-service temporary order, a different class from the cart one, built
        // only to query stock.
        order.vo.TempOrderItemVo item = new order.vo.TempOrderItemVo();
        item.setProductId(line.getProductId());
        item.setProductFashionId(line.getProductFashionId());
        item.setGoodsId(line.getGoodsId());
        item.setSku(line.getSku());
        item.setCount(line.getCount());
        order.vo.TempOrderVo order = new order.vo.TempOrderVo();
        order.setOrderItems(Collections.singletonList(item));
        // The first non-empty code wins, checked from town up to province. With an empty town and
        // a present county, the county code is used. If all four are empty the area code stays
        // null.
        for (String code : new String[]{address.getTownCode(), address.getCountyCode(), address.getCityCode(), address.getProvinceCode()}) {
            if (order.getAreaCode() == null && !Lang.isEmpty(code)) {
                order.setAreaCode(code);
            }
        }
        try {
            OrderStock stock = orderApi.tempOrderStock(order);
            // Only the first, and only, item's flag is read. An empty stock list counts as not
            // enough stock.
            boolean enough = !Lang.isEmpty(stock.getItemStocks()) && WebOrderItemStock.STOCK_FLAG_HAS_STOCK.equals(stock.getItemStocks().get(0).getStockFlag());
            return enough ? null : "库存不足";
        } catch (IllegalAreaCodeException e) {
            return "收货地区不正确";
        }
    }

    /**
     * The id set's expiry is reset on every save, so the set lives 7 days from the member's newest
     * write. A null memberId is concatenated as the key suffix "null".
     */
    private void storeTempOrder(MallTempOrderVo order) {
        redisTemplate.opsForValue().set(TEMP_ORDER_KEY + order.getId(), JSON.toJSONString(order), EXPIRE_DAYS, TimeUnit.DAYS);
        String idsKey = TEMP_ORDER_IDS_KEY + order.getMemberId();
        redisTemplate.opsForSet().add(idsKey, order.getId());
        redisTemplate.expire(idsKey, EXPIRE_DAYS, TimeUnit.DAYS);
    }

    private MallTempOrderVo getTempOrder(String id) {
        String json = redisTemplate.opsForValue().get(TEMP_ORDER_KEY + id);
        return Lang.isEmpty(json) ? null : JSON.parseObject(json, MallTempOrderVo.class);
    }

    /** 会员未过期的临时订单；已过期或已删除的id从会员集合中去掉 */
    private List<MallTempOrderVo> findTempOrders(String memberId) {
        String idsKey = TEMP_ORDER_IDS_KEY + memberId;
        List<MallTempOrderVo> orders = new ArrayList<>();
        // Costs one GET per id. Ids whose order key is gone, through deletion or expiry, are
        // removed from the set as they are found.
        for (String id : redisTemplate.opsForSet().members(idsKey)) {
            MallTempOrderVo order = getTempOrder(id);
            if (order == null) {
                redisTemplate.opsForSet().remove(idsKey, id);
            } else {
                orders.add(order);
            }
        }
        return orders;
    }

    /** 重新检查临时订单的每行商品并再次保存 */
    private MallTempOrderVo recheckTempOrder(MallTempOrderVo order) {
        // Looks the address up once per order. Saving the order afterwards persists the new
        // statuses and resets the expiry.
        MemberAddressDto address = memberAddressApi.findById(order.getMemberAddressId());
        order.getMallTempGoods().forEach(line -> checkGoodsLine(line, address));
        storeTempOrder(order);
        return order;
    }

    /**
     * Makes one store lookup for all distinct store ids. If the store service returned two stores
     * with the same id, toMap would throw IllegalStateException.
     */
    private Map<String, StoreDto> findStores(List<MallTempOrderVo> orders) {
        List<String> storeIds = orders.stream().flatMap(order -> order.getMallTempGoods().stream())
                .map(MallTempGoodsVo::getStoreId).distinct().collect(Collectors.toList());
        return storeApi.findByStoreIds(storeIds).stream().collect(Collectors.toMap(StoreDto::getId, Function.identity()));
    }

    /** 临时订单转成购物车服务的TempOrderVo：商品行按店铺分组；未找到商品的行没有价格，不计入 */
    private TempOrderVo toCartTempOrder(MallTempOrderVo order, Map<String, StoreDto> stores) {
        Map<String, TempOrderStoreVo> groups = new LinkedHashMap<>();
        BigDecimal sumPrice = BigDecimal.ZERO;
        for (MallTempGoodsVo line : order.getMallTempGoods()) {
            // Lines that have a price but failed a check, such as an off-sale product, are still
            // included.
            if (line.getPrice() == null) {
                continue;
            }
            // Every priced line's store id must be present in stores; a missing one throws
            // NullPointerException.
            TempOrderStoreVo group = groups.computeIfAbsent(line.getStoreId(), storeId -> {
                TempOrderStoreVo storeVo = new TempOrderStoreVo();
                storeVo.setStoreId(storeId);
                storeVo.setStoreName(stores.get(storeId).getStoreExt().getStoreName());
                storeVo.setType(stores.get(storeId).getStoreExt().getType());
                storeVo.setOrderItems(new ArrayList<>());
                return storeVo;
            });
            TempOrderItemVo item = new TempOrderItemVo();
            item.setProductId(line.getProductId());
            item.setSku(line.getSku());
            item.setGoodsName(line.getGoodsName());
            item.setCount(line.getCount());
            item.setPrice(line.getPrice());
            group.getOrderItems().add(item);
            // Adds price times count; for example, 12.50 × 3 adds 37.50.
            sumPrice = sumPrice.add(line.getPrice().multiply(BigDecimal.valueOf(line.getCount())));
        }
        TempOrderVo tempOrder = new TempOrderVo();
        tempOrder.setTmpOrderNo(order.getId());
        tempOrder.setMemberId(order.getMemberId());
        tempOrder.setMemberAddrId(order.getMemberAddressId());
        tempOrder.setStoreList(new ArrayList<>(groups.values()));
        tempOrder.setSumPrice(sumPrice);
        return tempOrder;
    }

    /** 每个临时订单和合计的商品金额、运费（每个店铺分组问一次购物车服务）、总额 */
    private Map<String, Object> orderFee(String memberId) {
        // Makes one queryShippingFee call per store group of each order. For example, two orders
        // with goods 100 and 50 and freight 10 and 0 give totals of 150 goods, 10 freight and 160
        // overall.
        List<Map<String, Object>> orders = new ArrayList<>();
        BigDecimal goodsPrice = BigDecimal.ZERO;
        BigDecimal freight = BigDecimal.ZERO;
        for (TempOrderVo order : getMallTempOrderData(memberId)) {
            BigDecimal orderFreight = BigDecimal.ZERO;
            for (TempOrderStoreVo group : order.getStoreList()) {
                orderFreight = orderFreight.add(orderMainApi.queryShippingFee(group.getStoreId(), group.getOrderItems(), order.getMemberAddrId()));
            }
            orders.add(fee(order.getTmpOrderNo(), order.getSumPrice(), orderFreight));
            goodsPrice = goodsPrice.add(order.getSumPrice());
            freight = freight.add(orderFreight);
        }
        Map<String, Object> fee = fee(null, goodsPrice, freight);
        fee.put("orders", orders);
        return fee;
    }

    /**
     * A null tempOrderId marks the overall summary, which has no id key. LinkedHashMap keeps the
     * key order for the JSON output.
     */
    private Map<String, Object> fee(String tempOrderId, BigDecimal goodsPrice, BigDecimal freight) {
        Map<String, Object> fee = new LinkedHashMap<>();
        if (tempOrderId != null) {
            fee.put("tempOrderId", tempOrderId);
        }
        fee.put("goodsPrice", goodsPrice);
        fee.put("freight", freight);
        fee.put("totalPrice", goodsPrice.add(freight));
        return fee;
    }

    /** 导入的一行：按表头找到@ColumnName的列，数量不是正整数时为空 */
    private ExcelImportDataVo readImportRow(List<String> header, List<String> row) {
        JSONObject values = new JSONObject();
        for (Field field : IMPORT_COLUMNS) {
            // Columns are matched by header text, so their order in the file does not matter. A
            // missing column, or a row shorter than the column index, gives "".
            int index = header.indexOf(field.getAnnotation(ColumnName.class).column());
            String value = index >= 0 && index < row.size() ? row.get(index).trim() : "";
            if (field.getType() == Integer.class) {
                // Up to 9 digits always fits in an Integer. "10" passes, while "-1", "1.0" and ""
                // become null. "0" passes here and is rejected by checkImportRow.
                values.put(field.getName(), value.matches("\\d{1,9}") ? Integer.valueOf(value) : null);
            } else {
                values.put(field.getName(), value);
            }
        }
        return values.toJavaObject(ExcelImportDataVo.class);
    }

    /** 检查导入的一行，可导入时填好地址id和商品行并返回null，否则返回原因 */
    private String checkImportRow(ExcelImportDataVo data, Map<String, StoreDto> stores, Map<String, MemberAddressDto> addresses, MallTempGoodsVo line) {
        // The first failing check is reported: a row with an unknown store and a zero quantity
        // gets the store message. Product and stock are checked only after all the field checks
        // pass. data is changed only on success, so only valid rows get the address ids used in
        // the grouping key.
        StoreDto store = stores.get(data.getStoreName());
        MemberAddressDto address = addresses.get(data.getMemberAddressCode());
        MemberAddressDto invoiceAddress = addresses.get(data.getInvoiceAddressCode());
        boolean special = MallBatchOrderController.VALUE_ADDED_TAX_SPECIAL_INVOICE.equals(data.getInvoiceType());
        if (store == null) {
            return "店铺不存在";
        } else if (data.getNum() == null || data.getNum() <= 0) {
            return "数量须为正整数";
        } else if (address == null) {
            return "收货地址编号不存在";
        } else if (!special && !MallBatchOrderController.VALUE_ADDED_TAX_NOMAL_INVOICE.equals(data.getInvoiceType())) {
            return "发票类型不正确";
        } else if (special && Lang.isEmpty(data.getTaxIdentification())) {
            return "专用发票须填写纳税人识别号";
        } else if (invoiceAddress == null) {
            return "发票收货地址编号不存在";
        }
        line.setStoreId(store.getId());
        line.setStoreName(store.getStoreExt().getStoreName());
        line.setSku(data.getSku());
        line.setCount(data.getNum());
        if (!checkGoodsLine(line, address)) {
            return line.getFailReason();
        }
        data.setMemberAddressId(address.getId());
        data.setMemberAddress(address.getAddress());
        data.setInvoiceAddressId(invoiceAddress.getId());
        data.setInvoiceAddress(invoiceAddress.getAddress());
        return null;
    }

    private MallTempOrderVo newImportTempOrder(ExcelImportDataVo data, String memberId) {
        MallTempOrderVo order = new MallTempOrderVo();
        order.setMemberId(memberId);
        order.setMemberAddressId(data.getMemberAddressId());
        // checkImportRow allows only the special and normal invoice types, stored here as "1" and
        // "0".
        order.setInvoiceType(MallBatchOrderController.VALUE_ADDED_TAX_SPECIAL_INVOICE.equals(data.getInvoiceType()) ? "1" : "0");
        order.setInvoiceTitle(data.getInvoiceTitle());
        order.setTaxIdentification(data.getTaxIdentification());
        order.setInvoiceAddressId(data.getInvoiceAddressId());
        order.setInvoiceAddressNo(data.getInvoiceAddressCode());
        order.setInvoiceAddress(data.getInvoiceAddress());
        // Left empty; batchImport appends each row's line to it.
        order.setMallTempGoods(new ArrayList<>());
        return order;
    }
}
