// Stand-in for the app's backend: an account held in memory.
package stubserver;

import java.math.BigDecimal;

public final class User {
    public final String id, mob;
    public String name, avatar = "", ida = "None", driver = "None", ins = "None", pingan = "None";
    public String sosName, sosMob, aname, akey;
    public BigDecimal amount = BigDecimal.ZERO;

    User(String id, String mob) {
        this.id = id;
        this.mob = mob;
        this.name = "用户" + mob.substring(mob.length() - 4);
    }
}
