/*
 * Holds an upload reply: a url string and a nested OcrBean of six string fields. Even seats and
 * expire stay strings, so any number or date parsing is left to the caller.
 */
package com.jalvibex.passenger.bean;

public class UploadIDCBean {
    private String url;
    private OcrBean ocr;

    public String getUrl() { return url; }
    public OcrBean getOcr() { return ocr; }

    public static class OcrBean {
        private String cno;
        private String fget;
        private String seats;
        private String name;
        private String sno;
        private String expire;

        public String getCno() { return cno; }
        public String getFget() { return fget; }
        public String getSeats() { return seats; }
        public String getName() { return name; }
        public String getSno() { return sno; }
        public String getExpire() { return expire; }
    }
}
