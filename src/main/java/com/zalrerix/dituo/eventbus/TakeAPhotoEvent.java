/*
 * Event carrying a photo path, set once in the constructor and read through getPhotoPath.
 */
package com.zalrerix.dituo.eventbus;

public class TakeAPhotoEvent {
    private String path;
    public TakeAPhotoEvent(String path) {

        this.path = path;
    }

    public String getPhotoPath() {
        return path;
    }
}
