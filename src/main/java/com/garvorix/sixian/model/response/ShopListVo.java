/*
 * Wraps one reply about stalls, with the list of ShopHeadVo entries, a count and a group id.
 * ShopHeadVo is Serializable too, so the whole reply can be passed on as one object.
 */
package com.garvorix.sixian.model.response;

import java.io.Serializable;
import java.util.List;

/** The stalls put out, how many are online, and the stalls' chat group. */
public class ShopListVo implements Serializable {
    private List<ShopHeadVo> list;
    /**
     * Taken from the reply, not counted from list, so it can differ from list.size().
     */
    private int onlineMemberNum;
    private String groupId;

    public List<ShopHeadVo> getList() {
        return list;
    }

    public void setList(List<ShopHeadVo> list) {
        this.list = list;
    }

    public int getOnlineMemberNum() {
        return onlineMemberNum;
    }

    public void setOnlineMemberNum(int onlineMemberNum) {
        this.onlineMemberNum = onlineMemberNum;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }
}
