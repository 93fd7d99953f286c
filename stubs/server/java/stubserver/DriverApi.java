// Stand-in for the app's backend: the driver side — certification documents and their uploads (the review is a plain
// stand-in: complete documents pass), driver trips over the shared Hitch store, fixed routes, running a trip, route history,
// virtual numbers.
package stubserver;

import com.amap.api.services.core.Places;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Registers every handler with the server in the constructor, with the car list loaded once from a
 * seed file. Certification is a chain: an upload records its url with owner and type, the
 * identity, licence and insurance handlers accept only urls that this user uploaded with the
 * matching type, and each pass goes through review, which opens the Ping An account once all three
 * pass. Publishing trips and fixed routes require that certification; the other trip handlers
 * check ownership and change the shared Hitch trips and orders under their locks, taking the
 * order's lock before the trip's in accept. Finishing records a time that the history list
 * compares with its snapshot.
 */
final class DriverApi {
    private static final int MAX_ROUTES = 4, EDITS_PER_MONTH = 2;
    private final StubServer srv;
    private final Hitch hitch;
    private final List<JsonElement> cars = new ArrayList<>();
    /** Uploads by url: {owner id, type}. */
    private final Map<String, String[]> files = new ConcurrentHashMap<>();
    /** Per user id: the identity and licence documents, the insurance policy, the fixed routes, route edits by "uid month". */
    private final Map<String, JsonObject> idc = new ConcurrentHashMap<>(), dvc = new ConcurrentHashMap<>(), ins = new ConcurrentHashMap<>();
    private final Map<String, List<JsonObject>> routes = new ConcurrentHashMap<>();
    private final Map<String, Integer> edits = new ConcurrentHashMap<>();
    /** When each trip finished (seconds). */
    private final Map<String, Long> finished = new ConcurrentHashMap<>();
    /** Virtual numbers handed out: number -> the real number it reaches. */
    private final Map<String, String> vnums = new ConcurrentHashMap<>();

    DriverApi(StubServer srv) {
        this.srv = srv;
        hitch = srv.hitch;
        StubServer.seed("cars.json").getAsJsonArray().forEach(cars::add);
        srv.route("api/credential/new_identity_card_ocr", this::upload);
        srv.route("api/credential/identity_info", r -> doc(idc, r.user(), r.user().ida));
        srv.route("api/credential/identity", this::identity);
        srv.route("api/credential/driver_info", this::driverInfo);
        srv.route("api/credential/driver", this::driver);
        srv.route("api/credential/get_car_info", r -> cars);
        srv.route("api/credential/insurance_info", r -> bins(r.user()));
        srv.route("api/credential/insurance", this::insurance);
        srv.route("api/pingan/auto_login_url", r -> StubServer.one("url", srv.baseUrl() + "pingan/login?uid=" + r.user().id));
        srv.route("api/requirements", this::publish);
        srv.route("api/requirements/running", this::running);
        srv.route("api/requirements/driver_detail", this::detail);
        srv.route("api/requirements/edit_time", this::editTime);
        srv.route("api/requirements/cancel", this::cancelTrip);
        srv.route("api/new_nearby_requirements", this::nearby);
        srv.route("api/listen/requirement_info", this::passengers);
        srv.route("api/listen/accept", this::accept);
        srv.route("api/contract/cancel", this::cancelPassenger);
        srv.route("api/arrive_spot", this::dropOff);
        srv.route("api/new_settlement", this::finish);
        srv.route("api/listen/route_list", this::routeList);
        srv.route("api/listen/set_route", this::saveRoute);
        srv.route("api/requirement_list", this::history);
        srv.route("api/virtual_phone", this::vmob);
    }

    // --- certification

    private Object upload(Req r) {
        User u = r.user();
        String type = r.need("type");
        if (!type.matches("img|idca|idcb|vlca|vlcb|dlca")) throw new Req.Fail(1, "不支持的证件类型");
        if (r.p.getOrDefault("file", "").isEmpty()) throw new Req.Fail(1, "请选择图片");
        String url = srv.baseUrl() + "files/" + srv.newId() + ".jpg";
        files.put(url, new String[]{u.id, type});
        return StubServer.one("url", url);
    }

