// Stand-in for the endpoints of the shop's REST server that utils.MyUrl names (that server cannot be had):
// one method per endpoint the app calls, answering with the JSON keys its beans read.
package shopserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.*;
import java.util.function.Function;

import static shopserver.State.*;

class Api {
    /**
     * The two result-key names: "resultCode" and "code". ok and err put 0 (success) or 1 (failure)
     * under whichever one a handler passes. Each handler keeps to one key for its endpoint, so a
     * handler's replies must not mix RC and C.
     */
    static final String RC = "resultCode", C = "code";

    /** A request: form fields, uploaded files, and the image base ("http://host/wujin"). */
    static class Req {
        /**
         * Every form field arrives here as a string. A repeated field name keeps only one value,
         * because this is a plain map.
         */
        final Map<String, String> params = new HashMap<>();
        /**
         * upload casts slot 1 of each entry to the file name (String) and slot 2 to the content
         * (byte[]). Entries must keep that order and those types.
         */
        final List<Object[]> files = new ArrayList<>(); // {field name, file name, bytes}
        /**
         * Prefixed to stored image paths by goodsDetail, and to "/share.html" by shareAppurl. Left
         * empty, those links come out relative.
         */
        String base = "";

        /**
         * An absent field gives "" rather than null. Handlers can call isEmpty, equals or split on
         * any field without a null check. The price is that a missing field and an empty one look
         * the same everywhere; for example, page treats both as page 1.
         */
        String p(String k) {
            String v = params.get(k);
            return v == null ? "" : v;
        }
    }

    /**
     * Filled once in the constructor. Each key is an endpoint path such as "myCenter/GoodsList",
     * and each value is the handler that builds the whole JSON reply from a Req.
     */
    final Map<String, Function<Req, JSONObject>> routes = new HashMap<>();
    private final State s;
    private final Random random = new Random();

    /**
     * Registers every endpoint. Endpoints whose reply needs no more than one line of logic are
     * written inline as lambdas; the rest point at the handler methods below.
     */
    Api(State s) {
        this.s = s;
        on("logInRegister/getRegisterCode", this::getCode);
        on("logInRegister/Register", this::register);
        on("logInRegister/Login", this::login);
        on("logInRegister/ThreeLogin", this::threeLogin);
        on("logInRegister/bangdingLogin", this::bind);
        // Logging out keeps no session here, so there is nothing to clear; the reply is always
        // success.
        on("logInRegister/quit", q -> ok(RC, "退出成功", null));
        on("myCenter/HomeList", this::homeList);
        // The unread count is the number of system messages whose ids are not yet in this user's
        // read set. systemList fills that set.
        on("myCenter/HomeUnread", q -> ok(C, "", o("messageNum", unread(q.p("userId")) + "")));
        on("myCenter/getCityCode", this::cityCode);
        on("myCenter/locationCity", this::locationCity);
        on("myCenter/GoodsClassify", this::classify);
        on("myCenter/SearchList", this::searchStores);
        on("myCenter/GoodsList", this::goodsList);
        on("myCenter/StoreDetailMessage", this::storeHeader);
        on("myCenter/StoreIntroduce", this::storeIntro);
        on("myCenter/GoodsDetail", this::goodsDetail);
        on("myCenter/SelectSize", this::selectSize);
        on("myCenter/getRepertory", this::repertory);
        on("myCenter/AddShoppingCart", this::addCart);
        on("myCenter/getAllComment", this::comments);
        on("myCenter/MessageNum", this::messageNum);
        on("myCenter/systemList", this::systemList);
        on("myCenter/cartList", this::cartList);
        on("myCenter/editCart", this::editCart);
        on("myCenter/deleteCart", this::deleteCart);
        on("myCenter/SelectAddress", this::selectAddress);
        on("myCenter/confirmOrder", this::confirmOrder);
        on("myCenter/shoppingRightOrder", this::cartOrder);
        on("myCenter/createOrder", this::createOrder);
        on("myCenter/SubOrder", this::subOrder);
        on("myCenter/getChatNameList", this::chatNames);
        // Echoes the seed's "version" object. Its "no" and "rul" values pass through under the
        // same key names.
        on("myCenter/banben", q -> ok(RC, "", o("no", s.seed.getJSONObject("version").getString("no"),
                "rul", s.seed.getJSONObject("version").getString("rul"))));
        on("myCenter/shareAppurl", q -> ok(RC, "", o("url", q.base + "/share.html")));
        on("needLobby/needLobbyList", this::needList);
        on("needLobby/needDetail", this::needDetail);
        on("userCenter/publishNeed", this::publishNeed);
        on("userCenter/DeleteNeed", this::deleteNeed);
        on("userCenter/userPersonMessage", this::userInfo);
        on("userCenter/EditUserAccount", this::editUser);
        on("userCenter/ChangePwd", this::changePwd);
        // type "1" answers with the seed's "agreement" entry. Any other type, empty included,
        // answers with "about".
        on("userCenter/aboutOure", q -> ok(RC, "", o("httpAddress", s.seed.getString("1".equals(q.p("type")) ? "agreement" : "about"))));
        on("userCenter/AdiceReply", this::feedback);
        on("userCenter/getProAddressList", this::regions);
        on("userCenter/UserAddressList", this::addressList);
        on("userCenter/AddUserAddress", this::saveAddress);
        on("userCenter/SetDefaultAddress", this::defaultAddress);
        on("userCenter/delUserAddress", this::deleteAddress);
        on("userCenter/StoreJion", this::storeApply);
        // The same handler serves normal and deposit orders. The boolean picks which orders are
        // listed and which key names the reply uses.
        on("userCenter/getOrederList", q -> orderList(q, false));
        on("userCenter/PreGetOrederList", q -> orderList(q, true));
        on("userCenter/getOrederInfo", q -> orderInfo(q, false));
        on("userCenter/preGetOrederInfo", q -> orderInfo(q, true));
        on("userCenter/UpdateOrderState", this::orderState);
        on("userCenter/rePayOrder", this::rePay);
        on("userCenter/orderComment", this::orderComment);
        on("imageImage/upLoadImage", this::upload);
        on("myStore/storeManagerDetail", this::storeDetail);
        on("myStore/StoreManager", this::storeSave);
        on("myStore/myShoppingMange", this::myGoods);
        on("myStore/MyShoppingDeleteState", this::goodsState);
        on("myStore/addShopping", this::addGoods);
        on("myStore/bugServer", this::services);
        // Both paid services share serviceOrder. They differ only in the kind stored and in the
        // request field that carries the service id.
        on("myStore/shopPayOrder", q -> serviceOrder(q, "recommendGoods", q.p("appointId")));
        on("myStore/ADPayOrder", q -> serviceOrder(q, "advert", q.p("ADid")));
        on("myStore/openVIP", this::openVip);
        on("myStore/phoneContact", q -> ok(RC, "", o("phone", s.seed.getJSONObject("service").getString("phone"),
                "chatId", s.seed.getJSONObject("service").getString("chatId"))));
        on("myStore/myIncome", this::income);
        // The three payment channels differ only in the channel name that pay records and in the
        // payload shape it returns.
        on("UserPay/AliPay_APPPay", q -> pay(q, "alipay"));
        on("UserPay/WeiXin_APPPay", q -> pay(q, "weixin"));
        on("UserPay/Unionpay", q -> pay(q, "unionpay"));
    }

    /**
     * A second registration under the same path would replace the first, since routes is a map.
     */
    private void on(String path, Function<Req, JSONObject> h) {
        routes.put(path, h);
    }

    /**
     * Success always carries msg and data. A null payload becomes an empty object, so a client can
     * always read "data" as an object.
     */
    static JSONObject ok(String key, String msg, Object data) {
        return o(key, 0, "msg", msg, "data", data == null ? new JSONObject() : data);
    }

    /**
     * Failure carries code 1, the message, and an empty data object, so the reply has the same
     * shape as success.
     */
    static JSONObject err(String key, String msg) {
        return o(key, 1, "msg", msg, "data", new JSONObject());
    }

