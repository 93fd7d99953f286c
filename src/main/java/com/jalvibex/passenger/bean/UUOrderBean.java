/*
 * Describes one order as strings and a paid flag, plus a nested DmanBean whose only value is mob.
 * UUMainFragmentPresenter receives a list of these and passes it to the view unchanged.
 */
package com.jalvibex.passenger.bean;

public class UUOrderBean {
    private String id;
    private boolean paid;
    private DmanBean dman;
    private String ramt;
    private String saddr;
    private String taddr;

    public String getSaddr() { return saddr; }
    public String getTaddr() { return taddr; }

    public String getId() { return id; }
    public boolean isPaid() { return paid; }
    public DmanBean getDman() { return dman; }
    public String getRamt() { return ramt; }

    public static class DmanBean {
        private String mob;

        public String getMob() { return mob; }
    }
}
