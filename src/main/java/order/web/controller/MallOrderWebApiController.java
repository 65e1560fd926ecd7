/*
 * Exposes REST endpoints under api/mallorder for temporary orders and hands each one to
 * OrderWebService along with the caller's HTTP session. Creating an order needs a member, and a
 * Redis key built from the member id and request id blocks duplicate submissions. Lookup, stock
 * and price endpoints check the order in the session, attach the area code to it, then query the
 * service. A login helper writes member data into session attributes. Another endpoint fetches an
 * OAuth token and uses it to post an order-received call.
 */
package order.web.controller;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.weibo.api.motan.config.springsupport.annotation.MotanReferer;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import javax.servlet.http.HttpServletRequest;

import member.api.CoreUserApi;
import member.api.LoginApi;
import member.api.vo.MemberVo;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import order.web.service.OrderWebService;
import order.web.vo.TempOrderCreateWebRequest;
import order.web.vo.WebTempOrderVo;
import order.web.vo.response.WebOrderPrice;
import order.web.vo.response.WebOrderStock;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.BoundValueOperations;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

import sinomall.global.dto.WebResponse;

import utils.Lang;
import utils.security.MD5Utils;

@Api(value = "mallorder", description = "订单相关API", tags = "OrderService")
@RestController
@RequestMapping(value = "api/mallorder")
public class MallOrderWebApiController {

    /**
     * Used only by the logging interceptor in testTrdApis.
     */
    private static final Logger log = LoggerFactory.getLogger(MallOrderWebApiController.class);

    @Autowired
    OrderWebService orderWebService;

    @MotanReferer
    CoreUserApi coreUserApi;

    @MotanReferer
    LoginApi loginApi;

    /**
     * Used only for the duplicate-submission key in tempOrder.
     */
    @Autowired
    RedisTemplate redisTemplate;

    /**
     * The full key is this prefix plus member id, a colon and request id; for example, member 42
     * with request id abc gives order:temporder:key:42:abc.
     */
    final String tempOrderKey = "order:temporder:key:";

    @ApiOperation(value = "创建临时订单", httpMethod = "POST",
            notes = "该API需用户登录后才可使用，接口支持【从指定商品】或【指定购物车项目】创建临时订单，从指定商品创建时，products参数不能为空，从购物车创建时cartItemIds不为空"
                    + "<p><b>返回代码说明：</b><br/>0001: 未提交任何商品<br/>0002: 获取登录用户失败<br/>0003: 指定的临时订单获取失败<br/>1001: 未提供商品数据<br/>1999: 未知参数异常<br/>2001: 订单中包含了无货商品<br/>2002: 下单地区areaCode不合法<br/>9999: 未定义异常<br/></p>")
    @RequestMapping(value = "/temporder", method = RequestMethod.POST)
    public WebResponse<WebTempOrderVo> tempOrder(@RequestBody TempOrderCreateWebRequest tempOrderCreateRequest,
            HttpServletRequest request) {
        // Each branch assigns response, so there is one return. The check passes when at least one
        // of cartItemIds or products is non-null and not empty by Lang.isEmpty. If both are empty,
        // the result is 0001.
        WebResponse<WebTempOrderVo> response;
        // 判断是否有商品数据
        if ((tempOrderCreateRequest.getCartItemIds() != null && !Lang.isEmpty(tempOrderCreateRequest.getCartItemIds()))
                || (tempOrderCreateRequest.getProducts() != null
                        && !Lang.isEmpty(tempOrderCreateRequest.getProducts()))) {

            // If the header is absent, StringUtils.lowerCase returns null, so userAgent may be
            // null.
            String userAgent = StringUtils.lowerCase(request.getHeader("USER-AGENT"));/* 获取客户端类型 */
            // A null result means no member could be resolved from the request, and the result is
            // error 0002.
            MemberVo memberVo = orderWebService.findMemberVo(request);
            if (memberVo != null) {
                // 以会员ID和请求ID作为键，防止重复提交；键1分钟后过期，创建失败时删除以便重试
                BoundValueOperations tempOrderLock = redisTemplate.boundValueOps(
                        tempOrderKey + memberVo.getMember().getId() + ":" + tempOrderCreateRequest.getRequestId());
                // setIfAbsent succeeds only for the first caller with a given key, so a second
                // submission of the same member and requestId gets 0005 while the key exists. A
                // null requestId is concatenated as the text null, so all such requests from one
                // member share one key.
                if(tempOrderLock.setIfAbsent(true)) {
                    tempOrderLock.expire(1, TimeUnit.MINUTES);
                    // 设置客户端类型
                    tempOrderCreateRequest.setUserAgent(userAgent);
                    // The user agent has to be set before this call because it travels inside the
                    // request object.
                    response = orderWebService.createTempOrder(tempOrderCreateRequest, memberVo, request.getSession());
                    if (!response.getSuccess()) {
                        // Only a failed WebResponse releases the key. If createTempOrder throws,
                        // this line is not reached and the key stays until it expires.
                        redisTemplate.delete(tempOrderLock.getKey());
                    }
                }else {
                    response = WebResponse.ERROR("0005", "request repeat");
                }
            } else {
                response = WebResponse.ERROR("0002", "Member Not Found!");
            }
        } else {
            response = WebResponse.ERROR("0001",
                    "Required Paramter cartItemIds Is Empty!");
        }
        return response;
    }
    
