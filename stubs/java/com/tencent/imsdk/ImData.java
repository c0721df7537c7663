/*
 * Stand-in for the chat SDK (service not to be had here): the chat service's state, kept in
 * memory and loaded from stubs/im.json on first use.
 */
package com.tencent.imsdk;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class ImData {
    private static JSONObject data;
    private static final Handler main = new Handler(Looper.getMainLooper());
    private static final Map<String, List<TIMConversation>> conversations = new HashMap<>();

    static synchronized JSONObject get() {
        if (data == null) {
            try {
                data = JSON.parseObject(new String(Files.readAllBytes(new File("stubs/im.json").toPath()), StandardCharsets.UTF_8));
            } catch (IOException e) {
                throw new IllegalStateException("chat stand-in: stubs/im.json", e);
            }
        }
        return data;
    }

    /** Callbacks come later on the main thread, as the service's do. */
    static void post(Runnable r) {
        main.post(r);
    }

    /** The user's conversations: those of stubs/im.json, then kept in memory. */
    static synchronized List<TIMConversation> conversations(String user) {
        if (!conversations.containsKey(user)) {
            List<TIMConversation> list = new ArrayList<>();
            JSONArray saved = get().getJSONObject("conversations").getJSONArray(user);
            for (int i = 0; saved != null && i < saved.size(); i++) {
                list.add(new TIMConversation(saved.getJSONObject(i)));
            }
            conversations.put(user, list);
        }
        return conversations.get(user);
    }

    /** The user's conversation with the peer, started when there is none. */
    static synchronized TIMConversation conversation(String user, TIMConversationType type, String peer) {
        for (TIMConversation c : conversations(user)) {
            if (c.getType() == type && c.getPeer().equals(peer)) {
                return c;
            }
        }
        TIMConversation c = new TIMConversation(type, peer);
        conversations(user).add(c);
        return c;
    }
}
