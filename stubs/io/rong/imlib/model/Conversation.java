// Stand-in for RongCloud IMLib 2 (io.rong.imlib.model.Conversation): the conversation kinds.
package io.rong.imlib.model;

public class Conversation {

    public enum ConversationType {
        PRIVATE,
        SYSTEM
    }
}