    @ApiOperation(value = "临时订单详情获取接口", httpMethod = "GET",
            notes = "通过此接口获取临时订单的信息<p><b>返回代码说明：</b><br/>0001: 临时订单号不存在<br/></p>")
    @ApiImplicitParams(@ApiImplicitParam(value = "临时订单号", name = "orderNo", paramType = "path"))
    @RequestMapping(value = "/temporder/{orderNo}", method = RequestMethod.GET)
    public WebResponse<WebTempOrderVo> getTempOrder(@PathVariable("orderNo") String tempOrderNo,
            HttpServletRequest request) {
        WebResponse<WebTempOrderVo> response = null;
        // The lookup takes the session, so the order number is resolved in the caller's session
        // context. A null result becomes error 0001.
        WebTempOrderVo tempOrderVo = orderWebService.getTempOrder(tempOrderNo, request.getSession());
        if (tempOrderVo != null) {
            response = WebResponse.SUCCESS(tempOrderVo);
        } else {
            response = WebResponse.ERROR("0001", "该订单不存在");
        }
        return response;
    }

    @ApiOperation(value = "临时订单库存获取接口", httpMethod = "GET",
            notes = "通过此接口获取最新的库存状态<p><b>返回代码说明：</b><br/>0001: 临时订单号不存在<br/>0002: areaCode未指定<br/>0003: 指定的临时订单获取失败<br/>1001: areaCode代码不合法<br/></p>")
    @ApiImplicitParams({
        @ApiImplicitParam(value = "临时订单号", name = "orderNo", paramType = "path"),
        @ApiImplicitParam(value = "最末级地区编码", name = "areaCode", paramType = "path")
      })
    @RequestMapping(value = "/temporder/stock/{orderNo}/{areaCode}", method = RequestMethod.GET)
    public WebResponse<WebOrderStock> temporderStock(@PathVariable("orderNo") String tempOrderNo,
            @PathVariable("areaCode") String areaCode, HttpServletRequest request) {
        // This initial value is always replaced by one of the branches below.
        WebResponse<WebOrderStock> response = new WebResponse<WebOrderStock>();
        if (!Lang.isEmpty(areaCode)) {
            // Checking existence first separates an unknown order number (0001) from one that
            // exists but cannot be loaded (0003).
            if (orderWebService.tmpOrderIdExists(tempOrderNo, request.getSession())) {
                WebTempOrderVo tempOrderVo = orderWebService.getTempOrder(tempOrderNo, request.getSession());
                if (tempOrderVo != null) {
                    // The area code is placed on the loaded order object before the stock query,
                    // which receives only that object.
                    tempOrderVo.setAreaCode(areaCode);
                    WebResponse<WebOrderStock> orderStockResp = orderWebService.getOrderStock(tempOrderVo);
                    // On success only the data is wrapped again. On failure the service's error
                    // code and message are passed through unchanged.
                    if (orderStockResp.getSuccess()) {
                        response = WebResponse.SUCCESS(orderStockResp.getData());
                    } else {
                        response = WebResponse.ERROR(orderStockResp.getErrorCode(),orderStockResp.getMessage());
                    }
                } else {
                    response = WebResponse.ERROR("0003",
                            "指定的订单不存在");
                }
            } else {
                response = WebResponse.ERROR("0001",
                        "没有找到订单号" + tempOrderNo + "对应的临时订单");
            }
        } else {
            response = WebResponse.ERROR("0002",
                    "缺少必要参数areaCode");
        }

        return response;
    }

