/* Stand-in for the chat SDK (service not to be had here): a friend and the remark given to them. */
package com.tencent.imsdk.friendship;

public class TIMFriend {
    private final String identifier;
    private final String remark;

    public TIMFriend(String identifier, String remark) {
        this.identifier = identifier;
        this.remark = remark;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getRemark() {
        return remark;
    }
}
