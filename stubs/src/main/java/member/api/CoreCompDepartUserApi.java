// Stand-in for the mall's member API module (not served by any registry): an RPC interface with the members order.web calls.
package member.api;

import java.util.List;
import member.api.dto.common.TianXianDepartmentDto;
import member.api.dto.core.CoreCompanyDto;

public interface CoreCompDepartUserApi {
    CoreCompanyDto getBuyerCompany(String userId);
    List<TianXianDepartmentDto> findTianXianDepartments(String companyId);
}
