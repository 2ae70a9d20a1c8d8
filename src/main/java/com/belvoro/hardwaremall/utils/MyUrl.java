/*
 * Holds the HTTP endpoint addresses the app calls, each built by adding a fixed path to one shared
 * base. The host comes from the hardwaremall.server system property when it is set, or else from
 * the built-in default, and both the API base and the image base are built on it. Only the two
 * base strings can be reassigned; every endpoint is a final string fixed when the class loads.
 */
package com.belvoro.hardwaremall.utils;

/**
 * Static fields are set top to bottom, so server must stay above baseUrl and imageUrl, and those
 * must stay above the endpoints. The endpoints depend on a non-final field, so they are not
 * compile-time constants and callers read them at runtime. Reassigning server or baseUrl after the
 * class has loaded changes none of them, so a different host must be set as the system property
 * before this class is first used. Path segments are sent exactly as written and need not match
 * the constant names, and checkAds and SelectAddress share one path.
 */
public class MyUrl
{
    //服务器地址: 系统属性 hardwaremall.server, 默认为正式地址
    public static String server = System.getProperty("hardwaremall.server", "http://www.hardware-mall.example");
    /**
     * Every API endpoint starts with this value: with the property set to S, LOGIN becomes S +
     * "/wujin/api/logInRegister/Login". Because of the trailing slash here, no endpoint path
     * begins with one.
     */
    public static String baseUrl = server + "/wujin/api/";//正式地址
    /**
     * This prefix has no trailing slash and is joined to relative resource paths. VersionUtils
     * appends the download path from the version reply directly, so that path must bring its own
     * leading separator.
     */
    public static String imageUrl = server + "/wujin";//正式地址

