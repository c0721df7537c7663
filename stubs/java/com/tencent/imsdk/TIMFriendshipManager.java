/*
 * Stand-in for the chat SDK's profiles and friends (service not to be had here): the "profiles"
 * and "friends" (remark by friend, per user) of stubs/im.json. The query methods read what this
 * session has fetched; the fetches answer at once, the service's data being in this process.
 */
package com.tencent.imsdk;

import com.alibaba.fastjson.JSONObject;
import com.tencent.imsdk.friendship.TIMFriend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TIMFriendshipManager {
    private static final TIMFriendshipManager instance = new TIMFriendshipManager();
    private final Map<String, TIMUserProfile> profiles = new HashMap<>();
    private final Map<String, TIMFriend> friends = new HashMap<>();
    private final Map<String, Set<String>> blackLists = new HashMap<>();

    public static TIMFriendshipManager getInstance() {
        return instance;
    }

    /** The profile fetched in this session, or null. */
    public TIMUserProfile queryUserProfile(String identifier) {
        return profiles.get(identifier);
    }

    /** The profiles of those users that exist. */
    public void getUsersProfile(List<String> identifiers, boolean forceUpdate, TIMValueCallBack<List<TIMUserProfile>> callBack) {
        List<TIMUserProfile> list = new ArrayList<>();
        for (String id : identifiers) {
            JSONObject p = ImData.get().getJSONObject("profiles").getJSONObject(id);
            if (p != null) {
                profiles.put(id, new TIMUserProfile(p.getString("nickName"), p.getString("faceUrl")));
                list.add(profiles.get(id));
            }
        }
        callBack.onSuccess(list);
    }

    /** The logged-in user's friend, as fetched in this session, or null. */
    public TIMFriend queryFriend(String identifier) {
        return friends.get(identifier);
    }

    /** The logged-in user's friends. */
    public void getFriendList(TIMValueCallBack<List<TIMFriend>> callBack) {
        friends.clear();
        JSONObject mine = ImData.get().getJSONObject("friends").getJSONObject(TIMManager.getInstance().getLoginUser());
        if (mine != null) {
            for (String id : mine.keySet()) {
                friends.put(id, new TIMFriend(id, mine.getString(id)));
            }
        }
        callBack.onSuccess(new ArrayList<>(friends.values()));
    }

    /** Puts the users on the logged-in user's blacklist, kept for this process. */
    public void addBlackList(List<String> identifiers, TIMCallBack callBack) {
        blackList().addAll(identifiers);
        ImData.post(callBack::onSuccess);
    }

    /** The logged-in user's blacklist. */
    Set<String> blackList() {
        return blackLists.computeIfAbsent(TIMManager.getInstance().getLoginUser(), user -> new HashSet<>());
    }

    /** A session ends: what it fetched is forgotten. */
    void clear() {
        profiles.clear();
        friends.clear();
    }
}
