// Stand-in for the app's server: the api.php operations, working in memory on data seeded from data.json.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The ops of api.php, chosen by {@code op} (and {@code action}/{@code act}). Envelope {@code {ecode, emsg, edata}}
 * with ecode "1" for success; every scalar is a string. Paged lists hold {@link #PAGE_SIZE} rows, page 1-based,
 * and a page past the end is {@code "edata":[]}.
 */
final class Api {
    static final int PAGE_SIZE = 10;

    private static final String[] PROFILE = {"uid", "account", "mobile", "email", "name", "realname", "company",
            "address", "img"};
    private static final String[] RECORD_FIELDS = {"username", "type1", "type2", "type3", "title", "img_coordinate",
            "img_description", "img_file", "img_jingwei", "save_type", "xingzheng1", "xingzheng2", "xingzheng3", "thumb"};

    private final String base;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    /** catid -> {catname, parentid}. */
    private final Map<String, String[]> categories = new LinkedHashMap<String, String[]>();
    private final List<JsonObject> news = new ArrayList<JsonObject>();
    private final Map<String, JsonObject> pages = new HashMap<String, JsonObject>();
    private final List<JsonObject> zhao = new ArrayList<JsonObject>();
    /** {region_id, keyid, parent_id, region_name}. */
    private final List<String[]> linkage = new ArrayList<String[]>();
    private final List<Map<String, String>> users = new ArrayList<Map<String, String>>();
    private final Map<String, String> smsCodes = new HashMap<String, String>();
    private final List<Map<String, String>> favorites = new ArrayList<Map<String, String>>();
    private final List<Map<String, String>> feedback = new ArrayList<Map<String, String>>();
    private final List<Map<String, String>> records = new ArrayList<Map<String, String>>();
    private final Map<String, StandInServer.Part> uploads = new HashMap<String, StandInServer.Part>();
    private int nextUid = 100;
    private int nextFavorite = 1;
    private int nextFeedback = 1;
    private int nextRecord = 1000;
    private int nextUpload = 1;

    Api(String base, JsonObject data) {
        this.base = base;
        for (JsonElement e : data.getAsJsonArray("categories")) {
            JsonObject c = e.getAsJsonObject();
            categories.put(s(c, "catid"), new String[]{s(c, "catname"), s(c, "parentid")});
        }
        for (JsonElement e : data.getAsJsonArray("news")) {
            news.add(e.getAsJsonObject());
        }
        Collections.sort(news, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return s(b, "inputtime").compareTo(s(a, "inputtime"));
            }
        });
        for (JsonElement e : data.getAsJsonArray("pages")) {
            pages.put(s(e.getAsJsonObject(), "catid"), e.getAsJsonObject());
        }
        for (JsonElement e : data.getAsJsonArray("zhao")) {
            zhao.add(e.getAsJsonObject());
        }
        JsonObject trees = data.getAsJsonObject("linkage");
        for (Map.Entry<String, JsonElement> tree : trees.entrySet()) {
            addTree(tree.getKey(), "0", tree.getValue().getAsJsonArray());
        }
        for (JsonElement e : data.getAsJsonArray("users")) {
            Map<String, String> u = new LinkedHashMap<String, String>();
            for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) {
                u.put(f.getKey(), f.getValue().getAsString());
            }
            users.add(u);
        }
    }

    private void addTree(String keyid, String parent, JsonArray nodes) {
        for (JsonElement e : nodes) {
            JsonObject n = e.getAsJsonObject();
            linkage.add(new String[]{s(n, "id"), keyid, parent, s(n, "name")});
            if (n.has("children")) {
                addTree(keyid, s(n, "id"), n.getAsJsonArray("children"));
            }
        }
    }

    /** Answers one api.php request (query and body fields merged) with a JSON text. */
    synchronized String handle(Map<String, String> q, List<StandInServer.Part> files) {
        String op = v(q, "op");
        String action = v(q, "action");
        if ("get_login".equals(op)) {
            return login(q);
        } else if ("ypzy_member_register".equals(op)) {
            return smsCode(q);
        } else if ("add_app_user".equals(op)) {
            return register(q);
        } else if ("reset_password".equals(op)) {
            return resetPassword(q);
        } else if ("update_userinfo".equals(op)) {
            return updateUser(q);
        } else if ("add_yaogan".equals(op)) {
            return upload(files);
        } else if ("get_news_list".equals(op)) {
            return newsList(q);
        } else if ("get_news_content".equals(op)) {
            return newsContent(q);
        } else if ("get_page".equals(op)) {
            return page(q);
        } else if ("get_zhao_list".equals(op)) {
            return zhaoList(q);
        } else if ("get_zhao_content".equals(op)) {
            return zhaoContent(q);
        } else if ("get_feedback".equals(op)) {
            return feedbackList(q);
        } else if ("add_feedback".equals(op)) {
            return addFeedback(q);
        } else if ("del_feedback".equals(op)) {
            return delFeedback(q);
        } else if ("add_favorite".equals(op)) {
            return addFavorite(q);
        } else if ("action_favorite".equals(op) && "select".equals(action)) {
            return favoriteList(q);
        } else if ("action_favorite".equals(op) && "del".equals(action)) {
            return delFavorite(q);
        } else if ("action_jybzk".equals(op) && ("add".equals(action) || "update".equals(action))) {
            return saveRecord(q, "update".equals(action));
        } else if ("action_jybzk".equals(op) && "select".equals(action)) {
            return recordList(q);
        } else if ("action_jybzk".equals(op) && "del".equals(action)) {
            return delRecord(q);
        } else if ("get_linkage".equals(op) && "ajax_select".equals(v(q, "act"))) {
            return linkageSelect(q);
        }
        return fail("0", "未知的操作: " + op);
    }

    /** An uploaded file by its name under /uploads/, or null. */
    synchronized StandInServer.Part uploaded(String name) {
        return uploads.get(name);
    }

    // ---- users ----

    private String login(Map<String, String> q) {
        Map<String, String> u = findUser(v(q, "account"));
        if (u == null) {
            return fail("2", "用户不存在");
        }
        if (!u.get("password").equals(v(q, "pwd"))) {
            return fail("3", "密码错误");
        }
        JsonObject edata = new JsonObject();
        for (String k : PROFILE) {
            edata.addProperty(k, u.containsKey(k) ? u.get(k) : "");
        }
        return ok("登录成功", edata);
    }

    private String smsCode(Map<String, String> q) {
        String mobile = v(q, "usernumber");
        String code = v(q, "verificode");
        if (mobile.isEmpty() || code.isEmpty()) {
            return fail("0", "手机号或验证码为空");
        }
        smsCodes.put(mobile, code);
        System.out.println("[StandInServer] SMS code for " + mobile + ": " + code);
        return ok("验证码已发送", null);
    }

    private String register(Map<String, String> q) {
        String account = v(q, "accounts");
        if (account.isEmpty() || v(q, "password").isEmpty()) {
            return fail("0", "账号和密码不能为空");
        }
        if (findUser(account) != null) {
            return fail("2", "该账号已注册");
        }
        if (!v(q, "verificode").equals(smsCodes.get(account))) {
            return fail("4", "验证码不正确");
        }
        Map<String, String> u = new LinkedHashMap<String, String>();
        for (String k : PROFILE) {
            u.put(k, "");
        }
        u.put("uid", String.valueOf(nextUid++));
        u.put("account", account);
        u.put(account.contains("@") ? "email" : "mobile", account);
        u.put("name", account);
        u.put("password", v(q, "password"));
        users.add(u);
        return ok("注册成功", null);
    }

    private String resetPassword(Map<String, String> q) {
        String account = v(q, "username");
        Map<String, String> u = findUser(account);
        if (u == null) {
            return fail("2", "用户不存在");
        }
        if (!v(q, "verificode").equals(smsCodes.get(account))) {
            return fail("4", "验证码不正确");
        }
        String pwd = v(q, "password");
        if (pwd.isEmpty()) {
            return fail("0", "密码不能为空");
        }
        u.put("password", pwd);
        return ok("密码修改成功", null);
    }

    private String updateUser(Map<String, String> q) {
        Map<String, String> u = null;
        for (Map<String, String> each : users) {
            if (each.get("uid").equals(v(q, "uid"))) {
                u = each;
            }
        }
        if (u == null) {
            return fail("0", "用户不存在");
        }
        if (!v(q, "name").isEmpty()) {
            u.put("name", v(q, "name"));
        }
        for (String k : new String[]{"realname", "company", "address", "img"}) {
            if (q.containsKey(k)) {
                u.put(k, q.get(k));
            }
        }
        return ok("修改成功", null);
    }

    private Map<String, String> findUser(String account) {
        if (account.isEmpty()) {
            return null;
        }
        for (Map<String, String> u : users) {
            if (account.equals(u.get("account")) || account.equals(u.get("mobile")) || account.equals(u.get("email"))) {
                return u;
            }
        }
        return null;
    }

    private String upload(List<StandInServer.Part> files) {
        if (files.isEmpty()) {
            return fail("0", "没有上传文件");
        }
        StandInServer.Part part = files.get(0);
        String ext = part.filename.replaceAll("^.*?(\\.[A-Za-z0-9]{1,5})?$", "$1").toLowerCase();
        String name = "u" + (nextUpload++) + (ext.isEmpty() ? ".jpg" : ext);
        String type = part.type;
        if (type.equals("application/octet-stream")) {
            type = name.endsWith(".png") ? "image/png" : "image/jpeg";
        }
        uploads.put(name, new StandInServer.Part(part.name, part.filename, type, part.data));
        JsonObject edata = new JsonObject();
        edata.addProperty("img_url", base + "/uploads/" + name);
        return ok("上传成功", edata);
    }

    // ---- content ----

    private String newsList(Map<String, String> q) {
        Set<String> cats = withChildren(v(q, "catid"));
        String keyword = v(q, "keyword").trim();
        int liuyu = position(v(q, "liuyu"));
        int yewu = position(v(q, "yewu"));
        int shengfen = position(v(q, "shengfen"));
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonObject n : news) {
            if (!cats.contains(s(n, "catid")) || !s(n, "title").contains(keyword)
                    || (liuyu > 0 && position(s(n, "liuyu")) != liuyu)
                    || (yewu > 0 && position(s(n, "yewu")) != yewu)
                    || (shengfen > 0 && position(s(n, "shengfen")) != shengfen)) {
                continue;
            }
            JsonObject o = new JsonObject();
            o.addProperty("id", s(n, "id"));
            o.addProperty("catid", s(n, "catid"));
            o.addProperty("title", s(n, "title"));
            o.addProperty("description", s(n, "description"));
            o.addProperty("thumb", img("n" + s(n, "id")));
            o.addProperty("inputtime", s(n, "inputtime"));
            o.addProperty("copyfrom", s(n, "copyfrom"));
            rows.add(o);
        }
        return ok("", page(rows, v(q, "page")));
    }

    private String newsContent(Map<String, String> q) {
        JsonObject n = byId(news, v(q, "id"));
        if (n == null) {
            return fail("0", "内容不存在");
        }
        int read = position(s(n, "readnumber")) + 1;
        n.addProperty("readnumber", String.valueOf(read));
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "catid", "title", "content", "copyfrom", "inputtime", "readnumber"}) {
            o.addProperty(k, s(n, k));
        }
        o.addProperty("thumb", img("n" + s(n, "id")));
        o.addProperty("url", contentUrl(s(n, "catid"), s(n, "id")));
        JsonArray file = new JsonArray();
        int pics = n.has("pics") ? n.get("pics").getAsInt() : 1;
        for (int k = 1; k <= pics; k++) {
            JsonObject f = new JsonObject();
            f.addProperty("fileurl", img("n" + s(n, "id") + "_" + k));
            file.add(f);
        }
        o.add("file", file);
        return ok("", o);
    }

    private String page(Map<String, String> q) {
        JsonObject p = pages.get(v(q, "catid"));
        if (p == null) {
            return fail("0", "页面不存在");
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", s(p, "catid"));
        o.addProperty("catid", s(p, "catid"));
        o.addProperty("title", s(p, "title"));
        o.addProperty("thumb", img("p" + s(p, "catid")));
        o.addProperty("content", s(p, "content"));
        o.addProperty("url", "");
        o.add("file", new JsonArray());
        return ok("", o);
    }

    private String zhaoList(Map<String, String> q) {
        String keyword = v(q, "keyword").trim();
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonObject z : zhao) {
            if (!s(z, "com_name").contains(keyword) && !s(z, "zhiwei").contains(keyword)) {
                continue;
            }
            JsonObject o = new JsonObject();
            o.addProperty("id", s(z, "id"));
            o.addProperty("catid", "29");
            o.addProperty("com_name", s(z, "com_name"));
            o.addProperty("thumb", img("z" + s(z, "id")));
            o.addProperty("zhiwei", s(z, "zhiwei"));
            o.addProperty("inputtime", s(z, "inputtime"));
            rows.add(o);
        }
        return ok("", page(rows, v(q, "page")));
    }

    private String zhaoContent(Map<String, String> q) {
        JsonObject z = byId(zhao, v(q, "id"));
        if (z == null) {
            return fail("0", "内容不存在");
        }
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "com_name", "zhiwei", "yaoqiu", "com_content", "content_us", "inputtime"}) {
            o.addProperty(k, s(z, k));
        }
        o.addProperty("catid", "29");
        o.addProperty("thumb", img("z" + s(z, "id")));
        o.addProperty("url", contentUrl("29", s(z, "id")));
        return ok("", o);
    }

    private Set<String> withChildren(String catid) {
        Set<String> set = new HashSet<String>();
        set.add(catid);
        for (Map.Entry<String, String[]> c : categories.entrySet()) {
            if (catid.equals(c.getValue()[1])) {
                set.add(c.getKey());
            }
        }
        return set;
    }

    // ---- feedback ----

    private String feedbackList(Map<String, String> q) {
        JsonArray rows = new JsonArray();
        for (int i = feedback.size() - 1; i >= 0; i--) {
            Map<String, String> f = feedback.get(i);
            if (f.get("userid").equals(v(q, "userid"))) {
                JsonObject o = new JsonObject();
                for (String k : new String[]{"dataid", "userid", "title", "content", "datetime"}) {
                    o.addProperty(k, f.get(k));
                }
                rows.add(o);
            }
        }
        return ok("", rows);
    }

    private String addFeedback(Map<String, String> q) {
        if (v(q, "userid").isEmpty()) {
            return fail("0", "请先登录");
        }
        if (v(q, "title").isEmpty() && v(q, "content").isEmpty()) {
            return fail("0", "反馈内容不能为空");
        }
        Map<String, String> f = new LinkedHashMap<String, String>();
        f.put("dataid", String.valueOf(nextFeedback++));
        f.put("userid", v(q, "userid"));
        f.put("username", v(q, "username"));
        f.put("title", v(q, "title"));
        f.put("content", v(q, "content"));
        f.put("datetime", String.valueOf(System.currentTimeMillis() / 1000));
        feedback.add(f);
        return ok("提交成功", null);
    }

    private String delFeedback(Map<String, String> q) {
        String userid = v(q, "userid");
        String dataid = v(q, "dataid");
        for (Iterator<Map<String, String>> it = feedback.iterator(); it.hasNext(); ) {
            Map<String, String> f = it.next();
            String id = f.get("dataid");
            if (f.get("userid").equals(userid) && id.equals(dataid)) {
                it.remove();
                JsonObject o = envelope("1", "删除成功");
                o.addProperty("edata", "");
                return gson.toJson(o);
            }
        }
        return fail("0", "反馈不存在");
    }

    // ---- favourites ----

    private String addFavorite(Map<String, String> q) {
        String userid = v(q, "userid");
        String catid = v(q, "catid");
        String dataid = v(q, "dataid");
        if (userid.isEmpty()) {
            return fail("0", "请先登录");
        }
        for (Map<String, String> f : favorites) {
            if (f.get("userid").equals(userid) && f.get("catid").equals(catid) && f.get("dataid").equals(dataid)) {
                return fail("2", "已收藏");
            }
        }
        String thumb = "";
        String description = "";
        JsonObject item = "29".equals(catid) ? byId(zhao, dataid) : byId(news, dataid);
        if (item != null && "29".equals(catid)) {
            thumb = img("z" + dataid);
            description = s(item, "zhiwei");
        } else if (item != null) {
            thumb = img("n" + dataid);
            description = s(item, "description");
        } else if (pages.containsKey(catid)) {
            thumb = img("p" + catid);
            description = s(pages.get(catid), "content");
        }
        Map<String, String> f = new LinkedHashMap<String, String>();
        f.put("id", String.valueOf(nextFavorite++));
        f.put("userid", userid);
        f.put("username", v(q, "username"));
        f.put("dataid", dataid);
        f.put("catid", catid);
        f.put("catname", categories.containsKey(catid) ? categories.get(catid)[0] : "");
        f.put("title", v(q, "title"));
        f.put("url", v(q, "url"));
        f.put("description", description);
        f.put("thumb", thumb);
        f.put("adddate", now());
        favorites.add(f);
        JsonObject o = envelope("1", "收藏成功");
        o.add("edata", new JsonArray());
        return gson.toJson(o);
    }

    private String favoriteList(Map<String, String> q) {
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (int i = favorites.size() - 1; i >= 0; i--) {
            Map<String, String> f = favorites.get(i);
            if (f.get("userid").equals(v(q, "userid"))) {
                JsonObject o = new JsonObject();
                for (String k : new String[]{"id", "dataid", "catid", "catname", "title", "description", "thumb",
                        "adddate"}) {
                    o.addProperty(k, f.get(k));
                }
                rows.add(o);
            }
        }
        return ok("", page(rows, v(q, "page")));
    }

    private String delFavorite(Map<String, String> q) {
        for (Iterator<Map<String, String>> it = favorites.iterator(); it.hasNext(); ) {
            Map<String, String> f = it.next();
            if (f.get("userid").equals(v(q, "userid")) && f.get("id").equals(v(q, "id"))) {
                it.remove();
                JsonObject o = envelope("1", "删除成功");
                o.add("edata", new JsonArray());
                return gson.toJson(o);
            }
        }
        return fail("0", "收藏不存在");
    }

    // ---- collection records (action_jybzk) ----

    private String saveRecord(Map<String, String> q, boolean update) {
        String userid = v(q, "userid");
        Map<String, String> r = null;
        if (update) {
            r = findRecord(userid, v(q, "id"));
            if (r == null) {
                return fail("0", "记录不存在");
            }
            records.remove(r);
        } else {
            if (userid.isEmpty()) {
                return fail("0", "请先登录");
            }
            r = new LinkedHashMap<String, String>();
            r.put("id", String.valueOf(nextRecord++));
            r.put("userid", userid);
            for (String k : RECORD_FIELDS) {
                r.put(k, "");
            }
        }
        for (String k : RECORD_FIELDS) {
            if (q.containsKey(k) && !(k.equals("thumb") && q.get(k).isEmpty())) {
                r.put(k, q.get(k));
            }
        }
        if (r.get("save_type").isEmpty()) {
            r.put("save_type", "1");
        }
        JsonArray imgs = images(r.get("img_file"));
        if (!q.containsKey("thumb") || v(q, "thumb").isEmpty()) {
            r.put("thumb", imgs.size() > 0 ? imgs.get(0).getAsJsonObject().get("img_url").getAsString() : "");
        }
        r.put("status", "2".equals(r.get("save_type")) ? "草稿" : "待审核");
        r.put("inputtime", now());
        records.add(r);
        JsonObject edata = new JsonObject();
        edata.addProperty("id", r.get("id"));
        return ok("提交成功", edata);
    }

    private String recordList(Map<String, String> q) {
        String saveType = v(q, "save_type");
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (int i = records.size() - 1; i >= 0; i--) {
            Map<String, String> r = records.get(i);
            if (r.get("userid").equals(v(q, "userid")) && (saveType.isEmpty() || saveType.equals(r.get("save_type")))) {
                JsonObject o = new JsonObject();
                for (String k : new String[]{"id", "title", "img_description", "img_coordinate", "status", "inputtime"}) {
                    o.addProperty(k, r.get(k));
                }
                o.add("img_file", images(r.get("img_file")));
                rows.add(o);
            }
        }
        return ok("", page(rows, v(q, "page")));
    }

    private String delRecord(Map<String, String> q) {
        Map<String, String> r = findRecord(v(q, "userid"), v(q, "id"));
        if (r == null) {
            return fail("0", "记录不存在");
        }
        records.remove(r);
        return ok("删除成功", null);
    }

    private Map<String, String> findRecord(String userid, String id) {
        for (Map<String, String> r : records) {
            if (r.get("userid").equals(userid) && r.get("id").equals(id)) {
                return r;
            }
        }
        return null;
    }

    /** The posted img_file text, [{"img_url":...}], as a clean array ([] when it does not parse). */
    private static JsonArray images(String raw) {
        JsonArray out = new JsonArray();
        try {
            for (JsonElement e : JsonParser.parseString(raw).getAsJsonArray()) {
                if (e.isJsonObject() && e.getAsJsonObject().has("img_url")) {
                    JsonObject o = new JsonObject();
                    o.addProperty("img_url", e.getAsJsonObject().get("img_url").getAsString());
                    out.add(o);
                }
            }
        } catch (RuntimeException e) {
            return out;
        }
        return out;
    }

    // ---- linkage ----

    private String linkageSelect(Map<String, String> q) {
        String parent = v(q, "parent_id").isEmpty() ? "0" : v(q, "parent_id");
        String keyid = v(q, "keyid").isEmpty() ? "3360" : v(q, "keyid");
        JsonArray rows = new JsonArray();
        for (String[] l : linkage) {
            if (l[1].equals(keyid) && l[2].equals(parent)) {
                JsonObject o = new JsonObject();
                o.addProperty("region_id", l[0]);
                o.addProperty("region_name", l[3]);
                rows.add(o);
            }
        }
        return gson.toJson(rows);
    }

    // ---- helpers ----

    private JsonArray page(List<JsonObject> rows, String pageParam) {
        int page = Math.max(1, position(pageParam));
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(rows.size(), page * PAGE_SIZE); i++) {
            out.add(rows.get(i));
        }
        return out;
    }

    private String ok(String emsg, JsonElement edata) {
        JsonObject o = envelope("1", emsg);
        if (edata != null) {
            o.add("edata", edata);
        }
        return gson.toJson(o);
    }

    private String fail(String ecode, String emsg) {
        return gson.toJson(envelope(ecode, emsg));
    }

    private static JsonObject envelope(String ecode, String emsg) {
        JsonObject o = new JsonObject();
        o.addProperty("ecode", ecode);
        o.addProperty("emsg", emsg);
        return o;
    }

    private String img(String name) {
        return base + "/img/" + name + ".png";
    }

    private String contentUrl(String catid, String id) {
        return base + "/index.php?m=content&c=index&a=show&catid=" + catid + "&id=" + id;
    }

    private static JsonObject byId(List<JsonObject> list, String id) {
        for (JsonObject o : list) {
            if (s(o, "id").equals(id)) {
                return o;
            }
        }
        return null;
    }

    /** A non-negative integer from a picker index or count; empty, negative or non-numeric gives 0. */
    private static int position(String s) {
        try {
            return Math.max(0, Integer.parseInt(s.trim()));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String v(Map<String, String> q, String key) {
        String value = q.get(key);
        return value == null ? "" : value;
    }

    private static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }
}
