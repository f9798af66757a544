/*
 * Holds one candidate photo's file path, whether it counts as usable, a reason text for when it
 * does not, and an optional Baidu LatLng position. All state is plain fields behind getters and
 * setters, and toString prints every field for logging.
 */
package com.zalrerix.dituo.bean;

import com.baidu.mapapi.model.LatLng;

/**
 * When effected is false, noEffectedDes says why ("addbutton" marks the add tile); it is never
 * null.
 */
public class PicLocationBean {
    private String path;
    /**
     * effected starts false, so a new bean counts as not usable until setEffected(true) is called.
     */
    private boolean effected;
    private String noEffectedDes = "";
    private LatLng latLng;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean isEffected() {
        return effected;
    }

    public void setEffected(boolean effected) {
        this.effected = effected;
    }

    public String getNoEffectedDes() {
        return noEffectedDes;
    }

    public void setNoEffectedDes(String noEffectedDes) {
        this.noEffectedDes = noEffectedDes == null ? "" : noEffectedDes;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public void setLatLng(LatLng latLng) {
        this.latLng = latLng;
    }

    @Override
    public String toString() {
        return "PicLocationBean{path=" + path + ", effected=" + effected
                + ", noEffectedDes=" + noEffectedDes + ", latLng=" + latLng + "}";
    }
}
