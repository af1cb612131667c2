/*
 * Stand-in for the app's HTTP JSON API server (which can't be had here), used by the tests and the
 * README's start command: the in-memory data and the operations on it. Seeded from seed.json.
 */
package stubserver;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** 内存数据：用户、会话、验证码、帖子、评论、话题、图书、关注、想看/看过、图片。调用方负责加锁。 */
final class Store {

    static final long SESSION_TTL = 30L * 24 * 3600 * 1000;
    static final long SMS_TTL = 5L * 60 * 1000;

    static final class User {
        long id;
        String nickname, intro = "", tel, avatar, regVendor = "tel", lastLoginVendor = "tel";
        int userRole = 1, status = 1;
        long lastVisit, seenLikes, seenComments;
        List<Long> follows;
        /** login_type → 第三方昵称 */
        final Map<String, String> vendors = new HashMap<>();
    }

    static final class Book {
        long id;
        String isbn, bookName, authorInfo, publisherInfo, category, evaluationWords, bookIntro, attraction, recommendIntro;
        int rankScore, evaluationStatus;
    }

    static final class Topic {
        long id;
        String topicName;
        int topicType = 1;
        /** 固定话题自动挂到该类型的帖子上 */
        int postType;
    }

    static final class PostBook {
        long bookId;
        int evaluationStatus;
        String evaluationWords;
    }

    static final class Post {
        long id, userId, time;
        int type;
        String title, content;
        List<String> images = new ArrayList<>();
        List<PostBook> books = new ArrayList<>();
        List<Long> topics = new ArrayList<>();
        final Map<Long, Long> likes = new LinkedHashMap<>(), favs = new LinkedHashMap<>();
        int shares;
    }

    static final class Comment {
        long id, parentId, replyId, objId, userId, toUserId, recipient, time;
        int objType;
        String content;
        final Map<Long, Long> likes = new LinkedHashMap<>();
    }

    static final class Watch {
        long id, bookId, created, updated;
        int type;
    }

    static final class Image {
        long id, ownerId;
        String contentType;
        byte[] bytes;
        int width, height;
    }

    static final class Session {
        long userId;
        /** 第三方登录尚未绑定手机号时为 "login_type:user_id" */
        String identity;
        long expires;
    }

    static final class Card {
        long infoId, objectId;
        String title, remark, linkUrl;
        int clickType, imageWidth, imageHeight;
    }

    /** 图书活动：挂在 bookIds 这些书的详情页上 */
    static final class Activity {
        long id;
        String name, intro;
        List<Long> bookIds;
    }

    private static final class SeedComment {
        long userId;
        String content;
        List<SeedComment> replies;
    }

    private static final class SeedPost {
        long id, userId;
        int postType, hoursAgo;
        String title, content;
        List<PostBook> books;
        List<String> topics;
        List<Long> likedBy, favedBy;
        List<SeedComment> comments;
    }

    private static final class Seed {
        List<Book> books;
        List<Topic> topics;
        List<User> users;
        List<SeedPost> posts;
        List<Card> cards;
        List<Activity> activities;
    }

    final Map<Long, User> users = new LinkedHashMap<>();
    final Map<Long, Book> books = new LinkedHashMap<>();
    final Map<Long, Topic> topics = new LinkedHashMap<>();
    final Map<Long, Post> posts = new LinkedHashMap<>();
    final Map<Long, Comment> comments = new LinkedHashMap<>();
    /** 关注：用户 → (被关注者 → 时间) */
    final Map<Long, Map<Long, Long>> following = new HashMap<>();
    /** 想看/看过：用户 → (图书 → 记录) */
    final Map<Long, Map<Long, Watch>> watches = new HashMap<>();
    final Map<Long, Image> images = new HashMap<>();
    final Map<String, Session> sessions = new HashMap<>();
    /** 手机号 → {验证码, 过期时间} */
    final Map<String, String[]> smsCodes = new HashMap<>();
    /** "login_type:user_id" → 用户 */
    final Map<String, Long> identities = new HashMap<>();
    final Map<String, Integer> shares = new HashMap<>();
    final List<Card> cards = new ArrayList<>();
    final List<Activity> activities = new ArrayList<>();

    private final SecureRandom random = new SecureRandom();
    private long nextId = 10000;
    private long lastTime;

