// Stand-in for RongCloud IMLib 2 (io.rong.imlib.model.MessageContent): a message body and the words
// it can be searched by.
package io.rong.imlib.model;

import java.util.List;

public abstract class MessageContent {

    public List<String> getSearchableWord() {
        return null;
    }
}
