/*
 * Bridges the web layer and the remote order, member, store, product and cart services for
 * temporary orders. Web objects are mapped to API objects with the Orika MapperFacade, and
 * OrderApi is called for stock, price and creation; results are mapped back and wrapped in
 * WebResponse. createTempOrder turns requested products or cart items into GoodsInfoVo lists,
 * fills store details into each sub-order and attaches one invoice. It then saves the order to the
 * HTTP session. The session holds each order as JSON under "TEMP_ORDER_ID:" plus its number, and
 * keeps a comma-joined list of numbers under "ORDER_TEMP_LIST_ID"; the session helpers below read
 * and rewrite that list.
 */
package order.web.service;

import cart.api.CartApi;
import cart.api.dto.cart.CartDto;
import cart.api.dto.cart.CartItemDto;

import cms.api.OrganizationApi;
import cms.api.dto.OrganizationDto;

import com.alibaba.fastjson.JSON;
import com.google.common.base.Joiner;
import com.weibo.api.motan.config.springsupport.annotation.MotanReferer;

import goods.api.ProductApi;
import goods.dto.product.ProductDto;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import ma.glasnost.orika.MapperFacade;

import member.api.AddressCommonApi;
import member.api.CoreCompDepartUserApi;
import member.api.MemberApi;
import member.api.dto.core.CoreCompanyDto;
import member.api.vo.MemberVo;

import order.api.OrderApi;
import order.exceptions.IllegalAreaCodeException;
import order.exceptions.temporder.TempOrderCreateException;
import order.vo.GoodsInfoVo;
import order.vo.TempOrderCreateRequest;
import order.vo.TempOrderVo;
import order.vo.response.OrderPrice;
import order.vo.response.OrderStock;
import order.web.config.Constant;
import order.web.vo.TempOrderCreateWebRequest;
import order.web.vo.TempOrderProduct;
import order.web.vo.WebTempInvoiceItemVo;
import order.web.vo.WebTempInvoiceVo;
import order.web.vo.WebTempOrderItemVo;
import order.web.vo.WebTempOrderVo;
import order.web.vo.response.WebOrderPrice;
import order.web.vo.response.WebOrderStock;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.cache.annotation.Cacheable;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.stereotype.Component;

import sinomall.global.dto.WebResponse;

import store.api.StoreApi;
import store.api.dto.modeldto.core.StoreDto;

import utils.Lang;

@Component
public class OrderWebService {

  private static final Logger log = LoggerFactory.getLogger(OrderWebService.class);


  @MotanReferer
  MemberApi memberApi;
  @MotanReferer
  CoreCompDepartUserApi coreCompDepartUserApi;
  @MotanReferer
  OrderApi orderApi;
  @MotanReferer
  OrganizationApi organizationApi;
  @MotanReferer
  AddressCommonApi addressApi;
  @MotanReferer
  StoreApi storeApi;
  @MotanReferer
  ProductApi productApi;
  @MotanReferer
  CartApi cartApi;

  @Autowired
  MapperFacade orderMapperFacade;
  @Autowired
  StringRedisTemplate redisTemplate;

  /**
   * IllegalAreaCodeException becomes error code "1001" carrying the exception message; any other
   * exception from the call or the mapping propagates to the caller.
   */
  public WebResponse<WebOrderStock> getOrderStock(WebTempOrderVo tempOrderVo){
    WebOrderStock webOrderStock=null;
    try {
      OrderStock orderStock=orderApi.tempOrderStock(orderMapperFacade.map(tempOrderVo,TempOrderVo.class));
      webOrderStock= orderMapperFacade.map(orderStock,WebOrderStock.class);
    }catch (IllegalAreaCodeException e){
      return WebResponse.ERROR("1001",e.getMessage());
    }
    return WebResponse.SUCCESS(webOrderStock);
  }

