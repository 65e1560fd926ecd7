// Stand-in for the mall's workflow API module (not served by any registry): an RPC interface with the members order.web calls.
package workflow.api;

import java.util.List;
import workflow.dto.WfWorkFlowDefinitionDto;

public interface WorkFlowDefinitionApi {
    List<WfWorkFlowDefinitionDto> findDefinitions(String companyId, String useCode);
}