    /** The url of an upload of this user and type, else the document is incomplete. */
    private String pic(Req r, User u, String key, String type, String msg) {
        String[] f = files.get(r.opt(key));
        if (f == null || !f[0].equals(u.id) || !f[1].equals(type)) throw new Req.Fail(1, msg);
        return r.opt(key);
    }

    private Object identity(Req r) {
        User u = r.user();
        JsonObject o = new JsonObject();
        o.addProperty("pica", pic(r, u, "pica", "idca", "请上传身份证人像面"));
        o.addProperty("picb", pic(r, u, "picb", "idcb", "请上传身份证国徽面"));
        idc.put(u.id, o);
        u.ida = "Pass";
        return review(u);
    }

    private Object driver(Req r) {
        User u = r.user();
        r.need("code");
        JsonObject dlc = new JsonObject(), vlc = new JsonObject(), o = new JsonObject();
        dlc.addProperty("pica", pic(r, u, "dpica", "dlca", "请上传驾驶证"));
        vlc.addProperty("pica", pic(r, u, "vpica", "vlca", "请上传行驶证正页"));
        vlc.addProperty("picb", pic(r, u, "vpicb", "vlcb", "请上传行驶证副页"));
        if (r.opt("brand").isEmpty() || r.opt("model").isEmpty()) throw new Req.Fail(1, "请选择品牌车型");
        if (r.opt("color").isEmpty()) throw new Req.Fail(1, "请选择车身颜色");
        if (!r.opt("seats").matches("[5-7]")) throw new Req.Fail(1, "座位数不正确");
        u.brand = r.opt("brand");
        u.model = r.opt("model");
        u.color = r.opt("color");
        u.seats = Integer.parseInt(r.opt("seats"));
        o.add("dlc", dlc);
        o.add("vlc", vlc);
        dvc.put(u.id, o);
        u.driver = "Pass";
        return review(u);
    }

    private Object driverInfo(Req r) {
        User u = r.user();
        JsonObject o = doc(dvc, u, null), car = new JsonObject();
        for (String k : new String[]{"dlc", "vlc"}) if (o.has(k)) o.getAsJsonObject(k).addProperty("state", u.driver);
        car.addProperty("brand", u.brand);
        car.addProperty("model", u.model);
        car.addProperty("color", u.color);
        car.addProperty("cno", u.cno);
        car.addProperty("seats", u.seats);
        o.add("car", car);
        return o;
    }

    private Object insurance(Req r) {
        User u = r.user();
        JsonObject o = new JsonObject();
        o.addProperty("pic", pic(r, u, "pic", "img", "请上传保单照片"));
        try {
            if (LocalDate.parse(r.need("expire")).isBefore(LocalDate.now())) throw new Req.Fail(1, "保险已过期");
        } catch (DateTimeParseException e) {
            throw new Req.Fail(1, "请选择保险到期时间");
        }
        o.addProperty("expire", r.opt("expire"));
        ins.put(u.id, o);
        u.ins = "Pass";
        return review(u);
    }

    private Object bins(User u) {
        JsonObject o = new JsonObject();
        o.add("bins", ins.get(u.id));
        return o;
    }

    /** All three documents passed: the Ping An account opens with them. */
    private static String review(User u) {
        if (certified(u)) u.pingan = "Pass";
        return "";
    }

    private static boolean certified(User u) {
        return "Pass".equals(u.ida) && "Pass".equals(u.driver) && "Pass".equals(u.ins);
    }

    private static JsonObject doc(Map<String, JsonObject> docs, User u, String state) {
        JsonObject o = docs.containsKey(u.id) ? docs.get(u.id).deepCopy() : new JsonObject();
        if (state != null) o.addProperty("state", state);
        return o;
    }

    // --- driver trips

    private User driverOf(Req r) {
        User u = r.user();
        if (!certified(u)) throw new Req.Fail(1, "请先完成车主认证");
        return u;
    }

    private Hitch.Trip mine(Req r, String key) {
        Hitch.Trip t = hitch.trip(r.need(key));
        if (t.user != r.user()) throw new Req.Fail(2, "行程不存在");
        return t;
    }

    /** An order on one of this driver's trips. */
    private Hitch.Order carried(Req r, String key) {
        Hitch.Order o = hitch.order(r.need(key));
        if (o.trip == null || o.trip.user != r.user()) throw new Req.Fail(2, "订单不存在");
        return o;
    }

