// Stand-in for RongCloud's bundled event bus (io.rong.eventbus.EventBus): the app uses only its
// log tag.
package io.rong.eventbus;

public final class EventBus {

    public static final String TAG = "EventBus";

    private EventBus() {
    }
}
