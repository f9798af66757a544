/*
 * Event with no data; only its type carries meaning for receivers.
 */
package com.zalrerix.dituo.eventbus;

public class FeedBackEvent {

    public FeedBackEvent() {
    }
}