    private Object publish(Req r) {
        User u = driverOf(r);
        long depart = r.seconds("depart");
        if (depart < System.currentTimeMillis() / 1000 - 60) throw new Req.Fail(1, "不可选择过去时间");
        if (!r.opt("seats").matches("[1-6]")) throw new Req.Fail(1, "请选择剩余座位数");
        String sloc = r.loc("sloc"), tloc = r.loc("tloc");
        if (Hitch.km(sloc, tloc) < 0.5) throw new Req.Fail(1, "距离太短，请重新选择地点");
        Hitch.Trip t = new Hitch.Trip(srv.newId(), u);
        t.saddr = r.need("saddr");
        t.scode = r.need("scode");
        t.sloc = sloc;
        t.taddr = r.need("taddr");
        t.tcode = r.need("tcode");
        t.tloc = tloc;
        t.depart = depart;
        t.seats = Integer.parseInt(r.opt("seats"));
        t.memo = r.opt("memo");
        hitch.trips.put(t.id, t);
        return StubServer.one("id", t.id);
    }

    private Object running(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (Hitch.Trip t : hitch.trips(r.user())) {
            if (!"Create".equals(t.state) && !"Start".equals(t.state)) continue;
            JsonObject o = ends(t.scode, t.saddr, t.tcode, t.taddr);
            o.addProperty("id", t.id);
            o.addProperty("state", "Create".equals(t.state) ? "Wait" : t.state);
            o.addProperty("depart", t.depart);
            o.addProperty("seat", t.seats - t.free());
            out.add(o);
        }
        return out;
    }

    private Object detail(Req r) {
        Hitch.Trip t = mine(r, "id");
        JsonObject o = ends(t.scode, t.saddr, t.tcode, t.taddr);
        o.addProperty("id", t.id);
        o.addProperty("max", t.seats);
        o.addProperty("depart", t.depart);
        o.addProperty("seat", t.seats - t.free());
        return o;
    }

    private Object editTime(Req r) {
        Hitch.Trip t = mine(r, "id");
        long depart = r.seconds("depart");
        if (depart < System.currentTimeMillis() / 1000 - 60) throw new Req.Fail(1, "不可选择过去时间");
        synchronized (t) {
            if (!"Create".equals(t.state)) throw new Req.Fail(1, "行程已开始或已结束");
            t.depart = depart;
            t.orders.forEach(o -> Hitch.changed(srv, o, null));
        }
        return "";
    }

    private Object cancelTrip(Req r) {
        Hitch.Trip t = mine(r, "id");
        String memo = r.need("memo");
        List<Hitch.Order> on;
        synchronized (t) {
            if (!"Create".equals(t.state)) throw new Req.Fail(1, "行程已开始或已结束");
            for (Hitch.Order o : t.orders) if ("Start".equals(o.state)) throw new Req.Fail(1, "乘客已上车，不能取消行程");
            t.state = "Cancel";
            t.memo = memo;
            on = new ArrayList<>(t.orders);
        }
        on.forEach(o -> release(t, o));
        return "";
    }

    /** Same-way passenger orders for the trip: open, not blacklisted either way, fitting the free seats and the time. */
    private Object nearby(Req r) {
        Hitch.Trip t = mine(r, "rid");
        List<JsonObject> out = new ArrayList<>();
        for (Hitch.Order o : hitch.orders.values()) {
            if (!"Create".equals(o.state) || o.user == t.user || o.seats() > t.free() || User.blocked(t.user, o.user)
                    || o.ltime < t.depart - 3600 || o.ftime > t.depart + 3600) continue;
            int rate = t.rate(o.sloc, o.tloc);
            if (rate < 30) continue;
            JsonObject j = ends(o.scode, o.saddr, o.tcode, o.taddr);
            row(j, o);
            j.addProperty("rate", String.valueOf(rate));
            j.addProperty("gamt", WalletApi.money(o.fee));
            out.add(j);
        }
        out.sort(Comparator.comparing(j -> -Integer.parseInt(j.get("rate").getAsString())));
        return out;
    }

