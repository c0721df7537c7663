/* Stand-in for the chat UI kit's message conversion (not to be had here): one entry per message. */
package com.tencent.qcloud.tim.uikit.modules.message;

import com.tencent.imsdk.TIMMessage;

import java.util.ArrayList;
import java.util.List;

public class MessageInfoUtil {
    public static List<MessageInfo> TIMMessage2MessageInfo(TIMMessage timMessage, boolean isGroup) {
        List<MessageInfo> list = new ArrayList<>();
        if (timMessage != null && timMessage.getElementCount() > 0) {
            list.add(new MessageInfo(timMessage, isGroup));
        }
        return list;
    }
}
