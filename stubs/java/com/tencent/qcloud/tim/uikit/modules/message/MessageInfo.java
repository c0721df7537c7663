/* Stand-in for the chat UI kit's message entry (not to be had here): see MessageInfoUtil. */
package com.tencent.qcloud.tim.uikit.modules.message;

import com.tencent.imsdk.TIMMessage;

public class MessageInfo {
    private final TIMMessage timMessage;
    private final boolean group;

    MessageInfo(TIMMessage timMessage, boolean group) {
        this.timMessage = timMessage;
        this.group = group;
    }
}
