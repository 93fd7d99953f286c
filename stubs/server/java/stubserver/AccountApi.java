// Stand-in for the app's backend: accounts — SMS codes, logins, the user's own data, sign-out.
package stubserver;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

final class AccountApi {
    private static final int LIMIT = 60;
    private static final long VALID_MS = 5 * 60_000;
    private final SecureRandom random = new SecureRandom();
    private final StubServer srv;
    /** Codes sent, by the vinfo the captcha reply hands out: {mob, code, type, expiry millis}. */
    private final Map<String, String[]> codes = new ConcurrentHashMap<>();

    AccountApi(StubServer srv) {
        this.srv = srv;
        srv.route("api/smsLogin", this::captcha);
        srv.route("oauth/token", this::login);
        srv.route("api/dypnsVerify", this::authLogin);
        srv.route("api/user/info", this::me);
        srv.route("api/logout", this::signout);
    }

    private Object captcha(Req r) {
        String mob = mob(r), type = r.need("type"), code = String.format("%06d", random.nextInt(1_000_000));
        String vinfo = UUID.randomUUID().toString();
        codes.put(vinfo, new String[]{mob, code, type, String.valueOf(System.currentTimeMillis() + VALID_MS)});
        srv.sms.put(mob, code);
        System.out.println("SMS " + mob + " " + code);
        JsonObject o = new JsonObject();
        o.addProperty("limit", LIMIT);
        o.addProperty("vinfo", vinfo);
        o.addProperty("vcode", "");
        return o;
    }

    private Object login(Req r) {
        String mob = mob(r);
        String[] c = codes.get(r.need("vinfo"));
        if (c == null || !c[0].equals(mob) || !c[2].equals("Login") || Long.parseLong(c[3]) < System.currentTimeMillis())
            throw new Req.Fail(1, "验证码已失效，请重新获取");
        if (!c[1].equals(r.need("vcode"))) throw new Req.Fail(1, "验证码错误");
        codes.remove(r.need("vinfo"));
        User u;
        boolean created = false;
        synchronized (srv.users) {
            u = srv.users.values().stream().filter(x -> x.mob.equals(mob)).findFirst().orElse(null);
            if (u == null) {
                u = new User(srv.newId(), mob);
                srv.users.put(u.id, u);
                created = true;
            }
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        srv.tokens.put(token, u);
        JsonObject o = new JsonObject();
        o.addProperty("token", token);
        o.addProperty("uid", u.id);
        o.addProperty("name", u.name);
        o.addProperty("avatar", u.avatar);
        o.addProperty("mob", u.mob);
        o.addProperty("nuser", created);
        return o;
    }

    /** One-key login: the token would have to come from the carrier gateway, whose stand-in yields none. */
    private Object authLogin(Req r) {
        r.need("token");
        throw new Req.Fail(1, "一键登录失败，请用验证码登录");
    }

    private Object me(Req r) {
        User u = r.user();
        JsonObject o = new JsonObject();
        o.addProperty("mob", u.mob);
        o.addProperty("name", u.name);
        o.add("sos", pair("name", u.sosName, "mob", u.sosMob));
        o.addProperty("ida", u.ida);
        o.addProperty("driver", u.driver);
        o.addProperty("ins", u.ins);
        o.addProperty("pingan", u.pingan);
        o.addProperty("amount", u.amount.setScale(2).toPlainString());
        o.add("withdraw", pair("aname", u.aname, "akey", u.akey));
        return o;
    }

    private Object signout(Req r) {
        r.user();
        srv.tokens.remove(r.token);
        return "";
    }

    private static String mob(Req r) {
        String mob = r.need("mob");
        if (!mob.matches("1\\d{10}")) throw new Req.Fail(1, "请填写正确的手机号");
        return mob;
    }

    private static JsonObject pair(String k1, String v1, String k2, String v2) {
        if (v1 == null) return null;
        JsonObject o = new JsonObject();
        o.addProperty(k1, v1);
        o.addProperty(k2, v2);
        return o;
    }
}
