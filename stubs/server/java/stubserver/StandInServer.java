/*
 * Stand-in for the app's HTTP JSON API server (which can't be had here), used by the tests and the
 * README's start command. Serves http://127.0.0.1:PORT/flyBird/... on loopback only, with every
 * answer in the app's envelope {"status":{"code","msg"},"data"}; all data lives in memory.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;

/** API 服务替身：start(port) 起在回环地址上，baseUrl() 作为 Retrofit 的 baseUrl，stop() 关闭 */
public final class StandInServer {

    private static final int DEFAULT_PORT = 8090;

    private final Store store = new Store();
    private final Api api = new Api(store, this::baseUrl);
    private HttpServer server;
    private ExecutorService executor;

    public StandInServer() {
    }

    /** 0 表示任选空闲端口 */
    public StandInServer start(int port) {
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        executor = Executors.newCachedThreadPool();
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    /** 形如 http://127.0.0.1:PORT/，与接口里的相对路径 flyBird/... 拼接 */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        // stop(0) closes at once without waiting for exchanges still running; all data sits in
        // this instance's Store, so a new StandInServer starts again from seed.json.
        server.stop(0);
        executor.shutdownNow();
    }

    /** 最近一次发给该手机号、尚未用掉的验证码（与日志里打印的相同），没有时为 null */
    public String lastSmsCode(String tel) {
        synchronized (store) {
            String[] sent = store.smsCodes.get(tel);
            return sent == null ? null : sent[0];
        }
    }

    /** 已记录的分享次数（share_type 与 obj_id 相同的 user_share_add 请求数） */
    public int shareCount(int shareType, long objId) {
        synchronized (store) {
            return store.shares.getOrDefault(shareType + ":" + objId, 0);
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try (ex) {
            String method = ex.getRequestMethod();
            String path = ex.getRequestURI().getPath().substring(1);
            if (method.equals("GET") && (path.startsWith("image/") || path.startsWith("activity/"))) {
                Api.Blob blob;
                synchronized (store) {
                    blob = path.startsWith("image/") ? api.image(path) : api.activityPage(path);
                }
                if (blob != null) {
                    send(ex, 200, blob.contentType(), blob.bytes());
                    return;
                }
            }
            Function<Request, JsonElement> route = api.routes.get(method + " " + path);
            int status = 200;
            int code = 0;
            String msg = "ok";
            JsonElement data = new JsonObject();
            if (route == null) {
                status = 404;
                code = 404;
                msg = "接口不存在：" + method + " /" + path;
            } else {
                try {
                    Request request = Request.read(ex);
                    synchronized (store) {
                        data = route.apply(request);
                    }
                } catch (ApiError e) {
                    code = e.code;
                    msg = e.getMessage();
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    status = 500;
                    code = 500;
                    msg = "服务器内部错误";
                }
            }
            System.out.println("[stand-in] " + method + " /" + path + " -> " + code);
            JsonObject body = Api.obj("status", Api.obj("code", code, "msg", msg), "data", data);
            send(ex, status, "application/json; charset=utf-8", body.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.getResponseHeaders().set("Cache-Control", "no-store");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** 启动命令：参数为端口（缺省 8090），打印 baseUrl 后一直运行 */
    public static void main(String[] args) throws InterruptedException {
        StandInServer server = new StandInServer().start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        System.out.println(server.baseUrl());
        Thread.currentThread().join();
    }
}
