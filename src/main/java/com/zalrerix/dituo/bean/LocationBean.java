package com.zalrerix.dituo.bean;

/**
 * Produced by LocationUtil; lat and lon are in the map's (Baidu) coordinates.
 */
public class LocationBean {
    private double lat;
    private double lon;
    private String position;

    public LocationBean(double lat, double lon, String position) {
        this.lat = lat;
        this.lon = lon;
        this.position = position;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }

    /**
     * The address text, may be null or empty.
     */
    public String getPosition() {
        return position;
    }

    @Override
    public String toString() {
        return "LocationBean{lat=" + lat + ", lon=" + lon + ", position=" + position + "}";
    }
}
