/*
 * Stand-in for the app's HTTP JSON API server (which can't be had here), used by the tests and the
 * README's start command: every endpoint the app's Retrofit interfaces declare, answering with the
 * "data" part of the envelope in the shapes the app's beans read.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import stubserver.Store.Book;
import stubserver.Store.Comment;
import stubserver.Store.Post;
import stubserver.Store.PostBook;
import stubserver.Store.Topic;
import stubserver.Store.User;
import stubserver.Store.Watch;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;
import java.util.stream.Collectors;

/** 接口实现：路由表 "METHOD flyBird/path" → 处理函数，返回信封里的 data */
final class Api {

    /** 图片响应 */
    record Blob(String contentType, byte[] bytes) {
    }

    /** login_type → {昵称字段前缀, 平台名} */
    private static final Map<String, String[]> VENDORS = Map.of(
            "weixin", new String[]{"wx", "微信"}, "qq", new String[]{"qq", "QQ"}, "weibo", new String[]{"wb", "微博"});

    final Map<String, Function<Request, JsonElement>> routes = new HashMap<>();
    private final Store store;
    private final Supplier<String> base;
    private final Map<String, byte[]> placeholders = new HashMap<>();

    Api(Store store, Supplier<String> base) {
        this.store = store;
        this.base = base;
        // 账号
        post("passport/sendsms", this::sendSms);
        post("passport/tel_login", this::telLogin);
        post("passport/client_login", this::clientLogin);
        post("passport/tel_bind", this::telBind);
        post("passport/cancel", this::cancel);
        get("user/info", r -> entry(login(r)));
        get("user/show", this::userShow);
        get("user/message_count", this::messageCount);
        post("user/update", this::updateProfile);
        post("user/upload_avatar", this::uploadAvatar);
        // 我的列表
        get("user/user_received_like", this::receivedLikes);
        get("user/user_received_comment", this::receivedComments);
        get("user/user_follow_list", this::followList);
        get("user/user_fans_list", this::fansList);
        get("user/user_like_list", r -> collectList(r, true));
        get("user/user_fav_list", r -> collectList(r, false));
        get("user/user_watch_list", this::watchList);
        // 帖子
        get("index/rec_list", this::recommendList);
        get("index/config", this::config);
        get("post/get_list", this::postList);
        get("post/show", this::postShow);
        post("post/add_post", this::addPost);
        post("post/upload_image", this::uploadImage);
        post("post/del_post", this::deletePost);
        post("post/user_like_add", r -> togglePost(r, true));
        post("post/user_fav_add", r -> togglePost(r, false));
        post("post/user_follow_add", this::followUser);
        post("post/user_watch_add", this::updateWatch);
        post("post/user_share_add", this::share);
        // 评论
        get("comment_list", this::commentList);
        post("comment_add", this::addComment);
        post("comment_like", this::likeComment);
        post("comment_del", this::deleteComment);
        // 图书与话题
        get("books/search", this::searchBooks);
        get("books/show", this::bookDetail);
        get("books/scan", this::scan);
        get("topic/search", this::searchTopics);
    }

    private void get(String path, Function<Request, JsonElement> handler) {
        routes.put("GET flyBird/" + path, handler);
    }

    private void post(String path, Function<Request, JsonElement> handler) {
        routes.put("POST flyBird/" + path, handler);
    }

    // ---------------- 公用 ----------------

