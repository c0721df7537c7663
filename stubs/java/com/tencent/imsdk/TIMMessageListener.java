/* Stand-in for the chat SDK (service not to be had here): see TIMManager. */
package com.tencent.imsdk;

import java.util.List;

public interface TIMMessageListener {
    boolean onNewMessages(List<TIMMessage> msgs);
}