    Store() {
        Gson gson = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();
        Seed seed;
        try (Reader in = new InputStreamReader(Store.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)) {
            seed = gson.fromJson(in, Seed.class);
        } catch (Exception e) {
            throw new IllegalStateException("stubserver/seed.json not readable", e);
        }
        long start = now();
        seed.books.forEach(b -> books.put(b.id, b));
        seed.topics.forEach(t -> topics.put(t.id, t));
        cards.addAll(seed.cards);
        activities.addAll(seed.activities);
        for (User u : seed.users) {
            u.avatar = "image/avatar/" + u.id + ".png";
            u.lastVisit = start;
            users.put(u.id, u);
        }
        for (User u : seed.users) {
            u.follows.forEach(f -> follow(u.id, f, start));
        }
        for (SeedPost s : seed.posts) {
            Post p = addPost(s.userId, s.postType, s.title, s.content, s.topics, List.of(), s.books,
                    start - s.hoursAgo * 3600_000L);
            // addPost draws a fresh id, and the post is then moved to the id given in seed.json; a
            // seed id equal to an id already in the map would replace that entry.
            posts.remove(p.id);
            p.id = s.id;
            posts.put(p.id, p);
            s.likedBy.forEach(u -> p.likes.put(u, p.time + u * 60_000));
            s.favedBy.forEach(u -> p.favs.put(u, p.time + u * 60_000));
            long t = p.time;
            for (SeedComment sc : s.comments) {
                Comment c = addComment(sc.userId, 1, p.id, sc.content, 0, 0, 0, t += 600_000);
                if (sc.replies != null) {
                    for (SeedComment r : sc.replies) {
                        addComment(r.userId, 1, p.id, r.content, c.id, c.id, 0, t += 600_000);
                    }
                }
            }
        }
        // 种子数据不算未读
        users.values().forEach(u -> u.seenLikes = u.seenComments = now());
    }

    long newId() {
        return nextId++;
    }

    /** 严格递增的毫秒时间，保证先后顺序可比 */
    long now() {
        lastTime = Math.max(lastTime + 1, System.currentTimeMillis());
        return lastTime;
    }

    // ---------------- 账号与会话 ----------------

    String issueSms(String tel) {
        // The code is only stored, never sent as a text message, so tests read it back through
        // StandInServer.lastSmsCode.
        String code = String.format("%04d", random.nextInt(10000));
        smsCodes.put(tel, new String[]{code, String.valueOf(System.currentTimeMillis() + SMS_TTL)});
        return code;
    }

    /** 校验并作废验证码 */
    boolean checkSms(String tel, String code) {
        String[] sent = smsCodes.get(tel);
        if (sent == null || Long.parseLong(sent[1]) < System.currentTimeMillis() || !sent[0].equals(code)) {
            return false;
        }
        smsCodes.remove(tel);
        return true;
    }

    /**
     * Tokens are 16 random bytes written as 32 hex digits and are kept only in the sessions map,
     * so every session ends with the process even if SESSION_TTL has not run out.
     */
    String newSession(long userId, String identity) {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder token = new StringBuilder();
        for (byte b : bytes) {
            token.append(String.format("%02x", b));
        }
        Session s = new Session();
        s.userId = userId;
        s.identity = identity;
        s.expires = System.currentTimeMillis() + SESSION_TTL;
        sessions.put(token.toString(), s);
        return token.toString();
    }

    /** 有效会话，过期的顺手删除 */
    Session session(String token) {
        Session s = token == null ? null : sessions.get(token);
        if (s != null && s.expires < System.currentTimeMillis()) {
            sessions.remove(token);
            return null;
        }
        return s;
    }

    User userByTel(String tel) {
        return users.values().stream().filter(u -> tel.equals(u.tel)).findFirst().orElse(null);
    }

    User register(String tel, String vendor) {
        User u = new User();
        u.id = newId();
        u.tel = tel;
        u.nickname = "书友" + tel.substring(tel.length() - 4);
        u.avatar = "image/avatar/" + u.id + ".png";
        u.regVendor = vendor;
        u.lastVisit = u.seenLikes = u.seenComments = now();
        users.put(u.id, u);
        return u;
    }

    /** 注销：忘掉这个用户和他留下的一切 */
    void forget(long userId) {
        new ArrayList<>(posts.values()).stream().filter(p -> p.userId == userId).forEach(p -> deletePost(p.id));
        new ArrayList<>(comments.values()).stream().filter(c -> c.userId == userId).forEach(c -> deleteComment(c.id));
        posts.values().forEach(p -> {
            p.likes.remove(userId);
            p.favs.remove(userId);
        });
        comments.values().forEach(c -> c.likes.remove(userId));
        following.remove(userId);
        following.values().forEach(m -> m.remove(userId));
        watches.remove(userId);
        images.values().removeIf(i -> i.ownerId == userId);
        sessions.values().removeIf(s -> s.userId == userId);
        identities.values().removeIf(id -> id == userId);
        users.remove(userId);
    }

    // ---------------- 关注 ----------------

    void follow(long userId, long target, long time) {
        following.computeIfAbsent(userId, k -> new LinkedHashMap<>()).putIfAbsent(target, time);
    }