    /** 由键值对组成对象，值可为数字、字符串、布尔、JsonElement 或 null */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            o.add((String) kv[i], v == null ? JsonNull.INSTANCE : v instanceof JsonElement e ? e
                    : v instanceof Number n ? new JsonPrimitive(n) : v instanceof Boolean b ? new JsonPrimitive(b)
                    : new JsonPrimitive(v.toString()));
        }
        return o;
    }

    private String url(String path) {
        return path == null || path.isEmpty() || path.startsWith("http") ? (path == null ? "" : path) : base.get() + path;
    }

    private static long seconds(long millis) {
        return millis / 1000;
    }

    private User viewer(Request r) {
        Store.Session s = store.session(r.token);
        return s == null ? null : store.users.get(s.userId);
    }

    private User login(Request r) {
        User u = viewer(r);
        if (u == null) throw new ApiError(ApiError.TOKEN, "登录已失效，请重新登录");
        return u;
    }

    private static <T> T found(T value, String msg) {
        if (value == null) throw new ApiError(ApiError.NOT_FOUND, msg);
        return value;
    }

    private static int action(Request r) {
        int action = r.num("action_type", 0);
        if (action != 1 && action != 2) throw new ApiError(ApiError.PARAM, "参数错误：action_type");
        return action;
    }

    /** 取一页：把 current_page / last_page / per_page / total 写进 data，返回这一页的条目 */
    private static <T> List<T> page(List<T> all, Request r, JsonObject data) {
        int size = r.num("page_size", r.num("pageSize", 20));
        size = size < 1 ? 20 : Math.min(size, 100);
        int page = Math.max(1, r.num("page", 1));
        data.addProperty("current_page", page);
        data.addProperty("last_page", Math.max(1, (all.size() + size - 1) / size));
        data.addProperty("per_page", size);
        data.addProperty("total", all.size());
        int from = Math.min(all.size(), (page - 1) * size);
        return all.subList(from, Math.min(all.size(), from + size));
    }

    /** 逗号分隔或 JSON 数组形式的列表参数 */
    private static List<JsonElement> items(String raw) {
        List<JsonElement> list = new ArrayList<>();
        if (raw == null || raw.isBlank()) return list;
        if (raw.trim().startsWith("[")) {
            try {
                JsonParser.parseString(raw).getAsJsonArray().forEach(list::add);
                return list;
            } catch (RuntimeException e) {
                throw new ApiError(ApiError.PARAM, "参数格式错误");
            }
        }
        for (String s : raw.split("[,，]")) {
            if (!s.isBlank()) list.add(new JsonPrimitive(s.trim()));
        }
        return list;
    }

    /** 列表元素的值：原始值本身，或对象里第一个存在的键 */
    private static String field(JsonElement e, String... keys) {
        if (e.isJsonPrimitive()) return e.getAsString().trim();
        if (e.isJsonObject()) {
            for (String k : keys) {
                JsonElement v = e.getAsJsonObject().get(k);
                if (v != null && !v.isJsonNull()) return v.getAsString().trim();
            }
        }
        return "";
    }

    // ---------------- 数据形状 ----------------

    private int likedCount(long userId) {
        return store.posts.values().stream().filter(p -> p.userId == userId).mapToInt(p -> p.likes.size()).sum();
    }

    /** 公开的用户信息（UserBean）；当前用户关注了他时带 user_follow_info */
    private JsonObject user(User u, User viewer) {
        JsonObject o = obj("user_id", u.id, "nickname", u.nickname, "avatar", url(u.avatar), "intro", u.intro,
                "status", u.status, "user_role", u.userRole,
                "user_follow_count", store.following.getOrDefault(u.id, Map.of()).size(),
                "user_fans_count", store.fans(u.id).size(),
                "user_liked_count", likedCount(u.id),
                "user_faved_count", store.posts.values().stream().filter(p -> p.userId == u.id).mapToInt(p -> p.favs.size()).sum(),
                "user_post_count", store.posts.values().stream().filter(p -> p.userId == u.id).count());
        if (viewer != null && store.follows(viewer.id, u.id)) {
            o.add("user_follow_info", obj("follow_type", store.followType(viewer.id, u.id)));
        }
        return o;
    }

    private void addUser(JsonObject users, long id, User viewer) {
        User u = store.users.get(id);
        if (u != null && !users.has(String.valueOf(id))) users.add(String.valueOf(id), user(u, viewer));
    }

    /** 当前登录用户（UserEntry） */
    private JsonObject entry(User u) {
        u.lastVisit = store.now();
        JsonObject o = obj("uid", u.id, "nickname", u.nickname, "avatar", url(u.avatar), "intro", u.intro,
                "bind_tel", u.tel == null ? "" : u.tel, "user_role", u.userRole,
                "last_login_vendor", u.lastLoginVendor, "last_visit_time", seconds(u.lastVisit),
                "reg_vendor", u.regVendor, "status", u.status,
                "tel_nickname", u.tel == null ? null : u.tel.substring(0, 3) + "****" + u.tel.substring(7),
                "apple_nickname", null,
                "user_follow_count", store.following.getOrDefault(u.id, Map.of()).size(),
                "user_fans_count", store.fans(u.id).size(),
                "user_watch_like_count", store.watchCount(u.id, 1),
                "user_watch_end_count", store.watchCount(u.id, 2));
        VENDORS.forEach((type, v) -> o.addProperty(v[0] + "_nickname", u.vendors.get(type)));
        return o;
    }

    /** 平铺形式的图书（BookBean，book_cover 为字符串） */
    private JsonObject bookFlat(Book b) {
        return obj("book_id", b.id, "book_name", b.bookName, "book_cover", url("image/cover/" + b.id + ".png"),
                "author_info", b.authorInfo, "publisher_info", b.publisherInfo, "book_intro", b.bookIntro,
                "attraction", b.attraction, "rank_score", b.rankScore, "evaluation_words", b.evaluationWords,
                "evaluation_status", b.evaluationStatus, "recommend_intro", b.recommendIntro, "isbn", b.isbn);
    }

    /** 帖子里的图书：book_info / book_cover / book_extra 三段，评价取帖子作者的 */
    private JsonObject bookNested(PostBook pb) {
        Book b = store.books.get(pb.bookId);
        return obj("book_id", b.id,
                "book_info", obj("book_name", b.bookName, "author_info", b.authorInfo, "publisher_info", b.publisherInfo,
                        "rank_score", b.rankScore, "book_intro", b.bookIntro),
                "book_cover", obj("book_cover", url("image/cover/" + b.id + ".png")),
                "book_extra", obj("attraction", b.attraction,
                        "evaluation_words", pb.evaluationWords == null ? "" : pb.evaluationWords,
                        "evaluation_status", pb.evaluationStatus));
    }

    private static JsonObject topic(Topic t) {
        return obj("topic_id", t.id, "topic_name", t.topicName, "topic_type", t.topicType);
    }

    /** 预览评论：最新的两条一级评论 */
    private List<Comment> preview(Post p) {
        List<Comment> top = store.topComments(1, p.id);
        return top.subList(0, Math.min(2, top.size()));
    }

    /** 帖子原始形式（post_content 包一层，图书为三段式） */
    private JsonObject post(Post p) {
        JsonArray images = new JsonArray();
        p.images.forEach(i -> images.add(obj("image_path", url(i))));
        JsonArray books = new JsonArray();
        p.books.stream().filter(b -> store.books.containsKey(b.bookId)).forEach(b -> books.add(bookNested(b)));
        JsonArray topics = new JsonArray();
        p.topics.stream().map(store.topics::get)
                .forEach(t -> topics.add(obj("topic_id", t.id, "topic_info", topic(t))));
        return obj("post_id", p.id, "user_id", p.userId, "post_type", p.type, "post_title", p.title,
                "post_content", obj("post_content", p.content), "create_time", seconds(p.time),
                "like_num", p.likes.size(), "fav_num", p.favs.size(), "comment_num", store.commentCount(1, p.id),
                "image_list", images, "book_list", books, "topic_map_list", topics,
                "comment_ids", preview(p).stream().map(c -> String.valueOf(c.id)).collect(Collectors.joining(",")));
    }

    private JsonObject comment(Comment c) {
        return obj("comment_id", c.id, "parent_id", c.parentId, "reply_comment_id", c.replyId,
                "comment_content", c.content, "obj_id", c.objId, "obj_type", c.objType, "user_id", c.userId,
                "to_user_id", c.toUserId, "comment_like_num", c.likes.size(), "create_time", seconds(c.time));
    }

    /** 帖子及其查找表：post_list（数组或以 id 为键）、user_list、收藏/点赞标记、预览评论 */
    private JsonObject bundle(List<Post> posts, User viewer, boolean keyed) {
        JsonObject postMap = new JsonObject(), users = new JsonObject(), favs = new JsonObject(),
                likes = new JsonObject(), comments = new JsonObject();
        JsonArray postArray = new JsonArray();
        for (Post p : posts) {
            String key = String.valueOf(p.id);
            if (keyed) postMap.add(key, post(p));
            else postArray.add(post(p));
            addUser(users, p.userId, viewer);
            if (viewer != null && p.favs.containsKey(viewer.id)) favs.add(key, new JsonObject());
            if (viewer != null && p.likes.containsKey(viewer.id)) likes.add(key, new JsonObject());
            for (Comment c : preview(p)) {
                comments.add(String.valueOf(c.id), comment(c));
                addUser(users, c.userId, viewer);
                addUser(users, c.toUserId, viewer);
            }
        }
        return obj("post_list", keyed ? postMap : postArray, "user_list", users, "post_fav_list", favs,
                "post_like_list", likes, "comment_list", comments);
    }

    // ---------------- 账号 ----------------

    private static String tel(Request r) {
        String tel = r.text("tel");
        if (!tel.matches("1\\d{10}")) throw new ApiError(ApiError.TEL, "请输入正确的手机号");
        return tel;
    }

    private void checkCode(Request r, String tel) {
        if (!store.checkSms(tel, r.text("code"))) throw new ApiError(ApiError.SMS_CODE, "验证码错误或已过期");
    }

    /** 短信网关替身：每次发一个新的随机验证码，打印到日志 */
    private JsonElement sendSms(Request r) {
        String tel = tel(r);
        String type = r.text("send_type");
        if (!type.equals("login") && !type.equals("bind")) throw new ApiError(ApiError.PARAM, "参数错误：send_type");
        System.out.println("[stand-in sms] " + tel + " (" + type + ") code " + store.issueSms(tel));
        return new JsonObject();
    }

    private JsonElement telLogin(Request r) {
        String tel = tel(r);
        checkCode(r, tel);
        User u = store.userByTel(tel);
        if (u == null) u = store.register(tel, "tel");
        u.lastLoginVendor = "tel";
        return obj("token", store.newSession(u.id, null), "is_bind_tel", 1);
    }

    private void bindVendor(User u, String identity) {
        String type = identity.substring(0, identity.indexOf(':'));
        String openId = identity.substring(type.length() + 1);
        store.identities.put(identity, u.id);
        u.vendors.put(type, VENDORS.get(type)[1] + "用户" + openId.substring(Math.max(0, openId.length() - 4)));
    }

    /**
     * 第三方登录（登录服务替身）：已绑定的账号直接登录；未绑定时发一个只能用来绑定手机号的 token，
     * is_bind_tel = 0。带 cbind 时把该平台账号绑到当前登录用户上。
     */
    private JsonElement clientLogin(Request r) {
        String type = r.text("login_type");
        if (!VENDORS.containsKey(type)) throw new ApiError(ApiError.AUTH, "不支持的登录方式");
        if (r.text("user_id").isEmpty() || r.text("access_token").isEmpty()) {
            throw new ApiError(ApiError.AUTH, "授权信息无效，请重新授权");
        }
        String identity = type + ":" + r.text("user_id");
        Long owner = store.identities.get(identity);
        if (r.has("cbind")) {
            User u = login(r);
            if (owner != null && owner != u.id) throw new ApiError(ApiError.TAKEN, "该账号已绑定其他用户");
            bindVendor(u, identity);
            return new JsonObject();
        }
        if (owner != null) {
            store.users.get(owner).lastLoginVendor = type;
            return obj("token", store.newSession(owner, null), "is_bind_tel", 1);
        }
        return obj("token", store.newSession(0, identity), "is_bind_tel", 0);
    }

    /** 绑定手机号：第三方登录后完成注册/登录，或已登录用户更换手机号 */
    private JsonElement telBind(Request r) {
        Store.Session s = store.session(r.token);
        User current = s == null ? null : store.users.get(s.userId);
        if (s == null || (s.identity == null && current == null)) {
            throw new ApiError(ApiError.TOKEN, "登录已失效，请重新登录");
        }
        String tel = tel(r);
        User holder = store.userByTel(tel);
        if (current != null && holder != null && holder != current) {
            throw new ApiError(ApiError.TAKEN, "该手机号已绑定其他账号");
        }
        checkCode(r, tel);
        String token = r.token;
        if (s.identity != null) {
            String type = s.identity.substring(0, s.identity.indexOf(':'));
            current = holder != null ? holder : store.register(tel, type);
            bindVendor(current, s.identity);
            current.lastLoginVendor = type;
            store.sessions.remove(r.token);
            token = store.newSession(current.id, null);
        }
        current.tel = tel;
        return obj("token", token, "tel", tel, "uid", String.valueOf(current.id));
    }

    private JsonElement cancel(Request r) {
        store.forget(login(r).id);
        return new JsonObject();
    }

    // ---------------- 用户 ----------------

    private JsonElement userShow(Request r) {
        User u = found(store.users.get(r.id("user_id")), "用户不存在");
        JsonObject full = user(u, viewer(r));
        JsonObject data = obj("user_info", obj("user_id", u.id, "nickname", u.nickname, "avatar", url(u.avatar),
                "intro", u.intro, "user_role", u.userRole, "status", u.status));
        for (String k : new String[]{"user_follow_info", "user_follow_count", "user_fans_count", "user_liked_count",
                "user_faved_count", "user_post_count"}) {
            if (full.has(k)) data.add(k, full.get(k));
        }
        return data;
    }

    private List<long[]> receivedLikes(User u) {
        List<long[]> rows = new ArrayList<>();
        store.posts.values().stream().filter(p -> p.userId == u.id).forEach(p -> p.likes.forEach((liker, time) -> {
            if (liker != u.id) rows.add(new long[]{liker, p.id, time});
        }));
        rows.sort((a, b) -> Long.compare(b[2], a[2]));
        return rows;
    }

    private List<Comment> receivedComments(User u) {
        return store.comments.values().stream().filter(c -> c.recipient == u.id)
                .sorted((a, b) -> Long.compare(b.time, a.time)).collect(Collectors.toList());
    }

    private JsonElement messageCount(Request r) {
        User u = login(r);
        return obj("user_received_comment_count", receivedComments(u).stream().filter(c -> c.time > u.seenComments).count(),
                "user_received_like_count", receivedLikes(u).stream().filter(l -> l[2] > u.seenLikes).count());
    }

    private JsonElement receivedLikes(Request r) {
        User u = login(r);
        JsonObject data = new JsonObject(), users = new JsonObject(), posts = new JsonObject();
        JsonArray rows = new JsonArray();
        List<long[]> all = receivedLikes(u);
        if (r.num("page", 1) <= 1) u.seenLikes = store.now();
        for (long[] l : page(all, r, data)) {
            rows.add(obj("user_id", l[0], "post_id", l[1], "create_time", seconds(l[2])));
            addUser(users, l[0], u);
            posts.add(String.valueOf(l[1]), post(store.posts.get(l[1])));
        }
        data.add("data", rows);
        data.add("user_list", users);
        data.add("post_list", posts);
        return data;
    }

    private JsonElement receivedComments(Request r) {
        User u = login(r);
        JsonObject data = new JsonObject(), users = new JsonObject(), posts = new JsonObject(),
                books = new JsonObject(), replied = new JsonObject();
        JsonArray rows = new JsonArray();
        List<Comment> all = receivedComments(u);
        if (r.num("page", 1) <= 1) u.seenComments = store.now();
        for (Comment c : page(all, r, data)) {
            rows.add(comment(c));
            addUser(users, c.userId, u);
            addUser(users, c.toUserId, u);
            if (c.objType == 1 && store.posts.containsKey(c.objId)) {
                Post p = store.posts.get(c.objId);
                posts.add(String.valueOf(p.id), post(p));
                addUser(users, p.userId, u);
            } else if (c.objType == 2) {
                Book b = store.books.get(c.objId);
                books.add(String.valueOf(b.id), obj("book_id", b.id, "book_name", b.bookName, "author_info", b.authorInfo,
                        "book_cover", obj("book_cover", url("image/cover/" + b.id + ".png"))));
            }
            Comment quoted = store.comments.get(c.replyId);
            if (quoted != null) {
                replied.add(String.valueOf(quoted.id), obj("comment_id", quoted.id, "comment_content", quoted.content));
            }
        }
        data.add("data", rows);
        data.add("user_list", users);
        data.add("post_list", posts);
        data.add("book_list", books);
        data.add("reply_comment_list", replied);
        return data;
    }

    private JsonElement followList(Request r) {
        User u = login(r);
        JsonObject data = new JsonObject(), users = new JsonObject();
        JsonArray rows = new JsonArray();
        Map<Long, Long> follows = store.following.getOrDefault(u.id, Map.of());
        List<Long> all = new ArrayList<>(follows.keySet());
        all.sort((a, b) -> Long.compare(follows.get(b), follows.get(a)));
        for (long id : page(all, r, data)) {
            rows.add(obj("follow_uid", id, "follow_type", store.followType(u.id, id), "create_time", seconds(follows.get(id))));
            addUser(users, id, u);
        }
        data.add("data", rows);
        data.add("user_list", users);
        return data;
    }

    private JsonElement fansList(Request r) {
        User u = login(r);
        JsonObject data = new JsonObject(), users = new JsonObject();
        JsonArray rows = new JsonArray();
        for (long fan : page(store.fans(u.id), r, data)) {
            rows.add(obj("user_id", fan, "follow_uid", u.id, "follow_type", store.followType(u.id, fan),
                    "create_time", seconds(store.following.get(fan).get(u.id))));
            addUser(users, fan, u);
        }
        data.add("data", rows);
        data.add("user_list", users);
        return data;
    }

    /** 我点赞的 / 我收藏的帖子 */
    private JsonElement collectList(Request r, boolean liked) {
        User u = login(r);
        List<Post> all = store.posts.values().stream().filter(p -> (liked ? p.likes : p.favs).containsKey(u.id))
                .sorted(Comparator.comparingLong((Post p) -> (liked ? p.likes : p.favs).get(u.id)).reversed())
                .collect(Collectors.toList());
        JsonObject data = new JsonObject();
        List<Post> items = page(all, r, data);
        JsonArray rows = new JsonArray();
        for (Post p : items) {
            rows.add(obj("user_id", u.id, "to_user_id", p.userId, "post_id", p.id,
                    "create_time", seconds((liked ? p.likes : p.favs).get(u.id))));
        }
        JsonObject bundle = bundle(items, u, true);
        data.add("data", rows);
        for (String k : new String[]{"post_list", "user_list", "post_fav_list", "post_like_list"}) {
            data.add(k, bundle.get(k));
        }
        return data;
    }

    private JsonElement watchList(Request r) {
        User u = login(r);
        int type = r.num("watch_type", 1);
        String order = r.text("order");
        Comparator<Watch> sort = order.equals("rank_score")
                ? Comparator.comparingInt((Watch w) -> store.books.get(w.bookId).rankScore)
                : order.equals("create_time") ? Comparator.comparingLong((Watch w) -> w.created)
                : Comparator.comparingLong((Watch w) -> w.id);
        List<Watch> all = store.watches.getOrDefault(u.id, Map.of()).values().stream().filter(w -> w.type == type)
                .sorted(sort.reversed()).collect(Collectors.toList());
        JsonObject data = new JsonObject();
        JsonArray rows = new JsonArray();
        for (Watch w : page(all, r, data)) {
            Book b = store.books.get(w.bookId);
            rows.add(obj("id", w.id, "user_id", u.id, "watch_type", w.type, "create_time", seconds(w.created),
                    "update_time", seconds(w.updated), "book_id", b.id, "book_name", b.bookName,
                    "author_info", b.authorInfo, "rank_score", b.rankScore, "producer_info", b.publisherInfo,
                    "book_intro", b.bookIntro, "book_cover", obj("book_cover", url("image/cover/" + b.id + ".png"))));
        }
        data.add("data", rows);
        return data;
    }

    /** 修改昵称 / 简介：没有传的、或空的昵称保持不变 */
    private JsonElement updateProfile(Request r) {
        User u = login(r);
        String nickname = r.text("nickname");
        if (nickname.length() > 16) throw new ApiError(ApiError.PARAM, "昵称最多 16 个字");
        String intro = r.text("intro");
        if (intro.length() > 100) throw new ApiError(ApiError.PARAM, "简介最多 100 个字");
        if (!nickname.isEmpty()) u.nickname = nickname;
        if (r.has("intro")) u.intro = intro;
        return new JsonObject();
    }

    private Store.Image saveImage(Request r, User owner) {
        Request.Part part = r.file();
        if (part == null || part.bytes().length == 0) throw new ApiError(ApiError.PARAM, "请选择图片");
        try (ImageInputStream in = ImageIO.createImageInputStream(new ByteArrayInputStream(part.bytes()))) {
            Iterator<ImageReader> readers = ImageIO.getImageReaders(in);
            if (!readers.hasNext()) throw new ApiError(ApiError.IMAGE, "图片格式不支持");
            ImageReader reader = readers.next();
            reader.setInput(in);
            Store.Image img = new Store.Image();
            img.id = store.newId();
            img.ownerId = owner.id;
            img.bytes = part.bytes();
            img.contentType = "image/" + reader.getFormatName().toLowerCase();
            img.width = reader.getWidth(0);
            img.height = reader.getHeight(0);
            reader.dispose();
            store.images.put(img.id, img);
            return img;
        } catch (IOException e) {
            throw new ApiError(ApiError.IMAGE, "图片无法读取");
        }
    }

    private JsonElement uploadAvatar(Request r) {
        User u = login(r);
        Store.Image img = saveImage(r, u);
        u.avatar = "image/upload/" + img.id;
        return obj("image_url", url(u.avatar), "image_width", img.width, "image_height", img.height);
    }

    // ---------------- 帖子 ----------------

    /** 推荐流：卡片（show_type 1）与帖子（show_type 2）穿插，最新的帖子在前，每四条前放一张卡片 */
    private JsonElement recommendList(Request r) {
        List<Object> feed = new ArrayList<>();
        Iterator<Store.Card> cards = store.cards.iterator();
        int i = 0;
        for (Post p : newestFirst(store.posts.values().stream().collect(Collectors.toList()))) {
            if (i++ % 4 == 0 && cards.hasNext()) feed.add(cards.next());
            feed.add(p);
        }
        cards.forEachRemaining(feed::add);
        JsonObject data = new JsonObject();
        JsonArray rows = new JsonArray();
        List<Post> posts = new ArrayList<>();
        for (Object o : page(feed, r, data)) {
            if (o instanceof Store.Card c) {
                rows.add(obj("info_id", c.infoId, "show_type", 1, "title", c.title, "remark", c.remark,
                        "image_url", url("image/card/" + c.infoId + ".png"), "image_width", c.imageWidth,
                        "image_height", c.imageHeight, "click_type", c.clickType, "object_id", c.objectId,
                        "link_url", c.linkUrl, "create_time", 0));
            } else {
                Post p = (Post) o;
                posts.add(p);
                rows.add(obj("info_id", p.id, "show_type", 2, "object_id", p.id, "click_type", p.type,
                        "create_time", seconds(p.time)));
            }
        }
        data.add("data", rows);
        data.add("post_data", bundle(posts, viewer(r), true));
        return data;
    }

    private static List<Post> newestFirst(List<Post> posts) {
        posts.sort((a, b) -> Long.compare(b.time, a.time));
        return posts;
    }

    private JsonElement config(Request r) {
        return obj("h5_domain", url("h5/"), "app_download_url", "", "site_image", url("image/"),
                "logo_image", url("image/logo/1.png"));
    }

    /**
     * 帖子列表。filter_type：follow 关注的人，topic 某话题（带 topic_info），book 某本书；
     * 另可按 user_id、post_type、evaluation_status（1 推荐 / 2 不推荐）过滤，order = like_num 时按点赞数排。
     */
    private JsonElement postList(Request r) {
        User viewer = viewer(r);
        String filter = r.text("filter_type");
        JsonObject data = new JsonObject();
        List<Post> all = new ArrayList<>(store.posts.values());
        if (filter.equals("follow")) {
            User u = login(r);
            all.removeIf(p -> !store.follows(u.id, p.userId));
        }
        long topicId = r.id("topic_id");
        if (filter.equals("topic") || topicId > 0) {
            data.add("topic_info", topic(found(store.topics.get(topicId), "话题不存在")));
            all.removeIf(p -> !p.topics.contains(topicId));
        }
        long bookId = r.id("book_id");
        if (filter.equals("book") && bookId == 0) throw new ApiError(ApiError.PARAM, "参数错误：book_id");
        int evaluation = r.num("evaluation_status", 0);
        if (bookId > 0 || evaluation > 0) {
            all.removeIf(p -> p.books.stream().noneMatch(b -> (bookId == 0 || b.bookId == bookId)
                    && (evaluation == 0 || b.evaluationStatus == evaluation)));
        }
        long userId = r.id("user_id");
        if (userId > 0) all.removeIf(p -> p.userId != userId);
        if (!r.text("post_type").isEmpty()) {
            int type = r.num("post_type", 0);
            all.removeIf(p -> p.type != type);
        }
        newestFirst(all);
        if (r.text("order").equals("like_num")) all.sort((a, b) -> b.likes.size() - a.likes.size());
        data.add("data", bundle(page(all, r, data), viewer, false));
        return data;
    }

    private JsonElement postShow(Request r) {
        User viewer = viewer(r);
        Post p = found(store.posts.get(r.id("post_id")), "内容不存在或已删除");
        JsonObject author = user(store.users.get(p.userId), viewer);
        JsonObject data = obj("post_info", post(p), "post_user_info", author);
        if (author.has("user_follow_info")) data.add("user_follow_info", author.remove("user_follow_info"));
        if (viewer != null && p.favs.containsKey(viewer.id)) data.add("post_fav_info", new JsonObject());
        if (viewer != null && p.likes.containsKey(viewer.id)) data.add("post_like_info", new JsonObject());
        return data;
    }

    /**
     * 发帖。topic_names、image_ids、books 可为 JSON 数组或逗号分隔；图片为上传返回的 image_id 或地址；
     * 图书为 id，或带 book_id 与评价 evaluation_status（1 推荐 / 2 不推荐，也认 recommend）、evaluation_words 的对象。
     */
    private JsonElement addPost(Request r) {
        User u = login(r);
        int type = r.num("post_type", 0);
        if (!List.of(1, 2, 3, 4, 9).contains(type)) throw new ApiError(ApiError.PARAM, "帖子类型不正确");
        String content = r.text("post_content");
        if (content.isEmpty()) throw new ApiError(ApiError.PARAM, "内容不能为空");
        if (content.length() > 2000) throw new ApiError(ApiError.PARAM, "内容最多 2000 字");
        List<String> topicNames = new ArrayList<>();
        for (JsonElement e : items(r.str("topic_names"))) {
            String name = field(e, "topic_name");
            if (name.isEmpty()) continue;
            if (name.length() > 15) throw new ApiError(ApiError.PARAM, "话题最多 15 个字");
            Topic t = store.topicByName(name);
            if (t != null && t.topicType == 2 && t.postType != type) {
                throw new ApiError(ApiError.PARAM, "话题「" + name + "」不可添加");
            }
            topicNames.add(name);
        }
        List<String> images = new ArrayList<>();
        for (JsonElement e : items(r.str("image_ids"))) {
            String id = field(e, "image_id", "image_url");
            if (id.matches("\\d+")) {
                found(store.images.get(Long.parseLong(id)), "图片不存在，请重新上传");
                images.add("image/upload/" + id);
            } else if (!id.isEmpty()) {
                images.add(id);
            }
        }
        List<PostBook> books = new ArrayList<>();
        for (JsonElement e : items(r.str("books"))) {
            PostBook pb = new PostBook();
            String id = field(e, "book_id", "id");
            pb.bookId = id.matches("\\d+") ? Long.parseLong(id) : 0;
            found(store.books.get(pb.bookId), "图书不存在");
            String status = field(e, "evaluation_status", "recommend");
            pb.evaluationStatus = e.isJsonObject() && status.matches("[12]") ? Integer.parseInt(status) : 0;
            pb.evaluationWords = e.isJsonObject() ? field(e, "evaluation_words") : "";
            books.add(pb);
        }
        Post p = store.addPost(u.id, type, r.text("post_title"), content, topicNames, images, books, store.now());
        return obj("post_id", p.id);
    }

    private JsonElement uploadImage(Request r) {
        Store.Image img = saveImage(r, login(r));
        return obj("post_image", obj("image_id", img.id, "image_width", img.width, "image_height", img.height,
                "image_url", url("image/upload/" + img.id)));
    }

    private JsonElement deletePost(Request r) {
        User u = login(r);
        Post p = found(store.posts.get(r.id("post_id")), "内容不存在或已删除");
        if (p.userId != u.id) throw new ApiError(ApiError.FORBIDDEN, "只能删除自己的帖子");
        store.deletePost(p.id);
        return new JsonObject();
    }

    /** 点赞 / 收藏：action_type 1 加，2 取消 */
    private JsonElement togglePost(Request r, boolean like) {
        User u = login(r);
        Post p = found(store.posts.get(r.id("post_id")), "内容不存在或已删除");
        Map<Long, Long> set = like ? p.likes : p.favs;
        if (action(r) == 1) set.putIfAbsent(u.id, store.now());
        else set.remove(u.id);
        return new JsonObject();
    }

    private JsonElement followUser(Request r) {
        User u = login(r);
        User target = found(store.users.get(r.id("follow_uid")), "用户不存在");
        if (target == u) throw new ApiError(ApiError.PARAM, "不能关注自己");
        if (action(r) == 1) {
            store.follow(u.id, target.id, store.now());
            return obj("follow_type", store.followType(u.id, target.id));
        }
        store.following.getOrDefault(u.id, new HashMap<>()).remove(target.id);
        return obj("follow_type", 1);
    }

    /** 想看 / 看过：action_type 1 设为 watch_type（想看移到看过也是它），2 移除 */
    private JsonElement updateWatch(Request r) {
        User u = login(r);
        Book b = found(store.books.get(r.id("book_id")), "图书不存在");
        Map<Long, Watch> mine = store.watches.computeIfAbsent(u.id, k -> new HashMap<>());
        if (action(r) == 2) {
            mine.remove(b.id);
            return new JsonObject();
        }
        int type = r.num("watch_type", 0);
        if (type != 1 && type != 2) throw new ApiError(ApiError.PARAM, "参数错误：watch_type");
        Watch w = mine.get(b.id);
        if (w == null) {
            w = new Watch();
            w.id = store.newId();
            w.bookId = b.id;
            w.created = store.now();
            mine.put(b.id, w);
        }
        w.type = type;
        w.updated = store.now();
        return new JsonObject();
    }

    /** 分享记录：按 share_type 与 obj_id 计数 */
    private JsonElement share(Request r) {
        store.shares.merge(r.text("share_type") + ":" + r.id("obj_id"), 1, Integer::sum);
        return new JsonObject();
    }

    // ---------------- 评论 ----------------

    private void checkObject(int objType, long objId) {
        if (objType == 1) found(store.posts.get(objId), "内容不存在或已删除");
        else if (objType == 2) found(store.books.get(objId), "图书不存在");
        else throw new ApiError(ApiError.PARAM, "参数错误：obj_type");
    }

    /** parent_id > 0 时列出该评论下的回复（时间先后），否则列出对象的一级评论（最新在前，附最新两条回复） */
    private JsonElement commentList(Request r) {
        User viewer = viewer(r);
        long parentId = r.id("parent_id");
        List<Comment> all;
        if (parentId > 0) {
            found(store.comments.get(parentId), "评论不存在或已删除");
            all = store.replies(parentId);
        } else {
            int objType = r.num("obj_type", 0);
            long objId = r.id("obj_id");
            checkObject(objType, objId);
            all = store.topComments(objType, objId);
        }
        JsonObject data = new JsonObject(), users = new JsonObject(), replies = new JsonObject(), zan = new JsonObject();
        JsonArray rows = new JsonArray();
        for (Comment c : page(all, r, data)) {
            JsonObject row = comment(c);
            List<Comment> shown = new ArrayList<>();
            if (c.parentId == 0) {
                List<Comment> replyList = store.replies(c.id);
                shown = replyList.subList(Math.max(0, replyList.size() - 2), replyList.size());
            }
            row.addProperty("new_reply_ids", shown.stream().map(x -> String.valueOf(x.id)).collect(Collectors.joining(",")));
            rows.add(row);
            shown.add(0, c);
            for (Comment x : shown) {
                if (x != c) replies.add(String.valueOf(x.id), comment(x));
                addUser(users, x.userId, viewer);
                addUser(users, x.toUserId, viewer);
                if (viewer != null && x.likes.containsKey(viewer.id)) zan.add(String.valueOf(x.id), new JsonObject());
            }
        }
        data.add("data", rows);
        data.add("user_list", users);
        data.add("new_reply_list", replies);
        data.add("zan_list", zan);
        return data;
    }

    /** 发评论：parent_id 为一级评论，reply_comment_id 为被回复的那条（同一楼内）；to_user_id 缺省时取被回复者 */
    private JsonElement addComment(Request r) {
        User u = login(r);
        int objType = r.num("obj_type", 0);
        long objId = r.id("obj_id");
        checkObject(objType, objId);
        String content = r.text("comment_content");
        if (content.isEmpty()) throw new ApiError(ApiError.PARAM, "评论内容不能为空");
        if (content.length() > 500) throw new ApiError(ApiError.PARAM, "评论最多 500 字");
        long parentId = r.id("parent_id"), replyId = r.id("reply_comment_id"), toUserId = r.id("to_user_id");
        if (parentId > 0) {
            Comment parent = found(store.comments.get(parentId), "评论不存在或已删除");
            if (parent.parentId != 0 || parent.objType != objType || parent.objId != objId) {
                throw new ApiError(ApiError.PARAM, "参数错误：parent_id");
            }
        }
        if (replyId > 0) {
            Comment reply = found(store.comments.get(replyId), "评论不存在或已删除");
            if (parentId == 0 || (reply.id != parentId && reply.parentId != parentId)) {
                throw new ApiError(ApiError.PARAM, "参数错误：reply_comment_id");
            }
        }
        if (!store.users.containsKey(toUserId)) toUserId = 0;
        Comment c = store.addComment(u.id, objType, objId, content, parentId, replyId, toUserId, store.now());
        return obj("comment_id", c.id);
    }

    private JsonElement likeComment(Request r) {
        User u = login(r);
        Comment c = found(store.comments.get(r.id("comment_id")), "评论不存在或已删除");
        if (action(r) == 1) c.likes.putIfAbsent(u.id, store.now());
        else c.likes.remove(u.id);
        return new JsonObject();
    }

    private JsonElement deleteComment(Request r) {
        User u = login(r);
        Comment c = found(store.comments.get(r.id("comment_id")), "评论不存在或已删除");
        if (c.userId != u.id) throw new ApiError(ApiError.FORBIDDEN, "只能删除自己的评论");
        store.deleteComment(c.id);
        return new JsonObject();
    }

    // ---------------- 图书与话题 ----------------

    /** 按书名、作者、出版社、分类或 ISBN 搜索；书名命中的在前，其余按推荐指数 */
    private JsonElement searchBooks(Request r) {
        String key = r.text("keywords").toLowerCase();
        String isbn = Store.isbn13(key.replaceAll("[\\s-]", ""));
        List<Book> all = store.books.values().stream()
                .filter(b -> !key.isEmpty() && (b.isbn.equals(isbn) || (b.bookName + "\n" + b.authorInfo + "\n"
                        + b.publisherInfo + "\n" + b.category).toLowerCase().contains(key)))
                .sorted(Comparator.comparing((Book b) -> !b.bookName.toLowerCase().contains(key))
                        .thenComparing(b -> -b.rankScore))
                .collect(Collectors.toList());
        JsonObject data = new JsonObject();
        JsonArray rows = new JsonArray();
        page(all, r, data).forEach(b -> rows.add(bookFlat(b)));
        data.add("data", rows);
        return data;
    }

    private JsonElement bookDetail(Request r) {
        User viewer = viewer(r);
        Book b = found(store.books.get(r.id("book_id")), "图书不存在");
        JsonObject rank = new JsonObject();
        for (Post p : newestFirst(new ArrayList<>(store.posts.values()))) {
            int index = p.type != 4 ? -1 : p.books.stream().map(x -> x.bookId).collect(Collectors.toList()).indexOf(b.id);
            if (index >= 0) {
                rank = obj("post_id", p.id, "post_title", p.title, "sort_num", index + 1);
                break;
            }
        }
        int[] counts = new int[10];
        store.posts.values().stream().filter(p -> p.books.stream().anyMatch(x -> x.bookId == b.id))
                .forEach(p -> counts[p.type]++);
        Watch w = viewer == null ? null : store.watch(viewer.id, b.id);
        JsonArray recommend = new JsonArray();
        store.books.values().stream().filter(x -> x != b)
                .sorted(Comparator.comparing((Book x) -> !x.category.equals(b.category)).thenComparing(x -> -x.rankScore))
                .limit(6).forEach(x -> recommend.add(bookFlat(x)));
        JsonArray acts = new JsonArray();
        store.activities.stream().filter(a -> a.bookIds.contains(b.id)).forEach(a -> acts.add(obj("activity_id", a.id,
                "activity_name", a.name, "activity_intro", a.intro, "activity_cover", url("image/cover/" + (100 + a.id) + ".png"),
                "activity_link", url("activity/" + a.id + ".html"))));
        return obj("book_info", bookFlat(b), "rank_info", rank,
                "count_nums", obj("post_type_1", counts[1], "post_type_2", counts[2], "comment_num", store.commentCount(2, b.id)),
                "watch_info", obj("watch_type", w == null ? 0 : w.type),
                "act_list", acts, "recommend_list", recommend);
    }

    /** 扫码：ISBN（10 或 13 位）查书；网址原样返回给客户端打开 */
    private JsonElement scan(Request r) {
        String code = r.text("code");
        String isbn = Store.isbn13(code.replaceAll("[\\s-]", ""));
        for (Book b : store.books.values()) {
            if (b.isbn.equals(isbn)) return obj("link_type", "book", "link_url", "", "link_info", bookFlat(b));
        }
        if (code.matches("(?i)https?://\\S+")) return obj("link_type", "url", "link_url", code);
        throw new ApiError(ApiError.NOT_FOUND, "没有找到这本书");
    }

    /** 话题搜索：名字包含关键词的，同名的在前，其余按帖子数；关键词为空时列出全部 */
    private JsonElement searchTopics(Request r) {
        String key = r.text("topic_name").toLowerCase();
        Map<Long, Long> used = store.posts.values().stream().flatMap(p -> p.topics.stream())
                .collect(Collectors.groupingBy(t -> t, Collectors.counting()));
        List<Topic> all = store.topics.values().stream().filter(t -> t.topicName.toLowerCase().contains(key))
                .sorted(Comparator.comparing((Topic t) -> !t.topicName.equalsIgnoreCase(key))
                        .thenComparing(t -> -used.getOrDefault(t.id, 0L)))
                .collect(Collectors.toList());
        JsonObject data = new JsonObject();
        JsonArray rows = new JsonArray();
        page(all, r, data).forEach(t -> rows.add(topic(t)));
        data.add("data", rows);
        return data;
    }

    /** /activity/<id>.html 为活动页：活动名与简介 */
    Blob activityPage(String path) {
        return store.activities.stream().filter(a -> path.equals("activity/" + a.id + ".html")).findFirst()
                .map(a -> new Blob("text/html; charset=utf-8", ("<!DOCTYPE html><meta charset=\"utf-8\"><title>" + a.name
                        + "</title><h1>" + a.name + "</h1><p>" + a.intro).getBytes(StandardCharsets.UTF_8))).orElse(null);
    }

    // ---------------- 图片 ----------------

    /** /image/upload/<id> 为上传的图片；/image/<kind>/<n>.png 为纯色占位图（封面、头像、卡片、logo） */
    Blob image(String path) {
        String[] parts = path.split("/");
        if (parts.length != 3) return null;
        if (parts[1].equals("upload")) {
            Store.Image img = parts[2].matches("\\d+") ? store.images.get(Long.parseLong(parts[2])) : null;
            return img == null ? null : new Blob(img.contentType, img.bytes);
        }
        int[] size = switch (parts[1]) {
            case "cover" -> new int[]{300, 420};
            case "avatar", "logo" -> new int[]{160, 160};
            case "card" -> new int[]{750, 300};
            default -> null;
        };
        if (size == null || !parts[2].matches("\\d+\\.png")) return null;
        byte[] png = placeholders.computeIfAbsent(path, k -> {
            BufferedImage bi = new BufferedImage(size[0], size[1], BufferedImage.TYPE_INT_RGB);
            Graphics2D g = bi.createGraphics();
            g.setColor(Color.getHSBColor((k.hashCode() & 0xff) / 255f, 0.35f, 0.75f));
            g.fillRect(0, 0, size[0], size[1]);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                ImageIO.write(bi, "png", out);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            return out.toByteArray();
        });
        return new Blob("image/png", png);
    }
}
