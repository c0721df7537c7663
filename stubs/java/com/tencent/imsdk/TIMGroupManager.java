/* Stand-in for the chat SDK's groups (service not to be had here): groups of stubs/im.json. */
package com.tencent.imsdk;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.tencent.imsdk.ext.group.TIMGroupDetailInfo;

public class TIMGroupManager {
    private static final TIMGroupManager instance = new TIMGroupManager();

    public static TIMGroupManager getInstance() {
        return instance;
    }

    /** The group's details, or null for a group that does not exist. */
    public TIMGroupDetailInfo queryGroupInfo(String groupId) {
        JSONObject group = ImData.get().getJSONObject("groups").getJSONObject(groupId);
        return group == null ? null : new TIMGroupDetailInfo(group.getString("faceUrl"));
    }

    /** Joins the logged-in user to the group: 6014 before login, 10010 for a group that does not exist. */
    public void applyJoinGroup(final String groupId, String reason, final TIMCallBack callBack) {
        ImData.post(new Runnable() {
            @Override
            public void run() {
                String user = TIMManager.getInstance().getLoginUser();
                JSONObject group = ImData.get().getJSONObject("groups").getJSONObject(groupId);
                if (user.isEmpty()) {
                    callBack.onError(6014, "not logged in");
                } else if (group == null) {
                    callBack.onError(10010, "group not found");
                } else {
                    JSONArray members = group.getJSONArray("members");
                    if (!members.contains(user)) {
                        members.add(user);
                    }
                    callBack.onSuccess();
                }
            }
        });
    }
}
