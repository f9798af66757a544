/*
 * Event carrying one string tag, set at construction and read with getTag.
 */
package com.zalrerix.dituo.eventbus;

public class CaogaoxiangPopWindowEvent {

    private String tag;

    public CaogaoxiangPopWindowEvent(String tag){
        this.tag = tag;
    }

    public String getTag(){
        return this.tag;
    }

}
