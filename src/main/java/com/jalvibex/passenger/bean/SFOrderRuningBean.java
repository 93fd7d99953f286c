/*
 * Order reply with state, long ftime and ltime, adult and child counts, a pamt string, a paid flag
 * and source and target endpoints.
 */
package com.jalvibex.passenger.bean;

public class SFOrderRuningBean {
    private String id;
    private String state;
    private long ftime;
    private long ltime;
    private int adult;
    private int child;
    private String pamt;
    /**
     * paid reads false when absent.
     */
    private boolean paid;
    private SourceBean source;
    private TargetBean target;

    public String getId() { return id; }
    public String getState() { return state; }
    public long getFtime() { return ftime; }
    public long getLtime() { return ltime; }
    public int getAdult() { return adult; }
    public int getChild() { return child; }
    public String getPamt() { return pamt; }
    public boolean isPaid() { return paid; }
    public SourceBean getSource() { return source; }
    public TargetBean getTarget() { return target; }

    public static class SourceBean {
        private String city;
        private String addr;
        /**
         * loc and code sit beside city and addr, which is all SFOrderDriverRuningBean.SourceBean
         * has.
         */
        private String loc;
        private String code;

        public String getCity() { return city; }
        public String getAddr() { return addr; }
        public String getLoc() { return loc; }
        public String getCode() { return code; }
    }

    /**
     * Empty subclass: target gets its own type yet the same city, addr, loc and code as source.
     */
    public static class TargetBean extends SourceBean {
    }
}
