package com.zalrerix.dituo.bean;

/**
 * Produced by PhotoLocationUtil; callers convert it to Baidu coordinates.
 */
public class PhotoLocationBean {
    private double lat;
    private double lng;

    public PhotoLocationBean(double lat, double lng) {
        this.lat = lat;
        this.lng = lng;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }
}
