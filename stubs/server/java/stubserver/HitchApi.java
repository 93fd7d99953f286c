// Stand-in for the app's backend: the passenger's hitchhike (顺风车) side — fare quotes, coupons, orders and their states
// Create → Accept → Enter → Start → Finish, same-way driver trips, invitations, thank-you fees and payment requests.
package stubserver;

import com.amap.api.services.core.Places;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class HitchApi {
    /** Fare rules: per seat START yuan for the first BASE_KM, PER_KM beyond; each further seat SEAT_RATE of that; exclusive ALONE_RATE. */
    private static final BigDecimal START = new BigDecimal("10"), PER_KM = new BigDecimal("1.2"), SEAT_RATE = new BigDecimal("0.8"),
            ALONE_RATE = new BigDecimal("1.5");
    private static final double BASE_KM = 3, MIN_KM = 0.1;
    private final StubServer srv;
    private final Hitch hitch;

    HitchApi(StubServer srv) {
        this.srv = srv;
        hitch = srv.hitch;
        srv.route("api/order/passenger/running", this::running);
        srv.route("api/if_available", r -> StubServer.one("stop", DriverApi.city(r.need("code")).isEmpty()));
        srv.route("api/new_nearby_citys", this::home);
        srv.route("api/estimate_price", this::quote);
        srv.route("api/available_coupon/list", this::coupons);
        srv.route("api/order/passenger/hitch", this::create);
        srv.route("api/requirements/detail", this::detail);
        srv.route("api/requirements/nearby", this::nearby);
        srv.route("api/new_cancel", this::cancel);
        srv.route("api/requirements/add_fee", this::addFee);
        srv.route("api/passenger_invitations", this::invite);
        srv.route("api/passenger_requirements/passive", this::book);
        srv.route("api/newCreateContract", this::enter);
        srv.route("api/contract/refuse", this::refuse);
        srv.route("api/on_car", this::board);
        srv.route("api/passenger_arrive", this::arrive);
    }

    // --- quotes and coupons

    private static BigDecimal fare(String sloc, String tloc, int num, boolean alone) {
        BigDecimal seat = START.add(PER_KM.multiply(BigDecimal.valueOf(Math.max(0, Hitch.km(sloc, tloc) * 1.2 - BASE_KM))));
        BigDecimal amt = seat.add(seat.multiply(SEAT_RATE).multiply(BigDecimal.valueOf(num - 1)));
        return (alone ? amt.multiply(ALONE_RATE) : amt).setScale(1, RoundingMode.HALF_UP);
    }

    private Object quote(Req r) {
        r.user();
        String sloc = r.loc("sloc"), tloc = r.loc("tloc");
        int num = seats(r.need("num"));
        r.seconds("time");
        JsonObject o = new JsonObject();
        o.addProperty("amt", fare(sloc, tloc, num, false).toPlainString());
        o.addProperty("alone", fare(sloc, tloc, num, true).toPlainString());
        return o;
    }

    private Object coupons(Req r) {
        List<JsonObject> out = srv.coupons.usable(r.user().id, r.need("prod"));
        out.removeIf(c -> !fits(c.getAsJsonObject("tmpl"), r.opt("scode")));
        return out;
    }

    /** A coupon limited to an area (tmpl.source, an adcode prefix) fits only trips from there. */
    private static boolean fits(JsonObject tmpl, String scode) {
        return !tmpl.has("source") || tmpl.get("source").isJsonNull() || scode.startsWith(tmpl.get("source").getAsString());
    }

    /** The fare less the coupon, which is used up. */
    private BigDecimal discounted(User u, String cid, String prod, String scode, BigDecimal fare) {
        if (cid.isEmpty()) return fare;
        JsonObject tmpl = srv.coupons.usable(u.id, prod).stream().filter(c -> c.get("id").getAsString().equals(cid)).findFirst()
                .orElseThrow(() -> new Req.Fail(1, "优惠券不可用")).getAsJsonObject("tmpl");
        if (!fits(tmpl, scode) || fare.compareTo(new BigDecimal(tmpl.get("min").getAsString())) < 0) throw new Req.Fail(1, "优惠券不可用");
        srv.coupons.use(u.id, cid);
        return Coupons.discounted(fare, tmpl);
    }

    // --- orders

    /** A new order from the form: ends, time window, seats, shared or exclusive, notes and coupon; priced by the rules. */
    private Hitch.Order order(Req r, User u) {
        long ftime = r.seconds("ftime"), ltime = r.seconds("ltime");
        if (ltime < ftime) throw new Req.Fail(1, "最晚时间不能早于最早时间");
        if (ltime < System.currentTimeMillis() / 1000) throw new Req.Fail(1, "出发时间已过");
        String sloc = r.loc("sloc"), tloc = r.loc("tloc");
        if (Hitch.km(sloc, tloc) < MIN_KM) throw new Req.Fail(1, "距离太短，建议步行");
        int adult = seats(r.need("adult")), child = r.opt("child").matches("\\d") ? Integer.parseInt(r.opt("child")) : 0;
        boolean alone = "true".equals(r.opt("alone"));
        Hitch.Order o = hitch.newOrder(srv.newId(), u);
        o.saddr = r.need("saddr");
        o.scode = r.need("scode");
        o.sloc = sloc;
        o.taddr = r.need("taddr");
        o.tcode = r.need("tcode");
        o.tloc = tloc;
        o.ftime = ftime;
        o.ltime = ltime;
        o.adult = adult;
        o.child = child;
        o.alone = alone;
        o.memo = r.opt("memo");
        o.cid = r.opt("cid");
        try {
            o.price = discounted(u, o.cid, "Sfc", o.scode, fare(sloc, tloc, adult + child, alone));
        } catch (Req.Fail f) {
            hitch.orders.remove(o.id);
            throw f;
        }
        return o;
    }

    private Object create(Req r) {
        return StubServer.one("id", order(r, r.user()).id);
    }

    private Hitch.Order mine(Req r, String key) {
        Hitch.Order o = hitch.order(r.need(key));
        if (o.user != r.user()) throw new Req.Fail(2, "订单不存在");
        return o;
    }

    private Object running(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (Hitch.Order o : hitch.orders(r.user())) {
            if (!o.state.matches("Create|Accept|Enter|Start")) continue;
            JsonObject j = row(o);
            j.addProperty("state", o.state);
            j.addProperty("paid", o.paid);
            out.add(j);
        }
        return out;
    }

    private JsonObject row(Hitch.Order o) {
        JsonObject j = new JsonObject();
        j.addProperty("id", o.id);
        j.addProperty("ftime", o.ftime);
        j.addProperty("ltime", o.ltime);
        j.addProperty("adult", o.adult);
        j.addProperty("child", o.child);
        j.addProperty("pamt", WalletApi.money(o.total()));
        j.add("source", place(o.scode, o.saddr, o.sloc));
        j.add("target", place(o.tcode, o.taddr, o.tloc));
        return j;
    }

    private Object detail(Req r) {
        Hitch.Order o = mine(r, "id");
        JsonObject j = row(o);
        j.addProperty("up", o.up);
        j.addProperty("paid", o.paid);
        j.addProperty("alone", o.alone);
        j.addProperty("accept", o.accept);
        j.addProperty("gamt", WalletApi.money(o.fee));
        Hitch.Trip t = o.trip;
        if (t != null) {
            JsonObject route = new JsonObject();
            route.addProperty("cno", t.user.cno);
            route.addProperty("info", (t.user.brand + t.user.model + " " + t.user.color).trim());
            route.addProperty("depart", t.depart);
            route.addProperty("name", t.user.name);
            j.add("route", route);
        }
        return j;
    }

    private Object cancel(Req r) {
        Hitch.Order o = mine(r, "id");
        String memo = r.need("memo");
        Hitch.Trip t;
        synchronized (o) {
            if (!o.state.matches("Create|Accept|Enter")) throw new Req.Fail(1, "Start".equals(o.state) ? "已上车，不能取消" : "订单已结束");
            t = o.trip;
            if (t != null) synchronized (t) { t.orders.remove(o); }
            o.state = "Cancel";
            o.memo = memo;
            srv.payable.remove(o.id);
        }
        Hitch.changed(srv, o, t);
        return "";
    }

    private Object addFee(Req r) {
        Hitch.Order o = mine(r, "id");
        if (!r.need("amt").matches("\\d{1,3}(\\.\\d{1,2})?") || new BigDecimal(r.opt("amt")).signum() <= 0) throw new Req.Fail(1, "请填写正确的感谢费");
        synchronized (o) {
            if (o.paid) throw new Req.Fail(1, "订单已支付，不能再加感谢费");
            if (!"Create".equals(o.state)) throw new Req.Fail(1, "订单已接单");
            o.fee = o.fee.add(new BigDecimal(r.opt("amt")));
        }
        Hitch.changed(srv, o, null);
        return "";
    }

    // --- drivers' trips for the passenger

    /** Open trips with free seats, other drivers', not blacklisted either way; by oid (fitting my order), ttid (to a district) or tcode. */
    private Object nearby(Req r) {
        User u = r.user();
        Hitch.Order mine = r.opt("oid").isEmpty() ? null : mine(r, "oid");
        String scode = r.opt("scode").isEmpty() ? r.opt("code") : r.opt("scode");
        List<JsonObject> out = new ArrayList<>();
        for (Hitch.Trip t : open(u)) {
            int rate;
            if (mine != null) {
                if (t.free() < mine.seats() || t.depart < mine.ftime - 3600 || t.depart > mine.ltime + 3600) continue;
                rate = t.rate(mine.sloc, mine.tloc);
                if (rate < 30) continue;
            } else {
                if (!sameCity(t.scode, scode) || !(r.opt("ttid").isEmpty() ? sameCity(t.tcode, r.need("tcode")) : t.tcode.equals(r.opt("ttid"))))
                    continue;
                rate = r.opt("loc").isEmpty() ? 100 : (int) Math.max(0, 100 - Hitch.km(r.opt("loc"), t.sloc) * 2);
            }
            JsonObject j = new JsonObject();
            j.addProperty("id", t.id);
            j.addProperty("depart", t.depart);
            j.addProperty("seats", t.free());
            j.addProperty("rate", String.valueOf(rate));
            long done = hitch.trips(t.user).stream().filter(x -> "Finish".equals(x.state)).count(),
                    gone = hitch.trips(t.user).stream().filter(x -> "Cancel".equals(x.state)).count();
            j.addProperty("score", String.valueOf(Math.max(0, 100 - 5 * gone)));
            j.addProperty("star", done + gone == 0 ? 5f : 5f * done / (done + gone));
            j.addProperty("invite", mine != null && mine.invited.contains(t.id));
            j.add("source", place(t.scode, t.saddr, t.sloc));
            j.add("target", place(t.tcode, t.taddr, t.tloc));
            out.add(j);
        }
        out.sort(Comparator.comparing(j -> -Integer.parseInt(j.get("rate").getAsString())));
        return r.page(out, 10);
    }

    private List<Hitch.Trip> open(User u) {
        List<Hitch.Trip> out = new ArrayList<>();
        long now = System.currentTimeMillis() / 1000;
        for (Hitch.Trip t : hitch.trips.values())
            if ("Create".equals(t.state) && t.user != u && t.free() > 0 && t.depart > now - 3600
                    && !User.blocked(t.user, u)) out.add(t);
        out.sort(Comparator.comparing(t -> t.depart));
        return out;
    }

    private static boolean sameCity(String a, String b) {
        return a != null && b != null && a.length() >= 4 && b.length() >= 4 && a.substring(0, 4).equals(b.substring(0, 4));
    }

    /** Destinations of the open trips leaving from my city: other cities (nearc) and districts of mine (neart), with counts. */
    private Object home(Req r) {
        User u = r.user();
        String code = r.need("code");
        r.loc("loc");
        Map<String, JsonObject> nearc = new LinkedHashMap<>(), neart = new LinkedHashMap<>();
        for (Hitch.Trip t : open(u)) {
            if (!sameCity(t.scode, code)) continue;
            boolean inner = sameCity(t.tcode, code);
            String key = inner ? t.tcode : t.tcode.substring(0, 4) + "00";
            JsonObject g = (inner ? neart : nearc).computeIfAbsent(key, k -> {
                JsonObject o = new JsonObject();
                o.addProperty(inner ? "id" : "code", k);
                o.addProperty("name", inner ? district(k) : DriverApi.city(k));
                o.addProperty("count", 0);
                return o;
            });
            g.addProperty("count", g.get("count").getAsInt() + 1);
        }
        JsonObject o = new JsonObject();
        o.add("nearc", StubServer.GSON.toJsonTree(nearc.values()));
        o.add("neart", StubServer.GSON.toJsonTree(neart.values()));
        return o;
    }

    private static String district(String adcode) {
        for (String[] p : Places.ALL) if (p[11].equals(adcode)) return p[9];
        return adcode;
    }

    // --- invitations, entering, the ride

    /** I invite a driver's trip for my open order; an unpaid order pays first and the invitation goes out once paid. */
    private Object invite(Req r) {
        Hitch.Order o = mine(r, "oid");
        Hitch.Trip t = hitch.trip(r.need("rid"));
        if (!open(o.user).contains(t)) throw new Req.Fail(1, "该行程已无法邀请");
        if (!"Create".equals(o.state)) throw new Req.Fail(1, "订单已接单");
        if (t.free() < o.seats()) throw new Req.Fail(1, "剩余座位不足");
        return pay(r, o, () -> invited(o, t));
    }

    private void invited(Hitch.Order o, Hitch.Trip t) {
        o.invited.add(t.id);
        Hitch.changed(srv, o, t);
    }

    /** Books a seat on a driver's trip: a new order for that trip, paid first, then the invitation. */
    private Object book(Req r) {
        User u = r.user();
        Hitch.Trip t = hitch.trip(r.need("rid"));
        if (!open(u).contains(t)) throw new Req.Fail(1, "该行程已无法预约");
        r.need("cnl");
        Hitch.Order o = order(r, u);
        if (t.free() < o.seats()) {
            hitch.orders.remove(o.id);
            throw new Req.Fail(1, "剩余座位不足");
        }
        return pay(r, o, () -> invited(o, t));
    }

    /** I take the driver's acceptance: the order enters the trip once paid. */
    private Object enter(Req r) {
        Hitch.Order o = mine(r, "oid");
        if (!"Accept".equals(o.state) || o.trip == null) throw new Req.Fail(1, "Create".equals(o.state) ? "司机已取消" : "订单已处理");
        return pay(r, o, () -> {
            synchronized (o) {
                if ("Accept".equals(o.state)) o.state = "Enter";
            }
            Hitch.changed(srv, o, o.trip);
        });
    }

    /** I decline the driver's acceptance (blist: and blacklist the driver); the order is open again. */
    private Object refuse(Req r) {
        Hitch.Order o = mine(r, "oid");
        Hitch.Trip t;
        synchronized (o) {
            if (!"Accept".equals(o.state) || o.trip == null) throw new Req.Fail(1, "订单已处理");
            t = o.trip;
            hitch.release(t, o);
        }
        if ("true".equals(r.opt("blist"))) o.user.blacklist.put(t.user, System.currentTimeMillis());
        Hitch.changed(srv, o, t);
        return "";
    }

    private Object board(Req r) {
        Hitch.Order o = mine(r, "id");
        r.loc("loc");
        synchronized (o) {
            if (!"Enter".equals(o.state)) throw new Req.Fail(1, "Start".equals(o.state) ? "已上车" : "订单还不能上车");
            o.up = true;
            o.state = "Start";
            if (o.trip != null) o.trip.state = "Start";
        }
        Hitch.changed(srv, o, o.trip);
        return "";
    }

    private Object arrive(Req r) {
        Hitch.Order o = mine(r, "id");
        r.loc("loc");
        synchronized (o) {
            if (!"Start".equals(o.state)) throw new Req.Fail(1, "请先确认上车");
            o.state = "Finish";
        }
        Hitch.changed(srv, o, o.trip);
        return "";
    }

    // --- payments

    /** A paid order goes on at once; else the payment request for its total in the channel asked for, and the provider's notice
     *  (confirmPayment) marks it paid and goes on. */
    private Object pay(Req r, Hitch.Order o, Runnable then) {
        if (o.paid) {
            then.run();
            return null;
        }
        JsonObject j = StubServer.payment(r, srv.newId(), "Unpaid", WalletApi.money(o.total()), "顺风车订单" + o.id);
        srv.payable.put(o.id, () -> {
            o.paid = true;
            then.run();
            if (o.trip != null) srv.push(o.trip.user.id, "S02", "{\"oid\":\"" + o.id + "\"}");
        });
        return j;
    }

    // --- helpers

    private static JsonObject place(String adcode, String addr, String loc) {
        JsonObject o = DriverApi.place(adcode, addr, loc);
        o.addProperty("code", adcode);
        return o;
    }

    private static int seats(String n) {
        if (!n.matches("[1-4]")) throw new Req.Fail(1, "请选择乘车人数");
        return Integer.parseInt(n);
    }
}
