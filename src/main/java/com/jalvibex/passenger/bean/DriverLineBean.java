/*
 * Reply with the same code/data/datas shape as HttpResultPageBean, but declared on its own since
 * its data object holds only an int edit instead of page counters. Rows are DatasBean entries,
 * each with an s-prefixed group of fields beside a matching t-prefixed group.
 */
package com.jalvibex.passenger.bean;

import java.io.Serializable;
import java.util.List;

public class DriverLineBean {
    private int code;
    private DataBean data;
    private List<DatasBean> datas;

    public int getCode() { return code; }
    public DataBean getData() { return data; }
    public List<DatasBean> getDatas() { return datas; }

    /**
     * Takes the place of the page DataBean; edit reads 0 when absent.
     */
    public static class DataBean {
        private int edit;

        public int getEdit() { return edit; }
    }

    /**
     * Serializable so one row can go through Java serialization; every field is a String, so the
     * whole row serializes without extra work.
     */
    public static class DatasBean implements Serializable {
        private String id;
        private String name;
        private String sname;
        private String saddr;
        private String sloc;
        private String scode;
        private String tname;
        private String taddr;
        private String tloc;
        private String tcode;

        public String getId() { return id; }
        public String getName() { return name; }
        public String getSname() { return sname; }
        public String getSaddr() { return saddr; }
        public String getSloc() { return sloc; }
        public String getScode() { return scode; }
        public String getTname() { return tname; }
        public String getTaddr() { return taddr; }
        public String getTloc() { return tloc; }
        public String getTcode() { return tcode; }
    }
}
