/* Stand-in for the chat SDK (service not to be had here): a message of elements; see TIMManager. */
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

public class TIMMessage {
    private final List<TIMElem> elems = new ArrayList<>();
    /** Seconds; set when the service takes the message. */
    long time;

    public int addElement(TIMElem elem) {
        elems.add(elem);
        return 0;
    }

    public int getElementCount() {
        return elems.size();
    }

    public TIMElem getElement(int i) {
        return elems.get(i);
    }

    public long timestamp() {
        return time;
    }
}