    /** Items of one page; page counts from 1, the size is the request's rows/row/pageSize (10 if absent). */
    static <T> List<T> page(Req q, List<T> all) {
        // The page number counts from 1, and anything below 1 is raised to 1. Example: page 3 with
        // 10 rows gives from = 20. On 25 items it returns items 20 to 24. On 15 items, from is
        // capped at 15 and the result is empty.
        int page = Math.max(1, (int) num(q.p("page").isEmpty() ? "1" : q.p("page")));
        // The page size comes from the first non-empty of rows, row and pageSize, since different
        // endpoints name it differently.
        String r = !q.p("rows").isEmpty() ? q.p("rows") : !q.p("row").isEmpty() ? q.p("row") : q.p("pageSize");
        int rows = r.isEmpty() ? 10 : Math.max(1, (int) num(r));
        // Capping both ends at all.size() keeps subList from throwing when the page lies past the
        // end of the list.
        int from = Math.min(all.size(), (page - 1) * rows);
        // subList is only a view, so it is copied into a new list. Callers can then hold the page
        // while the backing list changes.
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + rows)));
    }

    // ---- account ----

    JSONObject getCode(Req q) {
        String tel = q.p("telPhone");
        // Accepts exactly 11 digits starting with 1. Anything else, including an empty field, is
        // refused before any code is made.
        if (!tel.matches("1\\d{10}")) return err(RC, "请输入正确的手机号");
        JSONObject u = s.userByPhone(tel);
        // type "1" (registration) needs an unknown phone, and type "2" (password reset) a known
        // one. Any other type skips both checks.
        if ("1".equals(q.p("type")) && u != null) return err(RC, "该手机号已注册");
        if ("2".equals(q.p("type")) && u == null) return err(RC, "该手机号未注册");
        // A random number below one million, zero-padded to six digits. For example, 4217 becomes
        // "004217".
        String code = String.format("%06d", random.nextInt(1000000));
        // One code per phone: a new request replaces the old one. register and bind remove the
        // code after a success, so each code works once.
        s.codes.put(tel, code);
        // The code is only written to standard output here; no message is sent to the phone.
        System.out.println("[sms] " + tel + " code " + code);
        return ok(RC, "验证码已发送", null);
    }

    JSONObject register(Req q) {
        String tel = q.p("telPhone");
        // An empty code is refused outright. Otherwise it must equal the code stored for this
        // phone, so a code for one phone cannot be used for another.
        if (q.p("code").isEmpty() || !q.p("code").equals(s.codes.get(tel))) return err(RC, "验证码错误");
        if (q.p("password").length() < 6) return err(RC, "密码至少6位");
        JSONObject u = s.userByPhone(tel);
        // type "2" is a password reset. It changes the password of the existing user and does not
        // create anyone.
        if ("2".equals(q.p("type"))) {
            if (u == null) return err(RC, "该手机号未注册");
            u.put("password", q.p("password"));
            s.codes.remove(tel);
            return ok(RC, "密码重置成功", o("userId", u.getString("userId")));
        }
        if (u != null) return err(RC, "该手机号已注册");
        // Only reached for a new phone with a valid code and a password of at least six
        // characters.
        u = newUser(tel, q.p("password"));
        s.codes.remove(tel);
        return ok(RC, "注册成功", o("userId", u.getString("userId")));
    }

    private JSONObject newUser(String tel, String password) {
        // Every user field is set to a string, "" when unknown. Later getString reads such as
        // headImg or proId therefore return "" rather than null.
        String id = s.newId();
        // The default nickname is "用户" plus the phone's last four digits; for example, 13800001234
        // gives "用户1234". A third-party user with an empty phone gets "用户" plus the new id
        // instead.
        JSONObject u = o("userId", id, "phone", tel, "password", password,
                "nickName", tel.length() > 4 ? "用户" + tel.substring(tel.length() - 4) : "用户" + id, "headImg", "",
                "sex", "1", "address", "", "proId", "", "cityId", "", "downId", "", "isMember", "0");
        s.users.put(id, u);
        return u;
    }

    JSONObject login(Req q) {
        JSONObject u = s.userByPhone(q.p("telPhone"));
        // The same message answers both an unknown phone and a wrong password.
        if (u == null || !u.getString("password").equals(q.p("password"))) return err(RC, "账号或密码错误");
        // Stores the request's jgid on the user at each successful login, replacing the one kept
        // from before.
        u.put("jgid", q.p("jgid"));
        return ok(RC, "登录成功", o("userId", u.getString("userId")));
    }

    /** QQ (type 1) or WeChat (type 2) sign-in; an unbound openId gets a pending user that bangdingLogin completes. */
    JSONObject threeLogin(Req q) {
        // The user's key for this provider's openId is "open" plus the type: "open1" or "open2".
        // bind copies these same two keys.
        String key = "open" + q.p("type");
        if (q.p("openId").isEmpty()) return err(RC, "授权失败");
        // A linear scan of all users. A user without this key gives null from getString, and
        // equals(null) is false, so that user is skipped.
        for (JSONObject u : s.users.values()) {
            if (q.p("openId").equals(u.getString(key))) {
                // A user counts as bound once it has a phone. An unbound match gets isBangdingd 0,
                // and the client is expected to call bangdingLogin next.
                boolean bound = !u.getString("phone").isEmpty();
                return ok(RC, bound ? "登录成功" : "请绑定手机号", o("isBangdingd", bound ? 1 : 0, "userId", u.getString("userId")));
            }
        }
        // The pending user has an empty phone and password. It stays that way until bind either
        // fills them in or removes it.
        JSONObject u = newUser("", "");
        u.put(key, q.p("openId"));
        return ok(RC, "请绑定手机号", o("isBangdingd", 0, "userId", u.getString("userId")));
    }

    /** Binds the pending third-party user: bindType 1, a new phone with its code and a password; 2, an existing account. */
    JSONObject bind(Req q) {
        // Only a pending user, one with no phone, can be bound. Retrying with an already bound id
        // is refused.
        JSONObject pending = s.users.get(q.p("userId"));
        if (pending == null || !pending.getString("phone").isEmpty()) return err(RC, "请重新授权登录");
        String tel = q.p("telPhone");
        JSONObject u = s.userByPhone(tel);
        // The new-phone path runs for bindType "1", or when bindType is missing but a code was
        // sent. Every other request is handled as linking an existing account with its password.
        if ("1".equals(q.p("bindType")) || q.p("bindType").isEmpty() && !q.p("code").isEmpty()) {
            if (q.p("code").isEmpty() || !q.p("code").equals(s.codes.get(tel))) return err(RC, "验证码错误");
            if (u != null) return err(RC, "该手机号已注册");
            if (q.p("password").length() < 6) return err(RC, "密码至少6位");
            pending.put("phone", tel);
            pending.put("password", q.p("password"));
            if (!q.p("nickName").isEmpty()) pending.put("nickName", q.p("nickName"));
            if (!q.p("headImage").isEmpty()) pending.put("headImg", q.p("headImage"));
            // "女" or "2" maps to "2"; any other non-empty value maps to "1".
            if (!q.p("sex").isEmpty()) pending.put("sex", "女".equals(q.p("sex")) || "2".equals(q.p("sex")) ? "2" : "1");
            s.codes.remove(tel);
            return ok(RC, "绑定成功", o("userId", pending.getString("userId")));
        }
        if (u == null || !u.getString("password").equals(q.p("password"))) return err(RC, "账号或密码错误");
        // Moves the openIds onto the existing account, then deletes the pending user. The next
        // threeLogin with the same openId finds the account and answers as bound.
        for (String k : new String[]{"open1", "open2"}) if (pending.containsKey(k)) u.put(k, pending.getString(k));
        s.users.remove(pending.getString("userId"));
        return ok(RC, "绑定成功", o("userId", u.getString("userId")));
    }

    JSONObject userInfo(Req q) {
        JSONObject u = s.users.get(q.p("userId"));
        if (u == null) return err(RC, "用户不存在");
        // With no store, storeState is "0". Otherwise it is the store's own state: "1" under
        // review, "2" rejected with a reason, "3" open.
        JSONObject st = s.storeOf(u.getString("userId"));
        return ok(RC, "", o("data", o("headImg", u.getString("headImg"), "nickName", u.getString("nickName"),
                "phone", u.getString("phone"), "sex", u.getString("sex"), "address", u.getString("address"),
                "proId", u.getString("proId"), "cityId", u.getString("cityId"), "downId", u.getString("downId"),
                "storeState", st == null ? "0" : st.getString("state"), "storeNoDetail", st == null ? "" : st.getString("reason"),
                "storeId", st == null ? "" : st.getString("storeId"))));
    }

    JSONObject editUser(Req q) {
        JSONObject u = s.users.get(q.p("userId"));
        if (u == null) return err(RC, "用户不存在");
        // The nickname is trimmed and must not be blank.
        if (q.p("username").trim().isEmpty()) return err(RC, "请输入昵称");
        u.put("nickName", q.p("username").trim());
        // Sex keeps its old value when absent. The fields below it are overwritten even when
        // absent; for example, a request without imageUrl leaves headImg empty.
        u.put("sex", q.p("sex").isEmpty() ? u.getString("sex") : q.p("sex"));
        u.put("address", q.p("address"));
        u.put("proId", q.p("proId"));
        u.put("cityId", q.p("cityId"));
        // The request names this field "DownId", with a capital D.
        u.put("downId", q.p("DownId"));
        u.put("headImg", q.p("imageUrl"));
        return ok(RC, "修改成功", null);
    }

    JSONObject changePwd(Req q) {
        JSONObject u = s.users.get(q.p("userId"));
        // An unknown userId gets the same answer as a wrong old password.
        if (u == null || !u.getString("password").equals(q.p("oldPwd"))) return err(RC, "原密码错误");
        if (q.p("newPwd").length() < 6) return err(RC, "新密码至少6位");
        u.put("password", q.p("newPwd"));
        return ok(RC, "密码修改成功", null);
    }

    JSONObject feedback(Req q) {
        // The request field is "Message", with a capital M. Whitespace-only text is refused, and
        // trimmed text is stored.
        if (q.p("Message").trim().isEmpty()) return err(RC, "请输入反馈内容");
        s.feedback.add(o("userId", q.p("userId"), "message", q.p("Message").trim(), "time", now()));
        return ok(RC, "提交成功，感谢您的反馈", null);
    }

    // ---- regions and addresses ----

    JSONObject regions(Req q) {
        // Rebuilds the seed's province, city and district tree under the key names the client
        // reads. Order follows the seed's arrays.
        JSONArray list = new JSONArray();
        for (JSONObject p : objs(s.seed.getJSONArray("provinces"))) {
            JSONArray cities = new JSONArray();
            for (JSONObject c : objs(p.getJSONArray("cities"))) {
                JSONArray ds = new JSONArray();
                for (JSONObject d : objs(c.getJSONArray("districts")))
                    ds.add(o("districtId", d.getString("id"), "district", d.getString("name")));
                cities.add(o("cityId", c.getString("id"), "city", c.getString("name"), "districtList", ds));
            }
            list.add(o("provinceId", p.getString("id"), "province", p.getString("name"), "cityList", cities));
        }
        return ok(RC, "", o("provinceList", list));
    }

    JSONObject cityCode(Req q) {
        JSONObject best = null;
        double bestD = Double.MAX_VALUE;
        // Keeps the city with the smallest distance to the request's position. Ties keep the
        // earlier city.
        for (JSONObject c : s.cities()) {
            double d = num(distance(o("latitude", c.getString("lat"), "longitude", c.getString("lng")), q.p("latitude"), q.p("longitude")));
            if (d < bestD) {
                bestD = d;
                best = c;
            }
        }
        // An empty latitude is refused even though the loop has already run and picked a best. No
        // cities at all also gives an error.
        if (best == null || q.p("latitude").isEmpty()) return err(C, "定位失败");
        return ok(C, "", o("cityName", best.getString("name"), "cityId", best.getString("id"), "proId", best.getString("proId")));
    }

    JSONObject locationCity(Req q) {
        // A TreeMap, so the letter groups come out sorted by letter. Within a group, cities keep
        // their order from cities().
        TreeMap<String, JSONArray> byLetter = new TreeMap<>();
        for (JSONObject c : s.cities()) {
            if (!byLetter.containsKey(c.getString("letter"))) byLetter.put(c.getString("letter"), new JSONArray());
            // The city's id is sent as "adcode".
            byLetter.get(c.getString("letter")).add(o("cityName", c.getString("name"), "adcode", c.getString("id")));
        }
        JSONArray list = new JSONArray();
        for (Map.Entry<String, JSONArray> e : byLetter.entrySet()) list.add(o("title", e.getKey(), "cityList", e.getValue()));
        return ok(C, "", o("addressList", list));
    }

    private List<JSONObject> addressesOf(String userId) {
        List<JSONObject> l = new ArrayList<>();
        // A full scan of all addresses. The order is whatever the addresses map gives.
        for (JSONObject a : s.addresses.values()) if (a.getString("userId").equals(userId)) l.add(a);
        return l;
    }

    private String regionText(JSONObject a) {
        // Joins the province, city and area names with no separator between them. makeOrder puts
        // the street detail right after.
        return s.regionName(a.getString("proId")) + s.regionName(a.getString("cityId")) + s.regionName(a.getString("areaId"));
    }

    /**
     * Lists the same records as selectAddress, but under different key names: "addressid",
     * "preAddress" for the detail, and the raw region ids.
     */
    JSONObject addressList(Req q) {
        JSONArray list = new JSONArray();
        for (JSONObject a : addressesOf(q.p("userId")))
            list.add(o("addressid", a.getString("addressId"), "username", a.getString("name"), "phone", a.getString("phone"),
                    "preAddress", a.getString("detail"), "address", regionText(a), "provinceid", a.getString("proId"),
                    "cityid", a.getString("cityId"), "county", a.getString("areaId"), "isDefault", a.getString("isDefault")));
        return ok(RC, "", o("data", list));
    }

    JSONObject selectAddress(Req q) {
        JSONArray list = new JSONArray();
        for (JSONObject a : addressesOf(q.p("userId"))) list.add(addressView(a));
        return ok(C, "", o("addressList", list));
    }

    private JSONObject addressView(JSONObject a) {
        // The address shape used by selectAddress and the order summary, with region ids turned
        // into names.
        return o("addressId", a.getString("addressId"), "username", a.getString("name"), "telphone", a.getString("phone"),
                "province", s.regionName(a.getString("proId")), "city", s.regionName(a.getString("cityId")),
                "town", s.regionName(a.getString("areaId")), "addressDetail", a.getString("detail"), "isDefault", a.getString("isDefault"));
    }

    JSONObject saveAddress(Req q) {
        // The owner id is read from "memberId", not "userId".
        String userId = q.p("memberId");
        if (!s.users.containsKey(userId)) return err(RC, "请先登录");
        if (q.p("name").isEmpty() || q.p("phone").isEmpty() || q.p("areaInfo").isEmpty()) return err(RC, "请填写完整的收货信息");
        // A missing or unknown id creates a new address. The user's first address becomes the
        // default.
        JSONObject a = q.p("id").isEmpty() ? null : s.addresses.get(q.p("id"));
        if (a == null) {
            String id = s.newId();
            a = o("addressId", id, "userId", userId, "isDefault", addressesOf(userId).isEmpty() ? "1" : "0");
            s.addresses.put(id, a);
        }
        a.put("name", q.p("name"));
        a.put("phone", q.p("phone"));
        // The request field names are as spelled: proviencCode, cityCode, areaCode, areaInfo.
        a.put("proId", q.p("proviencCode"));
        a.put("cityId", q.p("cityCode"));
        a.put("areaId", q.p("areaCode"));
        a.put("detail", q.p("areaInfo"));
        return ok(RC, "保存成功", null);
    }

    JSONObject defaultAddress(Req q) {
        JSONObject a = s.addresses.get(q.p("addressId"));
        // Both setting and deleting an address require it to belong to the requesting user.
        if (a == null || !a.getString("userId").equals(q.p("userId"))) return err(RC, "地址不存在");
        // Calling this on the current default clears it, leaving the user with no marked default.
        if ("1".equals(a.getString("isDefault"))) {
            a.put("isDefault", "0");
            return ok(RC, "已取消默认地址", null);
        }
        // Clears every one of the user's flags first, so at most one address is marked default.
        for (JSONObject b : addressesOf(q.p("userId"))) b.put("isDefault", "0");
        a.put("isDefault", "1");
        return ok(RC, "已设为默认地址", null);
    }

    JSONObject deleteAddress(Req q) {
        JSONObject a = s.addresses.get(q.p("addressId"));
        if (a == null || !a.getString("userId").equals(q.p("userId"))) return err(RC, "地址不存在");
        // Deleting the default leaves none marked. defaultAddressOf then falls back to the first
        // address.
        s.addresses.remove(q.p("addressId"));
        return ok(RC, "删除成功", null);
    }

    private JSONObject defaultAddressOf(String userId) {
        List<JSONObject> l = addressesOf(userId);
        // The marked default first, else the first address in scan order, else null when the user
        // has none.
        for (JSONObject a : l) if ("1".equals(a.getString("isDefault"))) return a;
        return l.isEmpty() ? null : l.get(0);
    }

    // ---- home, categories, stores, goods ----

    JSONObject homeList(Req q) {
        JSONArray banners = new JSONArray(), classes = new JSONArray(), shops = new JSONArray();
        // Each banner carries its image both as PictureUrl and as img. IsType "1" and ShopId point
        // the banner at a store; WebPageUrl is always empty.
        for (JSONObject b : objs(s.seed.getJSONArray("banners")))
            banners.add(o("PictureUrl", b.getString("img"), "WebPageUrl", "", "IsType", "1", "ShopId", b.getString("storeId"), "img", b.getString("img")));
        for (JSONObject one : objs(s.seed.getJSONArray("categories")))
            classes.add(o("classifyNmae", one.getString("name"), "classifyHeadImage", one.getString("image")));
        // A fixed "更多" (more) entry is always appended after the seed's top-level categories.
        classes.add(o("classifyNmae", "更多", "classifyHeadImage", "more"));
        // An empty search text matches every name, because contains("") is true. Only recommended
        // stores among the open ones in the city are shown, nearest first.
        for (JSONObject st : openStores(q.p("city"), "", q))
            if ("1".equals(st.getString("recommend")))
                shops.add(o("storeId", st.getString("storeId"), "storeNmae", st.getString("storeName"), "storeImage", st.getString("icon"),
                        "storeType", st.getString("storeType"), "storeRecommend", st.getString("recommend"), "distance", st.getString("_distance")));
        return ok(C, "", o("bannerList", banners, "classifyList", classes, "storeList", shops));
    }

    /**
     * Mirrors the seed's three category levels. The third level is sent under "threeClassifyId",
     * and the outer list under "classifytList", as spelled.
     */
    JSONObject classify(Req q) {
        JSONArray ones = new JSONArray();
        for (JSONObject one : objs(s.seed.getJSONArray("categories"))) {
            JSONArray twos = new JSONArray();
            for (JSONObject two : objs(one.getJSONArray("children"))) {
                JSONArray threes = new JSONArray();
                for (JSONObject t : objs(two.getJSONArray("children")))
                    threes.add(o("classifyId", t.getString("id"), "classifyName", t.getString("name"), "classifyImage", t.getString("image")));
                twos.add(o("classifyId", two.getString("id"), "classifyName", two.getString("name"), "threeClassifyId", threes));
            }
            ones.add(o("classifyId", one.getString("id"), "classifyName", one.getString("name"), "classifyImage", one.getString("image"), "twoClassify", twos));
        }
        return ok(C, "", o("classifytList", ones));
    }

    /** Approved stores in the city (any city if empty) whose name holds the text, nearest first; "_distance" is set. */
    private List<JSONObject> openStores(String city, String text, Req q) {
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject st : s.stores.values()) {
            // Only state "3" (open) stores are listed. An empty city matches every store; a
            // non-empty one must equal the store's cityId.
            if (!"3".equals(st.getString("state")) || !city.isEmpty() && !city.equals(st.getString("cityId"))
                    || !st.getString("storeName").contains(text)) continue;
            // Writes _distance onto the stored store object itself. The value stays there until
            // the next call that computes it again.
            st.put("_distance", distance(st, q.p("latitude"), q.p("longitude")));
            l.add(st);
        }
        // Sorted nearest first by the number in _distance.
        l.sort(Comparator.comparingDouble(st -> num(st.getString("_distance"))));
        return l;
    }

    JSONObject searchStores(Req q) {
        JSONArray list = new JSONArray();
        // Sorting happens over the whole match before paging, so every page follows the same
        // nearest-first order.
        for (JSONObject st : page(q, openStores(q.p("city"), q.p("searechStr"), q)))
            list.add(o("StoreId", st.getString("storeId"), "StoreName", st.getString("storeName"), "StoreImg", st.getString("icon"),
                    "StoreRecommend", st.getString("recommend"), "StoreType", st.getString("storeType"),
                    "PrincipalName", st.getString("realName"), "distance", st.getString("_distance")));
        return ok(C, "", o("StoreList", list));
    }

    private List<JSONObject> goodsOfStore(String storeId, boolean onShelfOnly) {
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject g : s.goods.values())
            if (g.getString("storeId").equals(storeId) && (!onShelfOnly || "1".equals(g.getString("state")))) l.add(g);
        return l;
    }

    /** sort: 0 default, 1 sales, 2 price up, 3 price down, 4 distance up, 5 distance down. */
    JSONObject goodsList(Req q) {
        List<JSONObject> l = new ArrayList<>();
        String city = q.p("city"), storeId = q.p("storeId"), cls = q.p("classifyId"), text = q.p("searechStr");
        for (JSONObject g : s.goods.values()) {
            JSONObject st = s.stores.get(g.getString("storeId"));
            // A goods item is listed only when it is on the shelf and its store exists and is
            // open.
            if (!"1".equals(g.getString("state")) || st == null || !"3".equals(st.getString("state"))) continue;
            // A storeId limits the list to that store and the city is then ignored. Without a
            // storeId, a non-empty city limits it.
            if (!storeId.isEmpty() && !storeId.equals(st.getString("storeId"))) continue;
            if (storeId.isEmpty() && !city.isEmpty() && !city.equals(st.getString("cityId"))) continue;
            // Goods in a category, when one is given, whose name contains the search text. The
            // distance is that of the goods' store.
            if (!cls.isEmpty() && !s.inCategory(g, cls) || !g.getString("name").contains(text)) continue;
            g.put("_distance", distance(st, q.p("latitude"), q.p("longitude")));
            l.add(g);
        }
        String sort = q.p("sort");
        // Sort 1 is by sales, highest first; 2 by price, lowest first; 3 by price, highest first;
        // 4 and 5 by distance, up and down. Sort 0 or any other value keeps the map's scan order.
        if ("1".equals(sort)) l.sort((a, b) -> Double.compare(num(b.get("sales")), num(a.get("sales"))));
        if ("2".equals(sort)) l.sort(Comparator.comparingDouble(g -> num(g.get("price"))));
        if ("3".equals(sort)) l.sort((a, b) -> Double.compare(num(b.get("price")), num(a.get("price"))));
        if ("4".equals(sort)) l.sort(Comparator.comparingDouble(g -> num(g.get("_distance"))));
        if ("5".equals(sort)) l.sort((a, b) -> Double.compare(num(b.get("_distance")), num(a.get("_distance"))));
        JSONArray list = new JSONArray();
        for (JSONObject g : page(q, l))
            list.add(o("goodsId", g.getString("goodsId"), "goodsName", g.getString("name"), "goodsImage", g.getString("image"),
                    "goodsPrice", g.getString("price"), "distance", g.getString("_distance"), "isRecommend", g.getString("recommend"),
                    "salesNum", g.getString("sales")));
        // Goods are sent under the key "StoreList", the same key searchStores uses for stores.
        return ok(C, "", o("StoreList", list));
    }

    JSONObject storeHeader(Req q) {
        JSONObject st = s.stores.get(q.p("storeId"));
        if (st == null) return err(C, "店铺不存在");
        // goodsNum counts only on-shelf goods, matching what goodsList would show for this store.
        return ok(C, "", o("storeNmae", st.getString("storeName"), "storeImage", st.getString("icon"), "storeType", st.getString("storeType"),
                "storeRecommend", st.getString("recommend"), "goodsNum", goodsOfStore(st.getString("storeId"), true).size() + ""));
    }

    JSONObject storeIntro(Req q) {
        JSONObject st = s.stores.get(q.p("storeId"));
        if (st == null) return err(C, "店铺不存在");
        return ok(C, "", o("storeName", st.getString("storeName"), "storeImage", st.getString("icon"), "storeType", st.getString("storeType"),
                "storeRecommend", st.getString("recommend"), "distance", distance(st, q.p("latitude"), q.p("longitude")),
                "principalName", st.getString("realName"), "telPhone", st.getString("phone"),
                "address", st.getString("mainAddress") + st.getString("addressDetail"), "freight", st.getString("expressMoney"),
                "detailContent", st.getString("storeDetail"), "imageUrlList", st.getString("images"), "serviceId", st.getString("userId")));
    }

    private String deposit(JSONObject st, double price) {
        // The deposit per unit is the price times the store's dingjinProportion, formatted by
        // money. Example: 100 with proportion "0.3" gives money(30.0).
        return money(price * num(st.getString("dingjinProportion")));
    }

    JSONObject goodsDetail(Req q) {
        JSONObject g = s.goods.get(q.p("goodsId"));
        if (g == null) return err(C, "商品不存在");
        JSONObject st = s.stores.get(g.getString("storeId"));
        JSONArray images = new JSONArray();
        // images is a comma-joined path list. Empty parts, such as those from an empty string, are
        // skipped.
        for (String img : g.getString("images").split(",")) if (!img.isEmpty()) images.add(o("imageUrl", img));
        StringBuilder html = new StringBuilder(g.getString("detail"));
        for (String img : g.getString("detailImages").split(","))
            if (!img.isEmpty()) html.append("<p><img src=\"").append(q.base).append(img).append("\"/></p>");
        // payment is the deposit for one unit at the goods' base price. The evaluate fields start
        // blank and are filled below only when a comment exists.
        JSONObject d = o("goodsNmae", g.getString("name"), "showPrice", g.getString("price"), "freight", st.getString("expressMoney"),
                "payment", deposit(st, num(g.getString("price"))), "isPayment", g.getString("isPayment"), "sale", g.getString("sales"),
                "address", st.getString("mainAddress") + st.getString("addressDetail"), "latitude", st.getString("latitude"),
                "longitude", st.getString("longitude"), "serveId", st.getString("userId"), "storeId", st.getString("storeId"),
                "storeName", st.getString("storeName"), "storeImg", st.getString("icon"),
                "goodsNum", goodsOfStore(st.getString("storeId"), true).size() + "", "imageList", images,
                "evaluateHeaImage", "", "evaluateName", "", "evaluateTimer", "", "evaluateContent", "", "evaluateStart", "",
                "evaluateImage", "", "detailHtml", html.toString());
        // commentsOf lists the latest added first, so the comment shown is the most recent one.
        List<JSONObject> cs = commentsOf(g.getString("goodsId"));
        if (!cs.isEmpty()) {
            JSONObject c = cs.get(0);
            JSONObject u = s.users.get(c.getString("userId"));
            d.put("evaluateHeaImage", u == null ? "" : u.getString("headImg"));
            d.put("evaluateName", u == null ? "匿名用户" : u.getString("nickName"));
            d.put("evaluateTimer", c.getString("time"));
            d.put("evaluateContent", c.getString("content"));
            d.put("evaluateStart", c.getString("point"));
            d.put("evaluateImage", c.getString("images"));
        }
        return ok(C, "", d);
    }

    JSONObject selectSize(Req q) {
        JSONObject g = s.goods.get(q.p("goodsId"));
        if (g == null) return err(C, "商品不存在");
        JSONArray groups = new JSONArray();
        for (JSONObject spec : objs(g.getJSONArray("specs"))) {
            JSONArray values = new JSONArray();
            for (JSONObject v : objs(spec.getJSONArray("values"))) values.add(o("classifyNameId", v.getString("id"), "classifyName", v.getString("name")));
            groups.add(o("classifyTitle", spec.getString("title"), "classifyType", values));
        }
        // repertoryNum is the goods' total stock as s.stock computes it.
        return ok(C, "", o("goodsImage", g.getString("image"), "goodsPrice", g.getString("price"),
                "repertoryNum", s.stock(g) + "", "classifyList", groups));
    }

    /** info = the chosen spec value ids, one per group; price is the surcharge over the goods' base price. */
    JSONObject repertory(Req q) {
        // info is split in order and compared as an ordered list. The ids must therefore follow
        // the spec group order in which addGoods wrote each sku's values.
        List<String> ids = Arrays.asList(q.p("info").split(","));
        // Every goods item is searched, and the first sku with exactly these value ids wins.
        for (JSONObject g : s.goods.values())
            for (JSONObject k : objs(g.getJSONArray("skus")))
                if (Arrays.asList(k.getString("values").split(",")).equals(ids))
                    return ok(C, "", o("sizeId", k.getString("sizeId"), "price", money(num(k.get("price")) - num(g.get("price"))),
                            "repertory", k.getString("stock")));
        // No matching sku still answers with success code 0, a message, and zeros.
        return ok(C, "该规格暂无货", o("sizeId", "0", "price", "0", "repertory", "0"));
    }

    private List<JSONObject> commentsOf(String goodsId) {
        List<JSONObject> l = new ArrayList<>();
        // Inserting at the front reverses the order in which comments were added, so the newest
        // comes first.
        for (JSONObject c : s.comments) if (c.getString("goodsId").equals(goodsId)) l.add(0, c);
        return l;
    }

    JSONObject comments(Req q) {
        JSONArray list = new JSONArray();
        for (JSONObject c : commentsOf(q.p("goodsId"))) {
            JSONObject u = s.users.get(c.getString("userId"));
            list.add(o("commentId", c.getString("id"), "commentName", u == null ? "匿名用户" : u.getString("nickName"),
                    "commentImage", u == null ? "" : u.getString("headImg"), "commentContent", c.getString("content"),
                    "commentStart", c.getString("point"), "commentTimer", c.getString("time"), "commentImageArr", c.getString("images")));
        }
        return ok(C, "", o("commentList", list));
    }

    // ---- cart ----

    JSONObject addCart(Req q) {
        if (!s.users.containsKey(q.p("userId"))) return err(C, "请先登录");
        // Infos is a JSON array, and only its first entry is used. An empty field becomes "[]" and
        // is refused below.
        JSONArray infos = JSON.parseArray(q.p("Infos").isEmpty() ? "[]" : q.p("Infos"));
        if (infos.isEmpty()) return err(C, "请选择商品");
        JSONObject info = infos.getJSONObject(0);
        JSONObject g = s.goods.get(info.getString("productID")), k = s.sku(q.p("sizeId"));
        // The sizeId must be a sku of the chosen goods, and the goods must be on the shelf.
        if (g == null || k == null || g != s.goodsOfSku(q.p("sizeId")) || !"1".equals(g.getString("state"))) return err(C, "商品已下架");
        // A quantity below 1, or a missing one, counts as 1.
        int n = Math.max(1, info.getIntValue("num"));
        JSONObject cart = null;
        // A line for the same user and sku is merged into rather than duplicated.
        for (JSONObject c : s.carts.values())
            if (c.getString("userId").equals(q.p("userId")) && c.getString("sizeId").equals(q.p("sizeId"))) cart = c;
        // The stock check covers the merged amount. Example: 3 already in the cart plus 2 more
        // against stock 4 is refused, and the cart keeps 3.
        int total = n + (cart == null ? 0 : cart.getIntValue("num"));
        if (total > k.getIntValue("stock")) return err(C, "库存不足");
        if (cart == null) {
            String id = s.newId();
            cart = o("cartId", id, "userId", q.p("userId"), "goodsId", g.getString("goodsId"), "sizeId", q.p("sizeId"));
            s.carts.put(id, cart);
        }
        cart.put("num", total + "");
        return ok(C, "加入购物车成功", null);
    }

    JSONObject cartList(Req q) {
        // A LinkedHashMap, so stores appear in the order their first cart line was seen.
        Map<String, JSONObject> byStore = new LinkedHashMap<>();
        for (JSONObject c : s.carts.values()) {
            if (!c.getString("userId").equals(q.p("userId"))) continue;
            JSONObject g = s.goods.get(c.getString("goodsId")), k = s.sku(c.getString("sizeId"));
            // Lines whose goods or sku no longer exist are left out of the list but stay stored.
            if (g == null || k == null) continue;
            JSONObject st = s.stores.get(g.getString("storeId"));
            if (!byStore.containsKey(st.getString("storeId")))
                byStore.put(st.getString("storeId"), o("storeId", st.getString("storeId"), "storeName", st.getString("storeName"),
                        "storeImage", st.getString("icon"), "goodsList", new JSONArray()));
            byStore.get(st.getString("storeId")).getJSONArray("goodsList").add(o("cartId", c.getString("cartId"),
                    "goodId", g.getString("goodsId"), "goodsName", g.getString("name"), "goodsImage", g.getString("image"),
                    "goodsSize", s.skuName(g, k), "goodsPrice", k.getString("price"), "goodsNum", c.getString("num")));
        }
        // The store groups are sent under "carList", as spelled.
        return ok(C, "", o("carList", new JSONArray(new ArrayList<Object>(byStore.values()))));
    }

    JSONObject editCart(Req q) {
        JSONObject c = s.carts.get(q.p("cartId"));
        if (c == null) return err(C, "购物车商品不存在");
        int n = (int) num(q.p("num"));
        JSONObject k = s.sku(c.getString("sizeId"));
        // The quantity must be at least 1 and within the sku's stock. A sku that has vanished
        // counts as out of stock.
        if (n < 1) return err(C, "数量不能小于1");
        if (k == null || n > k.getIntValue("stock")) return err(C, "库存不足");
        c.put("num", n + "");
        return ok(C, "修改成功", null);
    }

    JSONObject deleteCart(Req q) {
        int n = 0;
        // Ids are comma-separated and trimmed. Ids that are unknown or belong to another user are
        // skipped. If nothing is deleted, the reply is an error.
        for (String id : q.p("CartProductIDs").split(",")) {
            JSONObject c = s.carts.get(id.trim());
            if (c != null && c.getString("userId").equals(q.p("userId"))) {
                s.carts.remove(id.trim());
                n++;
            }
        }
        return n == 0 ? err(C, "请选择要删除的商品") : ok(C, "删除成功", null);
    }

    // ---- orders ----

    /** Order lines {goods, sku, num} from (goodsId, sizeId, num) triples; null when one is unknown. */
    private List<Object[]> lines(List<String[]> items) {
        List<Object[]> l = new ArrayList<>();
        for (String[] it : items) {
            JSONObject g = s.goods.get(it[0]), k = s.sku(it[1]);
            // The size must belong to the named goods. One unknown or mismatched entry makes the
            // whole selection null.
            if (g == null || k == null || g != s.goodsOfSku(it[1])) return null;
            // Each line is {goods, sku, quantity}. The quantity is at least 1.
            l.add(new Object[]{g, k, Math.max(1, (int) num(it[2]))});
        }
        // An empty selection is also null, so check reports it as "商品不存在" (goods not found).
        return l.isEmpty() ? null : l;
    }

    private List<String[]> cartItems(String userId, String cartIds) {
        List<String[]> l = new ArrayList<>();
        for (String id : cartIds.split(",")) {
            JSONObject c = s.carts.get(id.trim());
            // Cart ids that are unknown or belong to someone else are dropped. Each line keeps the
            // quantity stored in the cart.
            if (c != null && c.getString("userId").equals(userId))
                l.add(new String[]{c.getString("goodsId"), c.getString("sizeId"), c.getString("num")});
        }
        return l;
    }

    /** Lines grouped by store id, in order. */
    private Map<String, List<Object[]>> byStore(List<Object[]> lines) {
        Map<String, List<Object[]>> m = new LinkedHashMap<>();
        for (Object[] l : lines) {
            // Lines are grouped by their goods' storeId. The order of first appearance is kept,
            // which is also the order of orders created by subOrder.
            String st = ((JSONObject) l[0]).getString("storeId");
            if (!m.containsKey(st)) m.put(st, new ArrayList<>());
            m.get(st).add(l);
        }
        return m;
    }

    /** Checks stock (not for deposit purchases) and deposit support; null when fine. */
    private String check(List<Object[]> lines, boolean prepay) {
        // The first failure wins. The goods must be on the shelf; a deposit purchase needs goods
        // with isPayment "1"; a normal purchase needs enough stock in the sku.
        if (lines == null) return "商品不存在";
        for (Object[] l : lines) {
            JSONObject g = (JSONObject) l[0], k = (JSONObject) l[1];
            if (!"1".equals(g.getString("state"))) return g.getString("name") + " 已下架";
            if (prepay && !"1".equals(g.getString("isPayment"))) return "该商品不支持定金购买";
            if (!prepay && (int) l[2] > k.getIntValue("stock")) return g.getString("name") + " 库存不足";
        }
        return null;
    }

    /** The confirm-order summary (ConfirmOrderBean's data.data). */
    private JSONObject summary(String userId, List<Object[]> lines, boolean prepay) {
        JSONArray stores = new JSONArray();
        double total = 0;
        for (Map.Entry<String, List<Object[]>> e : byStore(lines).entrySet()) {
            JSONObject st = s.stores.get(e.getKey());
            // Freight is charged once per store, however many lines that store has.
            double goodsMoney = 0, depositMoney = 0, freight = num(st.getString("expressMoney"));
            JSONArray gl = new JSONArray();
            for (Object[] l : e.getValue()) {
                JSONObject g = (JSONObject) l[0], k = (JSONObject) l[1];
                double price = num(k.getString("price"));
                goodsMoney += price * (int) l[2];
                // The deposit is computed per unit with deposit and then multiplied by quantity,
                // so it equals the sum of the per-line goodsPaymentPrice values.
                depositMoney += num(deposit(st, price)) * (int) l[2];
                gl.add(o("goodsImage", g.getString("image"), "goodsName", g.getString("name"), "goodsSize", s.skuName(g, k),
                        "goodsPrice", money(price), "goodsPaymentPrice", deposit(st, price), "goodsNum", l[2] + ""));
            }
            // Example: store A has 2 × 50 with freight 10, and store B has 1 × 30 with freight 0.
            // The normal total is 110 + 30 = 140. With prepay at a 0.3 proportion it is 30 + 10 +
            // 9 = 49.
            total += prepay ? depositMoney + freight : goodsMoney + freight;
            stores.add(o("storeId", st.getString("storeId"), "storeName", st.getString("storeName"), "storeImage", st.getString("icon"),
                    "orderPrice", money(goodsMoney), "freight", money(freight), "storeTotalPrice", money(goodsMoney + freight),
                    "paymentMoney", money(depositMoney + freight), "message", "", "goodsList", gl));
        }
        JSONObject a = defaultAddressOf(userId);
        // With no address, blank fields are sent so the client can ask for one. Otherwise the
        // default or first address is used.
        JSONObject d = a == null ? o("addressId", "", "username", "", "telphone", "", "province", "", "city", "", "town", "", "addressDetail", "")
                : addressView(a);
        // isDefault is dropped from the summary. totalFee and the store list are added to the same
        // object.
        d.remove("isDefault");
        d.put("totalFee", money(total));
        d.put("storetList", stores);
        return d;
    }

    JSONObject confirmOrder(Req q) {
        List<String[]> items = new ArrayList<>();
        // Product is a JSON array of {productID, sizeId, num}. type "1" makes this a deposit
        // purchase for both the check and the summary.
        for (JSONObject p : objs(JSON.parseArray(q.p("Product").isEmpty() ? "[]" : q.p("Product"))))
            items.add(new String[]{p.getString("productID"), p.getString("sizeId"), p.getString("num")});
        List<Object[]> lines = lines(items);
        String e = check(lines, "1".equals(q.p("type")));
        return e != null ? err(C, e) : ok(C, "", o("data", summary(q.p("userId"), lines, "1".equals(q.p("type")))));
    }

    JSONObject cartOrder(Req q) {
        // cartId lists comma-separated cart ids. Cart checkout is never a deposit purchase.
        List<Object[]> lines = lines(cartItems(q.p("userId"), q.p("cartId")));
        String e = check(lines, false);
        return e != null ? err(C, e) : ok(C, "", o("data", summary(q.p("userId"), lines, false)));
    }

    /** Makes one order for one store's lines; stock is taken now and given back on cancel. */
    private JSONObject makeOrder(String userId, JSONObject address, List<Object[]> lines, String remark, boolean prepay) {
        // All lines must share one store; createOrder has one line, and subOrder groups lines by
        // store. The store is taken from the first line.
        JSONObject st = s.stores.get(((JSONObject) lines.get(0)[0]).getString("storeId"));
        String id = s.newId();
        JSONArray goods = new JSONArray();
        double goodsMoney = 0, depositMoney = 0;
        for (Object[] l : lines) {
            JSONObject g = (JSONObject) l[0], k = (JSONObject) l[1];
            int n = (int) l[2];
            double price = num(k.getString("price"));
            goodsMoney += price * n;
            depositMoney += num(deposit(st, price)) * n;
            // Stock is taken as soon as the order is made, not when it is paid, and is floored at
            // 0. Deposit orders skip the stock check, so the floor is what keeps them from going
            // negative.
            k.put("stock", Math.max(0, k.getIntValue("stock") - n) + "");
            // commented "0" marks a line as not yet rated. orderComment sets it to "1".
            goods.add(o("orderGoodsId", s.newId(), "goodsId", g.getString("goodsId"), "sizeId", k.getString("sizeId"),
                    "goodsName", g.getString("name"), "goodsImage", g.getString("image"), "goodsRule", s.skuName(g, k),
                    "goodsPrice", money(price), "preMoney", deposit(st, price), "goodsNum", n + "", "commented", "0"));
        }
        double freight = num(st.getString("expressMoney"));
        // Status starts at "1" (unpaid). totalMoney is the goods plus freight even for deposit
        // orders; for those, preMoney holds the deposit.
        JSONObject order = o("orderId", id, "orderUnique", "SN" + System.currentTimeMillis() + id, "userId", userId,
                "storeId", st.getString("storeId"), "prepay", prepay ? "1" : "0", "status", "1", "goods", goods,
                "goodsMoney", money(goodsMoney), "expressMoney", money(freight), "totalMoney", money(goodsMoney + freight),
                "preMoney", money(depositMoney), "remark", remark, "userName", address.getString("name"), "phone", address.getString("phone"),
                "address", regionText(address) + address.getString("detail"), "createTime", now(), "payTime", "", "payType", "",
                "expressCompany", "", "expressCode", "", "buyerDel", "0", "storeDel", "0");
        s.orders.put(id, order);
        return order;
    }

    private JSONObject addressFor(Req q) {
        JSONObject a = s.addresses.get(q.p("AddressId"));
        // An address is only used by its own user; any other id gives null.
        return a != null && a.getString("userId").equals(q.p("userId")) ? a : null;
    }

    JSONObject createOrder(Req q) {
        JSONObject a = addressFor(q);
        if (a == null) return err(C, "请选择收货地址");
        boolean prepay = "1".equals(q.p("type"));
        // A single goods/size/quantity line. type "1" makes a deposit order.
        List<Object[]> lines = lines(Collections.singletonList(new String[]{q.p("goodsId"), q.p("sizeId"), q.p("num")}));
        String e = check(lines, prepay);
        if (e != null) return err(C, e);
        JSONObject order = makeOrder(q.p("userId"), a, lines, q.p("Remark"), prepay);
        return ok(C, "下单成功", o("orderId", order.getString("orderId")));
    }

    JSONObject subOrder(Req q) {
        JSONObject a = addressFor(q);
        if (a == null) return err(C, "请选择收货地址");
        List<Object[]> lines = lines(cartItems(q.p("userId"), q.p("cartId")));
        String e = check(lines, false);
        if (e != null) return err(C, e);
        StringBuilder ids = new StringBuilder();
        // Makes one order per store. Each store's remark comes from the field "liuyan" followed by
        // the store id.
        for (Map.Entry<String, List<Object[]>> en : byStore(lines).entrySet()) {
            JSONObject order = makeOrder(q.p("userId"), a, en.getValue(), q.p("liuyan" + en.getKey()), false);
            ids.append(ids.length() > 0 ? "," : "").append(order.getString("orderId"));
        }
        // The cart lines are removed only after every order has been made. Stock was already taken
        // in makeOrder.
        for (String id : q.p("cartId").split(",")) s.carts.remove(id.trim());
        return ok(C, "下单成功", o("orderId", ids.toString()));
    }

    /** Money due now: a normal order's total; a deposit order's deposit plus freight, then its balance. */
    private String due(JSONObject o) {
        // Example: goods 200, deposit 60, freight 10. A normal order owes 210. A deposit order
        // owes 70 at status 1 and 140 after that.
        if (!"1".equals(o.getString("prepay"))) return o.getString("totalMoney");
        if ("1".equals(o.getString("status"))) return depositWithFreight(o);
        return money(num(o.get("goodsMoney")) - num(o.get("preMoney")));
    }

    /** A deposit order's first payment. */
    private String depositWithFreight(JSONObject o) {
        return money(num(o.get("preMoney")) + num(o.get("expressMoney")));
    }

    /** Money paid so far: a deposit order owing its balance has paid its deposit and freight. */
    private String paid(JSONObject o) {
        // In the example above, a deposit order at status 2 has paid 70. In every other case the
        // full total is reported.
        return "1".equals(o.getString("prepay")) && "2".equals(o.getString("status"))
                ? depositWithFreight(o) : o.getString("totalMoney");
    }

    /** Buyer (type 1) or store (type 2) orders; order_status "0" or empty for all. */
    JSONObject orderList(Req q, boolean prepay) {
        boolean store = "2".equals(q.p("type"));
        // Looked up for every request, but only the store view (type "2") uses it.
        JSONObject myStore = s.storeOf(q.p("userId"));
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject o : s.orders.values()) {
            // Normal and deposit orders are listed apart, by the prepay flag.
            if (!o.getString("prepay").equals(prepay ? "1" : "0")) continue;
            // The store view shows its own store's orders that the store has not deleted. The
            // buyer view shows the user's own orders that the buyer has not deleted.
            if (store ? myStore == null || !o.getString("storeId").equals(myStore.getString("storeId")) || "1".equals(o.getString("storeDel"))
                    : !o.getString("userId").equals(q.p("userId")) || "1".equals(o.getString("buyerDel"))) continue;
            String st = q.p("order_status");
            // An empty or "0" order_status lists all statuses. Otherwise the status must match
            // exactly.
            if (!st.isEmpty() && !"0".equals(st) && !st.equals(o.getString("status"))) continue;
            // Inserting at the front reverses the scan order of the orders map before paging.
            l.add(0, o);
        }
        JSONArray list = new JSONArray();
        for (JSONObject o : page(q, l)) {
            JSONObject st = s.stores.get(o.getString("storeId"));
            JSONArray gl = new JSONArray();
            int count = 0;
            for (JSONObject g : objs(o.getJSONArray("goods"))) {
                // count is the total number of pieces across all lines, not the number of lines.
                count += g.getIntValue("goodsNum");
                JSONObject v = o("orderGoodsId", g.getString("orderGoodsId"), "goodsName", g.getString("goodsName"),
                        "picUrl", g.getString("goodsImage"), "goodsPrice", g.getString("goodsPrice"), "goodsRule", g.getString("goodsRule"),
                        "goodsNums", g.getString("goodsNum"));
                if (prepay) v.put("goodsPreMoney", g.getString("preMoney"));
                gl.add(v);
            }
            JSONObject v = o("orderId", o.getString("orderId"), "orderStatus", o.getString("status"), "shopName", st.getString("storeName"),
                    "shopImagerl", st.getString("icon"), "totalParce", due(o), "goodsList", gl);
            // Freight is sent as expressMoney for deposit orders, and as priceExpress with a piece
            // count for normal ones.
            if (prepay) v.put("expressMoney", o.getString("expressMoney"));
            else {
                v.put("count", count + "");
                v.put("priceExpress", o.getString("expressMoney"));
            }
            list.add(v);
        }
        return ok(RC, "", o("orderList", list));
    }

    JSONObject orderInfo(Req q, boolean prepay) {
        // The order id field is "orderid", in lower case.
        JSONObject o = s.orders.get(q.p("orderid"));
        if (o == null) return err(RC, "订单不存在");
        JSONObject st = s.stores.get(o.getString("storeId"));
        JSONArray gl = new JSONArray();
        for (JSONObject g : objs(o.getJSONArray("goods"))) {
            JSONObject v = o("goodsTitle", g.getString("goodsName"), "goods_pic", g.getString("goodsImage"), "goodsPrice", g.getString("goodsPrice"),
                    "goodsRule", g.getString("goodsRule"), "goodsNum", g.getString("goodsNum"));
            // A deposit line carries its unit deposit as mainPrice. A normal line carries its
            // orderGoodsId, which the client needs for orderComment.
            if (prepay) v.put("mainPrice", g.getString("preMoney"));
            else v.put("orderGoodsId", g.getString("orderGoodsId"));
            gl.add(v);
        }
        JSONObject d = o("orderUnique", o.getString("orderUnique"), "shopName", st.getString("storeName"), "shopImageUrl", st.getString("icon"),
                "userName", o.getString("userName"), "phone", o.getString("phone"), "address", o.getString("address"),
                "orderRemarks", o.getString("remark"), "totalMoney", o.getString("totalMoney"), "expressMoney", o.getString("expressMoney"),
                "createOrderTime", o.getString("createTime"), "payTime", o.getString("payTime"), "payType", o.getString("payType"), "goodsList", gl);
        if (prepay) {
            d.put("mainMoney", o.getString("preMoney"));
            // needMoney is the amount still due at the order's current stage.
            d.put("needMoney", due(o));
        } else {
            d.put("orderId", o.getString("orderId"));
            d.put("orderMondy", o.getString("goodsMoney"));
            d.put("expressCompany", o.getString("expressCompany"));
            d.put("expressCode", o.getString("expressCode"));
        }
        return ok(RC, "", d);
    }

    /** type: 1 buyer deletes (done), 2 buyer confirms receipt, 3 store ships, 4 buyer cancels (unpaid), 5 store deletes (done). */
    JSONObject orderState(Req q) {
        // Order statuses here: 1 unpaid, 2 paid and waiting to ship, 3 shipped, 4 received, 5
        // rated and done.
        JSONObject o = s.orders.get(q.p("mainOrderId"));
        if (o == null) return err(RC, "订单不存在");
        String st = o.getString("status");
        switch (q.p("type")) {
            case "1":
            case "5":
                if (!"5".equals(st)) return err(RC, "只能删除已完成的订单");
                // Deleting only hides the order from the side that deleted it. The other side
                // still lists it.
                o.put("1".equals(q.p("type")) ? "buyerDel" : "storeDel", "1");
                return ok(RC, "删除成功", null);
            case "2":
                if (!"3".equals(st)) return err(RC, "订单不是待收货状态");
                o.put("status", "4");
                return ok(RC, "已确认收货", null);
            case "3":
                // Only normal orders waiting to ship can be shipped. Deposit orders are refused.
                if (!"2".equals(st) || "1".equals(o.getString("prepay"))) return err(RC, "订单不是待发货状态");
                if (q.p("expressCode").isEmpty() || q.p("expressManger").isEmpty()) return err(RC, "请填写快递公司和快递单号");
                // The request's expressCode fills the company and its expressManger fills the
                // tracking number.
                o.put("expressCompany", q.p("expressCode"));
                o.put("expressCode", q.p("expressManger"));
                o.put("status", "3");
                return ok(RC, "发货成功", null);
            case "4":
                if (!"1".equals(st)) return err(RC, "该订单不能取消");
                // Gives back to each sku the quantity makeOrder took. Skus that no longer exist
                // are skipped.
                for (JSONObject g : objs(o.getJSONArray("goods"))) {
                    JSONObject k = s.sku(g.getString("sizeId"));
                    if (k != null) k.put("stock", k.getIntValue("stock") + g.getIntValue("goodsNum") + "");
                }
                // A cancelled order is removed, not marked, so it no longer appears in any list.
                s.orders.remove(o.getString("orderId"));
                return ok(RC, "订单已取消", null);
            default:
                return err(RC, "未知操作");
        }
    }

    /** type 1: pay a normal order; 2: a deposit order's deposit; 3: its balance. Makes the payment record the client SDK pays. */
    JSONObject rePay(Req q) {
        JSONObject o = s.orders.get(q.p("orderId"));
        String t = q.p("type");
        // Type "1" needs an unpaid normal order. Type "2" needs a deposit order at status 1. Any
        // other type is handled like "3" and needs a deposit order at status 2.
        boolean okState = o != null && ("1".equals(t) ? "0".equals(o.getString("prepay")) && "1".equals(o.getString("status"))
                : "1".equals(o.getString("prepay")) && ("2".equals(t) ? "1" : "2").equals(o.getString("status")));
        if (!okState) return err(RC, "订单状态已变化，无法支付");
        String sn = "PAY" + s.newId();
        // Records the stage and the amount due now. The record stays unpaid ("0"), and nothing
        // here changes the order's status.
        s.payments.put(sn, o("payNo", sn, "userId", o.getString("userId"), "orderId", o.getString("orderId"), "stage", t,
                "money", due(o), "type", "1", "channel", "", "paid", "0", "time", now()));
        return ok(RC, "", o("orderSn", sn, "orderId", o.getString("orderId")));
    }

    /** Data = [{imagUrl, ID (orderGoodsId), comment, point}]; an order whose goods are all rated becomes done (5). */
    JSONObject orderComment(Req q) {
        List<JSONObject> items = objs(JSON.parseArray(q.p("Data").isEmpty() ? "[]" : q.p("Data")));
        if (items.isEmpty()) return err(RC, "请填写评价");
        int n = 0;
        for (JSONObject it : items) {
            // Each item is matched against every received order (status 4) of this user.
            for (JSONObject o : s.orders.values()) {
                if (!"4".equals(o.getString("status")) || !o.getString("userId").equals(q.p("userId"))) continue;
                boolean all = true;
                for (JSONObject g : objs(o.getJSONArray("goods"))) {
                    // Only an uncommented line with this orderGoodsId is rated. An ID listed twice
                    // therefore adds a single comment.
                    if (g.getString("orderGoodsId").equals(it.getString("ID")) && "0".equals(g.getString("commented"))) {
                        g.put("commented", "1");
                        s.comments.add(o("id", s.newId(), "goodsId", g.getString("goodsId"), "userId", q.p("userId"),
                                "content", it.getString("comment") == null ? "" : it.getString("comment"),
                                "point", it.getString("point"), "images", it.getString("imagUrl") == null ? "" : it.getString("imagUrl"), "time", now()));
                        n++;
                    }
                    // Checked after any marking above, so rating the last open line of an order
                    // moves it to status 5 in the same pass.
                    all &= "1".equals(g.getString("commented"));
                }
                if (all) o.put("status", "5");
            }
        }
        // If nothing was rated, for example because of wrong IDs or an order not yet received, the
        // reply is an error.
        return n == 0 ? err(RC, "没有可评价的商品") : ok(RC, "评价成功", null);
    }

    /** Records the payment the client SDK would carry out; billing never reports back, so nothing becomes paid. */
    JSONObject pay(Req q, String channel) {
        // The amount is taken from the request's "playMoney" as sent, without comparing it to the
        // order.
        if (q.p("orderId").isEmpty()) return err(C, "订单不存在");
        String no = "PAY" + s.newId();
        s.payments.put(no, o("payNo", no, "userId", q.p("userId"), "orderId", q.p("orderId"), "money", q.p("playMoney"),
                "type", q.p("type"), "channel", channel, "paid", "0", "time", now()));
        // The reply's shape depends on the channel: a single order-info string for "alipay", a set
        // of app fields for "weixin", and for the rest only the payment number under "orederTn".
        if ("alipay".equals(channel))
            return ok(C, "", o("orderinfo", "app_id=2021000000000000&method=alipay.trade.app.pay&charset=utf-8&biz_content="
                    + "{\"out_trade_no\":\"" + no + "\",\"total_amount\":\"" + q.p("playMoney") + "\",\"subject\":\"五金商城订单\"}&sign=stub"));
        if ("weixin".equals(channel))
            return ok(C, "", o("appid", "wx0000000000000000", "partnerid", "1900000109", "prepayid", "wx" + no,
                    "nonceStr", Long.toHexString(random.nextLong()), "timestamp", System.currentTimeMillis() / 1000 + "", "sign", "stub"));
        return ok(C, "", o("orederTn", no));
    }

    // ---- messages, chat ----

    private int unread(String userId) {
        Set<String> read = s.readMessages.get(userId);
        int n = 0;
        // With no read set yet, because systemList was never called for this user, every message
        // counts as unread.
        for (JSONObject m : s.messages) if (read == null || !read.contains(m.getString("id"))) n++;
        return n;
    }

    JSONObject messageNum(Req q) {
        // The preview is the last message in the list, whatever its read state.
        JSONObject last = s.messages.isEmpty() ? null : s.messages.get(s.messages.size() - 1);
        return ok(C, "", o("messageContent", last == null ? "" : last.getString("content"), "time", last == null ? "" : last.getString("time"),
                "messageNum", unread(q.p("userId")) + ""));
    }

    JSONObject systemList(Req q) {
        JSONArray list = new JSONArray();
        // Builds the read set on first use. Every message is then marked read, including ones that
        // are not on the returned page.
        if (!s.readMessages.containsKey(q.p("userId"))) s.readMessages.put(q.p("userId"), new HashSet<>());
        for (JSONObject m : s.messages) {
            // Inserting at the front reverses the message list, so the last one added comes first.
            list.add(0, o("systemContent", m.getString("content"), "systemTiemr", m.getString("time")));
            s.readMessages.get(q.p("userId")).add(m.getString("id"));
        }
        return ok(C, "", o("systemList", new JSONArray(page(q, list))));
    }

    /** userId = chat ids joined with ","; one entry per id, in order. */
    JSONObject chatNames(Req q) {
        JSONArray list = new JSONArray();
        JSONObject service = s.seed.getJSONObject("service");
        // Ids are comma-separated. Blank ones are skipped, and the rest keep their order.
        for (String id : q.p("userId").split(",")) {
            if (id.trim().isEmpty()) continue;
            JSONObject u = s.users.get(id.trim());
            // The seed's service chat id gets the service's name and image. An unknown id echoes
            // the id itself as the name, with no image.
            if (id.trim().equals(service.getString("chatId"))) list.add(o("usertName", service.getString("name"), "usertImage", service.getString("image")));
            else list.add(o("usertName", u == null ? id.trim() : u.getString("nickName"), "usertImage", u == null ? "" : u.getString("headImg")));
        }
        return ok(RC, "", o("list", list));
    }

    // ---- demands ----

    /** type 0: the hall; 1: the members-only tenders; 2: my own. */
    JSONObject needList(Req q) {
        JSONObject u = s.users.get(q.p("userId"));
        String member = u == null ? "0" : u.getString("isMember");
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject d : s.demands.values()) {
            // type "2" lists the user's own demands of any kind. type "1" lists kind "1" demands,
            // only for members. Every other type lists the hall's kind "0" demands.
            boolean in = "2".equals(q.p("type")) ? d.getString("userId").equals(q.p("userId"))
                    : "1".equals(q.p("type")) ? "1".equals(member) && "1".equals(d.getString("kind")) : "0".equals(d.getString("kind"));
            String text = q.p("searechStr");
            // The search text may match the title or the content. Inserting at the front reverses
            // the scan order.
            if (in && (d.getString("needTitle").contains(text) || d.getString("needContent").contains(text))) l.add(0, d);
        }
        JSONArray list = new JSONArray();
        for (JSONObject d : page(q, l))
            list.add(o("needId", d.getString("needId"), "needTitle", d.getString("needTitle"), "needTimer", d.getString("needTimer"),
                    "needContent", d.getString("needContent"), "needImg", d.getString("needImg")));
        // isMember is sent even when the list is empty, so the client can tell why tenders are
        // hidden.
        return ok(RC, "", o("isMember", member, "needList", list));
    }

    JSONObject needDetail(Req q) {
        JSONObject d = s.demands.get(q.p("needId"));
        if (d == null) return err(RC, "需求不存在");
        return ok(RC, "", o("needId", d.getString("needId"), "needTitle", d.getString("needTitle"), "linkman", d.getString("linkman"),
                "telPhone", d.getString("telPhone"), "needContent", d.getString("needContent"), "needImg", d.getString("needImg"),
                "needTimer", d.getString("needTimer")));
    }

    JSONObject publishNeed(Req q) {
        if (!s.users.containsKey(q.p("userId"))) return err(C, "请先登录");
        if (q.p("needTitle").trim().isEmpty() || q.p("needDetail").trim().isEmpty()) return err(C, "请填写标题和内容");
        String id = s.newId();
        // New demands always go to the hall (kind "0"). The request's personPhone is stored as the
        // linkman, and phone as the telephone.
        s.demands.put(id, o("needId", id, "userId", q.p("userId"), "kind", "0", "needTitle", q.p("needTitle"), "linkman", q.p("personPhone"),
                "telPhone", q.p("phone"), "needContent", q.p("needDetail"), "needImg", q.p("needImg"), "needTimer", now()));
        return ok(C, "发布成功", null);
    }

    JSONObject deleteNeed(Req q) {
        JSONObject d = s.demands.get(q.p("needId"));
        // Only the demand's owner can delete it. A wrong owner gets the same answer as an unknown
        // id.
        if (d == null || !d.getString("userId").equals(q.p("userId"))) return err(C, "需求不存在");
        s.demands.remove(q.p("needId"));
        return ok(C, "删除成功", null);
    }

    // ---- images ----

    JSONObject upload(Req q) {
        // The file count limit is checked before anything is stored.
        if (q.files.size() > s.maxUploadFiles) return err(RC, "图片数量超出限制");
        StringBuilder paths = new StringBuilder();
        for (Object[] f : q.files) {
            // An empty file stops the upload with an error. Files earlier in the same request are
            // already stored by then.
            if (((byte[]) f[2]).length == 0) return err(RC, "图片为空");
            String name = (String) f[1];
            // The extension is taken from the last dot, for example "a.b.jpg" gives ".jpg". A name
            // with no dot gets ".png".
            String ext = name.contains(".") ? name.substring(name.lastIndexOf('.')) : ".png";
            String path = "/upload/" + s.newId() + ext;
            s.files.put(path, (byte[]) f[2]);
            paths.append(paths.length() > 0 ? "," : "").append(path);
        }
        // The reply holds the stored paths, comma-joined. Clients send these back as image fields,
        // and goodsDetail prefixes them with the base.
        return paths.length() == 0 ? err(RC, "请选择图片") : ok(RC, "上传成功", o("imageUrl", paths.toString()));
    }

    // ---- store ----

    /** A new application stays under review (1); only a rejected one (2) may apply again. */
    JSONObject storeApply(Req q) {
        if (!s.users.containsKey(q.p("userId"))) return err(RC, "请先登录");
        if (q.p("storeName").trim().isEmpty() || q.p("realName").trim().isEmpty() || q.p("phone").trim().isEmpty())
            return err(RC, "请填写完整的店铺信息");
        JSONObject st = s.storeOf(q.p("userId"));
        // A store under review or already open blocks a new application. Only a rejected store, or
        // no store at all, gets past this point.
        if (st != null && "1".equals(st.getString("state"))) return err(RC, "您的申请正在审核中");
        if (st != null && "3".equals(st.getString("state"))) return err(RC, "您已开通店铺");
        if (st == null) {
            String id = s.newId();
            // A first application creates the store with freight "0.00" and a deposit proportion
            // of "0.3". storeSave can change both later.
            st = o("storeId", id, "userId", q.p("userId"), "recommend", "0", "icon", "", "images", "", "mailbox", "",
                    "proId", "", "cityId", "", "downId", "", "expressMoney", "0.00", "dingjinProportion", "0.3", "storeDetail", "");
            s.stores.put(id, st);
        }
        // The licence image is the first non-empty of businessLicenceImage, rigsterLicenceImage
        // and agreementImage.
        String licence = !q.p("businessLicenceImage").isEmpty() ? q.p("businessLicenceImage")
                : !q.p("rigsterLicenceImage").isEmpty() ? q.p("rigsterLicenceImage") : q.p("agreementImage");
        // Each listed field is copied as sent. A missing field overwrites a rejected application's
        // old value with "".
        for (String k : new String[]{"storeName", "storeType", "realName", "phone", "mainAddress", "longitude", "latitude", "addressDetail",
                "codeId", "bankCode", "bankName", "cardholder"}) st.put(k, q.p(k));
        st.put("licenceImage", licence);
        // Back to review with the rejection reason cleared. Nothing in this class sets state "3"
        // (open).
        st.put("state", "1");
        st.put("reason", "");
        return ok(RC, "提交成功，请等待审核", null);
    }

    JSONObject storeDetail(Req q) {
        JSONObject st = s.storeOf(q.p("userId"));
        if (st == null) return err(RC, "您还没有店铺");
        return ok(RC, "", o("storeIconUrl", st.getString("icon"), "storeName", st.getString("storeName"), "storeType", st.getString("storeType"),
                "proId", st.getString("proId"), "cityId", st.getString("cityId"), "downId", st.getString("downId"), "codeId", st.getString("codeId"),
                "realName", st.getString("realName"), "phone", st.getString("phone"), "mailbox", st.getString("mailbox"),
                "mainAddress", st.getString("mainAddress"), "addressDetail", st.getString("addressDetail"), "longitude", st.getString("longitude"),
                "latitude", st.getString("latitude"), "bankCode", st.getString("bankCode"), "bankName", st.getString("bankName"),
                "cardholder", st.getString("cardholder"), "expressMoney", st.getString("expressMoney"),
                "dingjinProportion", st.getString("dingjinProportion"), "storeDetail", st.getString("storeDetail"), "storeImage", st.getString("images")));
    }

    JSONObject storeSave(Req q) {
        JSONObject st = s.storeOf(q.p("userId"));
        // Only an open store can change its settings.
        if (st == null || !"3".equals(st.getString("state"))) return err(RC, "店铺未开通");
        if (q.p("storeName").trim().isEmpty()) return err(RC, "请填写店铺名称");
        // Each pair is {stored key, request field}. For example, the request's "pro" is stored as
        // proId and "Down" as downId.
        String[][] keys = {{"storeName", "storeName"}, {"icon", "storeIconUrl"}, {"storeType", "storeType"}, {"realName", "realName"},
                {"phone", "phone"}, {"mailbox", "mailbox"}, {"mainAddress", "mainAddress"}, {"longitude", "longitude"}, {"latitude", "latitude"},
                {"addressDetail", "addressDetail"}, {"codeId", "codeId"}, {"bankCode", "bankCode"}, {"expressMoney", "expressMoney"},
                {"dingjinProportion", "dingjinProportion"}, {"storeDetail", "storeDetail"}, {"images", "storeImage"}, {"proId", "pro"},
                {"cityId", "city"}, {"downId", "Down"}, {"bankName", "bankName"}, {"cardholder", "cardholder"}};
        // Only fields present in the request change. A field sent empty clears its value; a field
        // left out keeps it.
        for (String[] k : keys) if (q.params.containsKey(k[1])) st.put(k[0], q.p(k[1]));
        return ok(RC, "保存成功", null);
    }

    /** type 1: on shelf, 2: off shelf, anything else: all. */
    JSONObject myGoods(Req q) {
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject g : goodsOfStore(q.p("storeId"), false))
            if (!"1".equals(q.p("type")) && !"2".equals(q.p("type")) || q.p("type").equals(g.getString("state"))) l.add(0, g);
        JSONArray list = new JSONArray();
        for (JSONObject g : page(q, l))
            list.add(o("objectId", g.getString("goodsId"), "title", g.getString("name"), "imageUrl", g.getString("image"),
                    "price", g.getString("price"), "saleNumber", g.getString("sales"), "stockNumber", s.stock(g) + "",
                    "categoryType", s.categoryName(g.getString("classifyId")), "type", g.getString("state")));
        return ok(RC, "", o("goodsList", list));
    }

    /** type 1: take off the shelf, 2: put on it, 3: delete. */
    JSONObject goodsState(Req q) {
        JSONObject g = s.goods.get(q.p("shopId"));
        if (g == null) return err(RC, "商品不存在");
        // Deleting also removes every cart line for this goods. Orders keep their own copied line
        // data.
        if ("3".equals(q.p("type"))) {
            s.goods.remove(q.p("shopId"));
            s.carts.values().removeIf(c -> c.getString("goodsId").equals(q.p("shopId")));
            return ok(RC, "删除成功", null);
        }
        if (!"1".equals(q.p("type")) && !"2".equals(q.p("type"))) return err(RC, "未知操作");
        // type "1" takes the goods off the shelf (state "2"); type "2" puts them back (state "1").
        g.put("state", "1".equals(q.p("type")) ? "2" : "1");
        return ok(RC, "1".equals(q.p("type")) ? "下架成功" : "上架成功", null);
    }

    /** rule = spec names joined by '|'; detailRule = [{rule: values joined by '|', scket: stock, prePreice: price}]. */
    JSONObject addGoods(Req q) {
        JSONObject st = s.storeOf(q.p("userId"));
        if (st == null || !"3".equals(st.getString("state"))) return err(RC, "店铺未开通");
        if (q.p("name").isEmpty() || q.p("shopTypeId").isEmpty() || q.p("mainImageV").isEmpty()) return err(RC, "请填写商品名称、分类和主图");
        // For example, rule "color|size" makes two spec groups, in that order.
        String[] titles = q.p("rule").trim().split("\\|");
        List<JSONObject> rows = objs(JSON.parseArray(q.p("detailRule").isEmpty() ? "[]" : q.p("detailRule")));
        if (rows.isEmpty() || q.p("rule").trim().isEmpty()) return err(RC, "请添加商品规格");
        JSONArray specs = new JSONArray(), skus = new JSONArray();
        for (String t : titles) specs.add(o("title", t, "values", new JSONArray()));
        double min = Double.MAX_VALUE;
        for (JSONObject r : rows) {
            // Each row's rule, such as "red|L", must have one value per spec group.
            String[] vals = String.valueOf(r.getString("rule")).split("\\|");
            if (vals.length != titles.length) return err(RC, "规格与规格名称数量不一致");
            StringBuilder ids = new StringBuilder();
            for (int i = 0; i < vals.length; i++) {
                JSONArray values = specs.getJSONObject(i).getJSONArray("values");
                String id = null;
                // A value name already seen in the same group reuses its id. Rows "red|L" and
                // "red|M" therefore share one "red" id.
                for (JSONObject v : objs(values)) if (v.getString("name").equals(vals[i])) id = v.getString("id");
                if (id == null) values.add(o("id", id = s.newId(), "name", vals[i]));
                // A sku's values are its value ids joined by "," in group order. This is the exact
                // form repertory compares against.
                ids.append(i > 0 ? "," : "").append(id);
            }
            double price = num(r.getString("prePreice"));
            // The cheapest sku price becomes the goods' base price. For example, rows at 120 and
            // 100 give a base of money(100.0).
            min = Math.min(min, price);
            skus.add(o("sizeId", s.newId(), "values", ids.toString(), "price", money(price), "stock", (int) num(r.getString("scket")) + ""));
        }
        String id = s.newId();
        // New goods go on the shelf unless state is "2". images is the main image followed by any
        // detail images.
        s.goods.put(id, o("goodsId", id, "storeId", st.getString("storeId"), "name", q.p("name"), "classifyId", q.p("shopTypeId"),
                "price", money(min), "state", "2".equals(q.p("state")) ? "2" : "1", "image", q.p("mainImageV"),
                "images", q.p("mainImageV") + (q.p("detailImage").isEmpty() ? "" : "," + q.p("detailImage")), "detailImages", q.p("detailImage"),
                "isPayment", "1".equals(q.p("isPreMoney")) ? "1" : "0", "sales", "0", "recommend", "0", "detail", "", "specs", specs, "skus", skus));
        return ok(RC, "添加成功", null);
    }

    JSONObject services(Req q) {
        JSONObject sv = s.seed.getJSONObject("services");
        JSONObject g = sv.getJSONObject("shop"), st = sv.getJSONObject("store"), ad = sv.getJSONObject("ad");
        // Reads the seed's three services, shop, store and ad, giving each one's price, duration
        // and id.
        return ok(RC, "", o("shopPrice", g.getString("price"), "shopMonth", g.getString("days"), "shopId", g.getString("id"),
                "storePrice", st.getString("price"), "storeMonth", st.getString("days"), "storeId", st.getString("id"),
                "ADPrice", ad.getString("price"), "ADmonth", ad.getString("days"), "ADid", ad.getString("id")));
    }

    /** An unpaid order for a paid service (goods recommendation or advert); PayActivity then pays its orderId. */
    JSONObject serviceOrder(Req q, String kind, String serviceId) {
        JSONObject st = s.storeOf(q.p("userId"));
        if (st == null || !"3".equals(st.getString("state"))) return err(RC, "店铺未开通");
        JSONObject price = null;
        // The service id is looked up among all of the seed's services, whichever kind the
        // endpoint is for.
        for (JSONObject sv : objs(new JSONArray(new ArrayList<Object>(s.seed.getJSONObject("services").values()))))
            if (sv.getString("id").equals(serviceId)) price = sv;
        if (price == null) return err(RC, "服务不存在");
        if ("recommendGoods".equals(kind)) {
            JSONObject g = s.goods.get(q.p("shopId"));
            // A goods recommendation needs goods of the requesting user's own store. An advert
            // needs an uploaded image.
            if (g == null || !g.getString("storeId").equals(st.getString("storeId"))) return err(RC, "请选择商品");
        } else if (q.p("imageUrl").isEmpty()) return err(RC, "请上传广告图片");
        String id = s.newId();
        // The service order starts unpaid ("0"). Only its id goes back to the client.
        s.serviceOrders.put(id, o("orderId", id, "userId", q.p("userId"), "kind", kind, "serviceId", serviceId, "goodsId", q.p("shopId"),
                "imageUrl", q.p("imageUrl"), "price", price.getString("price"), "days", price.getString("days"), "paid", "0", "time", now()));
        return ok(RC, "", o("orderId", id));
    }

    JSONObject openVip(Req q) {
        JSONObject vip = s.seed.getJSONObject("vip");
        List<JSONObject> l = new ArrayList<>();
        // Lists the user's VIP records, latest added first. Nothing here creates a record.
        for (JSONObject r : s.vipRecords) if (r.getString("userId").equals(q.p("userId"))) l.add(0, r);
        JSONArray list = new JSONArray();
        for (JSONObject r : page(q, l)) list.add(o("moneth", r.getString("months"), "preice", r.getString("price"), "timer", r.getString("time")));
        return ok(RC, "", o("preice", vip.getString("price"), "moneth", vip.getString("months"), "payId", vip.getString("payId"), "list", list));
    }

    /** The store's paid orders (status 2-5) paid from preTimer to the end of botTimer's day (ms of the dates' starts; 0 or empty = open). */
    JSONObject income(Req q) {
        JSONObject st = s.storeOf(q.p("userId"));
        if (st == null) return err(RC, "您还没有店铺");
        double from = num(q.p("preTimer")), to = num(q.p("botTimer")), total = 0;
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject o : s.orders.values()) {
            double t = num(o.getString("payTime"));
            // Orders at status 1, or with an empty payTime, are left out. Adding one day (86400000
            // ms) to botTimer makes its whole day count. For example, the start of a day includes
            // everything paid before the next day begins.
            if (!o.getString("storeId").equals(st.getString("storeId")) || "1".equals(o.getString("status")) || o.getString("payTime").isEmpty()
                    || from > 0 && t < from || to > 0 && t >= to + 86400000L) continue;
            // A deposit order still owing its balance adds only its deposit plus freight; any
            // other order adds its full total.
            total += num(paid(o));
            l.add(0, o);
        }
        JSONArray list = new JSONArray();
        for (JSONObject o : page(q, l)) {
            JSONObject u = s.users.get(o.getString("userId"));
            // Each entry shows the same paid amount that went into the total, with the buyer's
            // nickname, or "" for a deleted user.
            list.add(o("money", paid(o), "buyName", u == null ? "" : u.getString("nickName"),
                    "code", o.getString("orderUnique"), "timer", o.getString("payTime")));
        }
        return ok(RC, "", o("totalMoney", money(total), "list", list));
    }
}
