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

import org.springframework.stereotype.Service;

import sinomall.global.common.response.BaseResponse;

/**
 * 商城批量下单
 */
@Service
public class MallBatchOrderServiceImpl implements MallBatchOrderService {
    public BaseResponse getCartGoods(String userId, String storeNo, String goodsCode, String addressId) { throw new UnsupportedOperationException(); }
    public BaseResponse getAllStore() { throw new UnsupportedOperationException(); }
    public BaseResponse checkGoodsStatus(CheckGoodsStockVo checkGoodsStockVo, String userId) { throw new UnsupportedOperationException(); }
    public BaseResponse saveTempOrder(MallTempOrderVo saveTemVoRequest) { throw new UnsupportedOperationException(); }
    public BaseResponse queryTempOrder(String memberId) { throw new UnsupportedOperationException(); }
    public BaseResponse submitMallOrder(MallOrderSubmitVo submitVo, String memberId, HttpServletRequest request) { throw new UnsupportedOperationException(); }
    public BaseResponse checkMallOrder(String sumfreight, String memberId, String userId, HttpServletRequest request) { throw new UnsupportedOperationException(); }
    public BaseResponse getOrderFee(String memberId, HttpServletRequest request) { throw new UnsupportedOperationException(); }
    public BaseResponse getTempOrderInfo(String memberId) { throw new UnsupportedOperationException(); }
    public BaseResponse batchImport(HttpServletRequest request) { throw new UnsupportedOperationException(); }
    public void downLoadExcel(HttpServletRequest request, HttpServletResponse response, String parame) { throw new UnsupportedOperationException(); }
    public BaseResponse saveTempOrderInfo(MallTempOrderInfoVo mallTempOrderInfoVo, String memberId) { throw new UnsupportedOperationException(); }
    public CoreCompanyDto getCoreCompanyInfoById(String id) { throw new UnsupportedOperationException(); }
    public BaseResponse deleteOrderInfo(List<String> ids) { throw new UnsupportedOperationException(); }
    public BaseResponse updateOrderInfo(String id) { throw new UnsupportedOperationException(); }
    public void changeMemberAddressNo() { throw new UnsupportedOperationException(); }
    public TiaoXianCompanyVo getBatchOrderiaoXianCompany(TiaoXianRequestVo tiaoXianRequestVo) { throw new UnsupportedOperationException(); }
    public List<TempOrderVo> getMallTempOrderData(String memberId) { throw new UnsupportedOperationException(); }
    public MemberVo findMemberVo(String memberId, String userId) { throw new UnsupportedOperationException(); }
    public byte[] Zip(List<ZipExportStructure> list) throws IOException { throw new UnsupportedOperationException(); }
    public MallTempOrderVo saveNewTempOrder(MallTempOrderVo mallTempOrderVo) { throw new UnsupportedOperationException(); }
}
