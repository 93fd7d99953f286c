/*
 * Models a routes reply: DataBean holds two string lists, ss and ts, with an amt string, and datas
 * lists DatasBean entries of ap, dhm and a select flag. Only DatasBean implements Serializable, so
 * single entries can be serialized and passed on, but the outer bean and DataBean cannot.
 */
package com.jalvibex.passenger.bean;

import java.io.Serializable;
import java.util.List;

public class ZXRoutesBean {
    private DataBean data;
    private List<DatasBean> datas;

    public DataBean getData() { return data; }
    public List<DatasBean> getDatas() { return datas; }

    public static class DataBean {
        private List<String> ss;
        private List<String> ts;
        private String amt;

        public List<String> getSs() { return ss; }
        public List<String> getTs() { return ts; }
        public String getAmt() { return amt; }
    }

    public static class DatasBean implements Serializable {
        private String ap;
        private String dhm;
        private boolean select;

        public String getDhm() { return dhm; }

        public String getAp() { return ap; }
        public boolean isSelect() { return select; }
        public void setSelect(boolean select) { this.select = select; }
    }
}
