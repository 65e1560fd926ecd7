/*
 * Serves the mall batch-order flow under "mallBatchOrder": cart goods, stock checks, temporary
 * orders and their shared info, submission, freight and fee checks, Excel import and download,
 * invoice company info, credit companies and agreement export. Most handlers read member_id or
 * user_id from the HTTP session and answer with a "login expired" BaseResponse when member_id is
 * empty. Otherwise they delegate to MallBatchOrderService. Submission is serialized per member
 * through a Redisson lock and stores the resulting order numbers in the session under a random
 * token that is returned to the caller. exportProtocol turns each temporary order into a PDF
 * through remote Motan lookups and a template chosen by regional company config, then zips the
 * PDFs with a log.
 */
package order.web.controller;

import cart.api.OrderMainApi;
import cart.api.vo.TempOrderItemVo;
import cart.api.vo.TempOrderStoreVo;
import cart.api.vo.TempOrderVo;

import com.alibaba.fastjson.JSONObject;
import com.weibo.api.motan.config.springsupport.annotation.MotanReferer;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import member.api.CoreCompDepartUserApi;
import member.api.CoreCompanyApi;
import member.api.MemberAddressApi;
import member.api.MemberApi;
import member.api.QueryInformationApi;
import member.api.dto.core.CoreCompanyDto;
import member.api.dto.shop.MemberAddressDto;
import member.api.vo.MemberVo;

import order.web.service.MallBatchOrderService;
import order.web.vo.CheckGoodsStockVo;
import order.web.vo.MallOrderSubmitVo;
import order.web.vo.MallTempOrderInfoVo;
import order.web.vo.MallTempOrderVo;
import order.web.vo.TiaoXianCompanyVo;
import order.web.vo.TiaoXianRequestVo;
import order.web.vo.ZipExportStructure;

import org.redisson.api.RLock;
import org.redisson.api.RedissonClient;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

import sinomall.global.common.response.BaseResponse;

import springfox.documentation.annotations.ApiIgnore;

import store.api.dto.modeldto.core.StoreDto;

import sysmg.api.SystemConfigApi;

import utils.Lang;
import utils.file.FileUtils;
import utils.number.MoneyConvert;
import utils.pdf.PDFUtils;

import workflow.definition.WorkFlowCode;

/**
 * 商城批量下单的控制层
 */
@ApiIgnore
@RestController
@RequestMapping("mallBatchOrder")
public class MallBatchOrderController {
    Logger logger = LoggerFactory.getLogger(MallBatchOrderController.class);

    /**
     * Base template location handed, together with the template name, to PDFUtils when
     * exportProtocol renders each agreement.
     */
    @Value("${templete.agreement.url}")
    private String tplpath;

    @Autowired
    private MallBatchOrderService mallBatchOrderService;

	/**
	 * Motan-injected remote references; these back the company, address, config and freight
	 * lookups in exportProtocol and the address save in saveOrderAddress.
	 */
	@MotanReferer
	private MemberAddressApi memberAddressApi;
	
	@MotanReferer
	private CoreCompDepartUserApi coreCompDepartUserApi;
	
	@MotanReferer
	private CoreCompanyApi coreCompanyApi;
	
	@MotanReferer
	private SystemConfigApi systemConfigApi;

	@MotanReferer
	QueryInformationApi queryInformationApi;

	@MotanReferer
	MemberApi memberApi;

	@MotanReferer
	OrderMainApi orderMainApi;

	/**
	 * Used only to take the per-member lock in submitMallOrder.
	 */
	@Autowired
	RedissonClient redisClient;
	
	/**
	 * First argument to systemConfigApi.getConfigValue when exportProtocol reads the template
	 * mapping.
	 */
	@Value("${mall.organizationCode}")
	private String organizationCode;

	public static final String VALUE_ADDED_TAX_SPECIAL_INVOICE = "增值税专用发票";
	public static final String VALUE_ADDED_TAX_NOMAL_INVOICE = "增值税普通发票";

