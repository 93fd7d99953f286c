package com.jalvibex.passenger.EvetBus;

/**
 * Event payloads. Id fields start as "" so a receiver gets "" rather than null if the sender sets
 * nothing.
 */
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

}
