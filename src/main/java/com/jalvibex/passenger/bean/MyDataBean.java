/*
 * Profile reply mixing plain strings with two nested objects, SosBean and WithdrawBean.
 */
package com.jalvibex.passenger.bean;

public class MyDataBean {
    private String mob;
    private String name;
    /**
     * Null when the reply has no sos object; check before calling getName or getMob on it.
     */
    private SosBean sos;
    private String ida;
    private String driver;
    private String ins;
    private String pingan;
    /**
     * amount is a String; parse it before any arithmetic.
     */
    private String amount;
    /**
     * WithdrawBean holds akey and aname; it too is null when its object is absent.
     */
    private WithdrawBean withdraw;

    public String getMob() { return mob; }
    public String getName() { return name; }
    public SosBean getSos() { return sos; }
    public String getIda() { return ida; }
    public String getDriver() { return driver; }
    public String getIns() { return ins; }
    public String getPingan() { return pingan; }
    public String getAmount() { return amount; }
    public WithdrawBean getWithdraw() { return withdraw; }

    public static class SosBean {
        private String name;
        private String mob;

        public String getName() { return name; }
        public String getMob() { return mob; }
    }

    public static class WithdrawBean {
        private String akey;
        private String aname;

        public String getAkey() { return akey; }
        public String getAname() { return aname; }
    }
}