    /**
     * 通过会员,商铺的信息获取购物车商品
     *
     * @param storeNo
     * @param goodsCode
     * @return
     */
    @RequestMapping("/queryCartGoods")
    @ResponseBody
    public BaseResponse getCartGoods(String storeNo, String goodsCode, String addressId, HttpServletRequest request) {
        // Reads user_id rather than member_id, and the value goes to the service as is, so a
        // missing session attribute arrives there as null.
        String userId = (String) request.getSession().getAttribute("user_id");
        return mallBatchOrderService.getCartGoods(userId, storeNo, goodsCode, addressId);
    }

    /**
     * 查询会员所有商铺信息
     *
     * @return
     */
    @RequestMapping("/queryAllStore")
    @ResponseBody
    public BaseResponse getAllStore() {
        return mallBatchOrderService.getAllStore();
    }

    /**
     * 在提交订单前检查商品状态
     * 当订单内有两个及以上商品时，需要返回失效商品
     * 失效商品规定：已被删下架或者库存不足
     *
     * @param checkGoodsStockVo
     * @return
     */
    @RequestMapping("/checkGoodsStatus")
    @ResponseBody
    public BaseResponse checkGoodsStatus(@RequestBody CheckGoodsStockVo checkGoodsStockVo, HttpServletRequest request) {
        String userId = (String) request.getSession().getAttribute("user_id");

        return mallBatchOrderService.checkGoodsStatus(checkGoodsStockVo, userId);
    }

    /**
     * 保存临时订单，以便提交订单后还可以修改给商品添加批量订单
     */
    @RequestMapping(value = "/saveTempOrder", method = RequestMethod.POST)
    @ResponseBody
    public BaseResponse saveTempOrder(@RequestBody MallTempOrderVo mallTempOrderVo, HttpServletRequest request) {

        // The session member id overwrites any memberId sent in the body. saveNewTempOrder runs
        // first, and its returned vo, not the request body, is what saveTempOrder persists.
        String memberId = (String) request.getSession().getAttribute("member_id");
        if (Lang.isEmpty(memberId) == false) {
            mallTempOrderVo.setMemberId(memberId);
            MallTempOrderVo tempOrderVo = mallBatchOrderService.saveNewTempOrder(mallTempOrderVo);
            return mallBatchOrderService.saveTempOrder(tempOrderVo);
        }
        return new BaseResponse(false, "登录已失效，请重新登录");
    }

    /**
     * 查询临时订单，便于添加批量订单.
     * 每次查询都更新下临时订单，并返回临时订单表中的信息
     * 临时订单会有过期时间,在过期时间里，可以去查询
     *
     * @return
     */
    @RequestMapping("/queryTempOrder")
    @ResponseBody
    public BaseResponse queryTempOrder(HttpServletRequest request) {
        String memberId = (String) request.getSession().getAttribute("member_id");
        if (Lang.isEmpty(memberId) == false) {
            return mallBatchOrderService.queryTempOrder(memberId);
        }
        return new BaseResponse(false, "查询失败，登录已失效");
    }

