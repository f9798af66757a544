/*
 * Pairs a category's icon drawable id with its display name; both are fixed at construction.
 */
package com.zalrerix.dituo.bean;

public class FirstPageCategoryBean {
    /** Drawable resource id of the icon. */
    private int url;
    private String name;

    public FirstPageCategoryBean(int url, String name) {
        this.url = url;
        this.name = name;
    }

    public int getUrl() {
        return url;
    }

    public String getName() {
        return name;
    }
}
