// Stand-in for the app's backend: the hitchhike (顺风车) store — passengers' orders and drivers' trips, shared by HitchApi and DriverApi.
package stubserver;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class Hitch {
    /** A passenger's order: state Create → Accept (a driver's trip holds it) → Enter (paid) → Start (on board) → Finish, or Cancel. */
    public static final class Order {
        public final String id;
        public final User user;
        public String saddr, scode, sloc, taddr, tcode, tloc, memo = "", state = "Create", cid = "";
        /** Times in seconds: the departure window and when a driver's trip took it. */
        public long ftime, ltime, accept;
        public int adult, child;
        public boolean alone, paid, up;
        /** Fare, thank-you fee (both yuan). */
        public BigDecimal price = BigDecimal.ZERO, fee = BigDecimal.ZERO;
        /** The trip that carries it (from Accept on), and trips that invited it / it invited. */
        public Trip trip;
        public final Set<String> invitedBy = ConcurrentHashMap.newKeySet(), invited = ConcurrentHashMap.newKeySet();

        Order(String id, User user) {
            this.id = id;
            this.user = user;
        }

        public int seats() { return adult + child; }

        public BigDecimal total() { return price.add(fee); }
    }

    /** A driver's trip: state Create → Start → Finish, or Cancel. */
    public static final class Trip {
        public final String id;
        public final User user;
        public String saddr, scode, sloc, taddr, tcode, tloc, memo = "", state = "Create";
        /** Departure in seconds; seats offered. */
        public long depart;
        public int seats;
        public final List<Order> orders = new ArrayList<>();

        Trip(String id, User user) {
            this.id = id;
            this.user = user;
        }

        /** How much of a passenger's way sloc→tloc the trip covers, in percent: its length over its length with the detour. */
        public int rate(String sloc, String tloc) {
            double way = km(this.sloc, this.tloc), detour = km(this.sloc, sloc) + km(sloc, tloc) + km(tloc, this.tloc);
            return detour <= 0 ? 100 : (int) Math.min(100, Math.round(100 * way / detour));
        }

        public synchronized int free() {
            int n = seats;
            for (Order o : orders) if (!"Cancel".equals(o.state)) n -= o.seats();
            return n;
        }
    }

    public final Map<String, Order> orders = new ConcurrentHashMap<>();
    public final Map<String, Trip> trips = new ConcurrentHashMap<>();

    public Order newOrder(String id, User u) {
        Order o = new Order(id, u);
        orders.put(id, o);
        return o;
    }

    public Trip newTrip(String id, User u) {
        Trip t = new Trip(id, u);
        trips.put(id, t);
        return t;
    }

    public Order order(String id) {
        Order o = id == null ? null : orders.get(id);
        if (o == null) throw new Req.Fail(2, "订单不存在");
        return o;
    }

    public Trip trip(String id) {
        Trip t = id == null ? null : trips.get(id);
        if (t == null) throw new Req.Fail(2, "行程不存在");
        return t;
    }

    /** The order leaves the trip and is open again for other drivers. */
    public void release(Trip t, Order o) {
        synchronized (o) {
            synchronized (t) { t.orders.remove(o); }
            o.trip = null;
            o.accept = 0;
            o.state = "Create";
            o.invited.remove(t.id);
        }
    }

    /** Push lines: SD2 to the order's passenger, SD1 to the trip's driver (if any). */
    static void changed(StubServer srv, Order o, Trip t) {
        srv.push(o.user.id, "SD2", "{\"id\":\"" + o.id + "\"}");
        if (t != null) srv.push(t.user.id, "SD1", "{\"rid\":\"" + t.id + "\"}");
    }

    public List<Order> orders(User u) {
        List<Order> out = new ArrayList<>();
        for (Order o : orders.values()) if (o.user == u) out.add(o);
        out.sort((a, b) -> a.id.compareTo(b.id));
        return out;
    }

    public List<Trip> trips(User u) {
        List<Trip> out = new ArrayList<>();
        for (Trip t : trips.values()) if (t.user == u) out.add(t);
        out.sort((a, b) -> a.id.compareTo(b.id));
        return out;
    }

    /** Straight-line distance in km between two "lng,lat" points. */
    public static double km(String a, String b) {
        String[] p = a.split(","), q = b.split(",");
        double la1 = Math.toRadians(Double.parseDouble(p[1].trim())), la2 = Math.toRadians(Double.parseDouble(q[1].trim()));
        double dl = Math.toRadians(Double.parseDouble(q[0].trim()) - Double.parseDouble(p[0].trim()));
        double h = Math.pow(Math.sin((la2 - la1) / 2), 2) + Math.cos(la1) * Math.cos(la2) * Math.pow(Math.sin(dl / 2), 2);
        return 12742 * Math.asin(Math.sqrt(h));
    }
}
