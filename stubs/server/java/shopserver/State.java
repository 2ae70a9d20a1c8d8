// Stand-in for the data of the shop's REST server that utils.MyUrl names (that server cannot be had):
// users, stores, goods, carts, orders and the rest, kept in memory and loaded from seed.json.
package shopserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.*;

public class State {
    public final JSONObject seed;
    public final Map<String, JSONObject> users = new LinkedHashMap<>(), stores = new LinkedHashMap<>(),
            goods = new LinkedHashMap<>(), demands = new LinkedHashMap<>(), addresses = new LinkedHashMap<>(),
            carts = new LinkedHashMap<>(), orders = new LinkedHashMap<>(), payments = new LinkedHashMap<>(),
            serviceOrders = new LinkedHashMap<>();
    public final List<JSONObject> comments = new ArrayList<>(), messages = new ArrayList<>(),
            feedback = new ArrayList<>(), vipRecords = new ArrayList<>();
    /** Last verification code sent to each phone. */
    public final Map<String, String> codes = new HashMap<>();
    /** Ids of the system messages each user has read. */
    public final Map<String, Set<String>> readMessages = new HashMap<>();
    /** Uploaded files by their path under /wujin (e.g. "/upload/1001.png"). */
    public final Map<String, byte[]> files = new HashMap<>();
    /** The most files one upload may carry; a larger upload is refused (tests lower it). */
    public int maxUploadFiles = Integer.MAX_VALUE;
    private int nextId = 1000;

    State(JSONObject seed) {
        this.seed = seed;
        index(users, "users", "userId");
        index(stores, "stores", "storeId");
        index(goods, "goods", "goodsId");
        index(demands, "demands", "needId");
        index(orders, "orders", "orderId");
        comments.addAll(objs(seed.getJSONArray("comments")));
        messages.addAll(objs(seed.getJSONArray("messages")));
        vipRecords.addAll(objs(seed.getJSONArray("vipRecords")));
    }

    private void index(Map<String, JSONObject> map, String key, String idKey) {
        for (JSONObject o : objs(seed.getJSONArray(key))) map.put(o.getString(idKey), o);
    }

    public String newId() {
        return String.valueOf(nextId++);
    }

    static String now() {
        return String.valueOf(System.currentTimeMillis());
    }

    static String money(double d) {
        return String.format(Locale.US, "%.2f", d);
    }

    static double num(Object s) {
        try {
            return Double.parseDouble(String.valueOf(s).trim());
        } catch (Exception e) {
            return 0;
        }
    }

    static List<JSONObject> objs(JSONArray a) {
        List<JSONObject> l = new ArrayList<>();
        if (a != null) for (int i = 0; i < a.size(); i++) l.add(a.getJSONObject(i));
        return l;
    }

    /** An ordered JSON object from key, value pairs. */
    static JSONObject o(Object... kv) {
        JSONObject j = new JSONObject(true);
        for (int i = 0; i + 1 < kv.length; i += 2) j.put((String) kv[i], kv[i + 1]);
        return j;
    }

    public JSONObject userByPhone(String phone) {
        for (JSONObject u : users.values()) if (phone.equals(u.getString("phone"))) return u;
        return null;
    }

    /** The store that this user applied for or owns, or null. */
    public JSONObject storeOf(String userId) {
        for (JSONObject s : stores.values()) if (s.getString("userId").equals(userId)) return s;
        return null;
    }

    public JSONObject sku(String sizeId) {
        for (JSONObject g : goods.values())
            for (JSONObject k : objs(g.getJSONArray("skus")))
                if (k.getString("sizeId").equals(sizeId)) return k;
        return null;
    }

    public JSONObject goodsOfSku(String sizeId) {
        for (JSONObject g : goods.values())
            for (JSONObject k : objs(g.getJSONArray("skus")))
                if (k.getString("sizeId").equals(sizeId)) return g;
        return null;
    }

    /** The sku's spec value names joined with '|', e.g. "小号|红色". */
    public String skuName(JSONObject g, JSONObject sku) {
        StringBuilder b = new StringBuilder();
        for (String id : sku.getString("values").split(","))
            for (JSONObject spec : objs(g.getJSONArray("specs")))
                for (JSONObject v : objs(spec.getJSONArray("values")))
                    if (v.getString("id").equals(id)) b.append(b.length() > 0 ? "|" : "").append(v.getString("name"));
        return b.toString();
    }

    public int stock(JSONObject g) {
        int n = 0;
        for (JSONObject k : objs(g.getJSONArray("skus"))) n += k.getIntValue("stock");
        return n;
    }

    /** Every category of every level, each with its "parent" id ("" at level 1). */
    public List<JSONObject> allCategories() {
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject one : objs(seed.getJSONArray("categories"))) {
            l.add(o("id", one.getString("id"), "name", one.getString("name"), "parent", ""));
            for (JSONObject two : objs(one.getJSONArray("children"))) {
                l.add(o("id", two.getString("id"), "name", two.getString("name"), "parent", one.getString("id")));
                for (JSONObject three : objs(two.getJSONArray("children")))
                    l.add(o("id", three.getString("id"), "name", three.getString("name"), "parent", two.getString("id")));
            }
        }
        return l;
    }

    public String categoryName(String id) {
        for (JSONObject c : allCategories()) if (c.getString("id").equals(id)) return c.getString("name");
        return "";
    }

    /** True when the goods' category is classifyId or lies under it. */
    public boolean inCategory(JSONObject g, String classifyId) {
        List<JSONObject> all = allCategories();
        String id = g.getString("classifyId");
        while (id != null && !id.isEmpty()) {
            if (id.equals(classifyId)) return true;
            String parent = null;
            for (JSONObject c : all) if (c.getString("id").equals(id)) parent = c.getString("parent");
            id = parent;
        }
        return false;
    }

    public List<JSONObject> cities() {
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject p : objs(seed.getJSONArray("provinces"))) {
            for (JSONObject c : objs(p.getJSONArray("cities"))) {
                c.put("proId", p.getString("id"));
                l.add(c);
            }
        }
        return l;
    }

    /** The name of a province, city or district id. */
    public String regionName(String id) {
        if (id == null || id.isEmpty()) return "";
        for (JSONObject p : objs(seed.getJSONArray("provinces"))) {
            if (id.equals(p.getString("id"))) return p.getString("name");
            for (JSONObject c : objs(p.getJSONArray("cities"))) {
                if (id.equals(c.getString("id"))) return c.getString("name");
                for (JSONObject d : objs(c.getJSONArray("districts")))
                    if (id.equals(d.getString("id"))) return d.getString("name");
            }
        }
        return "";
    }

    /** Distance in km between a store and the given position, as "12.34"; "0.00" when unknown. */
    static String distance(JSONObject store, String lat, String lng) {
        double la1 = num(store.getString("latitude")), lo1 = num(store.getString("longitude"));
        double la2 = num(lat), lo2 = num(lng);
        if (la2 == 0 && lo2 == 0 || la1 == 0 && lo1 == 0) return "0.00";
        double r = Math.PI / 180, a = Math.sin((la2 - la1) * r / 2), b = Math.sin((lo2 - lo1) * r / 2);
        double h = a * a + Math.cos(la1 * r) * Math.cos(la2 * r) * b * b;
        return money(2 * 6371 * Math.asin(Math.sqrt(h)));
    }
}
