/*
 * Holder for one street option with its coordinates; isSelect starts false because the constructor
 * leaves it unset.
 */
package com.lanvaren.bestrecruitment.ui.home.bean;

/**
 * 地区弹窗里的街道（由区名地理编码得到，第一项为 "全部"）。
 */
public class PopStreetBean {

    public static class DataBean {
        public String name;
        public double lat;
        public double lon;
        public boolean isSelect;

        public DataBean(String name, double lat, double lon) {
            this.name = name;
            this.lat = lat;
            this.lon = lon;
        }
    }
}
