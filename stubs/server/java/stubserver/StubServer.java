// Stand-in for the app's backend (the server behind ApiHost and the TCP push channel); state in memory.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public final class StubServer {
    /** One endpoint: returns the reply's data (a List gets the list envelope), or throws Req.Fail. */
    public interface Api { Object call(Req r); }

    static final Gson GSON = new Gson();
    final Map<String, Api> apis = new HashMap<>();
    final Map<String, User> users = new ConcurrentHashMap<>(), tokens = new ConcurrentHashMap<>();
    final Map<String, String> sms = new ConcurrentHashMap<>();
    /** What each payable order does once the payment provider confirms it. */
    final Map<String, Runnable> payable = new ConcurrentHashMap<>();
    /** Hitchhike orders and drivers' trips (HitchApi, DriverApi). */
    public final Hitch hitch = new Hitch();
    /** Coupons (WalletApi lists them; hitchhike and line orders use them) and the wallet's ledger. */
    public final Coupons coupons = new Coupons(this);
    WalletApi wallet;
    /** Errands and express-car orders (ErrandApi). */
    public ErrandApi errands;
    private final AtomicLong ids = new AtomicLong(100000);
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private HttpServer http;
    private PushServer push;

    public static StubServer start(int httpPort, int tcpPort) {
        StubServer s = new StubServer();
        new AccountApi(s);
        new BannerApi(s);
        new DriverApi(s);
        new HitchApi(s);
        new CityApi(s);
        s.wallet = new WalletApi(s);
        s.errands = new ErrandApi(s);
        try {
            s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", httpPort), 0);
            s.http.createContext("/", s::handle);
            s.http.setExecutor(s.pool);
            s.http.start();
            s.push = new PushServer(s, tcpPort);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return s;
    }

    public static void main(String[] args) {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0, args.length > 1 ? Integer.parseInt(args[1]) : 0);
        System.out.println("StubServer http " + s.httpPort() + " tcp " + s.tcpPort() + " " + s.baseUrl());
    }

    public int httpPort() { return http.getAddress().getPort(); }

    public int tcpPort() { return push.port(); }

    public String baseUrl() { return "http://127.0.0.1:" + httpPort() + "/"; }

    public void stop() {
        http.stop(0);
        push.stop();
        pool.shutdownNow();
    }

    public String lastSms(String phone) { return sms.get(phone); }

    public void confirmPayment(String orderId) {
        Runnable paid = payable.remove(orderId);
        if (paid == null) throw new IllegalArgumentException("no unpaid order " + orderId);
        paid.run();
    }

    /** The operator grants the user (by id) a reward: booked in the wallet, listed by api/driver_reward_list. */
    public void grantReward(String userId, String name, String amount) {
        User u = users.get(userId);
        if (u == null) throw new IllegalArgumentException("no user " + userId);
        wallet.book(u, "Reward", new BigDecimal(amount), true, name, null);
    }

    /** For tests: the user signed in with this token. */
    public User user(String token) { return tokens.get(token); }

    /** For tests: a new trip of the driver signed in with this token; the caller sets its fields. */
    public Hitch.Trip newTrip(String token) { return hitch.newTrip(newId(), tokens.get(token)); }

    public void push(String userId, String type, String json) { push.push(userId, type, json); }

    void route(String path, Api api) { apis.put(path, api); }

    String newId() { return String.valueOf(ids.incrementAndGet()); }

    static JsonElement seed(String file) {
        try {
            return GSON.fromJson(new String(Files.readAllBytes(Paths.get("stubs/server", file)), UTF_8), JsonElement.class);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private void handle(HttpExchange x) throws IOException {
        // The seed pictures the banners name (stubs/server/img), plain: the app loads them with Glide, unsigned.
        String img = x.getRequestURI().getPath().replaceFirst("^/+", "");
        if (img.matches("img/[\\w-]+\\.png") && Files.isRegularFile(Paths.get("stubs/server", img))) {
            byte[] png = Files.readAllBytes(Paths.get("stubs/server", img));
            x.getResponseHeaders().set("Content-Type", "image/png");
            x.sendResponseHeaders(200, png.length);
            x.getResponseBody().write(png);
            x.close();
            return;
        }
        JsonObject out;
        try {
            out = answer(x);
        } catch (Req.Fail f) {
            out = envelope(f.code, f.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            out = envelope(500, "服务器错误");
        }
        // Replies are sent the way SignInterceptor decodes them: Base64 of AES/CBC, key and IV taken from E-Data.
        String e = UUID.randomUUID().toString().replace("-", "");
        byte[] body;
        try {
            Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
            c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(new StringBuilder(e).reverse().substring(2, 18).getBytes(UTF_8), "AES"),
                    new IvParameterSpec(e.substring(4, 20).getBytes(UTF_8)));
            body = Base64.getEncoder().encode(c.doFinal(GSON.toJson(out).getBytes(UTF_8)));
        } catch (Exception ex) {
            throw new IOException(ex);
        }
        x.getResponseHeaders().set("E-Data", e);
        x.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        x.sendResponseHeaders(200, body.length);
        x.getResponseBody().write(body);
        x.close();
    }

    private JsonObject answer(HttpExchange x) throws IOException {
        boolean get = "GET".equalsIgnoreCase(x.getRequestMethod());
        String type = x.getRequestHeaders().getFirst("Content-Type");
        String raw = get ? x.getRequestURI().getRawQuery()
                : type != null && type.startsWith("application/x-www-form-urlencoded") ? new String(x.getRequestBody().readAllBytes(), UTF_8) : null;
        // Same parameter text as SignInterceptor: GET query (first value, trimmed) or POST form fields; blank = "Empty".
        Map<String, String> p = new HashMap<>(), signed = new TreeMap<>();
        for (String kv : raw == null || raw.isEmpty() ? new String[0] : raw.split("&")) {
            int i = kv.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), UTF_8), v = i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), UTF_8);
            if (get && p.containsKey(k)) continue;
            p.put(k, v);
            signed.put(k, (get ? v.trim() : v).isEmpty() ? "Empty" : get ? v.trim() : v);
        }
        String token = x.getRequestHeaders().getFirst("X-PK-Token");
        signed.put("Token", token);
        signed.put("Time", x.getRequestHeaders().getFirst("X-PK-Time"));
        signed.put("Version", x.getRequestHeaders().getFirst("X-PK-Version"));
        if (!sign(signed).equalsIgnoreCase(String.valueOf(x.getRequestHeaders().getFirst("X-PK-Sign"))))
            throw new Req.Fail(10, "签名错误");
        if (type != null && type.startsWith("multipart/form-data")) parts(type, x.getRequestBody().readAllBytes(), p);
        String path = x.getRequestURI().getPath().replaceFirst("^/+", "");
        Api api = apis.get(path);
        if (api == null) throw new Req.Fail(404, "接口不存在: " + path);
        Req req = new Req(this, p, token);
        Object data = api.call(req);
        JsonObject o = envelope(0, "ok");
        if (data instanceof Raw) {
            o.add("time", ((Raw) data).data.get("time"));
            o.add("data", ((Raw) data).data);
            o.add("datas", GSON.toJsonTree(((Raw) data).datas));
            return o;
        }
        o.add("data", GSON.toJsonTree(data));
        if (data instanceof List) o.addProperty("time", Raw.time(req));
        return o;
    }

    /** A "raw" paged reply, the whole reply being the bean: {code, time, data:{pnow, pnum, rows, time}, datas:[the page's rows]}. */
    public static final class Raw {
        public final JsonObject data = new JsonObject();
        final List<?> datas;

        /** Pages all rows by the request's page and size; time is the request's (a later page) or now. */
        public Raw(Req r, List<?> all) {
            int size = r.size(20), n = all.size();
            datas = r.page(all, 20);
            data.addProperty("pnow", r.pageNo());
            data.addProperty("pnum", Math.max(1, (n + size - 1) / size));
            data.addProperty("rows", n);
            data.addProperty("time", time(r));
        }

        /** The snapshot time in seconds: the one the app echoes back for later pages, else now. */
        public static long time(Req r) {
            return r.opt("time").matches("[1-9]\\d{0,17}") ? Long.parseLong(r.opt("time")) : System.currentTimeMillis() / 1000;
        }
    }

    /** Multipart parts (signed over Token/Time/Version only) into p: text as UTF-8, a file part (with filename) byte for byte as ISO-8859-1. */
    static void parts(String type, byte[] body, Map<String, String> p) {
        String b = "--" + type.replaceFirst(".*boundary=\"?([^\";]+).*", "$1");
        for (String part : new String(body, ISO_8859_1).split(Pattern.quote(b))) {
            int h = part.indexOf("\r\n\r\n");
            Matcher m = Pattern.compile("name=\"([^\"]*)\"(; filename=)?").matcher(part);
            if (h < 0 || !m.find() || m.start() > h) continue;
            String v = part.substring(h + 4, Math.max(h + 4, part.length() - 2));
            p.put(m.group(1), m.group(2) != null ? v : new String(v.getBytes(ISO_8859_1), UTF_8));
        }
    }

    /** SignInterceptor's X-PK-Sign: md5 hex of slices picked by the last two digits of Time around "k=v&..." (sorted). */
    static String sign(Map<String, String> sorted) {
        StringBuilder b = new StringBuilder();
        sorted.forEach((k, v) -> b.append(k).append('=').append(v).append('&'));
        String path = b.substring(0, b.length() - 1), t = sorted.get("Time");
        try {
            int begin = t.charAt(t.length() - 2) - '0', end = t.charAt(t.length() - 1) - '0';
            String s = path.substring(begin, begin + end) + path + path.substring(end, end + begin);
            return md5(s).toLowerCase();
        } catch (RuntimeException e) {
            return "-";
        }
    }

    /** Upper-case md5 hex. */
    static String md5(String s) {
        try {
            return String.format("%032X", new BigInteger(1, MessageDigest.getInstance("MD5").digest(s.getBytes(UTF_8))));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** An unpaid order's payment request on the request's channel (cnl): the Alipay order string or the signed WeChat PayReq fields. */
    static JsonObject payment(Req r, String pid, String stat, String amt, String subject) {
        JsonObject o = one("pid", pid), p = new JsonObject();
        o.addProperty("stat", stat);
        String cnl = r.need("cnl");
        if ("ALIPAY".equals(cnl)) {
            p.addProperty("info", "out_trade_no=" + pid + "&total_amount=" + amt + "&subject=" + subject);
            o.add("alipay", p);
        } else if ("WXPAY".equals(cnl)) {
            p.addProperty("appid", r.need("appid"));
            p.addProperty("partnerid", "1900000109");
            p.addProperty("prepayid", "wx" + pid);
            p.addProperty("package", "Sign=WXPay");
            p.addProperty("noncestr", UUID.randomUUID().toString().replace("-", ""));
            p.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            StringBuilder b = new StringBuilder();
            for (String k : new String[]{"appid", "noncestr", "package", "partnerid", "prepayid", "timestamp"}) b.append(k).append('=').append(p.get(k).getAsString()).append('&');
            p.addProperty("sign", md5(b.substring(0, b.length() - 1)));
            o.add("wxpay", p);
        } else throw new Req.Fail(1, "不支持的支付方式");
        return o;
    }

    static JsonObject one(String k, Object v) {
        JsonObject o = new JsonObject();
        o.add(k, GSON.toJsonTree(v));
        return o;
    }

    static JsonObject envelope(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        return o;
    }
}
