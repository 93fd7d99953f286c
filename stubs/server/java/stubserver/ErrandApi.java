// Stand-in for the app's backend: errands (跑腿, the "express" calls) — orders priced by distance, states,
// cancel with a reason, payment requests, runners (seed stubs/server/runners.json) — and express-car (快车) orders.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ErrandApi {
    /** An errand: state Create (unpaid) → Paid (a runner takes it), or Cancel. */
    static final class Errand {
        final String id;
        final User user;
        String saddr, taddr, state = "Create", cause;
        BigDecimal ramt;
        JsonObject dman;

        Errand(String id, User user) {
            this.id = id;
            this.user = user;
        }
    }

    private static final BigDecimal START = new BigDecimal("8"), START_KM = new BigDecimal("3"), PER_KM = new BigDecimal("2");
    private final StubServer srv;
    private final Map<String, Errand> errands = new ConcurrentHashMap<>();
    private final List<JsonObject> cars = new ArrayList<>();
    private final JsonArray runners = StubServer.seed("runners.json").getAsJsonArray();
    private int taken;

    ErrandApi(StubServer srv) {
        this.srv = srv;
        srv.route("api/order/passenger/express", this::create);
        srv.route("api/order/passenger/express_list", this::list);
        srv.route("api/order/passenger/express_cancel", this::cancel);
        srv.route("api/order/passenger/express_available", this::available);
        srv.route("api/contract/pay", this::pay);
        srv.route("api/order/passenger/express_running", this::cars);
    }

    /** Price: START for the first START_KM of the great-circle distance, then PER_KM a kilometre. */
    private Object create(Req r) {
        User u = r.user();
        for (String k : new String[]{"smob", "tmob"}) r.mob(k, "联系人手机号有误");
        r.need("sname");
        r.need("tname");
        BigDecimal km = BigDecimal.valueOf(Hitch.km(loc(r.need("sloc")), loc(r.need("tloc"))));
        Errand e = new Errand(srv.newId(), u);
        e.saddr = r.need("saddr");
        e.taddr = r.need("taddr");
        e.ramt = START.add(km.subtract(START_KM).max(BigDecimal.ZERO).multiply(PER_KM)).setScale(2, RoundingMode.HALF_UP);
        errands.put(e.id, e);
        JsonObject o = new JsonObject();
        o.addProperty("id", e.id);
        o.addProperty("ramt", e.ramt.toPlainString());
        return o;
    }

    /** A "lng,lat" point. */
    private static String loc(String v) {
        String[] p = v.split(",");
        try {
            double lng = Double.parseDouble(p[0]), lat = Double.parseDouble(p[1]);
            if (p.length == 2 && Math.abs(lng) <= 180 && Math.abs(lat) <= 90) return v;
        } catch (RuntimeException ignored) {
        }
        throw new Req.Fail(1, "地址坐标有误");
    }

    /** The user's errands, newest first; state "Running" = not cancelled. */
    private Object list(Req r) {
        User u = r.user();
        String state = r.opt("state");
        List<JsonObject> out = new ArrayList<>();
        errands.values().stream().filter(e -> e.user == u && ("Running".equals(state) ? !e.state.equals("Cancel") : state.isEmpty() || e.state.equals(state)))
                .sorted((a, b) -> Long.compare(Long.parseLong(b.id), Long.parseLong(a.id))).forEach(e -> {
                    JsonObject o = new JsonObject();
                    o.addProperty("id", e.id);
                    o.addProperty("paid", !e.state.equals("Create"));
                    o.addProperty("ramt", e.ramt.toPlainString());
                    o.addProperty("saddr", e.saddr);
                    o.addProperty("taddr", e.taddr);
                    o.addProperty("state", e.state);
                    o.add("dman", e.dman);
                    out.add(o);
                });
        return r.page(out, 10);
    }

    private Errand own(Req r, String key) {
        Errand e = errands.get(r.need(key));
        if (e == null || e.user != r.user()) throw new Req.Fail(1, "订单不存在");
        return e;
    }

    /** Cancels a running errand for the given cause (a paid one goes back through its payment channel). */
    private Object cancel(Req r) {
        Errand e = own(r, "id");
        String cause = r.need("cause");
        synchronized (e) {
            if (e.state.equals("Cancel")) throw new Req.Fail(1, "订单已取消");
            srv.payable.remove(e.id);
            e.state = "Cancel";
            e.cause = cause;
        }
        return "取消成功";
    }

    /** Errands are taken in every city with an adcode. */
    private Object available(Req r) {
        String code = r.need("code");
        if (!code.matches("\\d{6}")) throw new Req.Fail(1, "城市编码有误");
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("open", true);
        return o;
    }

    /** A payment request for an unpaid errand: the Alipay order string or the WeChat PayReq fields. Paid only on the provider's notice. */
    private Object pay(Req r) {
        Errand e = own(r, "oid");
        r.need("cnl");
        if (!e.state.equals("Create")) throw new Req.Fail(1, "订单无需支付");
        JsonObject o = StubServer.payment(r, srv.newId(), "Create", e.ramt.toPlainString(), "跑腿订单" + e.id);
        srv.payable.put(e.id, () -> {
            synchronized (e) {
                if (!e.state.equals("Create")) return;
                e.state = "Paid";
                synchronized (runners) { e.dman = runners.get(taken++ % runners.size()).getAsJsonObject(); }
            }
        });
        return o;
    }

    /** An express-car order booked for the user (outside the app, e.g. by the dispatch line): state Waiting. */
    public void bookExpressCar(String uid, String saddr, String taddr) {
        JsonObject o = new JsonObject();
        o.addProperty("uid", uid);
        o.addProperty("saddr", saddr);
        o.addProperty("taddr", taddr);
        o.addProperty("state", "Waiting");
        synchronized (cars) { cars.add(o); }
    }

    /** The user's running express-car orders. */
    private Object cars(Req r) {
        User u = r.user();
        List<JsonObject> out = new ArrayList<>();
        synchronized (cars) { for (JsonObject o : cars) if (o.get("uid").getAsString().equals(u.id)) out.add(o); }
        return out;
    }
}
