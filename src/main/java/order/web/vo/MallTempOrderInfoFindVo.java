/*
 * Bundles one temporary order's details and the seller's attachment list into a single
 * serializable value object.
 */
package order.web.vo;

import java.io.Serializable;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * Lombok-generated equality compares both fields, and the list element by element.
 */
@Data
@ToString
@EqualsAndHashCode
public class MallTempOrderInfoFindVo implements Serializable {
    /**
     * 订单信息
     */
    private MallTempOrderInfoVo mallTempOrderInfoVo;
    /**
     * 卖家附件
     */
    private List<MallAttachmentVo> mallAttachmentVos;
}