  /**
   * Builds the creation request, calls OrderApi, and enriches the result. The order is written to
   * the session only when creation succeeds; a TempOrderCreateException becomes an error response
   * using the exception's code value.
   */
  public WebResponse<WebTempOrderVo> createTempOrder(TempOrderCreateWebRequest webRequest,MemberVo memberVo,HttpSession session){
    WebResponse<WebTempOrderVo> webResponse=null;
    // The buyer company may be null, in which case the invoice later gets a null company id.
    CoreCompanyDto coreCompany= coreCompDepartUserApi.getBuyerCompany(memberVo.getUser().getId());
    //TODO 校验数据
    //获取组织对象
    OrganizationDto organization = organizationApi.findOrganizationByOrgCode(webRequest.getOrganizationCode());

    WebTempOrderVo tempOrder=null;
    TempOrderCreateRequest tempOrderCreateRequest= new TempOrderCreateRequest();
    tempOrderCreateRequest.setOrganizationCode(webRequest.getOrganizationCode());
    tempOrderCreateRequest.setOrgainzationId(organization.getId());
    tempOrderCreateRequest.setUserAgent(webRequest.getUserAgent());
    // The area map is read by level: key 1 is province, 2 city, 3 county and 4 town, so a
    // three-level code such as {1:p,2:c,3:k} leaves the town code null.
    Map<Integer,String> areaNodeList=  addressApi.areaCodeNodeList(webRequest.getAreaCode());
    tempOrderCreateRequest.setProvinceCode(areaNodeList.get(1));
    tempOrderCreateRequest.setCityCode(areaNodeList.get(2));
    tempOrderCreateRequest.setCountyCode(areaNodeList.get(3));
    tempOrderCreateRequest.setTownCode(areaNodeList.get(4));
    tempOrderCreateRequest.setUserId(memberVo.getUser().getId());
    tempOrderCreateRequest.setMemberId(memberVo.getMember().getId());

    tempOrderCreateRequest.setOrderMode("1");
    // Explicit products take precedence over cart item ids; if both are empty, no goods list is
    // set on the request.
    if (webRequest.getProducts()!=null && !Lang.isEmpty(webRequest.getProducts())){
      tempOrderCreateRequest.setGoodsInfoVos(requestProduct2GoodsInfoes(webRequest.getProducts()));
    } else if(webRequest.getCartItemIds()!=null && !Lang.isEmpty(webRequest.getCartItemIds())){
      tempOrderCreateRequest.setGoodsInfoVos(requestCartItems2GoodsInfoes(webRequest.getCartItemIds(),memberVo.getUser().getId()));
    }

    try {
      TempOrderVo tempOrderRs=orderApi.newTempOrder(tempOrderCreateRequest);
      tempOrder = orderMapperFacade.map(tempOrderRs, WebTempOrderVo.class);

      //补全店铺信息
      tempOrder.getSubOrders().forEach( it->{
        StoreDto store = getStore(it.getStoreId());
        it.setStoreTitle(store.getStoreExt().getStoreName());
        it.setStoreShortName(store.getStoreExt().getShortName());
        // Freight is flagged as needed exactly when the sub-order is not marked free-shipping.
        it.setStoreNeedFeright(!it.getIsFreeShippingFee());
        if(store.getCategory()!=null){
          it.setStoreCatName(store.getCategory().getName());
        }
        it.setStoreType(store.getStoreExt().getType());
        it.setStorePath(store.getStoreExt().getStorePath());

      } );
      tempOrder  = addInvoiceToNewTempOrder(tempOrder,coreCompany==null?null:coreCompany.getId());

      // The success response holds the same tempOrder object that is then serialized into the
      // session.
      webResponse= WebResponse.SUCCESS(tempOrder);
      //保存进session
      addTempOrder2Session(tempOrder,session);
    }catch (TempOrderCreateException e){
      webResponse=WebResponse.ERROR(e.getCode().getValue(),e.getMessage());
    }
    return webResponse;
  }


