/*
 * Immutable pair of one picker row's display name and whether that row is drawn as the current
 * choice.
 */
package com.zalrerix.dituo.bean;

public class PopwindowBean {
    private String name;
    private boolean selected;

    public PopwindowBean(String name, boolean selected) {
        this.name = name;
        this.selected = selected;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }
}