    @ApiOperation(value = "重新获取临时订单的价格", httpMethod = "GET",
            notes = "通过此接口获取最新的库存状态<p><b>返回代码说明：</b><br/>0001: 临时订单号不存在<br/>0002: areaCode未指定<br/>0003: 指定的临时订单获取失败<br/>1001: areaCode代码不合法<br/></p>")
    @ApiImplicitParams({
        @ApiImplicitParam(value = "临时订单号", name = "orderNo", paramType = "path"),
        @ApiImplicitParam(value = "最末级地区编码", name = "areaCode", paramType = "path")
      })
    @RequestMapping(value = "/temporder/price/{orderNo}/{areaCode}", method = RequestMethod.GET)
    public WebResponse<WebOrderPrice> tempOrderPrice(@PathVariable("orderNo") String tempOrderNo,
            @PathVariable("areaCode") String areaCode,HttpServletRequest request) {
        // Same order of checks and error codes as temporderStock.
        WebResponse<WebOrderPrice> response = new WebResponse<WebOrderPrice>();
        if (!Lang.isEmpty(areaCode)) {
            if (orderWebService.tmpOrderIdExists(tempOrderNo, request.getSession())) {
                WebTempOrderVo tempOrderVo = orderWebService.getTempOrder(tempOrderNo, request.getSession());
                if (tempOrderVo != null) {
                    tempOrderVo.setAreaCode(areaCode);
                    // Unlike the stock endpoint, the service's response is returned as is.
                    response = orderWebService.getOrderPrice(tempOrderVo);
                } else {
                    response = WebResponse.ERROR("0003",
                            "指定的订单不存在");
                }
            } else {
                response = WebResponse.ERROR("0001",
                        "没有找到订单号" + tempOrderNo + "对应的临时订单");
            }
        } else {
            response = WebResponse.ERROR("0002",
                    "缺少必要参数areaCode");
        }

        return response;
    }
    
    
    /**
     * Logs a member in by email and password and copies the result into the session.
     */
    @ApiOperation(value = "测试登陆用接口，生产环境关闭！")
    @ApiImplicitParams({
        @ApiImplicitParam(name = "userName", 
                value = "用户邮箱",  
                required = true, 
                dataType = "string", 
                paramType ="query",
                defaultValue = "test.user@mail.example"),
        @ApiImplicitParam(name = "pwd", 
                value = "密码",   
                required = true, 
                dataType = "string",
                paramType ="query",
                defaultValue = "<PASSWORD>"),
        @ApiImplicitParam(name = "orgId", 
                value = "渠道代码",   
                required = true, 
                dataType = "string",
                paramType ="query",
                defaultValue = "<ORG_ID>")
      })
    @RequestMapping(value = "/testLogin", method = RequestMethod.GET)
    public WebResponse testLogin(
            @RequestParam("userName")String userName,
            @RequestParam("pwd") String pwd,
            @RequestParam("orgId") String orgId,
            HttpServletRequest request){
        // Passes the client's remote host and channel code along with the credentials. The fields
        // read below assume a MemberVo with member and user parts.
        MemberVo memberVo = loginApi.checkByEmail(
                userName, pwd, request.getRemoteHost(), orgId);
        // Five session attributes are written, including the whole MemberVo serialized to JSON by
        // fastjson.
        request.getSession().setAttribute("member_id", memberVo.getMember().getId());
        request.getSession().setAttribute("user_id", memberVo.getUser().getId());
        request.getSession().setAttribute("user_name", memberVo.getUser().getUsername());
        request.getSession().setAttribute("member_vo_json_str", JSON.toJSONString(memberVo));
        request.getSession().setAttribute("user_type", memberVo.getUser().getUserType());
        
        // The full MemberVo is returned to the caller.
        return WebResponse.SUCCESS(memberVo);
    }
    
