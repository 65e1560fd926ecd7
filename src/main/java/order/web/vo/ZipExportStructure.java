package order.web.vo;

import java.io.Serializable;

import lombok.Data;

/**
 * 压缩包中的一个文件
 */
@Data
public class ZipExportStructure implements Serializable {
    // 文件名
    private String fileName;
    // 文件内容
    private byte[] content;
}
