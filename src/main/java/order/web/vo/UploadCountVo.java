/*
 * Holds the success and failure counts of one upload.
 */
package order.web.vo;

import lombok.Data;

@Data
public class UploadCountVo {
	/**
	 * Both counts are nullable Integers and start as null.
	 */
	Integer successDataCount;//成功的条数
	Integer falseDataCount;//失败的条数
}