    private Object passengers(Req r) {
        Hitch.Trip t = mine(r, "rid");
        List<JsonObject> out = new ArrayList<>();
        synchronized (t) {
            for (Hitch.Order o : t.orders) {
                JsonObject j = new JsonObject();
                j.add("source", place(null, o.saddr, o.sloc));
                j.add("target", place(null, o.taddr, o.tloc));
                row(j, o);
                j.addProperty("state", o.state);
                j.addProperty("up", o.up);
                j.addProperty("accept", o.accept);
                out.add(j);
            }
        }
        return out;
    }

    private static void row(JsonObject j, Hitch.Order o) {
        j.addProperty("id", o.id);
        j.addProperty("alone", o.alone);
        j.addProperty("memo", o.memo);
        j.addProperty("mob", o.user.masked());
        j.addProperty("adult", o.adult);
        j.addProperty("ramt", WalletApi.money(o.total()));
        j.addProperty("ftime", o.ftime);
        j.addProperty("ltime", o.ltime);
    }

    private Object accept(Req r) {
        Hitch.Trip t = mine(r, "rid");
        Hitch.Order o = hitch.order(r.need("oid"));
        synchronized (o) {
            synchronized (t) {
                if (!"Create".equals(t.state) && !"Start".equals(t.state)) throw new Req.Fail(1, "行程已结束");
                if (!"Create".equals(o.state)) throw new Req.Fail(1, "订单已被接单或已取消");
                if (o.user == t.user || User.blocked(t.user, o.user)) throw new Req.Fail(1, "无法接此订单");
                if (o.seats() > t.free()) throw new Req.Fail(1, "剩余座位不足");
                o.state = "Accept";
                o.trip = t;
                o.accept = System.currentTimeMillis() / 1000;
                t.orders.add(o);
            }
        }
        Hitch.changed(srv, o, t);
        return "";
    }

    /** The driver lets a passenger go (blist: and blacklists them); the order is open again for other drivers. */
    private Object cancelPassenger(Req r) {
        Hitch.Order o = carried(r, "oid");
        Hitch.Trip t = o.trip;
        if ("Start".equals(o.state) || "Finish".equals(o.state)) throw new Req.Fail(1, "乘客已上车，不能取消");
        if (!"Accept".equals(o.state) && !"Enter".equals(o.state)) throw new Req.Fail(1, "订单已取消");
        release(t, o);
        if ("true".equals(r.opt("blist"))) t.user.blacklist.put(o.user, System.currentTimeMillis());
        return "";
    }

    private void release(Hitch.Trip t, Hitch.Order o) {
        hitch.release(t, o);
        Hitch.changed(srv, o, null);
    }

    private Object dropOff(Req r) {
        Hitch.Order o = carried(r, "id");
        r.loc("loc");
        synchronized (o) {
            if (!"Start".equals(o.state) || !o.up) throw new Req.Fail(1, "请提醒乘客点击已上车");
            o.state = "Finish";
        }
        Hitch.changed(srv, o, null);
        return "";
    }

    private Object finish(Req r) {
        Hitch.Trip t = mine(r, "id");
        synchronized (t) {
            if (!"Create".equals(t.state) && !"Start".equals(t.state)) throw new Req.Fail(1, "行程已结束");
            for (Hitch.Order o : t.orders) if (!"Finish".equals(o.state)) throw new Req.Fail(1, "还有乘客未送达");
            t.state = "Finish";
            finished.put(t.id, System.currentTimeMillis() / 1000);
        }
        return "";
    }

    /** The driver's finished or cancelled trips, newest first, up to the list's snapshot time. */
    private Object history(Req r) {
        String state = r.need("state");
        long time = StubServer.Raw.time(r);
        List<JsonObject> out = new ArrayList<>();
        for (Hitch.Trip t : hitch.trips(r.user())) {
            if (!state.equals(t.state) || finished.getOrDefault(t.id, 0L) > time) continue;
            JsonObject j = ends(t.scode, t.saddr, t.tcode, t.taddr);
            int ac = 0, cc = 0;
            BigDecimal din = BigDecimal.ZERO;
            synchronized (t) {
                for (Hitch.Order o : t.orders) {
                    ac += o.adult;
                    cc += o.child;
                    din = din.add(o.total());
                }
            }
            j.addProperty("state", t.state);
            j.addProperty("depart", t.depart);
            j.addProperty("finish", finished.getOrDefault(t.id, t.depart));
            j.addProperty("ac", ac);
            j.addProperty("cc", cc);
            j.addProperty("din", WalletApi.money(din));
            out.add(0, j);
        }
        return new StubServer.Raw(r, out);
    }

