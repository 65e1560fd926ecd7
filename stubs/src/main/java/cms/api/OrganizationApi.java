// Stand-in for the mall's cms API module (not served by any registry): an RPC interface with the members order.web calls.
package cms.api;

import cms.api.dto.OrganizationDto;

public interface OrganizationApi {
    OrganizationDto findOrganizationByOrgCode(String orgCode);
}