    boolean follows(long userId, long target) {
        return following.getOrDefault(userId, Map.of()).containsKey(target);
    }

    /** 1 单向关注，2 互相关注 */
    int followType(long userId, long target) {
        return follows(userId, target) && follows(target, userId) ? 2 : 1;
    }

    List<Long> fans(long userId) {
        List<Long> fans = new ArrayList<>();
        following.forEach((fan, m) -> {
            if (m.containsKey(userId)) fans.add(fan);
        });
        fans.sort((a, b) -> Long.compare(following.get(b).get(userId), following.get(a).get(userId)));
        return fans;
    }

    // ---------------- 帖子 ----------------

    Topic topicByName(String name) {
        return topics.values().stream().filter(t -> t.topicName.equals(name)).findFirst().orElse(null);
    }

    /** 调用方已校验参数；不存在的普通话题会被创建，固定话题按帖子类型自动挂上 */
    Post addPost(long userId, int type, String title, String content, List<String> topicNames,
                 List<String> images, List<PostBook> postBooks, long time) {
        Post p = new Post();
        p.id = newId();
        p.userId = userId;
        p.type = type;
        p.title = title == null ? "" : title;
        p.content = content;
        p.time = time;
        p.images.addAll(images);
        p.books.addAll(postBooks);
        topics.values().stream().filter(t -> t.postType == type).forEach(t -> p.topics.add(t.id));
        for (String name : topicNames) {
            Topic t = topicByName(name);
            if (t == null) {
                t = new Topic();
                t.id = newId();
                t.topicName = name;
                topics.put(t.id, t);
            }
            if (!p.topics.contains(t.id)) p.topics.add(t.id);
        }
        posts.put(p.id, p);
        return p;
    }

    void deletePost(long postId) {
        new ArrayList<>(comments.values()).stream()
                .filter(c -> c.objType == 1 && c.objId == postId && c.parentId == 0)
                .forEach(c -> deleteComment(c.id));
        posts.remove(postId);
    }

    // ---------------- 评论 ----------------

    /** 调用方已校验对象、父评论与被回复评论 */
    Comment addComment(long userId, int objType, long objId, String content, long parentId, long replyId,
                       long toUserId, long time) {
        Comment c = new Comment();
        c.id = newId();
        c.userId = userId;
        c.objType = objType;
        c.objId = objId;
        c.content = content;
        c.parentId = parentId;
        c.replyId = replyId;
        if (toUserId == 0 && (replyId > 0 || parentId > 0)) {
            toUserId = comments.get(replyId > 0 ? replyId : parentId).userId;
        }
        c.toUserId = toUserId;
        long recipient = toUserId;
        if (recipient == 0 && objType == 1) recipient = posts.get(objId).userId;
        c.recipient = recipient == userId ? 0 : recipient;
        c.time = time;
        comments.put(c.id, c);
        return c;
    }

    /** 删除评论；一级评论连同其回复一起删除 */
    void deleteComment(long commentId) {
        Comment c = comments.remove(commentId);
        if (c != null && c.parentId == 0) {
            comments.values().removeIf(r -> r.parentId == commentId);
        }
    }

    int commentCount(int objType, long objId) {
        return (int) comments.values().stream().filter(c -> c.objType == objType && c.objId == objId).count();
    }

    /** 一级评论，最新在前 */
    List<Comment> topComments(int objType, long objId) {
        List<Comment> list = new ArrayList<>();
        comments.values().forEach(c -> {
            if (c.objType == objType && c.objId == objId && c.parentId == 0) list.add(c);
        });
        list.sort((a, b) -> Long.compare(b.time, a.time));
        return list;
    }

    /** 某条一级评论下的回复，按时间先后 */
    List<Comment> replies(long parentId) {
        List<Comment> list = new ArrayList<>();
        comments.values().forEach(c -> {
            if (c.parentId == parentId) list.add(c);
        });
        return list;
    }

    // ---------------- 图书 ----------------

    /** ISBN-10 转 ISBN-13，其他原样返回 */
    static String isbn13(String code) {
        if (!code.matches("\\d{9}[\\dXx]")) return code;
        String body = "978" + code.substring(0, 9);
        int sum = 0;
        for (int i = 0; i < 12; i++) {
            sum += (body.charAt(i) - '0') * (i % 2 == 0 ? 1 : 3);
        }
        return body + (10 - sum % 10) % 10;
    }

    Watch watch(long userId, long bookId) {
        return watches.getOrDefault(userId, Map.of()).get(bookId);
    }

    int watchCount(long userId, int type) {
        return (int) watches.getOrDefault(userId, Map.of()).values().stream().filter(w -> w.type == type).count();
    }
}