    /**
     * 提交商城订单之后的操作
     *
     * @param mallOrderSubmitVo
     * @return
     */
    @RequestMapping("/submitMallOrder")
    @ResponseBody
    public BaseResponse submitMallOrder(@RequestBody MallOrderSubmitVo mallOrderSubmitVo, HttpServletRequest request) {
        String memberId = (String) request.getSession().getAttribute("member_id");
        if (Lang.isEmpty(memberId)) {
            return new BaseResponse(false, "登录失效，请重新登录");
        }
        // 按会员加分布式锁，避免重复下单
        RLock lock = redisClient.getLock(memberId); // 获取锁
        // The 5-minute lease makes Redisson release the lock by itself if it is never unlocked,
        // for example when the holding node stops.
        lock.lock(5, TimeUnit.MINUTES); // 锁定 5 分钟
        logger.info(" isLocked{}", lock.isLocked());
        try {
            if (Lang.isEmpty(memberId) == false) {
                // A UUID without dashes (32 hex characters) keys the session entry, so separate
                // submits in one session keep separate results. The same token is returned as the
                // response result.
                String orderTmpId = UUID.randomUUID().toString().replace("-","");
                String resultSessionKey = "SUBMIT_RESULT_INFOES_"+ orderTmpId ;

                BaseResponse baseResponse = mallBatchOrderService.submitMallOrder(mallOrderSubmitVo, memberId, request);
                // An "error" code with a non-empty result carries per-order failures, which are
                // passed on with a pointer to the failure-reason column. With an empty result only
                // the service message is relayed, and any other code counts as success.
                if ("error".equals(baseResponse.getResultCode())) {
                    if (!Lang.isEmpty(baseResponse.getResult())) {
                        return new BaseResponse(false, "下单失败！可在批量订单列表中的“下单失败原因”列，查看具体失败原因", baseResponse.getResult());
                    }
                    return new BaseResponse(false, baseResponse.getResultMessage());
                }

                Map map = new HashMap();
                map.put("orderNos",baseResponse.getResult());
                // 将订单编号存入会话
                request.getSession().setAttribute(resultSessionKey,map);

                return new BaseResponse(true, "下单成功", orderTmpId);
            }
        } catch (Exception e) {
            logger.error("[memberId:{}]下单失败....",memberId,e);
            return new BaseResponse(false, "下单失败，请联系管理员");
        }finally {
            // Runs on every path once the lock is held, including the returns inside try.
            lock.unlock();
        }

        return new BaseResponse(false, "登录失效，请重新登录");
    }

    /**
     * 前台用户点击订单上设置运费传入运费，返回校验后的总费用
     *
     * @param sumfreight
     * @return
     */
    @RequestMapping("/checkMallOrder")
    @ResponseBody
    public BaseResponse checkMallOrder(String sumfreight, HttpServletRequest request) {
        // Only memberId decides whether the check runs; userId and the request are passed along as
        // they are.
        String memberId = (String) request.getSession().getAttribute("member_id");
        String userId = (String) request.getSession().getAttribute("user_id");

		//验证当前用户是否已登录
		if (!Lang.isEmpty(memberId)) {
			return mallBatchOrderService.checkMallOrder(sumfreight, memberId,userId,request);
		}
		return new BaseResponse(false, "登录失效，请重新登录");
	}

    /**
     * 查询订单的费用信息并让供应商来确认
     *
     * @return
     */
    @RequestMapping("/getOrderFee")
    @ResponseBody
    public BaseResponse getOrderFee(HttpServletRequest request) {
        String memberId = (String) request.getSession().getAttribute("member_id");
        if (Lang.isEmpty(memberId) == false) {
            return mallBatchOrderService.getOrderFee(memberId, request);
        }
        return new BaseResponse(false, "登录已失效，请重新登录");
    }

    /**
     * 订单页面初始化时发起请求，查询临时订单的公共信息
     *
     * @return
     */
    @RequestMapping("/queryTempOrderInfo")
    @ResponseBody
    public BaseResponse queryTempOrderInfo(HttpServletRequest request) {
        String memberId = (String) request.getSession().getAttribute("member_id");
        if (Lang.isEmpty(memberId) == false) {
            return mallBatchOrderService.getTempOrderInfo(memberId);
        }
        return new BaseResponse(false, "登录已失效，请重新登录");
    }

    /**
     * 订单上传文件
     *
     * @param req
     * @return
     */
    @RequestMapping("/excel/receiverImport")
    @ResponseBody
    public BaseResponse importExcel(HttpServletRequest req) {

        return mallBatchOrderService.batchImport(req);
    }

