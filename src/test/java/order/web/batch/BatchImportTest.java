/*
 * Uploads spreadsheets of temp-order rows to the receiver-import job, then checks its counts, the
 * temp orders it saves and the result workbook it offers for download. row builds one line, xlsx
 * turns lines into a workbook, upload posts it and download fetches the result sheet in the same
 * session. The base class clears the batch-order keys in Redis and logs in before each test.
 * Counts, listed temp orders and downloaded rows therefore reflect only what that test uploaded.
 */
package order.web.batch;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockMultipartFile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.fileUpload;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;

/** The Excel import of temp orders and the download of its results. */
public class BatchImportTest extends BatchOrderTestSupport {

    /**
     * Nine columns, while row gives eight values, so the last column, the import result, is empty
     * in uploads and filled in by the application in the downloaded sheet, where it is read as
     * cell index 8.
     */
    private static final String[] HEADER = {"店铺名称", "商品编码", "数量", "商品收货地址编号", "发票类型", "发票抬头", "纳税人识别号", "发票收货地址编号", "导入结果"};
    /**
     * The two invoice-type names the import accepts; the first test expects them stored as
     * invoiceType "0" and "1".
     */
    private static final String NORMAL = "增值税普通发票";
    private static final String SPECIAL = "增值税专用发票";

    /**
     * Values follow HEADER's order with the invoice title always the same; an empty string becomes
     * a missing cell in xlsx, which is how the rows leave out a tax number.
     */
    private static String[] row(String store, String sku, String num, String addressNo, String invoiceType, String taxNo, String invoiceAddressNo) {
        return new String[]{store, sku, num, addressNo, invoiceType, "上海采购中心", taxNo, invoiceAddressNo};
    }

    /** An .xlsx of the header and the rows, blank cells left out of the file as a spreadsheet program does, uploaded as the part "file". */
    private JSONObject importRows(String[]... rows) throws Exception {
        return upload("orders.xlsx", xlsx(rows));
    }

    /**
     * Row 0 is HEADER and row r + 1 holds rows[r]; with no rows the workbook holds the header
     * alone.
     */
    private static byte[] xlsx(String[]... rows) throws Exception {
        XSSFWorkbook wb = new XSSFWorkbook();
        XSSFSheet sheet = wb.createSheet("sheet one");
        String[][] all = new String[rows.length + 1][];
        all[0] = HEADER;
        System.arraycopy(rows, 0, all, 1, rows.length);
        for (int r = 0; r < all.length; r++) {
            Row row = sheet.createRow(r);
            for (int c = 0; c < all[r].length; c++) {
                // Each value must be a non-null string, since isEmpty is called on it; empty ones
                // create no cell at all, so the sheet has gaps rather than empty-text cells.
                if (!all[r][c].isEmpty()) {
                    row.createCell(c).setCellValue(all[r][c]);
                }
            }
        }
        // The workbook is written to memory and the bytes become the multipart content.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        wb.write(bytes);
        return bytes.toByteArray();
    }

    private JSONObject upload(String fileName, byte[] content) throws Exception {
        // No content type is sent, so only the file name and the bytes tell the job what was
        // uploaded; the tests vary both to reach the .txt, broken .xls and upper-case .XLSX cases.
        return call(fileUpload("/mallBatchOrder/excel/receiverImport").file(new MockMultipartFile("file", fileName, null, content)));
    }

