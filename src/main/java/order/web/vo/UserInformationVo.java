/*
 * Registration result that bundles the member record, the core user, and the user's combined job
 * names into one serializable value.
 */
package order.web.vo;

import java.io.Serializable;

import lombok.Data;
import member.api.dto.core.CoreUserDto;
import member.api.dto.shop.MemberDto;

/*注册成功信息类*/
@Data
public class UserInformationVo implements Serializable{
     private MemberDto member;//用户信息
     private CoreUserDto user;//该用户的部门信息
     private String wholeJobName;//该用户的权限信息拿到该用户的全部职位
}