    /**
     * 下载Excel
     *
     * @param req
     * @param parame
     */
    @RequestMapping("downLoadExcel")
    public void downLoadExcel(HttpServletRequest req, HttpServletResponse res, String parame) {
        mallBatchOrderService.downLoadExcel(req, res, parame);
    }


    /**
     * 保存用户填写在订单页面的信息，省市区，开票人信息等
     *
     * @param mallTempOrderInfoVo
     * @return
     */
    @RequestMapping("/saveTempOrderInfo")
    @ResponseBody
    public BaseResponse saveTempOrderInfo(@RequestBody MallTempOrderInfoVo mallTempOrderInfoVo, HttpServletRequest request) {
        String memberId = (String) request.getSession().getAttribute("member_id");
        if (Lang.isEmpty(memberId) == false) {
            return mallBatchOrderService.saveTempOrderInfo(mallTempOrderInfoVo, memberId);
        }
        return new BaseResponse(false, "登录已失效，请重新登录");
    }

    /**
     * 查询公司信息，开票申请处用
     *
     * @param companyId
     * @param companyLevel
     * @return
     */
    @RequestMapping({"/companyInfo", "/companyInfo.json"})
    @ResponseBody
    public Map getCompanyInvoiceInfo(String companyId, String companyLevel) {
        // With no companyId the handler returns null instead of a map. Otherwise the result is a
        // one-entry map under "company".
        if (Lang.isEmpty(companyId)) {
            return null;
        }
        Map map = new HashMap();
        CoreCompanyDto coreCompany = mallBatchOrderService.getCoreCompanyInfoById(companyId);
        map.put("company", coreCompany);
        return map;
    }

    /**
     * 批量订单页面，用于维护保存临时信息的表
     * 临时订单删除在submitMallOrder时级联删除
     * 可能会有当前页面抛出异常后，对保存订单信息，草稿箱等等操作，无法进行维护，故提供此接口
     *
     * @param temOrderId
     * @return
     */
    @RequestMapping("/deleteOrderInfo")
    @ResponseBody
    public BaseResponse deleteOrderInfo(@RequestBody List<String> temOrderId) {

        return mallBatchOrderService.deleteOrderInfo(temOrderId);
    }

    /**
     * 更新商品信息，实时更新临时表的状态
     *
     * @param temOrderId
     * @return
     */
    @RequestMapping("/updateOrderInfo")
    @ResponseBody
    public BaseResponse updateOrderInfo(String temOrderId) {

        return mallBatchOrderService.updateOrderInfo(temOrderId);
    }

    /**
     * 覆盖更新存在的会员地址表，一次性替换
     */
    @RequestMapping("/changeMemberAddressNo")
    public void changeMemberAddressNo() {
        mallBatchOrderService.changeMemberAddressNo();
    }

	
	/**
	 * 查询批量订单的授信公司调用
	 * @param request
	 * @return
	 */
    @RequestMapping("/getBatchOrderiaoXianCompany")
    public TiaoXianCompanyVo getBatchOrderTiaoXianCompany(HttpServletRequest request,BigDecimal totalMoney) {
    	// Builds the credit lookup from the session user, the order workflow code and the
    	// caller-supplied total. @RestController makes the returned vo the response body even
    	// without @ResponseBody.
    	String userId = (String) request.getSession().getAttribute("user_id");
    	TiaoXianRequestVo tiaoXianRequestVo = new TiaoXianRequestVo();
    	tiaoXianRequestVo.setUserId(userId);
    	tiaoXianRequestVo.setUseCode(WorkFlowCode.ORDER_WORKFLOW_CODE.getCode());
    	tiaoXianRequestVo.setTotalMoney(totalMoney);
        return mallBatchOrderService.getBatchOrderTiaoXianCompany(tiaoXianRequestVo);
    }
    
