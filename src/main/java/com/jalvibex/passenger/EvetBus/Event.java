/*
 * Plain event payload classes that carry ids or state as public string fields defaulting to empty
 * strings, so a receiver can match on the class and read the fields; the two WeChat events instead
 * take their code through the constructor.
 */
package com.jalvibex.passenger.EvetBus;

public class Event {

    public static class RefreshDriver {
        public String rid = "";
    }

    public static class RefreshPassenger {
        public String rid = "";
    }


    public static class OrderListRefresh {
        public String oid = "";
        public String rid = "";
    }


    public static class PaymentStateChange {
        public String pid = "";
        public String stat = "";
    }

    public static class RouteRunningRefresh {
        public String rid = "";
    }

    public static class RefreshUU {
    }

    public static class finishlog {
    }

    /**
     * The WeChat auth code, posted by WXEntryActivity for LoginWechatActivity.
     */
    public static class toWXLgoin {
        /**
         * Stays null unless a code is passed to the constructor; no empty-string default here,
         * unlike the other events.
         */
        public String code;

        public toWXLgoin(String code) {
            this.code = code;
        }
    }

    public static class toBindWX {
        public String code;

        public toBindWX(String code) {
            this.code = code;
        }
    }

}
