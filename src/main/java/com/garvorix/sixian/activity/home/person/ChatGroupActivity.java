/*
 * Shows a chat-SDK conversation as a scrolling column of plain text rows. initView sets a first
 * title from the ChatInfo's name, or its id when the name is null. initData then looks the
 * conversation up, replaces the title with the group name for a group or with the profile nickname
 * and friend remark for a peer, and loads up to 100 local messages. Each message becomes one
 * TextView holding its first element's text or a bracketed tag for its kind.
 */
package com.garvorix.sixian.activity.home.person;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.garvorix.sixian.base.BaseActivity;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.friendship.TIMFriend;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import java.util.Collections;
import java.util.List;

/**
 * 群聊: the chat "chat_info_vo" (a group or a user). Its title is the group's name, or the peer's
 * remark, else nickname, from the chat SDK; its messages are listed oldest first.
 */
public class ChatGroupActivity extends BaseActivity {
    private ChatInfo chatInfo;
    private boolean isQuit;
    private LinearLayout msgLl;

    @Override
    protected void initArgs(Intent intent) {
        chatInfo = (ChatInfo) intent.getSerializableExtra("chat_info_vo");
        isQuit = intent.getBooleanExtra("isQuit", false);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // msgLl is the only container the message rows go into; the ScrollView around it lets a
        // long history scroll.
        msgLl = new LinearLayout(this);
        msgLl.setOrientation(LinearLayout.VERTICAL);
        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(msgLl);
        setContentView(scrollView);
        setTitle(chatInfo.getChatName() == null ? chatInfo.getId() : chatInfo.getChatName());
    }

    @Override
    protected void initData() {
        // chatInfo's type picks both the conversation looked up here and which title path runs
        // below.
        TIMConversation conversation = TIMManager.getInstance().getConversation(chatInfo.getType(), chatInfo.getId());
        if (chatInfo.getType() == TIMConversationType.Group) {
            setTitle(conversation.getGroupName());
        } else {
            initUserTitle(chatInfo.getId());
        }
        // 100 is the most messages read from local storage in this one call.
        conversation.getLocalMessage(100, null, new TIMValueCallBack<List<TIMMessage>>() {
            @Override
            public void onError(int code, String desc) {

            }

            @Override
            public void onSuccess(List<TIMMessage> msgs) {
                // Newest first from the SDK.
                Collections.reverse(msgs);
                for (TIMMessage msg : msgs) {
                    TextView msgTv = new TextView(ChatGroupActivity.this);
                    msgTv.setPadding(24, 12, 24, 12);
                    // A message with no elements shows an empty row; only element 0 is read, so
                    // any further elements of a message are not shown.
                    msgTv.setText(msg.getElementCount() == 0 ? "" : elemText(msg.getElement(0)));
                    msgLl.addView(msgTv);
                }
            }
        });
    }

    /** A text message's text; the other kinds as in the 消息 page's previews. */
    private static String elemText(TIMElem elem) {
        // Any element type not listed below yields an empty string.
        switch (elem.getType()) {
            case Text:
                return ((TIMTextElem) elem).getText();
            case Sound:
                return "[语音]";
            case Image:
                return "[图片]";
            case Video:
                return "[视频]";
            case File:
                return "[文件]";
            default:
                return "";
        }
    }

    /** The peer's nickname, then the friend remark over it when there is one. */
    private void initUserTitle(final String peer) {
        TIMFriendshipManager.getInstance().getUsersProfile(Collections.singletonList(peer), false, new TIMValueCallBack<List<TIMUserProfile>>() {
            @Override
            public void onError(int code, String desc) {

            }

            @Override
            public void onSuccess(List<TIMUserProfile> profiles) {
                // Only a single-profile reply with a non-empty nickname changes the title;
                // otherwise the title from initView or the group name stays.
                if (profiles.size() == 1 && !TextUtils.isEmpty(profiles.get(0).getNickName())) {
                    setTitle(profiles.get(0).getNickName());
                }
                // The friend list is fetched only inside the profile reply, so a remark is set
                // after the nickname and wins; a failed profile call skips the remark lookup too.
                TIMFriendshipManager.getInstance().getFriendList(new TIMValueCallBack<List<TIMFriend>>() {
                    @Override
                    public void onError(int code, String desc) {

                    }

                    @Override
                    public void onSuccess(List<TIMFriend> friends) {
                        for (TIMFriend friend : friends) {
                            // Every friend is checked by identifier; a match with an empty remark
                            // leaves the nickname in place.
                            if (peer.equals(friend.getIdentifier()) && !TextUtils.isEmpty(friend.getRemark())) {
                                setTitle(friend.getRemark());
                            }
                        }
                    }
                });
            }
        });
    }
}
