// Stand-in for the app's backend: accounts — SMS codes, logins (SMS, WeChat), the user's own data and settings, blacklist, sign-out.
package stubserver;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import static java.nio.charset.StandardCharsets.ISO_8859_1;

final class AccountApi {
    private static final int LIMIT = 60;
    private static final long VALID_MS = 5 * 60_000;
    private final SecureRandom random = new SecureRandom();
    private final StubServer srv;
    /** Codes sent, by the vinfo the captcha reply hands out: {mob, code, type, expiry millis}. */
    private final Map<String, String[]> codes = new ConcurrentHashMap<>();
    /** WeChat accounts (stand-in for WeChat's code exchange: a code names one): wuid by code (oid), and the user each is bound to. */
    private final Map<String, String> wxIds = new ConcurrentHashMap<>();
    private final Map<String, User> wxUsers = new ConcurrentHashMap<>();

    AccountApi(StubServer srv) {
        this.srv = srv;
        srv.route("api/smsLogin", this::captcha);
        srv.route("oauth/token", this::login);
        srv.route("api/dypnsVerify", this::authLogin);
        srv.route("api/user/info", this::me);
        srv.route("api/logout", this::signout);
        srv.route("api/user/personal_data", this::rename);
        srv.route("api/user/avatar", this::avatar);
        srv.route("api/changePhoneVerify", this::changeMob);
        srv.route("api/user/infos", this::sos);
        srv.route("api/blacklist", this::blacklist);
        srv.route("api/blacklist/remove", this::unblock);
        srv.route("api/wx/login", this::wxLogin);
        srv.route("api/wx/bind_mobile", this::wxBind);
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
        checkCode(r, mob);
        return signIn(mob);
    }

    /** The code sent to this phone under the request's vinfo; it is used up. */
    private void checkCode(Req r, String mob) {
        String[] c = codes.get(r.need("vinfo"));
        if (c == null || !c[0].equals(mob) || !c[2].equals("Login") || Long.parseLong(c[3]) < System.currentTimeMillis())
            throw new Req.Fail(1, "验证码已失效，请重新获取");
        if (!c[1].equals(r.need("vcode"))) throw new Req.Fail(1, "验证码错误");
        codes.remove(r.need("vinfo"));
    }

    /** Signs in the account of this phone (made if new): a fresh token and the login reply. */
    private JsonObject signIn(String mob) {
        User u;
        boolean created = false;
        synchronized (srv.users) {
            u = byMob(mob);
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
        o.addProperty("amount", WalletApi.money(srv.wallet.balance(u)));
        o.add("withdraw", pair("aname", u.aname, "akey", u.akey));
        return o;
    }

    private Object signout(Req r) {
        r.user();
        srv.tokens.remove(r.token);
        return "";
    }

    private Object rename(Req r) {
        r.user().name = r.need("name");
        return "";
    }

    /** Avatar upload: the multipart file part "file" is kept; the reply is its address. */
    private Object avatar(Req r) {
        User u = r.user();
        String img = r.p.get("file");
        if (img == null || img.isEmpty()) throw new Req.Fail(1, "请选择图片");
        u.avatarFile = img.getBytes(ISO_8859_1);
        return u.avatar = srv.baseUrl() + "avatar/" + u.id + "/" + System.currentTimeMillis() + ".jpg";
    }

    /** Change of phone, proven by the code sent to the new number; a number another account has is refused. */
    private Object changeMob(Req r) {
        User u = r.user();
        String mob = mob(r);
        synchronized (srv.users) {
            if (byMob(mob) != null) throw new Req.Fail(1, "该手机号已注册");
            checkCode(r, mob);
            u.mob = mob;
        }
        return "";
    }

    private Object sos(Req r) {
        User u = r.user();
        String name = r.need("name"), mob = mob(r);
        u.sosName = name;
        u.sosMob = mob;
        return "";
    }

    /** The blacklist, newest first, paged: the blocked user's id, name, masked phone and when. */
    private Object blacklist(Req r) {
        User u = r.user();
        List<JsonObject> rows = new ArrayList<>();
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        synchronized (u.blacklist) {
            u.blacklist.forEach((b, t) -> {
                JsonObject o = pair("id", b.id, "name", b.name);
                o.addProperty("mob", b.masked());
                o.addProperty("time", f.format(new Date(t)));
                rows.add(0, o);
            });
        }
        return new StubServer.Raw(r, rows);
    }

    private Object unblock(Req r) {
        List<String> ids = Arrays.asList(r.need("ids").split(","));
        if (!r.user().blacklist.keySet().removeIf(b -> ids.contains(b.id))) throw new Req.Fail(1, "该用户不在黑名单中");
        return "";
    }

    /** WeChat code exchange: the code names a WeChat account; one bound to a phone signs in, else {oid, wuid} to bind one. */
    private Object wxLogin(Req r) {
        String oid = r.need("code"), wuid = wxIds.computeIfAbsent(oid, k -> srv.newId());
        User u = wxUsers.get(wuid);
        return u != null ? signIn(u.mob) : pair("oid", oid, "wuid", wuid);
    }

    /** Binds a phone, proven by its code, to the WeChat account and signs in. */
    private Object wxBind(Req r) {
        String mob = mob(r), wuid = r.need("wuid");
        if (!wuid.equals(wxIds.get(r.need("oid")))) throw new Req.Fail(1, "微信授权已失效，请重新登录");
        checkCode(r, mob);
        JsonObject o = signIn(mob);
        wxUsers.put(wuid, srv.tokens.get(o.get("token").getAsString()));
        return o;
    }

    private User byMob(String mob) {
        return srv.users.values().stream().filter(x -> x.mob.equals(mob)).findFirst().orElse(null);
    }

    private static String mob(Req r) { return r.mob("mob", "请填写正确的手机号"); }

    private static JsonObject pair(String k1, String v1, String k2, String v2) {
        if (v1 == null) return null;
        JsonObject o = new JsonObject();
        o.addProperty(k1, v1);
        o.addProperty(k2, v2);
        return o;
    }
}