  /**
   * Unlike getOrderStock, the area code is also expanded into an ordered list of codes for the
   * pricing call.
   */
  public WebResponse<WebOrderPrice> getOrderPrice(WebTempOrderVo tempOrderVo){
    WebOrderPrice webOrderPrice=null;
    TempOrderVo tempOrderVoApiReq =   orderMapperFacade.map(tempOrderVo,TempOrderVo.class);
    Map<Integer,String>  areaCodeMap = addressApi.areaCodeNodeList(tempOrderVo.getAreaCode());

    if(areaCodeMap !=null ) {
      // Values are taken in the returned map's iteration order; a null map leaves the list unset.
      tempOrderVoApiReq.setAreaCodeList(areaCodeMap.entrySet().stream().map(Map.Entry::getValue).collect(Collectors.toList()));
    }
    try {
      OrderPrice orderPrice=orderApi.tempOrderPrice(tempOrderVoApiReq);
      webOrderPrice= orderMapperFacade.map(orderPrice,WebOrderPrice.class);

    }catch (IllegalAreaCodeException e){
      return WebResponse.ERROR("1001",e.getMessage());
    }
    return WebResponse.SUCCESS(webOrderPrice);
  }


  /**
   * Fetches all distinct products in one call and their stores in another, indexes both by id,
   * then builds one GoodsInfoVo per requested line. A line is silently dropped when its product or
   * its product's store is not found. For example, lines A×2 and B×1, where B's store is missing,
   * yield a single entry for A with count 2. Accessories recurse with their own lookups and become
   * children.
   */
  private  List<GoodsInfoVo> requestProduct2GoodsInfoes(List<TempOrderProduct> products){
    List<String> productIds = products.stream().map(TempOrderProduct::getProductId).distinct().collect(Collectors.toList());
    List<ProductDto> productList = productApi.findByIds(productIds);
    List<String> storeIds = productList.stream().map(ProductDto::getStoreId).collect(Collectors.toList());
    List<StoreDto> storeDtos = storeApi.findByStoreIds(storeIds);

    Map<String,ProductDto> productMap = productList.stream().collect(Collectors.toMap(ProductDto::getId, Function.identity()));
    Map<String,StoreDto> storeMap = storeDtos.stream().collect(Collectors.toMap(StoreDto::getId, Function.identity()));
    List<GoodsInfoVo> goodsInfoVoList
            = new ArrayList<>();
    for (TempOrderProduct p:products) {
      ProductDto tmpProduct= productMap.get(p.getProductId());
      StoreDto tmpStore=tmpProduct==null?null:storeMap.get(tmpProduct.getStoreId());
      if (tmpProduct!=null && tmpStore!=null) {
        GoodsInfoVo goodsInfoVo = new GoodsInfoVo();
        goodsInfoVo.setProductType(tmpProduct.getType());
        goodsInfoVo.setCount(p.getCounts());
        goodsInfoVo.setProductFashionId(p.getProductFashionId());
        goodsInfoVo.setGoodsId(p.getGoodsId());
        goodsInfoVo.setGoodsType("1");
        // The store code, type and id all come from the store looked up for the product, not from
        // the request.
        goodsInfoVo.setStoreCode(tmpStore.getStoreExt().getCode());
        goodsInfoVo.setStoreType(tmpStore.getStoreExt().getType());
        goodsInfoVo.setStoreId(tmpStore.getId());
        if(p.getAccessories()!=null && ! Lang.isEmpty(p.getAccessories()))
         goodsInfoVo.setChildren(requestProduct2GoodsInfoes(p.getAccessories()));
        goodsInfoVoList.add(goodsInfoVo);
      }

    }
    return goodsInfoVoList;
  }

/**
 * Loads the user's cart and keeps only items that are not deleted and whose id is among those
 * requested. The result is null when the cart is null or nothing matches, instead of an empty
 * list.
 */
private  List<GoodsInfoVo> requestCartItems2GoodsInfoes(List<String> cartItemIds,String userId){
  CartDto userCart=  cartApi.getUserCart(userId,false);
  List<GoodsInfoVo> goodsInfoVoList=null;
  if(userCart!=null ) {
    List<CartItemDto> selectedCartItems =userCart.getCartItems().stream().filter(it-> !it.getIsDelete() && cartItemIds.contains(it.getId())).collect(Collectors.toList());
    goodsInfoVoList= requestCartItems2GoodsInfoes(selectedCartItems);
    }
  return goodsInfoVoList;
  }

