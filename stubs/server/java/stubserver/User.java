// Stand-in for the app's backend: an account held in memory.
package stubserver;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class User {
    public final String id;
    public String mob;
    public String name, avatar = "", ida = "None", driver = "None", ins = "None", pingan = "None";
    public String sosName, sosMob, aname, akey;
    /** The driver's car from the certification (DriverApi). */
    public String brand = "", model = "", color = "", cno = "";
    public int seats;
    public BigDecimal amount = BigDecimal.ZERO;
    /** The uploaded avatar image (AccountApi). */
    public byte[] avatarFile;
    /** Users this one blacklisted, with when (millis), oldest first; any area adds to it. */
    public final Map<User, Long> blacklist = Collections.synchronizedMap(new LinkedHashMap<>());

    User(String id, String mob) {
        this.id = id;
        this.mob = mob;
        this.name = "用户" + mob.substring(mob.length() - 4);
    }

    /** The phone as others see it: 138****1234. */
    public String masked() { return mob.substring(0, 3) + "****" + mob.substring(7); }

    /** Either of the two blacklisted the other. */
    static boolean blocked(User a, User b) { return a.blacklist.containsKey(b) || b.blacklist.containsKey(a); }
}
