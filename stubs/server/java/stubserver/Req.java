// Stand-in for the app's backend: one signed request as an endpoint sees it.
package stubserver;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.List;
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

    /** A mobile number: 1 and ten digits, else refused with msg. */
    public String mob(String key, String msg) {
        String v = need(key);
        if (!v.matches("1\\d{10}")) throw new Fail(1, msg);
        return v;
    }

    /** A "lng,lat" point. */
    public String loc(String key) {
        String v = need(key);
        if (!v.matches("-?\\d{1,3}(\\.\\d+)?,-?\\d{1,2}(\\.\\d+)?")) throw new Fail(1, "位置不正确");
        return v;
    }

    /** A departure time "yyyy-MM-dd HH:mm" in epoch seconds. */
    public long seconds(String key) {
        try {
            return LocalDateTime.parse(need(key), DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")).atZone(ZoneId.systemDefault()).toEpochSecond();
        } catch (DateTimeParseException e) {
            throw new Fail(1, "出发时间不正确");
        }
    }

    public int pageNo() { return opt("page").matches("\\d{1,4}") ? Math.max(1, Integer.parseInt(opt("page"))) : 1; }

    public int size(int def) { return opt("size").matches("\\d{1,5}") ? Math.max(1, Integer.parseInt(opt("size"))) : def; }

    /** The asked page of the rows, def rows a page unless the request sets size. */
    public <T> List<T> page(List<T> all, int def) {
        int size = size(def), n = all.size();
        return all.subList(Math.min(n, (pageNo() - 1) * size), Math.min(n, pageNo() * size));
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
