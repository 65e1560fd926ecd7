// Stand-in backend server (not the mall's): the member services (login, members, companies,
// areas, member addresses) over the seed data in memory.
package stubs.server;

import static stubs.server.StubData.all;
import static stubs.server.StubData.copy;
import static stubs.server.StubData.first;
import static stubs.server.StubData.same;

import cms.api.dto.OrganizationDto;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import member.api.AddressCommonApi;
import member.api.CoreCompDepartUserApi;
import member.api.CoreCompanyApi;
import member.api.LoginApi;
import member.api.MemberAddressApi;
import member.api.MemberApi;
import member.api.dto.common.TianXianDepartmentDto;
import member.api.dto.core.CoreCompanyDto;
import member.api.dto.core.CoreUserDto;
import member.api.dto.shop.MemberAddressDto;
import member.api.dto.shop.MemberDto;
import member.api.vo.MemberVo;
import utils.Lang;
import utils.security.MD5Utils;

public class MemberServices {

    public static class Login implements LoginApi {
        private final StubData data;

        public Login(StubData data) {
            this.data = data;
        }

        /** The user of that e-mail in the organization (given by id or code) whose password's MD5 matches. */
        public MemberVo checkByEmail(String email, String password, String remoteHost, String orgId) {
            OrganizationDto org = first(data.organizations, o -> same(o.getId(), orgId) || same(o.getCode(), orgId));
            CoreUserDto user = org == null ? null : first(data.users,
                    u -> u.getEmail() != null && u.getEmail().equalsIgnoreCase(email) && same(u.getOrganizationId(), org.getId()));
            if (user == null || password == null || !MD5Utils.encrypt(password).equalsIgnoreCase(user.getPassword())) {
                throw new RuntimeException("用户名或密码错误");
            }
            MemberDto member = first(data.members, m -> same(m.getUserId(), user.getId()));
            if (member == null) {
                throw new RuntimeException("用户没有会员信息: " + email);
            }
            return data.memberVo(member);
        }
    }

    public static class Member implements MemberApi {
        private final StubData data;

        public Member(StubData data) {
            this.data = data;
        }

        public MemberVo getMemberInfo(String memberId) {
            return data.memberVo(data.member(memberId));
        }

        public MemberVo getMemberInfoByUserId(String userId) {
            return data.memberVo(first(data.members, m -> same(m.getUserId(), userId)));
        }
    }

    public static class CompDepartUser implements CoreCompDepartUserApi {
        private final StubData data;

        public CompDepartUser(StubData data) {
            this.data = data;
        }

        public CoreCompanyDto getBuyerCompany(String userId) {
            CoreUserDto user = data.user(userId);
            return user == null ? null : data.company(user.getCompanyId());
        }

        public List<TianXianDepartmentDto> findTianXianDepartments(String companyId) {
            return all(data.tianXianDepartments, d -> same(d.getCompanyId(), companyId));
        }
    }

    public static class Company implements CoreCompanyApi {
        private final StubData data;

        public Company(StubData data) {
            this.data = data;
        }

        public CoreCompanyDto findById(String id) {
            return data.company(id);
        }

        /** The company itself or its ancestor at that level; null when there is none. */
        public CoreCompanyDto getParentCompany(String id, Integer level) {
            CoreCompanyDto company = data.company(id);
            for (int i = 0; company != null && level != null && i < data.companies.size(); i++) {
                if (level.equals(company.getLevel())) {
                    return company;
                }
                company = data.company(company.getParentId());
            }
            return null;
        }
    }

    public static class AddressCommon implements AddressCommonApi {
        private final StubData data;

        public AddressCommon(StubData data) {
            this.data = data;
        }

        /** Keys 1 to 4: province, city, county and town codes of the code's chain. */
        public Map<Integer, String> areaCodeNodeList(String areaCode) {
            List<String> chain = data.areaChain(areaCode);
            HashMap<Integer, String> nodes = new HashMap<>();
            for (int i = 0; i < chain.size(); i++) {
                nodes.put(i + 1, chain.get(i));
            }
            return nodes;
        }
    }

    public static class MemberAddress implements MemberAddressApi {
        private final StubData data;

        public MemberAddress(StubData data) {
            this.data = data;
        }

        public synchronized MemberAddressDto findById(String id) {
            return copy(first(data.addresses, a -> same(a.getId(), id)));
        }

        public synchronized List<MemberAddressDto> findByMemberId(String memberId) {
            return ofMember(memberId).stream().map(StubData::copy).collect(Collectors.toList());
        }

        /** A new address (no id) gets a new id and the member's next address number; a known one is changed. */
        public synchronized MemberAddressDto saveOrderAddress(MemberAddressDto memberAddress, String memberId) {
            MemberDto member = data.member(memberId);
            if (member == null || memberAddress == null) {
                throw new RuntimeException("会员不存在: " + memberId);
            }
            MemberAddressDto stored;
            if (Lang.isEmpty(memberAddress.getId())) {
                stored = new MemberAddressDto();
                stored.setId(newId());
                stored.setMember(member);
                stored.setAddressNo(String.valueOf(lastAddressNo(memberId) + 1));
                data.addresses.add(stored);
            } else {
                stored = first(ofMember(memberId), a -> same(a.getId(), memberAddress.getId()));
                if (stored == null) {
                    throw new RuntimeException("会员没有此地址: " + memberAddress.getId());
                }
            }
            stored.setName(memberAddress.getName());
            stored.setMobile(memberAddress.getMobile());
            stored.setProvinceCode(memberAddress.getProvinceCode());
            stored.setCityCode(memberAddress.getCityCode());
            stored.setCountyCode(memberAddress.getCountyCode());
            stored.setTownCode(memberAddress.getTownCode());
            stored.setAddress(memberAddress.getAddress());
            return copy(stored);
        }

        /** Every member's addresses numbered 1, 2, ... afresh, in the order they are kept. */
        public synchronized void changeMemberAddressNo() {
            Map<String, Integer> numbers = new LinkedHashMap<>();
            for (MemberAddressDto address : data.addresses) {
                int number = numbers.merge(address.getMember().getId(), 1, Integer::sum);
                address.setAddressNo(String.valueOf(number));
            }
        }

        private List<MemberAddressDto> ofMember(String memberId) {
            return all(data.addresses, a -> same(a.getMember().getId(), memberId));
        }

        private int lastAddressNo(String memberId) {
            return ofMember(memberId).stream().map(MemberAddressDto::getAddressNo)
                    .filter(no -> no != null && no.matches("\\d{1,9}"))
                    .mapToInt(Integer::parseInt).max().orElse(0);
        }

        private String newId() {
            for (int n = data.addresses.size() + 1; ; n++) {
                String id = "addr-" + n;
                if (first(data.addresses, a -> same(a.getId(), id)) == null) {
                    return id;
                }
            }
        }
    }
}
