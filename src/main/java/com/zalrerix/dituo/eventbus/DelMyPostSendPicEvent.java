/*
 * Event carrying an int position; the -1 default is always overwritten by the constructor.
 */
package com.zalrerix.dituo.eventbus;

public class DelMyPostSendPicEvent {

    private int pos=-1;

    public DelMyPostSendPicEvent(int pos){
        this.pos=pos;
    }

    public int getPos() {
        return pos;
    }

}
