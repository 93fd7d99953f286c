/*
 * Order reply with a state string, a long depart, an int seat, an id and source and target
 * endpoints.
 */
package com.jalvibex.passenger.bean;

public class SFOrderDriverRuningBean {
    private String state;
    private long depart;
    private int seat;
    private SourceBean source;
    private SourceBean target;
    private String id;

    public String getState() { return state; }
    public long getDepart() { return depart; }
    public int getSeat() { return seat; }
    public SourceBean getSource() { return source; }
    public SourceBean getTarget() { return target; }
    public String getId() { return id; }

    /**
     * Shared by source and target; holds only city and addr.
     */
    public static class SourceBean {
        private String city;
        private String addr;

        public String getCity() { return city; }
        public String getAddr() { return addr; }
    }
}
