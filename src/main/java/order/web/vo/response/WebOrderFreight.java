package order.web.vo.response;

import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * 订单运费
 *
 */
@Data
public class WebOrderFreight implements Serializable {

    /**
     * 订单号
     */
    private String orderNo;

    /**
     * 基础运费
     */
    private BigDecimal baseFreight;

    /**
     * 子订单运费信息
     */
    private List<WebOrderFreight> subOrderFreights;
}
