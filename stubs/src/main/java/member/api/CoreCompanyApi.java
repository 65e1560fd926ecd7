// Stand-in for the mall's member API module (not served by any registry): an RPC interface with the members order.web calls.
package member.api;

import member.api.dto.core.CoreCompanyDto;

public interface CoreCompanyApi {
    CoreCompanyDto findById(String id);
    CoreCompanyDto getParentCompany(String id, Integer level);
}
