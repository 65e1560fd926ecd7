/*
 * Declares the service contract behind batch ordering. It covers reading cart goods and stores,
 * checking goods stock, saving and querying temporary orders and their detail rows, pricing
 * freight and fees, submitting orders, importing from an uploaded request, and exporting an Excel
 * download or byte content. Most operations wrap their results in BaseResponse, while lookups for
 * company, member, tie-in company and temp-order data return domain objects directly.
 */
package order.web.service;

import cart.api.vo.TempOrderVo;

import java.io.IOException;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import member.api.dto.core.CoreCompanyDto;
import member.api.vo.MemberVo;

import order.web.vo.CheckGoodsStockVo;
import order.web.vo.MallOrderSubmitVo;
import order.web.vo.MallTempOrderInfoVo;
import order.web.vo.MallTempOrderVo;
import order.web.vo.TiaoXianCompanyVo;
import order.web.vo.TiaoXianRequestVo;
import order.web.vo.ZipExportStructure;

import sinomall.global.common.response.BaseResponse;

public interface MallBatchOrderService {
    BaseResponse getCartGoods(String userId, String storeNo, String goodsCode, String addressId);//获取购物车信息
    BaseResponse getAllStore();
    BaseResponse checkGoodsStatus(CheckGoodsStockVo checkGoodsStockVo , String userId);
    BaseResponse saveTempOrder(MallTempOrderVo saveTemVoRequest);
    BaseResponse queryTempOrder(String memberId);
    BaseResponse submitMallOrder(MallOrderSubmitVo submitVo, String memberId, HttpServletRequest request);
    BaseResponse checkMallOrder(String sumfreight, String memberId, String userId, HttpServletRequest request);
    BaseResponse getOrderFee(String memberId, HttpServletRequest request);
    BaseResponse getTempOrderInfo(String memberId);
    BaseResponse batchImport(HttpServletRequest request);
    /**
     * Returns nothing, so any output of this call has to go to the supplied HttpServletResponse.
     */
    void downLoadExcel(HttpServletRequest request, HttpServletResponse response,String parame);
    BaseResponse saveTempOrderInfo(MallTempOrderInfoVo mallTempOrderInfoVo, String memberId);
    CoreCompanyDto getCoreCompanyInfoById(String id);
    BaseResponse deleteOrderInfo(List<String> id);
    BaseResponse updateOrderInfo(String id);
    void changeMemberAddressNo();
    TiaoXianCompanyVo getBatchOrderTiaoXianCompany(TiaoXianRequestVo tiaoXianRequestVo);
    List<TempOrderVo> getMallTempOrderData(String memberId);
    public MemberVo findMemberVo(String memberId, String userId);
    /**
     * Turns the list of export structures into one byte array, and lets any IOException escape to
     * the caller.
     */
    byte[] Zip(List<ZipExportStructure> list) throws IOException;
    MallTempOrderVo saveNewTempOrder(MallTempOrderVo mallTempOrderVo);
}