    /**
     * parame is passed through as given; the tests pass both a name and an empty string and read
     * the same sheet back.
     */
    private HSSFSheet download(String parame) throws Exception {
        MockHttpServletResponse response = mvc.perform(get("/mallBatchOrder/downLoadExcel").param("parame", parame).session(session))
                .andReturn().getResponse();
        // The header's characters are turned back into their ISO-8859-1 bytes and read as UTF-8,
        // which recovers a file name the response carries as raw UTF-8 bytes.
        String disposition = new String(response.getHeader("Content-Disposition").getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
        assertTrue(disposition, disposition.startsWith("attachment") && disposition.contains(".xls"));
        // The result comes back as an .xls (HSSF) workbook even though the upload was .xlsx, and
        // the rows are read from the sheet named "sheet one".
        return new HSSFWorkbook(new ByteArrayInputStream(response.getContentAsByteArray())).getSheet("sheet one");
    }

    @Test
    public void importCountsTheRowsAndSavesGoodRowsAsTempOrders() throws Exception {
        // Of these five rows, the fourth names an unknown store and the fifth asks for SKU-1002 at
        // address 2, which is short of stock, so three succeed and two fail.
        JSONObject answer = importRows(
                row("办公用品旗舰店", "SKU-1001", "2", "1", NORMAL, "", "1"),
                row("数码电器专营店", "SKU-2001", "1", "1", NORMAL, "", "1"),
                row("办公用品旗舰店", "SKU-1001", "1", "2", SPECIAL, "91310000MA1K000001", "1"),
                row("没有的店铺", "SKU-1001", "1", "1", NORMAL, "", "1"),
                row("办公用品旗舰店", "SKU-1002", "1", "2", NORMAL, "", "2"));
        assertEquals("success", answer.getString("resultCode"));
        assertEquals(3, answer.getJSONObject("result").getIntValue("successDataCount"));
        assertEquals(2, answer.getJSONObject("result").getIntValue("falseDataCount"));

        // The three good rows form two temp orders, grouped by address and not by store. Rows one
        // and two (address 1, two stores) share the addr-1 order with two goods lines, and row
        // three (address 2, special invoice) forms the addr-2 order with invoiceType "1".
        JSONArray orders = tempOrders();
        assertEquals(2, orders.size());
        JSONObject shanghai = byKey(orders, "memberAddressId", "addr-1");
        assertEquals(2, shanghai.getJSONArray("mallTempGoods").size());
        assertEquals("0", shanghai.getString("invoiceType"));
        assertEquals("1", byKey(orders, "memberAddressId", "addr-2").getString("invoiceType"));

        // A second upload shows that the extension check ignores case.
        JSONObject upperCase = upload("ORDERS.XLSX", xlsx(row("办公用品旗舰店", "SKU-1001", "1", "1", NORMAL, "", "1")));
        assertEquals(1, upperCase.getJSONObject("result").getIntValue("successDataCount"));
    }

    @Test
    public void downLoadExcelSendsTheLastImportWithItsResults() throws Exception {
        // The second row's SKU-1003 is off the shelf, so the result sheet holds one success and
        // one failure.
        importRows(row("办公用品旗舰店", "SKU-1001", "2", "1", NORMAL, "", "1"),
                row("办公用品旗舰店", "SKU-1003", "1", "1", NORMAL, "", "1"));
        HSSFSheet sheet = download("导入结果");
        // Three rows are the header plus the two imported lines, and the header keeps all nine
        // columns, each with a thin bottom border.
        assertEquals(3, sheet.getPhysicalNumberOfRows());
        assertEquals(HEADER.length, sheet.getRow(0).getLastCellNum());
        for (int c = 0; c < HEADER.length; c++) {
            assertEquals(HEADER[c], sheet.getRow(0).getCell(c).getStringCellValue());
            assertEquals(CellStyle.BORDER_THIN, sheet.getRow(0).getCell(c).getCellStyle().getBorderBottom());
        }
        assertEquals("SKU-1001", sheet.getRow(1).getCell(1).getStringCellValue());
        assertEquals("导入成功", sheet.getRow(1).getCell(8).getStringCellValue());
        assertEquals("商品已下架", sheet.getRow(2).getCell(8).getStringCellValue());

        // The last import is kept in Redis under the member's import-data key; once that key is
        // gone, the download holds only the header row.
        redis.delete("MALL_BATCH_ORDER:IMPORT_DATA:member-1");
        assertEquals(1, download("").getPhysicalNumberOfRows());
    }

    @Test
    public void failingBranches() throws Exception {
        // A .txt name is refused, and so is an .xls name whose bytes are not a workbook.
        assertEquals("error", upload("orders.txt", "店铺名称,商品编码".getBytes(StandardCharsets.UTF_8)).getString("resultCode"));
        assertEquals("error", upload("orders.xls", "not a workbook".getBytes(StandardCharsets.UTF_8)).getString("resultCode"));

        // Each reason matches, in order, the one rule its row below breaks: unknown SKU, quantity
        // 0, address number 9, an unknown invoice type, a special invoice with no tax number,
        // invoice address number 9, and 1000 pieces beyond stock.
        String[] reasons = {"商品不存在", "数量须为正整数", "收货地址编号不存在", "发票类型不正确", "专用发票须填写纳税人识别号", "发票收货地址编号不存在", "库存不足"};
        JSONObject answer = importRows(
                row("办公用品旗舰店", "SKU-9999", "1", "1", NORMAL, "", "1"),
                row("办公用品旗舰店", "SKU-1001", "0", "1", NORMAL, "", "1"),
                row("办公用品旗舰店", "SKU-1001", "1", "9", NORMAL, "", "1"),
                row("办公用品旗舰店", "SKU-1001", "1", "1", "收据", "", "1"),
                row("办公用品旗舰店", "SKU-1001", "1", "1", SPECIAL, "", "1"),
                row("办公用品旗舰店", "SKU-1001", "1", "1", NORMAL, "", "9"),
                row("办公用品旗舰店", "SKU-1001", "1000", "1", NORMAL, "", "1"));
        assertEquals(0, answer.getJSONObject("result").getIntValue("successDataCount"));
        assertEquals(reasons.length, answer.getJSONObject("result").getIntValue("falseDataCount"));
        HSSFSheet sheet = download("");
        // Result row r + 1 belongs to uploaded row r, because row 0 of the sheet is the header.
        for (int r = 0; r < reasons.length; r++) {
            assertEquals(reasons[r], sheet.getRow(r + 1).getCell(8).getStringCellValue());
        }
        // When every row fails, no temp order is saved.
        assertTrue(tempOrders().isEmpty());
    }
}
