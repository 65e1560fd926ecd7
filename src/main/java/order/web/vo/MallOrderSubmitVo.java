package order.web.vo;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 提交批量订单的请求
 */
@Data
public class MallOrderSubmitVo implements Serializable {
    // 要提交的临时订单ID
    private List<String> tempOrderIds;
}
