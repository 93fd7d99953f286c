// Stand-in for the app's backend: the wallet — each user's ledger (trip income, rewards, withdrawals) and balance,
// the withdrawal account, rewards, order history and the coupon list.
package stubserver;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

final class WalletApi {
    /** One ledger record as the income list shows it; withdrawals also carry their handling state. */
    static final class Rec {
        String act, amt, sum, time, memo, state, hmemo = "";
        boolean flg;
        JsonObject route;
        transient long at;
    }

    private final StubServer srv;
    private final Map<String, List<Rec>> ledger = new ConcurrentHashMap<>();
    /** Finished hitchhike orders already booked as their driver's income. */
    private final Set<String> booked = ConcurrentHashMap.newKeySet();

    WalletApi(StubServer srv) {
        this.srv = srv;
        srv.route("api/income_info", this::incomes);
        srv.route("api/account_list", this::withdrawals);
        srv.route("api/account", this::withdraw);
        srv.route("api/user/withdraw_account", this::account);
        srv.route("api/driver_reward_list", this::rewards);
        srv.route("api/new_order_list", this::hitchOrders);
        srv.route("api/discount_coupons/list", this::coupons);
    }

    /** Books an amount on the user's ledger: in = income (act "OrderIn", "Income", "Reward"), else an outgoing amount; route may be null. */
    synchronized Rec book(User u, String act, BigDecimal amt, boolean in, String memo, JsonObject route) {
        u.amount = in ? u.amount.add(amt) : u.amount.subtract(amt);
        Rec r = new Rec();
        r.at = System.currentTimeMillis() / 1000;
        r.time = fmt().format(new Date(r.at * 1000));
        r.act = act;
        r.amt = money(amt);
        r.sum = money(u.amount);
        r.flg = in;
        r.memo = memo;
        r.route = route;
        ledger.computeIfAbsent(u.id, k -> new ArrayList<>()).add(r);
        return r;
    }

    /** The balance, after booking the driver's newly finished hitchhike orders. */
    synchronized BigDecimal balance(User u) {
        for (Hitch.Trip t : srv.hitch.trips(u)) {
            List<Hitch.Order> done;
            synchronized (t) { done = new ArrayList<>(t.orders); }
            for (Hitch.Order o : done) {
                if (!"Finish".equals(o.state) || !booked.add(o.id)) continue;
                JsonObject route = new JsonObject();
                route.addProperty("line", o.saddr + " -> " + o.taddr);
                route.addProperty("cno", u.cno);
                route.addProperty("time", fmt().format(new Date(o.ftime * 1000)));
                route.addProperty("ac", o.adult);
                book(u, "OrderIn", o.total(), true, "顺风车行程收入", route);
            }
        }
        return u.amount;
    }

    private Object incomes(Req r) {
        User u = r.user();
        String amt = money(balance(u));
        StubServer.Raw raw = new StubServer.Raw(r, records(r, u, null));
        raw.data.addProperty("amt", amt);
        return raw;
    }

    private Object withdrawals(Req r) {
        return new StubServer.Raw(r, records(r, r.user(), "Withdraw"));
    }

    private Object withdraw(Req r) {
        User u = r.user();
        BigDecimal amt;
        try {
            amt = new BigDecimal(r.need("amt"));
        } catch (NumberFormatException e) {
            throw new Req.Fail(1, "请填写提现金额");
        }
        if (amt.signum() <= 0 || amt.scale() > 2) throw new Req.Fail(1, "请填写正确的提现金额");
        synchronized (this) {
            if (u.akey == null) throw new Req.Fail(1, "请先设置提现账户");
            if (amt.compareTo(balance(u)) > 0) throw new Req.Fail(1, "账户余额不足，无法提现");
            book(u, "Withdraw", amt, false, "提现到支付宝 " + u.akey, null).state = "Wait";
        }
        return "";
    }

    private Object account(Req r) {
        User u = r.user();
        String aname = r.need("aname"), akey = r.need("akey");
        u.aname = aname;
        u.akey = akey;
        return "";
    }

    /** Received rewards: the user's "Reward" records. */
    private Object rewards(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (Rec x : "true".equals(r.opt("receive")) ? records(r, r.user(), "Reward") : List.<Rec>of()) {
            JsonObject o = new JsonObject();
            o.addProperty("name", x.memo);
            o.addProperty("amt", x.amt);
            o.addProperty("ctime", x.at);
            out.add(o);
        }
        return new StubServer.Raw(r, out);
    }

    /** The passenger's hitchhike orders, newest first. */
    private Object hitchOrders(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (Hitch.Order o : srv.hitch.orders(r.user())) {
            JsonObject j = new JsonObject();
            j.addProperty("state", o.state);
            j.add("source", DriverApi.place(o.scode, o.saddr, null));
            j.add("target", DriverApi.place(o.tcode, o.taddr, null));
            j.addProperty("ftime", o.ftime);
            j.addProperty("ltime", o.ltime);
            j.addProperty("adult", o.adult);
            j.addProperty("child", o.child);
            if (o.trip != null) {
                JsonObject car = new JsonObject();
                car.addProperty("cno", o.trip.user.cno);
                car.addProperty("info", o.trip.user.color + " " + o.trip.user.brand + o.trip.user.model);
                j.add("route", car);
            }
            out.add(0, j);
        }
        return new StubServer.Raw(r, out);
    }

    private Object coupons(Req r) {
        String uid = r.user().id, prod = r.opt("prod");
        boolean usable = "true".equals(r.opt("usable"));
        List<JsonObject> list = usable ? srv.coupons.usable(uid, prod) : srv.coupons.all(uid, prod);
        if (!usable) list.removeIf(c -> "Unuse".equals(c.get("state").getAsString()));
        return new StubServer.Raw(r, list);
    }

    /** The user's records of the act (all if null) in the request's start..end window, up to its snapshot time, newest first. */
    private synchronized List<Rec> records(Req r, User u, String act) {
        long time = StubServer.Raw.time(r), start = at(r.opt("start"), Long.MIN_VALUE), end = at(r.opt("end"), Long.MAX_VALUE);
        List<Rec> out = new ArrayList<>();
        for (Rec x : ledger.getOrDefault(u.id, List.of()))
            if ((act == null || act.equals(x.act)) && x.at <= time && x.at >= start && x.at <= end) out.add(0, x);
        return out;
    }

    private static long at(String s, long none) {
        try {
            return s.isEmpty() ? none : fmt().parse(s).getTime() / 1000;
        } catch (ParseException e) {
            throw new Req.Fail(1, "时间格式错误");
        }
    }

    static String money(BigDecimal v) { return v.setScale(2, RoundingMode.HALF_UP).toPlainString(); }

    private static SimpleDateFormat fmt() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"); }
}