    // --- fixed routes

    private Object routeList(Req r) {
        User u = driverOf(r);
        StubServer.Raw raw = new StubServer.Raw(r, routes.getOrDefault(u.id, new ArrayList<>()));
        raw.data.addProperty("edit", EDITS_PER_MONTH - edits.getOrDefault(u.id + " " + month(), 0));
        return raw;
    }

    private Object saveRoute(Req r) {
        User u = driverOf(r);
        String sloc = r.loc("sloc"), tloc = r.loc("tloc");
        if (Hitch.km(sloc, tloc) < 0.5) throw new Req.Fail(1, "距离太短，请重新选择地点");
        List<JsonObject> mine = routes.computeIfAbsent(u.id, k -> new ArrayList<>());
        synchronized (mine) {
            JsonObject o;
            if (!r.opt("id").isEmpty()) {
                o = mine.stream().filter(x -> x.get("id").getAsString().equals(r.opt("id"))).findFirst()
                        .orElseThrow(() -> new Req.Fail(2, "路线不存在"));
                String key = u.id + " " + month();
                if (edits.getOrDefault(key, 0) >= EDITS_PER_MONTH) throw new Req.Fail(1, "本月没有剩余可编辑权限了！");
                edits.merge(key, 1, Integer::sum);
            } else {
                if (mine.size() >= MAX_ROUTES) throw new Req.Fail(1, "超过最大固定路线数量，不能再添加了！");
                o = new JsonObject();
                o.addProperty("id", srv.newId());
                mine.add(o);
            }
            o.addProperty("name", r.opt("name").isEmpty() ? "线路" + (mine.indexOf(o) + 1) : r.opt("name"));
            o.addProperty("saddr", r.need("saddr"));
            o.addProperty("sloc", sloc);
            o.addProperty("scode", r.need("scode"));
            o.addProperty("sname", city(r.opt("scode")));
            o.addProperty("taddr", r.need("taddr"));
            o.addProperty("tloc", tloc);
            o.addProperty("tcode", r.need("tcode"));
            o.addProperty("tname", city(r.opt("tcode")));
        }
        return "";
    }

    // --- virtual numbers

    /** A number that reaches the other party of a hitchhike order: DUser = the driver calls the passenger, PUser the reverse. */
    private Object vmob(Req r) {
        User u = r.user();
        if (!"SF".equals(r.need("biz"))) throw new Req.Fail(1, "暂不支持该业务");
        Hitch.Order o = hitch.order(r.need("oid"));
        User callee;
        if ("DUser".equals(r.need("idt"))) {
            boolean open = "Create".equals(o.state) && hitch.trips(u).stream().anyMatch(t -> "Create".equals(t.state));
            if (!open && (o.trip == null || o.trip.user != u)) throw new Req.Fail(2, "订单不存在");
            callee = o.user;
        } else {
            if (o.user != u || o.trip == null) throw new Req.Fail(1, "还没有司机接单");
            callee = o.trip.user;
        }
        String num = String.format("170%08d", vnums.size() + 1);
        vnums.put(num, callee.mob);
        JsonObject j = StubServer.one("mob", num);
        j.addProperty("rmob", u.mob);
        return j;
    }

    // --- helpers

    private static String month() { return LocalDate.now().toString().substring(0, 7); }

    /** The city of an adcode, from the place list. */
    static String city(String adcode) {
        if (adcode == null || adcode.length() < 4) return "";
        for (String[] p : Places.ALL) if (p[11].startsWith(adcode.substring(0, 4))) return p[7];
        return "";
    }

    static JsonObject place(String adcode, String addr, String loc) {
        JsonObject o = new JsonObject();
        if (adcode != null) o.addProperty("city", city(adcode));
        o.addProperty("addr", addr);
        if (loc != null) o.addProperty("loc", loc);
        return o;
    }

    private static JsonObject ends(String scode, String saddr, String tcode, String taddr) {
        JsonObject o = new JsonObject();
        o.add("source", place(scode, saddr, null));
        o.add("target", place(tcode, taddr, null));
        return o;
    }
}