    //注册
    public static final String REGISTER = baseUrl + "logInRegister/Register";
    //获取验证码
    public static final String GET_CODE = baseUrl + "logInRegister/getRegisterCode";
    //登录
    public static final String LOGIN = baseUrl + "logInRegister/Login";
    //第三方登录
    public static final String OTHER_LOGIN = baseUrl + "logInRegister/ThreeLogin";
    //绑定手机号
    public static final String BIND_PHONE = baseUrl + "logInRegister/bangdingLogin";
    //获取启动页
    public static final String startPage = baseUrl + "logInRegister/StartupPage";
    //首页
    public static final String homeList = baseUrl + "myCenter/HomeList";
    //首页消息
    public static final String homeMsg = baseUrl + "myCenter/HomeUnread";
    //首页需求大厅列表
    public static final String needLobbyList = baseUrl + "needLobby/needLobbyList";
    //需求详情
    public static final String needDetail = baseUrl + "needLobby/needDetail";
    //个人信息
    public static final String userInfo = baseUrl + "userCenter/userPersonMessage";
    //修改密码
    public static final String ChangePwd = baseUrl + "userCenter/ChangePwd";
    //关于我们
    public static final String aboutMe = baseUrl + "userCenter/aboutOure";
    //收货地址列表
    public static final String adsList = baseUrl + "userCenter/UserAddressList";
    //意见反馈
    public static final String feedBack = baseUrl + "userCenter/AdiceReply";
    //首页分类商品接口
    public static final String GoodsClassify = baseUrl + "myCenter/GoodsClassify";
    //获取城市code
    public static final String getCityCode = baseUrl + "myCenter/getCityCode";
    //搜索接口
    public static final String SearchList = baseUrl + "myCenter/SearchList";
    //店铺详情
    public static final String StoreDetailMessage = baseUrl + "myCenter/StoreDetailMessage";
    //根据店铺ID获取商品列表
    public static final String GoodsList = baseUrl + "myCenter/GoodsList";
    //店铺简介接口
    public static final String StoreIntroduce = baseUrl + "myCenter/StoreIntroduce";
    //获取商品详情
    public static final String GoodsDetail = baseUrl + "myCenter/GoodsDetail";
    //查询商品规格
    public static final String SelectSize = baseUrl + "myCenter/SelectSize";
    //根据商品ID和规格查库存
    public static final String getRepertory = baseUrl + "myCenter/getRepertory";
    //点击加入购物车
    public static final String AddShoppingCart = baseUrl + "myCenter/AddShoppingCart";
    // 获取全部评论
    public static final String getAllComment = baseUrl + "myCenter/getAllComment";
    //    查询消息数量
    public static final String MessageNum = baseUrl + "myCenter/MessageNum";
    //  获取消息
    public static final String systemList = baseUrl + "myCenter/systemList";
    //  购物车列表
    public static final String cartList = baseUrl + "myCenter/cartList";
    //    删除购物车
    public static final String deleteCart = baseUrl + "myCenter/deleteCart";
    //获取省级联动的列表
    public static final String getProAddressList = baseUrl + "userCenter/getProAddressList";
    //获取定位城市接口
    public static final String getCity = baseUrl + "myCenter/locationCity";
    //发布需求
    public static final String publishNeed = baseUrl + "userCenter/publishNeed";
    //删除需求单接口
    public static final String DeleteNeed = baseUrl + "userCenter/DeleteNeed";
    //增加修改收货地址接口
    public static final String AddUserAddress = baseUrl + "userCenter/AddUserAddress";
    //删除收货地址
    public static final String delUserAddress = baseUrl + "userCenter/delUserAddress";
    //设置/取消默认地址接口
    public static final String SetDefaultAddress = baseUrl + "userCenter/SetDefaultAddress";
    //修改用户资料接口
    public static final String EditUserAccount = baseUrl + "userCenter/EditUserAccount";
    //上传图像
    public static final String upLoadImage = baseUrl + "imageImage/upLoadImage";
    //申请开通店铺接口
    public static final String StoreJoin = baseUrl + "userCenter/StoreJion";
    //店铺信息接口
    public static final String storeManagerDetail = baseUrl + "myStore/storeManagerDetail";
    //    我的店铺接口
    public static final String StoreManager = baseUrl + "myStore/StoreManager";
    //    开通VIP接口
    public static final String openVIP = baseUrl + "myStore/openVIP";
    //拨打联系电话接口
    public static final String phoneContact = baseUrl + "myStore/phoneContact";
    //支付购买接口
    public static final String buyServer = baseUrl + "myStore/bugServer";
    //推广店铺接口
    public static final String ADPayOrder = baseUrl + "myStore/ADPayOrder";
    //获取所有商品列表
    public static final String myShoppingManage = baseUrl + "myStore/myShoppingMange";
    //修改商品上下架状态
    public static final String shoppingState = baseUrl + "myStore/MyShoppingDeleteState";
    //获取普通店铺管理的数据信息
    public static final String getOrderList = baseUrl + "userCenter/getOrederList";
    //获取自己的默认收货地址
    public static final String SelectAddress = baseUrl + "myCenter/SelectAddress";
    //编辑商品数量（购物车）
    public static final String editCart = baseUrl + "myCenter/editCart";
    //编辑商品
    public static final String addShopping = baseUrl + "myStore/addShopping";
    //点击确认订单接口
    public static final String confirmOrder = baseUrl + "myCenter/confirmOrder";
    //点击提交订单
    public static final String subOrder = baseUrl + "myCenter/SubOrder";
    //根据商品ID下订单
    public static final String createOrder = baseUrl + "myCenter/createOrder";
    //右侧展示订单信息接口
    public static final String shoppingRightOrder = baseUrl + "myCenter/shoppingRightOrder";
    //    微信APP支付获取prepayId
    public static final String WXPay = baseUrl + "UserPay/WeiXin_APPPay";
    //    支付宝APP支付
    public static final String AilPay = baseUrl + "UserPay/AliPay_APPPay";
    //    查询/修改收货地址
    public static final String checkAds = baseUrl + "myCenter/SelectAddress";
    //    提交订单(店铺)
    public static final String shopPayOrder = baseUrl + "myStore/shopPayOrder";
    //修改订单状态接口
    public static final String UpdateOrderState = baseUrl + "userCenter/UpdateOrderState";
    //    获取订单信息
    public static final String getOrderInfo = baseUrl + "userCenter/getOrederInfo";
    //    预选订单筛选
    public static final String PreGetOrderList = baseUrl + "userCenter/PreGetOrederList";
    //店铺收益接口
    public static final String myIncome = baseUrl + "myStore/myIncome";
    //获取有无聊天记录
    public static final String getChatNameList = baseUrl + "myCenter/getChatNameList";
    //订单支付
    public static final String rePayOrder = baseUrl + "userCenter/rePayOrder";
    //    获取预选订单信息
    public static final String preGetOrderInfo = baseUrl + "userCenter/preGetOrederInfo";
    //    银联支付
    public static final String Unionpay = baseUrl + "UserPay/Unionpay";
    //版本更新
    public static final String upDataVersion = baseUrl + "myCenter/banben";
    //评论接口
    public static final String orderComment = baseUrl + "userCenter/orderComment";
    //    分享地址
    public static final String shareAppurl = baseUrl + "myCenter/shareAppurl";
   //退出登录
    public static final String quit = baseUrl + "logInRegister/quit";
}
