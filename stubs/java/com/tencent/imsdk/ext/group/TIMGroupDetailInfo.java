/* Stand-in for the chat SDK (service not to be had here): a group's details; see TIMGroupManager. */
package com.tencent.imsdk.ext.group;

public class TIMGroupDetailInfo {
    private final String faceUrl;

    public TIMGroupDetailInfo(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public String getFaceUrl() {
        return faceUrl;
    }
}