    /**
     * Runs two HTTP calls in sequence: get a token, then post an order-received request with that
     * token.
     */
    @RequestMapping(value = "/testTrdApis", method = RequestMethod.GET)
    public Object testTrdApis(HttpServletRequest httpRequest) throws Exception {
        // Proceeds only when a member can be resolved for the current request.
        if (orderWebService.findMemberVo(httpRequest) == null) {
            return WebResponse.ERROR("0002", "Member Not Found!");
        }
        //Step1:获取token
        String username = "<USERNAME>";
        String password = "<PASSWORD>";
        // One timestamp string is used in the signature, the token form and the second URL's
        // query, so all three carry the same value.
        String timestamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        String clientSecret = "<CLIENT_SECRET>";
        String clientId = "<CLIENT_ID>";
        String grantType = "password";
        // Fields are joined in a fixed order with the secret at both ends; for example, secret s,
        // timestamp t, id c, user u, password p and grant password give stcuppasswords, which is
        // then MD5-hashed and upper-cased.
        String sign = clientSecret+timestamp+clientId+username+password+grantType+clientSecret;
        sign = MD5Utils.encrypt(sign).toUpperCase();
        System.out.println("sign="+sign);
        String url = "http://localhost/api/oauth/token";
        // A new client with its own interceptor is built on each call, and both requests share it.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        OkHttpClient okHttpClient = builder.addInterceptor(new Interceptor() {
            @Override
            public okhttp3.Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                long t1 = System.nanoTime();
                log.info("Sending request {} on {}{}",request.url(), chain.connection());
                log.info("Sending request body {} " ,JSON.toJSONString(request.body()));

                // t1 and t2 wrap only the proceed call, and dividing the nanosecond difference by
                // 1e6 logs milliseconds.
                okhttp3.Response response = chain.proceed(request);
                long t2 = System.nanoTime();
                log.info("Received response for {} in {}ms{}{}",
                        response.request().url(),(t2 - t1) / 1e6d, response.headers());

                // 响应体只能读取一次，读取后重新包装
                MediaType mediaType = response.body().contentType();
                // Reading the body consumes it, so the text is copied into a new body with the
                // same media type. That lets the callers at the token parse and the final return
                // read it again.
                String content = response.body().string();
                log.info("content:{}",content);
                System.out.println("response====================>"+content);
                return response.newBuilder()
                        .body(okhttp3.ResponseBody.create(mediaType, content))
                        .build();
            }
        }).build();
        // Sends the grant, client and user fields together with timestamp, sign and client_secret
        // as a form-encoded POST.
        FormBody formBody = new FormBody.Builder()
                .add("grant_type",grantType)
                .add("client_id",clientId)
                .add("username",username)
                .add("password",password)
                .add("timestamp",timestamp)
                .add("sign",sign)
                .add("client_secret",clientSecret)
                .build();
        Request request = new Request.Builder().url(url).post(formBody).build();
        okhttp3.Response response = okHttpClient.newCall(request).execute();
        // Only access_token is read from the token response. If it is missing, getString gives
        // null and the second URL carries the text null.
        JSONObject object = JSON.parseObject(response.body().string());
        String access_token = object.getString("access_token");
        //Step2:调用订单已签收接口
        String url2 = "http://localhost/api/modify/orders/received?access_token="+access_token+"&timestamp="+timestamp+"&version=1.0";
        JSONObject jsonObject = new JSONObject();
        // The request body is a JSON object with a single subOrderNo field.
        jsonObject.put("subOrderNo","8000132575");
        okhttp3.RequestBody requestBody = okhttp3.RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        // The JSON content type is set both on the request body and as an explicit header.
        Request request2 = new Request.Builder().addHeader("Content-Type","application/json; charset=utf-8").url(url2).post(requestBody).build();
        okhttp3.Response response2 = okHttpClient.newCall(request2).execute();
        // The second response body is returned as raw text, not wrapped in WebResponse.
        return response2.body().string();
    }
    
}
