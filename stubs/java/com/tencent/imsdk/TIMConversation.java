/*
 * Stand-in for the chat SDK (service not to be had here): one user's conversation with a peer (a
 * user or a group), its messages and unread count; see TIMManager.
 */
package com.tencent.imsdk;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TIMConversation {
    private final TIMConversationType type;
    private final String peer;
    private final List<TIMMessage> msgs = new ArrayList<>();
    private long unread;
    private boolean notifyOn = true;

    TIMConversation(TIMConversationType type, String peer) {
        this.type = type;
        this.peer = peer;
    }

    /** One of stubs/im.json: {"peer", "type", "unread", "msgs": [{"time", "elem", "text"}]}. */
    TIMConversation(JSONObject c) {
        this(TIMConversationType.valueOf(c.getString("type")), c.getString("peer"));
        unread = c.getLongValue("unread");
        for (int i = 0; i < c.getJSONArray("msgs").size(); i++) {
            JSONObject m = c.getJSONArray("msgs").getJSONObject(i);
            TIMMessage msg = new TIMMessage();
            msg.time = m.getLongValue("time");
            msg.addElement(elem(m));
            msgs.add(msg);
        }
    }

    private static TIMElem elem(JSONObject m) {
        switch (TIMElemType.valueOf(m.getString("elem"))) {
            case Text:
                TIMTextElem text = new TIMTextElem();
                text.setText(m.getString("text"));
                return text;
            case Image:
                return new TIMImageElem();
            case Sound:
                return new TIMSoundElem();
            case Video:
                return new TIMVideoElem();
            case File:
                return new TIMFileElem();
            default:
                return new TIMGroupSystemElem();
        }
    }

    void add(TIMMessage msg, boolean unread) {
        msgs.add(msg);
        if (unread) {
            this.unread++;
        }
    }

    public String getPeer() {
        return peer;
    }

    public TIMConversationType getType() {
        return type;
    }

    /** The group's name; "" for other conversations. */
    public String getGroupName() {
        JSONObject group = type == TIMConversationType.Group ? ImData.get().getJSONObject("groups").getJSONObject(peer) : null;
        return group == null ? "" : group.getString("name");
    }

    /** The latest message, or null when there is none. */
    public TIMMessage getLastMsg() {
        return msgs.isEmpty() ? null : msgs.get(msgs.size() - 1);
    }

    public long getUnreadMessageNum() {
        return unread;
    }

    /** The latest count messages before lastMsg (or the latest, for null), newest first. */
    public void getLocalMessage(int count, TIMMessage lastMsg, TIMValueCallBack<List<TIMMessage>> callBack) {
        int end = lastMsg == null ? msgs.size() : msgs.indexOf(lastMsg);
        List<TIMMessage> list = new ArrayList<>(msgs.subList(Math.max(0, end - count), end));
        Collections.reverse(list);
        ImData.post(() -> callBack.onSuccess(list));
    }

    /** Whether the conversation's new messages are notified; false is 免打扰. */
    public void setNotify(boolean notify) {
        this.notifyOn = notify;
    }
}
