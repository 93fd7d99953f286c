/*
 * Banner reply: the advp string plus its list of BannerBean entries, null when missing.
 */
package com.jalvibex.passenger.bean;

import java.util.List;

public class BannerBeans {
    private String advp;
    private List<BannerBean> advs;

    public String getAdvp() { return advp; }
    public List<BannerBean> getAdvs() { return advs; }
}
