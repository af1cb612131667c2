/*
 * Stand-in for the app's HTTP JSON API server (which can't be had here), used by the tests and the
 * README's start command: one parsed request (query string, form body or multipart parts, token header).
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** 请求参数：@Query、@Field（表单）与 @Part（multipart）合在一起按名字取 */
final class Request {

    static final String TOKEN_HEADER = "FLY-BIRD-TOKEN";

    /** 一个文件 part */
    record Part(String name, String filename, byte[] bytes) {
    }

    private static final Pattern NAME = Pattern.compile("\\bname=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("\\bfilename=\"([^\"]*)\"");

    final String token;
    private final Map<String, String> params = new HashMap<>();
    private Part file;

    private Request(String token) {
        this.token = token == null || token.isEmpty() ? null : token;
    }

    static Request read(HttpExchange ex) throws IOException {
        Request r = new Request(ex.getRequestHeaders().getFirst(TOKEN_HEADER));
        r.parseEncoded(ex.getRequestURI().getRawQuery());
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            r.parseEncoded(new String(body, StandardCharsets.UTF_8));
        } else if (type != null && type.startsWith("multipart/")) {
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
            if (m.find()) r.parseMultipart(body, ("--" + m.group(1)).getBytes(StandardCharsets.ISO_8859_1));
        }
        return r;
    }

    private void parseEncoded(String raw) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    /** 按分隔线切开各 part：头部到空行为止，内容到下一条分隔线前的 CRLF 为止 */
    private void parseMultipart(byte[] body, byte[] boundary) {
        int at = indexOf(body, boundary, 0);
        while (at >= 0) {
            int start = at + boundary.length + 2;
            int next = indexOf(body, boundary, start);
            if (next < 0) break;
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd > 0 && headerEnd < next) {
                String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
                byte[] content = java.util.Arrays.copyOfRange(body, headerEnd + 4, Math.max(headerEnd + 4, next - 2));
                Matcher name = NAME.matcher(headers);
                Matcher filename = FILENAME.matcher(headers);
                String partName = name.find() ? name.group(1) : "";
                if (filename.find()) {
                    if (file == null) file = new Part(partName, filename.group(1), content);
                } else {
                    params.put(partName, new String(content, StandardCharsets.UTF_8));
                }
            }
            at = next;
        }
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    boolean has(String name) {
        return params.containsKey(name);
    }

    /** 参数原值，没有时为 null */
    String str(String name) {
        return params.get(name);
    }

    /** 去掉首尾空白的参数值，没有时为 "" */
    String text(String name) {
        String v = params.get(name);
        return v == null ? "" : v.trim();
    }

    long id(String name) {
        String v = text(name);
        try {
            return v.isEmpty() ? 0 : Long.parseLong(v);
        } catch (NumberFormatException e) {
            throw new ApiError(ApiError.PARAM, "参数错误：" + name);
        }
    }

    int num(String name, int def) {
        return has(name) && !text(name).isEmpty() ? (int) id(name) : def;
    }

    /** 第一个文件 part，没有时为 null */
    Part file() {
        return file;
    }
}
