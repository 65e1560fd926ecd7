/*
 * Downloads the protocol export of the member's temp orders and reads the zip back as text: each
 * PDF by the temp-order id in its name, and the log by its full name. One test checks an
 * agreement's content, its amounts and its log line. The other checks that an order with the
 * protocol store gets the protocol template while a plain order does not.
 */
package order.web.batch;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.Test;
import org.springframework.util.StreamUtils;

import static org.hamcrest.Matchers.containsString;
import static org.hamcrest.Matchers.not;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;

public class ExportProtocolTest extends BatchOrderTestSupport {

    /** The zip's entries by name: a PDF's text, the log's text. */
    private Map<String, String> export() throws Exception {
        // The response status is not checked; a broken or empty body shows up when the zip is
        // read.
        byte[] zip = mvc.perform(get("/mallBatchOrder/exportProtocol").session(session))
                .andReturn().getResponse().getContentAsByteArray();
        Map<String, String> entries = new HashMap<>();
        try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(zip))) {
            for (ZipEntry entry; (entry = in.getNextEntry()) != null; ) {
                // Reads to the end of the current entry only, so each entry gets its own bytes.
                byte[] content = StreamUtils.copyToByteArray(in);
                if (entry.getName().endsWith(".pdf")) {
                    try (PDDocument pdf = PDDocument.load(content)) {
                        // A trailing "_" plus digits and ".pdf" is cut off, so an entry named
                        // "id_3.pdf" is stored under "id", the temp-order id the tests look up.
                        entries.put(entry.getName().replaceAll("_\\d+\\.pdf$", ""), new PDFTextStripper().getText(pdf));
                    }
                } else {
                    entries.put(entry.getName(), new String(content, StandardCharsets.UTF_8));
                }
            }
        }
        return entries;
    }

    @Test
    public void oneAgreementPerTempOrderWithItsSumInCapitalsAndOneFreightPerStore() throws Exception {
        String twoItems = saveTempOrder("addr-1", "store-1:SKU-1001:2", "store-1:SKU-1002:1");
        Map<String, String> entries = export();

        // One temp order gives one PDF plus the log, hence two entries.
        assertEquals(2, entries.size());
        String text = entries.get(twoItems);
        assertThat(text, containsString("上海采购中心"));
        assertThat(text, containsString("办公用品旗舰店"));
        assertThat(text, containsString("SKU-1002"));
        // The agreement gives the sum both in figures and in capital numerals, and lists freight
        // once for the single store.
        assertThat(text, containsString("70.00"));
        assertThat(text, containsString("柒拾元整"));
        assertThat(text, containsString("运费：10.00元"));
        assertThat(text, containsString("南京东路1号"));
        // The log records a success line per temp order, prefixed with its id.
        assertThat(entries.get("导出日志.log"), containsString(twoItems + ":导出pdf成功"));
    }

    @Test
    public void anOrderWithAProtocolStoreUsesTheProtocolTemplate() throws Exception {
        String protocol = saveTempOrder("addr-1", "store-3:SKU-3001:1");
        String plain = saveTempOrder("addr-1", "store-1:SKU-1001:1");
        Map<String, String> entries = export();

        // An order with a store-3 line is printed with the protocol template title; an order with
        // only store-1 goods is not.
        assertThat(entries.get(protocol), containsString("协议供货交易协议"));
        assertThat(entries.get(plain), not(containsString("协议供货交易协议")));
    }
}
