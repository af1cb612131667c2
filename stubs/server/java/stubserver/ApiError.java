/*
 * Stand-in for the app's HTTP JSON API server (which can't be had here), used by the tests and the
 * README's start command: a refused request, sent back as status.code / status.msg.
 */
package stubserver;

/** 业务错误：code 非 0，msg 由客户端直接展示 */
final class ApiError extends RuntimeException {

    private static final long serialVersionUID = 1L;

    /** 登录失效：客户端清除 token 并发出 EventLogoff */
    static final int TOKEN = 200024;
    static final int PARAM = 100001;
    static final int SMS_CODE = 100002;
    static final int TEL = 100003;
    static final int NOT_FOUND = 100004;
    static final int FORBIDDEN = 100005;
    static final int TAKEN = 100006;
    static final int AUTH = 100007;
    static final int IMAGE = 100008;

    final int code;

    ApiError(int code, String msg) {
        super(msg, null, false, false);
        this.code = code;
    }
}
