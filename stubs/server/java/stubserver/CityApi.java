// Stand-in for the app's backend: cross-city (城际) lines — stations and lines from stubs/server/stations.json,
// shifts with seats per day, prices from the line's rules, Cjc coupons, orders, their payment requests, virtual numbers.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;

final class CityApi {
    /** One direction's shift of a line: from station, to station. */
    private static final class Shift {
        final JsonObject line, s;
        final String from, to;
        final boolean back;

        Shift(JsonObject line, JsonObject s, boolean back) {
            this.line = line;
            this.s = s;
            this.back = back;
            from = line.get(back ? "b" : "a").getAsString();
            to = line.get(back ? "a" : "b").getAsString();
        }

        String get(String k) { return s.get(k).getAsString(); }

        LocalDateTime at(String day, String k) { return LocalDateTime.parse(day + "T" + get(k)); }
    }

    private static final class Order {
        String id, uid, day, saddr, sloc, taddr, tloc, memo, mob, cause = "", state = "Unpaid", vmob;
        Shift shift;
        int seats;
        BigDecimal amt;
        long created;
    }

    private final StubServer srv;
    private final Map<String, JsonObject> stations = new LinkedHashMap<>();
    private final Map<String, Shift> shifts = new LinkedHashMap<>();
    /** Seats taken, by shift id and day. */
    private final Map<String, Integer> booked = new ConcurrentHashMap<>();
    /**
     * Orders and booked seats live only in these maps, so a restart drops every order and frees
     * all seats.
     */
    private final Map<String, Order> orders = new ConcurrentHashMap<>();

    CityApi(StubServer srv) {
        this.srv = srv;
        JsonObject seed = StubServer.seed("stations.json").getAsJsonObject();
        for (JsonElement e : seed.getAsJsonArray("stations")) stations.put(e.getAsJsonObject().get("id").getAsString(), e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("lines")) {
            for (String dir : new String[]{"go", "back"})
                for (JsonElement s : e.getAsJsonObject().getAsJsonArray(dir))
                    shifts.put(s.getAsJsonObject().get("id").getAsString(), new Shift(e.getAsJsonObject(), s.getAsJsonObject(), dir.equals("back")));
        }
        srv.route("api/v2/county_list", this::stations);
        srv.route("api/v2/shift_list", this::shiftList);
        srv.route("api/v2/county/location_list", this::points);
        srv.route("api/v2/location_price", this::price);
        srv.route("api/v2/shift_match", this::match);
        srv.route("api/order/passenger/line", r -> order(r, shift(r.need("pid")), r.need("dhm")));
        srv.route("api/v2/order", this::orderStroke);
        srv.route("api/v2/order/pay", r -> pay(r, mine(r, r.need("id"))));
        srv.route("api/v2/order/cancel", this::cancel);
        srv.route("api/v2/order_todo", this::running);
        srv.route("api/v2/order_list", r -> new StubServer.Raw(r, rows(r, true)));
        srv.route("api/v2/recent_trips", this::recent);
        srv.route("api/get_hot_city", this::hot);
        share("api/virtual_phone", r -> "CJ".equals(r.opt("biz")), this::vmob);
        share("api/available_coupon/list", r -> "Cjc".equalsIgnoreCase(r.opt("prod")), this::coupons);
    }

    /** A path other areas serve too: this area answers the requests it owns, the earlier handler the rest. */
    private void share(String path, Predicate<Req> own, StubServer.Api api) {
        StubServer.Api other = srv.apis.get(path);
        srv.route(path, r -> own.test(r) ? api.call(r) : other != null ? other.call(r) : fail("接口不存在: " + path));
    }

    private static Object fail(String msg) { throw new Req.Fail(1, msg); }

    private JsonObject station(String id) {
        JsonObject s = stations.get(id);
        if (s == null) fail("站点不存在");
        return s;
    }

    private Shift shift(String id) {
        Shift s = shifts.get(id);
        if (s == null) fail("班次不存在");
        return s;
    }

