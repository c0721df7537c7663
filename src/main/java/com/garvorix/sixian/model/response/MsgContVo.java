/*
 * Mixes display fields with an IM conversation key: id and type together name the conversation
 * that MsgTwoFragment opens, deletes, blacklists or mutes. equals is not overridden, so removing a
 * row from a list matches the exact instance only.
 */
package com.garvorix.sixian.model.response;

import com.tencent.imsdk.TIMConversationType;

/** A row of MsgConteAdapter: msgType 1 system notice, 2 chat conversation, 3 payment notice. */
public class MsgContVo {
    /**
     * A drawable resource id for the row icon, 0 when unset.
     */
    private int img;
    private String content;
    private String til;
    private int msgType;
    private long count;
    private String time;
    private String imImg;
    /**
     * The peer id, passed to every IM SDK call in MsgTwoFragment together with type.
     */
    private String id;
    private TIMConversationType type;

    public int getImg() {
        return img;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTil() {
        return til;
    }

    public void setTil(String til) {
        this.til = til;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public long getCount() {
        return count;
    }

    public void setCount(long count) {
        this.count = count;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getImImg() {
        return imImg;
    }

    public void setImImg(String imImg) {
        this.imImg = imImg;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public TIMConversationType getType() {
        return type;
    }

    public void setType(TIMConversationType type) {
        this.type = type;
    }
}
