/*
 * Reads the first sheet of an uploaded .xls or .xlsx stream into a list of rows, each row a list
 * of cell strings, and also offers helpers for building HSSF export sheets. readSingleExcel gets a
 * workbook from getWorkbook, which picks the POI type by the file name's ending and closes the
 * stream in its finally block. readRows then walks sheet 0 and keeps only the rows that have a
 * non-empty cell. The export helpers set column widths, build a thin-bordered, centered 10-point
 * style, write header cells from index/name maps and turn empty values into "".
 */
package order.web.utils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFFont;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.apache.xmlbeans.impl.piccolo.io.FileFormatException;

import utils.Lang;

/**
 * 通用的处理Excel工具类
 */
public class ReadExcel {

    private static final String EXTENSION_XLS = "xls";
    private static final String EXTENSION_XLSX = "xlsx";

    /**
     * 通过文件InputStream直接读取文件
     */
    public static List readSingleExcel(InputStream is, String fileName) throws Exception {

        Workbook wb = null;

        List result = new ArrayList();

        // The stack trace is printed and the same exception rethrown, so the caller still sees any
        // failure and gets no partial list.
        try {
            wb = getWorkbook(is, fileName);
            handleOneSheetsExcel(wb, result);
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }

        return result;
    }

    /**
     * The stream is closed on every path, including a name with neither ending, so the caller must
     * not reuse is after this returns.
     */
    private static Workbook getWorkbook(InputStream is, String fileName) throws IOException {
        Workbook wb = null;
        try {
            // Lower-casing lets "Orders.XLSX" match: it becomes "orders.xlsx", fails the "xls"
            // test, passes the "xlsx" test and opens as XSSFWorkbook.
            if (fileName.toLowerCase().endsWith(EXTENSION_XLS)) {  //Excel2003
                wb = new HSSFWorkbook(is);
            } else if (fileName.toLowerCase().endsWith(EXTENSION_XLSX)) {  // Excel 2007/2010
                wb = new XSSFWorkbook(is);
            } else {
                throw new FileFormatException("传入的文件不是excel");
            }
        } catch (FileNotFoundException e) {
            throw e;
        } catch (IOException e) {
            throw e;
        } finally {
            is.close();
        }
        return wb;
    }

    /**
     * Only sheet index 0 is read; any other sheets are ignored.
     */
    private static void handleOneSheetsExcel(Workbook wb, List result) {
        readRows(wb.getSheetAt(0), result);
    }

    private static void readRows(Sheet rows, List rowsList) {
        boolean isEmptyRow = true;
        for (Row cells : rows) {
            // Reset for each row; it stays true only while every cell read so far is empty.
            isEmptyRow = true;
            // Cells are read by column index up to the row's last cell, so a blank cell that the
            // file leaves out reads as "" and keeps the later columns in their place.
            List<String> cellList = new ArrayList();
            // getLastCellNum is one past the last cell index: a row with cells at 0 and 2 gives 3,
            // so i runs 0..2 and cell 1 reads as "".
            for (int i = 0; i < cells.getLastCellNum(); i++) {
                Cell cell = cells.getCell(i, Row.MissingCellPolicy.CREATE_NULL_AS_BLANK);
                // Forcing string type lets getStringCellValue read numeric cells as text instead
                // of failing on a type mismatch.
                cell.setCellType(Cell.CELL_TYPE_STRING); // 将所有列设置成字符串
                String cellStrVal = cell.getStringCellValue();
                if (Lang.isEmpty(cellStrVal)) {
                    cellStrVal = "";
                }
                // For cells "", "", "A" this ends false, so the row is kept.
                isEmptyRow = Lang.isEmpty(cellStrVal) && isEmptyRow;
                cellList.add(cellStrVal);
            }
            // Dropped empty rows mean list positions need not match sheet row numbers.
            if (!isEmptyRow) {             // 非空行才放进去
                rowsList.add(cellList);
            }
        }
    }

    /**
     * 默认读第一个sheet
     */
    private static void handleSingleSheetExcel(Workbook wb, List result) {
        readRows(wb.getSheetAt(0), result);
    }

    /**
     * 设置表格内容列宽
     * @param sheet HSSFSheet
     * @param mapList List<Map<String, Integer>>
     */
    public static void setContentColumnWidth(HSSFSheet sheet, List<Map<String, Integer>> mapList) {
        // Each map needs an "index" and a "size" entry; a missing one unboxes null and throws
        // NullPointerException. POI measures width in 1/256 of a character.
        for (Map<String, Integer> map : mapList) {
            sheet.setColumnWidth(map.get("index"), map.get("size"));
        }
    }

    /**
     * 设置表格内容样式
     * @param wb HSSFWorkbook
     * @return HSSFCellStyle
     */
    public static HSSFCellStyle setContentCellStyle(HSSFWorkbook wb) {
        // 创建单元格样式
        HSSFCellStyle cellStyle = wb.createCellStyle();

        // 创建字体
        HSSFFont font = wb.createFont();
        font.setFontName("黑体");
        font.setFontHeightInPoints((short) 10);    // 设置字体大小
        cellStyle.setFont(font);    // 选择需要用到的字体格式

        // 设置表格边框
        cellStyle.setBorderBottom(HSSFCellStyle.BORDER_THIN);
        cellStyle.setBorderLeft(HSSFCellStyle.BORDER_THIN);
        cellStyle.setBorderRight(HSSFCellStyle.BORDER_THIN);
        cellStyle.setBorderTop(HSSFCellStyle.BORDER_THIN);

        // 设置内容居中
        cellStyle.setAlignment(CellStyle.ALIGN_CENTER);
        return cellStyle;
    }

    /**
     * 创建抬头信息
     * @param row HSSFRow
     * @param cellStyle HSSFCellStyle
     * @param cell HSSFCell
     * @param mapList List<Map<String, String>>
     */
    public static void createCellHead(HSSFRow row, HSSFCellStyle cellStyle, HSSFCell cell, List<Map<String, String>> mapList) {
        // The passed-in cell gets the style only; the variable is then reused for each newly
        // created header cell.
        cell.setCellStyle(cellStyle);
        for (Map<String, String> map : mapList) {
            String indexStr = map.get("index");
            // A non-numeric "index" value throws NumberFormatException and stops the header
            // partway.
            Integer indexInt = Integer.parseInt(indexStr);
            // Each map's name and the style go into the cell at that map's own index.
            cell = row.createCell(indexInt);
            cell.setCellStyle(cellStyle);
            cell.setCellValue(map.get("name"));
        }
    }

    /**
     * 设置导致内容列值
     * @param value String
     * @return String
     */
    public static String setContentCellValue(String value) {
        // Any value Lang.isEmpty reports as empty becomes ""; every other value is returned
        // unchanged.
        if(Lang.isEmpty(value)) {
            return "";
        }
        return value;
    }

    /**
     * Existence is checked before the extension, so a missing file with a wrong name reports "not
     * found".
     */
    private void preReadCheck(String filePath) throws FileNotFoundException, FileFormatException {
        File file = new File(filePath);
        if (!file.exists()) {
            throw new FileNotFoundException("传入的文件不存在：" + filePath);
        }
        if (!(filePath.toLowerCase().endsWith(EXTENSION_XLS) || filePath.toLowerCase().endsWith(EXTENSION_XLSX))) {
            throw new FileFormatException("传入的文件不是excel");
        }
    }
}