    /** Stations, each with the stations its lines go to. */
    private Object stations(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : stations.values()) {
            JsonObject o = new JsonObject();
            for (String k : new String[]{"id", "name", "city", "code", "scode"}) o.add(k, s.get(k));
            o.add("target", StubServer.GSON.toJsonTree(shifts.values().stream().filter(x -> x.from.equals(s.get("id").getAsString()))
                    .map(x -> x.to).distinct().toArray()));
            out.add(o);
        }
        return out;
    }

    private LocalDate day(String day) {
        LocalDate d;
        try {
            d = LocalDate.parse(day);
        } catch (RuntimeException e) {
            return (LocalDate) fail("日期无效");
        }
        if (d.isBefore(LocalDate.now()) || d.isAfter(LocalDate.now().plusDays(2))) fail("只能预订今天起三天内的班次");
        return d;
    }

    private int left(Shift s, String day) { return s.s.get("seats").getAsInt() - booked.getOrDefault(s.get("id") + "|" + day, 0); }

    /** The day's shifts from sid to tid that have not left yet, with the seats left. */
    private Object shiftList(Req r) {
        String sid = r.need("sid"), tid = r.need("tid"), day = day(r.need("day")).toString();
        List<JsonObject> out = new ArrayList<>();
        for (Shift s : shifts.values()) {
            if (!s.from.equals(sid) || !s.to.equals(tid) || s.at(day, "dhm").isBefore(LocalDateTime.now())) continue;
            JsonObject o = new JsonObject(), l = s.line;
            o.addProperty("type", s.get("type"));
            o.addProperty("lid", l.get("id").getAsString());
            o.addProperty(s.get("type").equals("Plan") ? "pid" : "rid", s.get("type").equals("Plan") ? s.get("id") : s.get("id") + "@" + day);
            o.addProperty("dhm", s.get("dhm"));
            o.addProperty("phm", s.get("phm"));
            BigDecimal base = l.get("base").getAsBigDecimal(), cap = l.get("cap").getAsBigDecimal();
            o.addProperty("ap", cap.signum() > 0 ? plain(base) + "-" + plain(base.add(cap)) : plain(base));
            o.addProperty("back", s.back);
            o.addProperty("seats", left(s, day));
            o.addProperty("agent", l.get("agent").getAsString());
            out.add(o);
        }
        return out;
    }

    private static String plain(BigDecimal v) { return v.stripTrailingZeros().toPlainString(); }

    /** The station's pickup/drop-off points, those the user has used before marked history, and its service area. */
    private Object points(Req r) {
        JsonObject s = station(r.need("sid"));
        User u = r.token == null ? null : srv.tokens.get(r.token);
        JsonObject out = new JsonObject();
        List<JsonObject> pts = new ArrayList<>();
        for (JsonElement e : s.getAsJsonArray("points")) {
            JsonObject p = e.getAsJsonObject().deepCopy();
            p.addProperty("cityName", s.get("city").getAsString());
            p.addProperty("adCode", s.get("scode").getAsString());
            String name = p.get("name").getAsString();
            p.addProperty("history", u != null && orders.values().stream().anyMatch(o -> o.uid.equals(u.id) && (name.equals(o.saddr) || name.equals(o.taddr))));
            pts.add(p);
        }
        out.add("points", StubServer.GSON.toJsonTree(pts));
        JsonObject area = new JsonObject();
        area.add("locs", s.get("area"));
        out.add("areas", StubServer.GSON.toJsonTree(List.of(area)));
        return out;
    }

    /** Even-odd test of a "lng,lat" point against the station's service area ("lng,lat:lng,lat:..."). */
    private boolean inArea(JsonObject station, String loc) {
        String[] a = station.get("area").getAsString().split(":"), p = loc.split(",");
        if (p.length != 2 || !loc.matches("[\\d.,\\s-]+")) return false;
        double x = Double.parseDouble(p[0].trim()), y = Double.parseDouble(p[1].trim());
        boolean in = false;
        for (int i = 0, j = a.length - 1; i < a.length; j = i++) {
            double xi = Double.parseDouble(a[i].split(",")[0]), yi = Double.parseDouble(a[i].split(",")[1]);
            double xj = Double.parseDouble(a[j].split(",")[0]), yj = Double.parseDouble(a[j].split(",")[1]);
            if ((yi > y) != (yj > y) && x < xi + (y - yi) * (xj - xi) / (yj - yi)) in = !in;
        }
        return in;
    }

    /** Per-seat price: the line's base plus perKm for each km beyond freeKm between each point and its station, at most cap more. */
    private BigDecimal seatPrice(Shift s, String sloc, String tloc) {
        JsonObject from = station(s.from), to = station(s.to), l = s.line;
        if (!inArea(from, sloc)) fail("上车点不在服务范围内");
        if (!inArea(to, tloc)) fail("下车点不在服务范围内");
        double free = l.get("freeKm").getAsDouble();
        double extra = l.get("perKm").getAsDouble() * (Math.max(0, Hitch.km(sloc, from.get("loc").getAsString()) - free)
                + Math.max(0, Hitch.km(tloc, to.get("loc").getAsString()) - free));
        return l.get("base").getAsBigDecimal().add(BigDecimal.valueOf(Math.min(extra, l.get("cap").getAsDouble()))).setScale(1, RoundingMode.HALF_UP);
    }

    private Object price(Req r) {
        String sid = r.need("sid"), tid = r.need("tid"), lid = r.need("lid");
        day(r.need("day"));
        Shift s = shifts.values().stream().filter(x -> x.line.get("id").getAsString().equals(lid) && x.from.equals(sid) && x.to.equals(tid))
                .findFirst().orElse(null);
        if (s == null) fail("线路不存在");
        JsonObject o = new JsonObject();
        o.addProperty("ap", plain(seatPrice(s, r.need("sloc"), r.need("tloc"))));
        return o;
    }

    /** Whether the station lies in the city of the area code and its service area holds the point. */
    private boolean serves(JsonObject station, String code, String loc) {
        return station.get("code").getAsString().regionMatches(0, code, 0, 4) && inArea(station, loc);
    }

    /** A draft's line shuttles: the day's shifts with seats left between stations serving its two ends, each at its seat price; amt the lowest. */
    private Object match(Req r) {
        String sloc = r.need("sloc"), tloc = r.need("tloc"), scode = r.need("scode"), tcode = r.need("tcode");
        String day = day(r.need("time").split(" ")[0]).toString();
        Set<String> ss = new LinkedHashSet<>(), ts = new LinkedHashSet<>();
        List<JsonObject> datas = new ArrayList<>();
        BigDecimal amt = null;
        for (Shift s : shifts.values()) {
            if (!serves(station(s.from), scode, sloc) || !serves(station(s.to), tcode, tloc)
                    || s.at(day, "dhm").isBefore(LocalDateTime.now()) || left(s, day) < 1) continue;
            BigDecimal ap = seatPrice(s, sloc, tloc);
            amt = amt == null ? ap : amt.min(ap);
            ss.add(station(s.from).get("name").getAsString());
            ts.add(station(s.to).get("name").getAsString());
            JsonObject o = new JsonObject();
            o.addProperty("ap", plain(ap));
            o.addProperty("dhm", s.get("dhm"));
            datas.add(o);
        }
        datas.sort(Comparator.comparing(o -> o.get("dhm").getAsString()));
        JsonObject data = new JsonObject(), out = new JsonObject();
        data.add("ss", StubServer.GSON.toJsonTree(ss));
        data.add("ts", StubServer.GSON.toJsonTree(ts));
        data.addProperty("amt", amt == null ? "0" : plain(amt));
        out.add("data", data);
        out.add("datas", StubServer.GSON.toJsonTree(datas));
        return out;
    }

    private Object orderStroke(Req r) {
        String[] rid = r.need("rid").split("@");
        if (rid.length != 2) fail("班次不存在");
        return order(r, shift(rid[0]), rid[1] + " " + shift(rid[0]).get("dhm"));
    }

    /** Books seats on the shift leaving at dhm ("yyyy-MM-dd HH:mm") and answers its payment request. */
    private Object order(Req r, Shift s, String dhm) {
        User u = r.user();
        String day = dhm.length() > 10 ? dhm.substring(0, 10) : "";
        day(day);
        if (!dhm.equals(day + " " + s.get("dhm"))) fail("班次时间不符");
        if (!s.from.equals(r.need("sid")) || !s.to.equals(r.need("tid"))) fail("班次与站点不符");
        if (s.at(day, "dhm").isBefore(LocalDateTime.now())) fail("班次已发车");
        r.mob("mob", "手机号格式不正确");
        int seats;
        try {
            seats = Integer.parseInt(r.need("adult")) + Integer.parseInt(r.opt("child").isEmpty() ? "0" : r.opt("child"));
        } catch (NumberFormatException e) {
            seats = 0;
        }
        if (seats < 1 || seats > 3) fail("乘车人数为1至3人");
        Order o = new Order();
        o.amt = seatPrice(s, r.need("sloc"), r.need("tloc")).multiply(BigDecimal.valueOf(seats));
        String cid = r.opt("cid");
        if (!cid.isEmpty()) {
            JsonObject c = srv.coupons.usable(u.id, "Cjc").stream().filter(x -> x.get("id").getAsString().equals(cid)).findFirst().orElse(null);
            if (c == null || !fits(c, s) || o.amt.compareTo(c.getAsJsonObject("tmpl").get("min").getAsBigDecimal()) < 0) fail("优惠券不可用");
            o.amt = Coupons.discounted(o.amt, c.getAsJsonObject("tmpl"));
        }
        synchronized (booked) {
            if (left(s, day) < seats) fail("余票不足");
            booked.merge(s.get("id") + "|" + day, seats, Integer::sum);
        }
        if (!cid.isEmpty()) srv.coupons.use(u.id, cid);
        o.id = srv.newId();
        o.uid = u.id;
        o.shift = s;
        o.day = day;
        o.seats = seats;
        o.mob = r.need("mob");
        o.saddr = r.need("saddr");
        o.sloc = r.need("sloc");
        o.taddr = r.need("taddr");
        o.tloc = r.need("tloc");
        o.memo = r.opt("memo");
        o.created = System.nanoTime();
        orders.put(o.id, o);
        return pay(r, o);
    }

    private static boolean fits(JsonObject coupon, Shift s) {
        JsonElement line = coupon.getAsJsonObject("tmpl").get("line");
        return line == null || line.getAsString().isEmpty() || line.getAsString().equals(s.line.get("id").getAsString());
    }

    private Order mine(Req r, String id) {
        Order o = orders.get(id);
        if (o == null || !o.uid.equals(r.user().id)) fail("订单不存在");
        return o;
    }

    /** The payment request of an unpaid order on the request's channel; the provider's notice (StubServer.confirmPayment) marks it paid. */
    private Object pay(Req r, Order o) {
        if (!"Unpaid".equals(o.state)) fail("订单无需支付");
        JsonObject out = StubServer.payment(r, "CJ" + o.id, o.state, o.amt.setScale(2, RoundingMode.HALF_UP).toPlainString(),
                "城际 " + station(o.shift.from).get("name").getAsString() + "-" + station(o.shift.to).get("name").getAsString());
        srv.payable.put(o.id, () -> {
            o.state = "Paid";
            srv.push(o.uid, "SP1", "{\"oid\":\"" + o.id + "\"}");
        });
        return out;
    }

    /** Cancels an unpaid order with the reason; its seats go back on sale. */
    private Object cancel(Req r) {
        Order o = mine(r, r.need("id"));
        String cause = r.need("cause");
        synchronized (booked) {
            if ("Paid".equals(o.state)) fail("订单已支付，请联系客服取消");
            if (!"Unpaid".equals(o.state)) fail("订单已取消");
            srv.payable.remove(o.id);
            o.state = "Cancel";
            o.cause = cause;
            booked.merge(o.shift.get("id") + "|" + o.day, -o.seats, Integer::sum);
        }
        return "取消成功";
    }

    private List<Order> of(User u) {
        List<Order> out = new ArrayList<>();
        orders.values().stream().filter(o -> o.uid.equals(u.id)).sorted((a, b) -> Long.compare(b.created, a.created)).forEach(out::add);
        return out;
    }

    private static long epoch(LocalDateTime t) { return t.atZone(ZoneId.systemDefault()).toEpochSecond(); }

    /** The user's unpaid and paid orders whose shift has not arrived; a paid one has the line's car as its route. */
    private Object running(Req r) { return rows(r, false); }

    /** Rows of running(), or (history, the order list) all the user's orders with their state. */
    private List<JsonObject> rows(Req r, boolean history) {
        List<JsonObject> out = new ArrayList<>();
        for (Order o : of(r.user())) {
            boolean left = o.shift.at(o.day, "dhm").isBefore(LocalDateTime.now()), arrived = o.shift.at(o.day, "phm").isBefore(LocalDateTime.now());
            if (!history && ("Cancel".equals(o.state) || arrived)) continue;
            JsonObject j = new JsonObject(), plan = new JsonObject(), line = new JsonObject();
            if (history) j.addProperty("state", !"Paid".equals(o.state) ? "Unpaid".equals(o.state) ? "Create" : o.state : arrived ? "Finish" : left ? "Start" : "Wait");
            j.addProperty("id", o.id);
            j.addProperty("paid", "Paid".equals(o.state));
            if ("Paid".equals(o.state)) {
                JsonObject route = o.shift.line.getAsJsonObject("car").deepCopy();
                route.addProperty("dtime", epoch(o.shift.at(o.day, "dhm")));
                route.addProperty("ptime", epoch(o.shift.at(o.day, "phm")));
                j.add("route", route);
            }
            plan.addProperty("date", o.day);
            plan.addProperty("dhm", o.shift.get("dhm"));
            plan.addProperty("phm", o.shift.get("phm"));
            j.add("plan", plan);
            j.addProperty("adult", o.seats);
            j.addProperty("sname", station(o.shift.from).get("name").getAsString());
            j.addProperty("saddr", o.saddr);
            j.addProperty("tname", station(o.shift.to).get("name").getAsString());
            j.addProperty("taddr", o.taddr);
            line.add("htel", o.shift.line.get("htel"));
            j.add("line", line);
            j.addProperty("ramt", o.amt.toPlainString());
            out.add(j);
        }
        return out;
    }

    private JsonObject trip(String sid, String tid) {
        JsonObject t = new JsonObject();
        t.addProperty("ssid", sid);
        t.addProperty("tsid", tid);
        t.addProperty("sname", station(sid).get("name").getAsString());
        t.addProperty("tname", station(tid).get("name").getAsString());
        t.addProperty("name", t.get("sname").getAsString() + "→" + t.get("tname").getAsString());
        return t;
    }

    /** The station pairs of the user's orders, newest first, each once. */
    private Object recent(Req r) {
        Map<String, JsonObject> out = new LinkedHashMap<>();
        for (Order o : of(r.user())) out.putIfAbsent(o.shift.from + "|" + o.shift.to, trip(o.shift.from, o.shift.to));
        return new ArrayList<>(out.values());
    }

    /** The lines leaving from stations of the area code (all without one), most booked first. */
    private Object hot(Req r) {
        String scode = r.opt("scode");
        Map<String, Integer> count = new LinkedHashMap<>();
        for (Shift s : shifts.values())
            if (scode.isEmpty() || station(s.from).get("scode").getAsString().equals(scode)) count.putIfAbsent(s.from + "|" + s.to, 0);
        for (Order o : orders.values()) count.computeIfPresent(o.shift.from + "|" + o.shift.to, (k, n) -> n + 1);
        List<JsonObject> out = new ArrayList<>();
        count.entrySet().stream().sorted((a, b) -> b.getValue() - a.getValue())
                .forEach(e -> out.add(trip(e.getKey().split("\\|")[0], e.getKey().split("\\|")[1])));
        return out;
    }

    /** A virtual number binding the passenger's registered phone to the driver of a paid order. */
    private Object vmob(Req r) {
        Order o = mine(r, r.need("oid"));
        if (!"Paid".equals(o.state)) fail("待安排司机");
        synchronized (o) {
            // The number is drawn at random under the 170 prefix and kept on the order. No
            // number-privacy service is asked, so nothing outside this order ties it to the driver
            // or the passenger.
            if (o.vmob == null) o.vmob = "170" + String.format("%08d", Math.floorMod(UUID.randomUUID().hashCode(), 100_000_000));
        }
        JsonObject out = new JsonObject();
        out.addProperty("mob", o.vmob);
        out.addProperty("rmob", r.user().mob);
        return out;
    }

    /** The user's usable Cjc coupons that fit the shift's line (crid = rid, or tid with cpid = pid). */
    private Object coupons(Req r) {
        String pid = r.opt("cpid"), crid = r.opt("crid");
        Shift s = shift(!pid.isEmpty() ? pid : crid.split("@")[0]);
        List<JsonObject> out = srv.coupons.usable(r.user().id, "Cjc");
        out.removeIf(c -> !fits(c, s));
        return out;
    }
}
