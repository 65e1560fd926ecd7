// Stand-in for the mall's order API module (not served by any registry): a DTO with the members order.web uses.
package order.vo;

import java.io.Serializable;
import java.util.List;
import lombok.Data;

@Data
public class TempOrderCreateRequest implements Serializable {
    private String organizationCode;
    private String orgainzationId;
    private String userAgent;
    private String provinceCode;
    private String cityCode;
    private String countyCode;
    private String townCode;
    private String userId;
    private String memberId;
    private String orderMode;
    private List<GoodsInfoVo> goodsInfoVos;
}
