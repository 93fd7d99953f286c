// Stand-in for the app's backend: the users' coupons (listed by the wallet area, used by hitchhike and line orders).
package stubserver;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Coupons {
    private final StubServer srv;
    private final Map<String, List<JsonObject>> byUser = new ConcurrentHashMap<>();

    Coupons(StubServer srv) { this.srv = srv; }

    /** Gives the user a coupon of the template {prod, type, min, max, rate, amt, name, source, line}; dates yyyy-MM-dd, expire "" = never. */
    public synchronized JsonObject give(String uid, JsonObject tmpl, String indate, String expire) {
        JsonObject c = new JsonObject();
        c.addProperty("id", srv.newId());
        c.add("tmpl", tmpl.deepCopy());
        c.addProperty("state", "Unuse");
        c.addProperty("indate", indate);
        c.addProperty("expire", expire);
        byUser.computeIfAbsent(uid, k -> new ArrayList<>()).add(c);
        return c;
    }

    /** The user's coupons for the product (all products if empty), newest first, with the state as of today. */
    public synchronized List<JsonObject> all(String uid, String prod) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : byUser.getOrDefault(uid, List.of())) {
            if (!prod.isEmpty() && !prod.equalsIgnoreCase(c.getAsJsonObject("tmpl").get("prod").getAsString())) continue;
            JsonObject o = c.deepCopy();
            String expire = o.get("expire").getAsString();
            if ("Unuse".equals(o.get("state").getAsString()) && !expire.isEmpty() && LocalDate.parse(expire).isBefore(LocalDate.now()))
                o.addProperty("state", "Expire");
            out.add(0, o);
        }
        return out;
    }

    /** The coupons the user can use now for the product. */
    public List<JsonObject> usable(String uid, String prod) {
        List<JsonObject> out = all(uid, prod);
        out.removeIf(c -> !"Unuse".equals(c.get("state").getAsString()));
        return out;
    }

    /** The amount less the coupon template's discount: Rate takes off (1 - rate), at most max (if above 0); else amt off; at least 0.01. */
    public static BigDecimal discounted(BigDecimal amt, JsonObject t) {
        boolean rate = "Rate".equals(t.get("type").getAsString());
        BigDecimal off = rate ? amt.multiply(BigDecimal.ONE.subtract(t.get("rate").getAsBigDecimal())) : t.get("amt").getAsBigDecimal();
        if (rate && t.get("max").getAsBigDecimal().signum() > 0) off = off.min(t.get("max").getAsBigDecimal());
        return amt.subtract(off).max(new BigDecimal("0.01")).setScale(2, RoundingMode.HALF_UP);
    }

    /** Marks the user's usable coupon used; refuses one that is not usable. */
    public synchronized void use(String uid, String id) {
        if (usable(uid, "").stream().noneMatch(c -> c.get("id").getAsString().equals(id))) throw new Req.Fail(1, "优惠券不可用");
        for (JsonObject c : byUser.get(uid)) if (c.get("id").getAsString().equals(id)) c.addProperty("state", "Used");
    }
}
