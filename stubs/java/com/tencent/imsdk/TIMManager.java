/*
 * Stand-in for the chat SDK's manager (the chat service is not to be had here): an in-memory
 * service. Login takes any non-blank signature, which the app gets from its server. Its data
 * (groups, profiles, friends, each user's conversations) comes from stubs/im.json; deliver is
 * what the service does with a sent message.
 */
package com.tencent.imsdk;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TIMManager {
    private static final TIMManager instance = new TIMManager();
    private final List<TIMMessageListener> listeners = new ArrayList<>();
    private String loginUser = "";

    public static TIMManager getInstance() {
        return instance;
    }

    public void login(final String identifier, final String userSig, final TIMCallBack callBack) {
        ImData.post(new Runnable() {
            @Override
            public void run() {
                if (identifier == null || identifier.isEmpty() || userSig == null || userSig.isEmpty()) {
                    callBack.onError(70001, "userSig is empty");
                    return;
                }
                loginUser = identifier;
                callBack.onSuccess();
            }
        });
    }

    /** The user logged in, or "" before login. */
    public String getLoginUser() {
        return loginUser;
    }

    /** Ends the session: no login user, and what the session fetched is forgotten. */
    public void logout(TIMCallBack callBack) {
        loginUser = "";
        TIMFriendshipManager.getInstance().clear();
        ImData.post(callBack::onSuccess);
    }

    public void addMessageListener(TIMMessageListener listener) {
        listeners.add(listener);
    }

    public void removeMessageListener(TIMMessageListener listener) {
        listeners.remove(listener);
    }

    /** The logged-in user's conversations, the latest message first, none with a peer on the blacklist; none before login. */
    public List<TIMConversation> getConversationList() {
        List<TIMConversation> list = new ArrayList<>(ImData.conversations(loginUser));
        list.removeIf(c -> TIMFriendshipManager.getInstance().blackList().contains(c.getPeer()));
        Collections.sort(list, (a, b) -> Long.compare(time(b), time(a)));
        return list;
    }

    /** The logged-in user's conversation with the peer, started when there is none. */
    public TIMConversation getConversation(TIMConversationType type, String peer) {
        return ImData.conversation(loginUser, type, peer);
    }

    /** Deletes the logged-in user's conversation with the peer; false when there is none. */
    public boolean deleteConversation(TIMConversationType type, String peer) {
        return ImData.conversations(loginUser).removeIf(c -> c.getType() == type && c.getPeer().equals(peer));
    }

    private static long time(TIMConversation c) {
        return c.getLastMsg() == null ? 0 : c.getLastMsg().timestamp();
    }

    /**
     * The service's side of a send (the stand-in's own, called for a sender): the message from
     * sender to a user or a group is kept in the conversations of both sides, unread for the
     * receivers, and handed to the listeners when it reaches the logged-in user.
     */
    public void deliver(String sender, String to, final TIMMessage msg) {
        msg.time = System.currentTimeMillis() / 1000;
        JSONObject group = ImData.get().getJSONObject("groups").getJSONObject(to);
        TIMConversationType type = group == null ? TIMConversationType.C2C : TIMConversationType.Group;
        List<String> receivers = group == null ? Collections.singletonList(to) : group.getJSONArray("members").toJavaList(String.class);
        ImData.conversation(sender, type, to).add(msg, false);
        for (String r : receivers) {
            if (!r.equals(sender)) {
                ImData.conversation(r, type, group == null ? sender : to).add(msg, true);
            }
        }
        if (!sender.equals(loginUser) && receivers.contains(loginUser)) {
            ImData.post(() -> {
                for (TIMMessageListener l : new ArrayList<>(listeners)) {
                    l.onNewMessages(Collections.singletonList(msg));
                }
            });
        }
    }
}
