package com.zalrerix.dituo.bean;

/**
 * Not parsed from JSON. An empty cid marks the logo tile, which opens nothing.
 */
public class FPJiejueFanganBean {
    /** Drawable resource id. */
    private int picture;
    private String title;
    private String cid;

    public int getPicture() {
        return picture;
    }

    public void setPicture(int picture) {
        this.picture = picture;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }
}
