/*
 * Carries whether TiaoXian is allowed, the amount, and the matching workflow definitions and
 * department records.
 */
package order.web.vo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

import lombok.Data;
import member.api.dto.common.TianXianDepartmentDto;

import workflow.dto.WfWorkFlowDefinitionDto;

/**
 * The fields are public, so callers can read them directly as well as through the Lombok
 * accessors. isTiaoXian starts false, so a new instance reports no.
 */
@Data
public class TiaoXianCompanyVo implements Serializable {
	/**
	 * 是否可以调险
	 */
	public Boolean isTiaoXian=false;
	/**
	 * 调险金额
	 */
	public BigDecimal thirdTiaoxianMoney;
	/**
	 * 调险公司信息
	 */
	public List<WfWorkFlowDefinitionDto> wfWorkFlowDefinitions;
	/**
	 * 调险供应商信息
	 */
	public List<TianXianDepartmentDto> tianXianDepartmentDtos;
}