  /**
   * Returns null for an empty input list. Otherwise the lookup and skipping work as in
   * requestProduct2GoodsInfoes, except that the store id here is copied from the cart item itself.
   * Child cart items recurse the same way.
   */
  private  List<GoodsInfoVo> requestCartItems2GoodsInfoes(List<CartItemDto> cartItemDtoList){
    List<GoodsInfoVo> goodsInfoVoList=null;
    if(cartItemDtoList.size()>0) {
      goodsInfoVoList = new ArrayList<>();
      List<String> productIds = cartItemDtoList.stream().map(CartItemDto::getProductId).distinct().collect(Collectors.toList());
      List<ProductDto> productList = productApi.findByIds(productIds);
      List<String> storeIds = productList.stream().map(ProductDto::getStoreId).collect(Collectors.toList());
      List<StoreDto> storeDtos = storeApi.findByStoreIds(storeIds);

      Map<String,ProductDto> productMap = productList.stream().collect(Collectors.toMap(ProductDto::getId, Function.identity()));
      Map<String,StoreDto> storeMap = storeDtos.stream().collect(Collectors.toMap(StoreDto::getId, Function.identity()));
      for (CartItemDto cartItem : cartItemDtoList) {
        ProductDto tmpProduct= productMap.get(cartItem.getProductId());
        if (tmpProduct!=null) {
          StoreDto tmpStore=storeMap.get(tmpProduct.getStoreId());
          if (tmpStore!=null) {
            GoodsInfoVo goodsInfoVo = new GoodsInfoVo();
            goodsInfoVo.setStoreId(cartItem.getStoreId());
            goodsInfoVo.setStoreCode(tmpStore.getStoreExt().getCode());
            goodsInfoVo.setStoreType(tmpStore.getStoreExt().getType());
            goodsInfoVo.setCount(cartItem.getCount());
            goodsInfoVo.setProductType(tmpProduct.getType());
            goodsInfoVo.setProductFashionId(cartItem.getProductFashId());
            goodsInfoVo.setGoodsType("1");
            goodsInfoVo.setGoodsId(cartItem.getGoodsId());
            if(cartItem.getChildren()!=null && ! Lang.isEmpty(cartItem.getChildren()))
              goodsInfoVo.setChildren(requestCartItems2GoodsInfoes(cartItem.getChildren()));
            goodsInfoVoList.add(goodsInfoVo);
          }
        }
      }
    }
    return goodsInfoVoList;
  }

  /**
   * Prefers the member_id session attribute over user_id, and returns null when neither is a
   * non-blank string.
   */
  public MemberVo findMemberVo(HttpServletRequest request){
    String memberId = (String) request.getSession().getAttribute("member_id");
    String userId = (String) request.getSession().getAttribute("user_id");
    MemberVo memberVo=null;
    if(StringUtils.isNotBlank(memberId)){
      log.info("memberId"+memberId);
      memberVo = memberApi.getMemberInfo(memberId);
    }else if(StringUtils.isNotBlank(userId)){
      log.info("userId"+userId);
      memberVo = memberApi.getMemberInfoByUserId(userId);
    }
    return memberVo;
  }

  /**
   * Flattens order items and their children into invoice items. A parent with count 3 and a child
   * with count 2 gives a child invoice line of 6. Child lines carry no goods id. The order's
   * invoice list is replaced by a single invoice of type "02" for the given company.
   */
  public WebTempOrderVo addInvoiceToNewTempOrder(WebTempOrderVo tempOrder,String coreCompanyId){
    List<WebTempInvoiceItemVo> invoiceItemVos = new Vector<>();
    for (WebTempOrderItemVo orderItemVo : tempOrder.getOrderItems()) {
      WebTempInvoiceItemVo item = new WebTempInvoiceItemVo();
      item.setCount(orderItemVo.getCount());
      item.setProductFashionId(orderItemVo.getProductFashionId());
      item.setGoodsId(orderItemVo.getGoodsId());
      invoiceItemVos.add(item);
      if(!Lang.isEmpty(orderItemVo.getChildren())){
        // accessories are invoiced with parent count times child count
        orderItemVo.getChildren().stream().forEach(chl->{
          WebTempInvoiceItemVo itemChild = new WebTempInvoiceItemVo();
          itemChild.setCount(orderItemVo.getCount()*chl.getCount());
          itemChild.setProductFashionId(chl.getProductFashionId());
          invoiceItemVos.add(itemChild);
        });
      }
    }
    WebTempInvoiceVo invoiceVo = new WebTempInvoiceVo();
    invoiceVo.setTempInvoiceItemVos(invoiceItemVos);
    invoiceVo.setCompanyId(coreCompanyId);
    invoiceVo.setInvoiceType("02");
    tempOrder.setTempInvoiceVos(Arrays.asList(invoiceVo));
    return tempOrder;
  }

