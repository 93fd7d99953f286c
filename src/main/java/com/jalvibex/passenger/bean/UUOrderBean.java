package com.jalvibex.passenger.bean;

public class UUOrderBean {
    private String id;
    private boolean paid;
    private DmanBean dman;
    private String ramt;

    public String getId() { return id; }
    public boolean isPaid() { return paid; }
    public DmanBean getDman() { return dman; }
    public String getRamt() { return ramt; }

    public static class DmanBean {
        private String mob;

        public String getMob() { return mob; }
    }
}
