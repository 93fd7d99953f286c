// Stand-in for the app's backend: one signed request as an endpoint sees it.
package stubserver;

import java.util.Map;

public final class Req {
    public final StubServer srv;
    public final Map<String, String> p;
    final String token;

    Req(StubServer srv, Map<String, String> p, String token) {
        this.srv = srv;
        this.p = p;
        this.token = token;
    }

    public String opt(String key) {
        String v = p.get(key);
        return v == null ? "" : v.trim();
    }

    public String need(String key) {
        String v = opt(key);
        if (v.isEmpty()) throw new Fail(1, "缺少参数 " + key);
        return v;
    }

    /** The signed-in user; code 19 (no token) or 20 (unknown token) sends the app to its login screen. */
    public User user() {
        if (token == null || token.isEmpty() || "Guest".equals(token)) throw new Fail(19, "请先登录");
        User u = srv.tokens.get(token);
        if (u == null) throw new Fail(20, "登录已失效，请重新登录");
        return u;
    }

    /** A refused request: its code and message go into the reply envelope. */
    public static final class Fail extends RuntimeException {
        public final int code;

        public Fail(int code, String msg) {
            super(msg, null, false, false);
            this.code = code;
        }
    }
}