    /**
     * 导出协议PDF
     * @param response
     */
    @RequestMapping("/exportProtocol")
	public ResponseEntity<byte[]> exportProtocol(HttpServletRequest request, HttpServletResponse response) {
		final String memberId = (String) request.getSession().getAttribute("member_id");
		String userId = (String) request.getSession().getAttribute("user_id");
		// The same headers are both copied onto the servlet response and returned in the
		// ResponseEntity.
		HttpHeaders headers = new HttpHeaders();    
		headers.setContentType(MediaType.APPLICATION_OCTET_STREAM);
		
		List<ZipExportStructure> dataList = new ArrayList<ZipExportStructure>();
		byte[] zipData = null;
		byte[] data = null;
		MemberAddressDto address = null;
		boolean isProtocolStore = false;
		StringBuilder logsb = new StringBuilder();
		try {
			// The zip filename is run through FileUtils.transCharacter with the request. Because
			// this sits inside try, a failure here also yields the 500 response.
			headers.setContentDispositionFormData("attachment", FileUtils.transCharacter(request,"集团集采网上商城交易协议.zip"));
			// Only the first value of each header is copied onto the raw servlet response.
			for (Map.Entry<String, List<String>> entry : headers.entrySet()) {
				response.setHeader(entry.getKey(), entry.getValue().get(0));
			}
			// The member's user id is what getBuyerCompany needs, so a member without a user fails
			// here and the export answers 500.
			MemberVo memberVo = mallBatchOrderService.findMemberVo(memberId,userId);
			// 获取采购商公司
			CoreCompanyDto coreCompany = coreCompDepartUserApi.getBuyerCompany(memberVo.getUser().getId());
			// Each temporary order returned here becomes one data map and later one PDF; an empty
			// list yields a zip holding only the log.
			List<TempOrderVo> mallTempOrderData = mallBatchOrderService.getMallTempOrderData(memberId);
			// 获取协议数据
			List<Map<Object, Object>> orderMaps = new ArrayList<Map<Object, Object>>();
			if (!Lang.isEmpty(mallTempOrderData)) {
				for (TempOrderVo order : mallTempOrderData) {
					Map<Object, Object> orderDataMap = new HashMap<Object, Object>();
					List<TempOrderItemVo> orderItems = new ArrayList<TempOrderItemVo>();
					// 获取到会员地址
					address = memberAddressApi.findById(order.getMemberAddrId());

					// 获取到运费
					BigDecimal sumOrderFee = BigDecimal.ZERO;
					// Items from all store groups are flattened into one list for the template.
					for (TempOrderStoreVo group : order.getStoreList()) {
						for (TempOrderItemVo item : group.getOrderItems()) {
							orderItems.add(item);
						}
						BigDecimal singleFee = orderMainApi.queryShippingFee(group.getStoreId(), 
								group.getOrderItems(), order.getMemberAddrId());
						if(!Lang.isEmpty(singleFee)) {
							sumOrderFee = sumOrderFee.add(singleFee);
						}
					}
					//判断该订单是否含有协议店铺
					List<TempOrderStoreVo> protocolStoreList = order.getStoreList().stream().filter(item -> {return StoreDto.STORE_TYPE_PROTOCOL.equals(item.getType());}).collect(Collectors.toList());
					// Reassigned per order, so each map records whether that order alone has a
					// store of protocol type.
					isProtocolStore = protocolStoreList != null && protocolStoreList.size() >0 ? true:false;
					orderDataMap.put("isProtocolStore", isProtocolStore);
					// Takes the first store group's name, so an order with no store groups throws
					// here and the whole export answers 500.
					orderDataMap.put("storeName", order.getStoreList().get(0).getStoreName());
					orderDataMap.put("orderItems", orderItems);
					orderDataMap.put("order", order);
					// The order's sum price is passed as a string to MoneyConvert.digitUppercase
					// for the chinaMoney template field.
					orderDataMap.put("chinaMoney",
							MoneyConvert.digitUppercase(order.getSumPrice().toString()));
					// 运费
					orderDataMap.put("freight", sumOrderFee.doubleValue());
					orderDataMap.put("coreCompany", coreCompany);
					// 地址
					orderDataMap.put("address",address);
					orderMaps.add(orderDataMap);
				}
			}


			// The counter gives every PDF a distinct suffix, so two orders sharing a tmp number
			// still produce separate zip entries. Example: the second order with tmp number T1
			// becomes "T1_2.pdf".
			Integer number = 1;
			for (Map<Object, Object> orderMap : orderMaps) {
				// 地区公司
				CoreCompanyDto coreCompanyTwo = coreCompanyApi
						.getParentCompany(coreCompany.getId(), CoreCompanyDto.COMPANY_LEVEL_TWO);
				String agreeConfigStr = systemConfigApi.getConfigValue(organizationCode, "ORG_AGREEMENT", "ORG_AGREE_CONFIG", true, true);
				// ORG_AGREE_CONFIG is parsed as a JSON object mapping regional company codes to
				// template names; a code with no entry falls back to tpl.ftl.
				Map<String,String> tplMap = JSONObject.parseObject(agreeConfigStr,Map.class);
				String tplName = tplMap.get(coreCompanyTwo.getCode());
				if (Lang.isEmpty(tplName)) {
					tplName = "tpl.ftl";
				}
				//如果订单含有协议供货，则使用协议模板
				tplName = Boolean.TRUE.equals(orderMap.get("isProtocolStore")) ? "protocol.ftl" : tplName;
				TempOrderVo order = (TempOrderVo)orderMap.get("order");
				String fileName =order.getTmpOrderNo() + "_" + number + ".pdf";
				data = PDFUtils.generateToServletOutputStream(tplpath,tplName, "", orderMap);

				ZipExportStructure ob = new ZipExportStructure();
				ob.setFileName(fileName);
				ob.setContent(data);
				dataList.add(ob);
				number += 1;
				logsb.append(order.getTmpOrderNo()+":导出pdf成功\r\n");
			}
			// The log holds one success line per rendered order, then "finished". getBytes()
			// without a charset encodes it in the JVM default charset.
			logsb.append("finished\r\n");
			ZipExportStructure ob = new ZipExportStructure();
			ob.setFileName("导出日志.log");
			ob.setContent(logsb.toString().getBytes());
			dataList.add(ob);
			zipData = mallBatchOrderService.Zip(dataList);
		} catch (Exception e) {
			logger.error("......导出协议失败.....",e);
			return new ResponseEntity<byte[]>(HttpStatus.INTERNAL_SERVER_ERROR);
		}
		// 导出多份pdf
		return new ResponseEntity<byte[]>(zipData, headers, HttpStatus.OK);
	}
    
    /**
     * 保存订单地址信息
     * @param memberAddress
     * @param model
     * @param request
     * @param response
     */
	@RequestMapping("/saveOrderAddress")
    @ResponseBody
    public Map saveOrderAddress(MemberAddressDto memberAddress, Map model, HttpServletRequest request, HttpServletResponse response) {
		String memberId = (String) request.getSession().getAttribute("member_id");
		// Starts as success with error 0; the catch switches both and adds the exception message.
		HashMap<String,Object> rsMap = new HashMap<String, Object>();
		rsMap.put("status", "success");
		rsMap.put("error", 0);
		try {
			MemberAddressDto res = memberAddressApi.saveOrderAddress(memberAddress,memberId);
			// The member reference is cleared on the saved address before it goes into the
			// response map. A null result throws here and is reported through the error fields.
			res.setMember(null);
			rsMap.put("data", res);
		}catch (Exception e) {
			e.printStackTrace();
			rsMap.put("status", "error");
			rsMap.put("error", 1);
			rsMap.put("message", e.getLocalizedMessage());
		}
		return rsMap;
	}
}
