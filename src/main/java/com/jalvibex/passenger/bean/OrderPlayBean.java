/*
 * Payment reply: pid and stat strings plus optional nested AlipayBean and WxpayBean objects, each
 * null when its key is absent.
 */
package com.jalvibex.passenger.bean;

import com.google.gson.annotations.SerializedName;

public class OrderPlayBean {
    private AlipayBean alipay;
    private WxpayBean wxpay;
    private String pid;
    private String stat;

    public AlipayBean getAlipay() { return alipay; }
    public WxpayBean getWxpay() { return wxpay; }
    public String getPid() { return pid; }
    public String getStat() { return stat; }

    public static class AlipayBean {
        private String info;

        public String getInfo() { return info; }
    }

    /**
     * Every field, timestamp included, is a String kept exactly as received.
     */
    public static class WxpayBean {
        private String appid;
        private String partnerid;
        private String prepayid;
        @SerializedName("package") private String packageX;
        private String noncestr;
        private String timestamp;
        private String sign;

        public String getAppid() { return appid; }
        public String getPartnerid() { return partnerid; }
        public String getPrepayid() { return prepayid; }
        public String getPackageX() { return packageX; }
        public String getNoncestr() { return noncestr; }
        public String getTimestamp() { return timestamp; }
        public String getSign() { return sign; }
    }
}
