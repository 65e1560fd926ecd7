/*
 * Holds one imported spreadsheet row. Each field tagged with ColumnName is paired with the header
 * text given in its annotation, and the untagged fields hold values that no column supplies, such
 * as address IDs, region codes, company ID and a data flag. Lombok @Data generates the accessors,
 * equals, hashCode and toString.
 */
package order.web.vo;

import java.io.Serializable;

import lombok.Data;
import order.web.utils.annotation.ColumnName;
import order.web.utils.annotation.Excel;

/**
 * The sheet name is given as a single string, which Java accepts as a one-element array.
 */
@Excel(sheetNames = "sheet one")
@Data
public class ExcelImportDataVo implements Serializable {

    // 店铺名称
    @ColumnName(column = "店铺名称")
    private String storeName;

    // 商品SKU
    @ColumnName(column = "商品编码")
    private String sku;

    // 数量
    @ColumnName(column = "数量")
    private Integer num;

    // 地址编码
    @ColumnName(column = "商品收货地址编号")
    private String memberAddressCode;

    // 发票类型
    @ColumnName(column = "发票类型")
    private String invoiceType;

    // 发票抬头
    @ColumnName(column = "发票抬头")
    private String invoiceTitle;

    // 纳税人识别码
    @ColumnName(column = "纳税人识别号")
    private String taxIdentification;

    // 发票收货地址编码
    @ColumnName(column = "发票收货地址编号")
    private String invoiceAddressCode;

    // 导入结果
    @ColumnName(column = "导入结果")
    private String importResult;


    // 地址ID
    private String memberAddressId;

    // 发票地址ID
    private String invoiceAddressId;

    // 地址
    private String memberAddress;

    // 发票地址
    private String invoiceAddress;

    // 公司ID
    private String companyId;

    // 数据标识
    private String dataFlage;

    // 收货省
    private String memberProviceCode;

    // 收货市
    private String memberCityCode;

    // 收货区域
    private String memberCountryCode;

    // 收货街道
    private String memberTownCode;
}
