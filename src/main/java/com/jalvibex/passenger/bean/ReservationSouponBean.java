/*
 * Row with id, expire and indate strings, a nested TmplBean, and two boolean flags.
 */
package com.jalvibex.passenger.bean;

public class ReservationSouponBean {
    private String id;
    private TmplBean tmpl;
    private String expire;
    private String indate;
    /**
     * usered and checked are the only mutable fields; both start false when absent and can be
     * flipped later through their setters.
     */
    private boolean usered;
    private boolean checked;

    public String getId() { return id; }
    public TmplBean getTmpl() { return tmpl; }
    public String getExpire() { return expire; }
    public String getIndate() { return indate; }
    public boolean isUsered() { return usered; }
    public void setUsered(boolean usered) { this.usered = usered; }
    public boolean isChecked() { return checked; }
    public void setChecked(boolean checked) { this.checked = checked; }

    /**
     * Repeats the fields of CouponBean.DatasBean.TmplBean without source or line; all are strings.
     */
    public static class TmplBean {
        private String type;
        private String min;
        private String max;
        private String rate;
        private String amt;
        private String name;
        private String prod;

        public String getType() { return type; }
        public String getMin() { return min; }
        public String getMax() { return max; }
        public String getRate() { return rate; }
        public String getAmt() { return amt; }
        public String getName() { return name; }
        public String getProd() { return prod; }
    }
}