  /**
   * Results are cached under Constant.CACHE_NAMES_API_STORE with the store id as key when invoked
   * through the Spring bean.
   */
  @Cacheable(cacheNames = Constant.CACHE_NAMES_API_STORE, key = "#storeId")
  public StoreDto getStore(String storeId){
    return storeApi.getStoreInfo(storeId);
  }

  /**
   * Appends the number without checking for duplicates, so saving the same order twice lists it
   * twice; the JSON entry is simply overwritten.
   */
  public void addTempOrder2Session(WebTempOrderVo tempOrder,HttpSession session){
    session.setAttribute("TEMP_ORDER_ID:"+tempOrder.getTmpOrderNo(), JSON.toJSONString(tempOrder));
    List<String> tmpIdList = getSessionTmpOrderIds(session);
    tmpIdList.add(tempOrder.getTmpOrderNo());
    putSessionTmpOrderIds(tmpIdList,session);
  }

  public Boolean tmpOrderIdExists(String tmpId,HttpSession session){
    List<String> tmpIdList = getSessionTmpOrderIds(session);
    return tmpIdList.contains(tmpId);
  }

  /**
   * removeIf drops every copy of the id. The list is then written back, which removes the
   * attribute entirely when it becomes empty, and finally the order's JSON entry is removed.
   */
  public void removeSessionTmpOrderId(String tmpId,HttpSession session){
    List<String> tmpIdList = getSessionTmpOrderIds(session);
    tmpIdList.removeIf(p->p.equals(tmpId));
    putSessionTmpOrderIds(tmpIdList,session);
    String s = (String) session.getAttribute("TEMP_ORDER_ID:"+tmpId);
    if(!Lang.isEmpty(s)){
      session.removeAttribute("TEMP_ORDER_ID:"+tmpId);
    }
  }

  /**
   * Returns a new mutable list that callers may change and then persist with
   * putSessionTmpOrderIds. Order numbers must not contain commas, since the stored string is split
   * on them.
   */
  public List<String> getSessionTmpOrderIds(HttpSession session){
    String tmpIdsJoined = (String) session.getAttribute("ORDER_TEMP_LIST_ID");
    List<String> tmpIdList = new ArrayList<>();
    if(!Lang.isEmpty(tmpIdsJoined)){
      tmpIdList.addAll(Arrays.asList(tmpIdsJoined.split(",")));
    }else{
      tmpIdList = new ArrayList<>();
    }
    return tmpIdList;
  }

  /**
   * A null or empty list removes the attribute rather than storing an empty string; null ids are
   * skipped when joining.
   */
  public void putSessionTmpOrderIds(List<String> tmpIdList,HttpSession session){
    if(tmpIdList!=null && !Lang.isEmpty(tmpIdList)){
      session.setAttribute("ORDER_TEMP_LIST_ID", Joiner.on(",").skipNulls().join(tmpIdList));
    }else{
      session.removeAttribute("ORDER_TEMP_LIST_ID");
    }
  }

  /**
   * Returns null when nothing is stored. Otherwise it returns a freshly parsed copy, so changes to
   * it reach the session only if the order is saved again.
   */
  public WebTempOrderVo getTempOrder(String tempOrderNo,HttpSession session){
    String json = (String) session.getAttribute("TEMP_ORDER_ID:"+tempOrderNo);
    if(Lang.isEmpty(json)){
      return null;
    }
    return JSON.parseObject(json, WebTempOrderVo.class);
  }

}
