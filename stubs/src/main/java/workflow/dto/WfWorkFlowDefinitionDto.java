// Stand-in for the mall's workflow API module (not served by any registry): a DTO with the members order.web uses.
package workflow.dto;

import java.io.Serializable;
import java.math.BigDecimal;
import lombok.Data;

@Data
public class WfWorkFlowDefinitionDto implements Serializable {
    private String id;
    private String companyId;
    private String useCode;
    private String name;
    private BigDecimal moneyLimit;
}
