/*
 * Drives the message tab: msg_til_rv shows five tiles (likes, comments, fans, system notices,
 * payments) with unread counts from a server count request. The same request builds chat rows,
 * which go to any MsgTwoFragment in the same FragmentManager. httpList is the refresh entry point:
 * it runs on first load, again two seconds later, whenever the fragment is shown again and when an
 * IM message arrives. On success it fills two notice rows in msgConVos and calls initImMsg, which
 * appends one row per IM conversation. Separately, a self-rescheduling one-second poll on handler
 * resends the push value until the server's pushState matches what onResume or onPause last set.
 */
package com.garvorix.sixian.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.linling.mylibrary.utils.CalendarUtil;
import com.linling.mylibrary.utils.JsonUtil;
import com.linling.mylibrary.utils.SPUtils;
import com.linling.mylibrary.utils.StringUtils;
import com.linling.mylibrary.utils.ui.ToastUtils;
import com.garvorix.sixian.R;
import com.garvorix.sixian.activity.home.msg.CommListActivity;
import com.garvorix.sixian.activity.home.msg.FanListActivity;
import com.garvorix.sixian.activity.home.msg.SysChageListActivity;
import com.garvorix.sixian.activity.home.msg.SysMsgListActivity;
import com.garvorix.sixian.activity.home.msg.ZanListActivity;
import com.garvorix.sixian.adapter.MsgTilAdapter;
import com.garvorix.sixian.base.BaseFragment;
import com.garvorix.sixian.model._ResponseHeadVo;
import com.garvorix.sixian.model._ResponseVo;
import com.garvorix.sixian.model.response.MsgContVo;
import com.garvorix.sixian.model.response.MsgSysOutVo;
import com.garvorix.sixian.model.response.MsgSysVo;
import com.garvorix.sixian.model.response.MsgTilVo;
import com.garvorix.sixian.utils.Constants;
import com.garvorix.sixian.utils.HttpUtils;
import com.garvorix.sixian.utils.TimUtils;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.ext.group.TIMGroupDetailInfo;
import com.tencent.imsdk.friendship.TIMFriend;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.utils.TUIKitLog;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONObject;

public class MsgFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Stays null until ButterKnife.bind in initView, and is set back to null by the view binder's
     * unbind.
     */
    @Bind(R.id.msg_til_rv)
    RecyclerView msg_til_rv;

    /**
     * Starts with no data; each successful httpList hands it msgTilData through setNewData.
     */
    private MsgTilAdapter tilAdapter = new MsgTilAdapter(null);
    /**
     * Holds exactly five tiles after each successful httpList; a tile's index is the position the
     * click handler maps to a list screen.
     */
    private List<MsgTilVo> msgTilData = new ArrayList<>();

    private Handler handler = new Handler();
    /**
     * Push value sent as isPush: "0" once onResume runs, "1" once onPause runs.
     */
    private String pushPermitParm = "0";
    /**
     * Last pushState read from the server; the poll resends pushPermitParm while this differs from
     * it, so both starting at "0" keeps the poll idle until onPause changes the request value.
     */
    private String pushPermitRes = "0";

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_msg);
        // msg_til_rv is only non-null after this bind, so initAdapter and anything touching the
        // RecyclerView must come after it.
        ButterKnife.bind(this, mView);
        initAdapter();
        initRvHigh();
    }

    @Override
    protected void initData() {
        // Registered here and removed in onDestroy, so the listener can call httpList for as long
        // as the fragment lives.
        TIMManager.getInstance().addMessageListener(listener);
        httpList();
        // The list is fetched once right away and once more 2000 ms later.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                httpList();
            }
        }, 2000);
        // Starts the push-permission poll; its first check runs after 1000 ms and it then
        // reschedules itself.
        handler.postDelayed(pushPermitSyncRun, 1000);
    }

    /**
     * Inspects only the first message in a batch that has at least one element, and refreshes the
     * tiles and chat rows when that message's first element is text, image, sound, video or file.
     */
    TIMMessageListener listener = new TIMMessageListener() {//消息监听器
        @Override
        public boolean onNewMessages(List<TIMMessage> msgs) {
            //收到消息后刷新列表
            for (int i = 0; i < msgs.size(); i++) {
                TIMMessage msg = msgs.get(i);
                // Messages without elements are passed over, so the first message that has
                // elements decides.
                boolean hasElem = msg.getElementCount() > 0;
                if (!hasElem) {
                    continue;
                }

                // Only element 0 is checked; later elements in the same message do not affect the
                // choice.
                TIMElemType elemType = msg.getElement(0).getType();

                if (elemType == TIMElemType.Text) {
                    //处理文本消息
                    httpList();
                } else if (elemType == TIMElemType.Image) {
                    //处理图片消息
                    httpList();
                } else if (elemType == TIMElemType.Sound) {
                    //处理语音消息
                    httpList();
                } else if (elemType == TIMElemType.Video) {
                    //处理视频消息
                    httpList();
                } else if (elemType == TIMElemType.File) {
                    //处理文件消息
                    httpList();
                }
                // Stops after the first message with elements, so a batch triggers at most one
                // httpList; for a batch of [no elements, Text, Text] the first is skipped, the
                // second refreshes once, and the third is never read.
                break;
            }

            return false;
        }
    };

    private void initAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        msg_til_rv.setLayoutManager(layoutManager);
        tilAdapter.setOnRecyclerViewItemChildClickListener(new
                                                                   BaseQuickAdapter.OnRecyclerViewItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int viewId = view.getId();
                if (viewId == R.id.msg_til_cl) {
                    // The badge is cleared locally before leaving; the next successful httpList
                    // replaces it with whatever count the server returns.
                    tilAdapter.getData().get(position).setCount(0);
                    tilAdapter.notifyItemChanged(position);
                    // Positions follow titleArr order in httpList: 0 likes, 1 comments, 2 fans, 3
                    // system notices, 4 payments; other positions open nothing.
                    if (position == 0) {
                        Intent intent = new Intent(getContext(), ZanListActivity.class);
                        // operId is read from SPUtils with "" as its default, so the extra is an
                        // empty string when nothing is stored.
                        intent.putExtra("otherUserId", (String) SPUtils.get(getActivity(), "operId", ""));
                        startActivity(intent);
                    } else if (position == 1) {
                        Intent intent = new Intent(getContext(), CommListActivity.class);
                        startActivity(intent);
                    } else if (position == 2) {
                        Intent intent = new Intent(getContext(), FanListActivity.class);
                        intent.putExtra("otherUserId", (String) SPUtils.get(getActivity(), "operId", ""));
                        startActivity(intent);
                    } else if (position == 3) {
                        Intent intent = new Intent(getContext(), SysMsgListActivity.class);
                        startActivity(intent);
                    } else if (position == 4) {
                        Intent intent = new Intent(getContext(), SysChageListActivity.class);
                        startActivity(intent);
                    }
                }
            }
        });
        msg_til_rv.setAdapter(tilAdapter);
    }

    public void initRvHigh() {
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only the transition to visible refreshes; hiding the fragment sends no request.
        if (!hidden) {
            httpList();
        }
    }

    @Override
    protected void initArgs(Bundle bundle) {

    }

    /**
     * Posts an empty parameter map, rebuilds the two notice rows and the five tiles from the
     * response's countFind block, and calls initImMsg in between so the chat rows are rebuilt on
     * every success.
     */
    public void httpList() {
        HashMap<String, Object> params = new HashMap<>();
        HttpUtils.okPost(getActivity(), Constants.URL_COUNTFIND_LIST, params, new HttpUtils.OnPostCall() {
            @Override
            public void onSuccess(String response, Call call, okhttp3.Response resPonse) {

                Log.e("MsgFragment111", response);
                _ResponseVo devResVo = JsonUtil.getObject(response, _ResponseVo.class);

                _ResponseHeadVo hd = devResVo.getRes_hd();
                // Only res_code "1" counts as success; any other code shows the header's msg as a
                // toast and leaves the current tiles and rows unchanged.
                if (hd.getRes_code().equals("1")) {

                    // Cleared before the notice rows are added so repeated refreshes do not stack
                    // rows; initImMsg copies this list, so it must be rebuilt first.
                    msgConVos.clear();
                    MsgSysOutVo msgSysOutVo = JsonUtil.getObjectFromObject(devResVo.getRes_bd(), MsgSysOutVo.class);
                    MsgSysVo countFind = msgSysOutVo.getCountFind();
                    MsgContVo sysNotifyVo = new MsgContVo();
                    sysNotifyVo.setImg(R.mipmap.msg_sys_ntfy);
                    sysNotifyVo.setContent(countFind.getSysNoticeTitle());
                    sysNotifyVo.setTil("系统通知");
                    // msgType tags the row kind: 1 for the system notice, 3 for the payment
                    // notice, and initImMsg sets 2 on every chat row.
                    sysNotifyVo.setMsgType(1);
                    sysNotifyVo.setCount(countFind.getSysNoticeCount());
                    sysNotifyVo.setTime(countFind.getSysNoticeDate());
                    msgConVos.add(sysNotifyVo);

                    MsgContVo chargNotifyVo = new MsgContVo();
                    chargNotifyVo.setImg(R.mipmap.msg_charg_ntfy);
                    chargNotifyVo.setContent(countFind.getRechargeTitle());
                    chargNotifyVo.setTil("支付通知");
                    chargNotifyVo.setMsgType(3);
                    chargNotifyVo.setCount(countFind.getRechargeCount());
                    chargNotifyVo.setTime(countFind.getRechargeDate());
                    msgConVos.add(chargNotifyVo);
                    // Called after both notice rows are in msgConVos, so the list passed to
                    // MsgTwoFragment starts with system then payment notices.
                    initImMsg();

                    // Five parallel arrays indexed by tile position; for index 2 the tile gets
                    // ic_msg_fans, title 粉丝, fansDate, fansName as content and fansCount.
                    int[] iconArr = {R.mipmap.ic_dainzan, R.mipmap.ic_msg_pl, R.mipmap.ic_msg_fans, R.mipmap.ic_msg_system, R.mipmap.ic_msg_pay};
                    String[] titleArr = {"赞", "评论", "粉丝", "系统通知", "支付通知"};
                    String[] timeArr = {countFind.getActionDate(), countFind.getCommentDate(), countFind.getFansDate(), countFind.getSysNoticeDate(), countFind.getRechargeDate()};
                    String[] contentArr = {countFind.getActionContent(), countFind.getCommentcontent(), countFind.getFansName(), countFind.getSysNoticeTitle(), countFind.getRechargeTitle()};
                    int[] countArr = {countFind.getZanCount(), countFind.getPingCount(), countFind.getFansCount(), countFind.getSysNoticeCount(), countFind.getRechargeCount()};
                    msgTilData.clear();
                    // The bound of 5 matches the length of every array above.
                    for (int i = 0; i < 5; i++) {
                        MsgTilVo tilVo = new MsgTilVo();
                        tilVo.setImg(iconArr[i]);
                        tilVo.setTil(titleArr[i]);
                        tilVo.setCount(countArr[i]);
                        tilVo.setTime(timeArr[i]);
                        tilVo.setContent(contentArr[i]);
                        msgTilData.add(tilVo);
                    }
                    // The same msgTilData instance is passed on each refresh after being cleared
                    // and refilled.
                    tilAdapter.setNewData(msgTilData);
                } else {
                    ToastUtils.ToastMessage(getContext(), hd.getMsg());
                }
            }

            @Override
            public void onError(Call call, okhttp3.Response response, Exception e) {

            }
        });
    }

    /**
     * Compares the requested and confirmed push values once a second and sends the request again
     * while they differ.
     */
    private Runnable pushPermitSyncRun = new Runnable() {
        @Override
        public void run() {
            if (!pushPermitParm.equals(pushPermitRes)) {
                httpPushPrivate();
            }
            // Reschedules unconditionally, so the poll keeps running through pause and resume
            // until onDestroy clears the handler.
            handler.postDelayed(pushPermitSyncRun, 1000);
        }
    };

    /**
     * Sends pushPermitParm as isPush and, on a "1" response, stores the returned pushState in
     * pushPermitRes, which the poll compares against.
     */
    private void httpPushPrivate() {
        Map<String, Object> params = new HashMap<>();
        params.put("isPush", pushPermitParm);
        HttpUtils.okPost(getContext(), Constants.URL_countFind_isPushPrivateLetter, params, new HttpUtils.OnPostCall() {
            @Override
            public void onSuccess(String response, Call call, okhttp3.Response resPonse) {
                Log.d("ChatGroupActivity", response);
                _ResponseVo devResVo = JsonUtil.getObject(response, _ResponseVo.class);
                _ResponseHeadVo hd = devResVo.getRes_hd();
                if (hd.getRes_code().equals("1")) {
                    try {
                        JSONObject jsonObj = new JSONObject(JsonUtil.getJsonString(devResVo.getRes_bd()));
                        // If the body cannot be parsed or lacks pushState, pushPermitRes keeps its
                        // old value and the poll retries within a second.
                        pushPermitRes = jsonObj.getString("pushState");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    ToastUtils.ToastMessage(getContext(), hd.getMsg());
                }
            }

            @Override
            public void onError(Call call, okhttp3.Response response, Exception e) {

            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Trace: after a pause, parm "1" and res "1"; here parm becomes "0" and a request is sent,
        // and if no "0" pushState comes back the poll resends every second until one does.
        pushPermitParm = "0";
        httpPushPrivate();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Trace: while resumed both are "0"; here parm becomes "1", the request is sent, and the
        // poll repeats it until the server reports pushState "1".
        pushPermitParm = "1";
        httpPushPrivate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both the poll and the second count request end with the fragment.
        handler.removeCallbacksAndMessages(null);
        TIMManager.getInstance().removeMessageListener(listener);
    }

    /**
     * Turns the IM conversation list into chat rows, prepends a copy of msgConVos, and passes the
     * combined list to each MsgTwoFragment.
     */
    public void initImMsg() {
        // With no logged-in IM user, a re-login is started whose success runs this method again;
        // the current call still goes on to read the conversation list.
        if (StringUtils.isBlank(TIMManager.getInstance().getLoginUser())) {
            TimUtils.timReLogin(getContext(), new TimUtils.LoginCallBack() {
                @Override
                public void onSuccess() {
                    initImMsg();
                }

                @Override
                public void onError() {

                }
            });
        }
        List<MsgContVo> tilVos = new ArrayList<>();
        //获取会话列表
        TIMConversations = TIMManager.getInstance().getConversationList();
        for (int i = 0; i < TIMConversations.size(); i++) {
            TIMConversation con = TIMConversations.get(i);
            // Conversations whose peer is exactly "107" produce no row.
            if (con.getPeer().equals("107")) {
                continue;
            }
            // Conversations that yield null here (null, no last message, or System type) are
            // skipped.
            ConversationInfo info = TIMConversation2ConversationInfo(con);
            if (info != null) {
                MsgContVo contVo = new MsgContVo();
                contVo.setImImg(info.getIconUrl());
                // Content comes from element 0 of the last message only; for element types not
                // listed below the row's content stays unset.
                TIMElem lastMsg = con.getLastMsg().getElement(0);
                TIMElemType elemType = lastMsg.getType();
                if (elemType == TIMElemType.Text) {
                    //处理文本消息
                    TIMTextElem textElem = (TIMTextElem) lastMsg;
                    contVo.setContent(textElem.getText());
                } else if (elemType == TIMElemType.Sound) {
                    //处理语音消息
                    contVo.setContent("[语音]");
                } else if (elemType == TIMElemType.Image) {
                    //处理图片消息
                    contVo.setContent("[图片]");
                } else if (elemType == TIMElemType.Video) {
                    //处理视频消息
                    contVo.setContent("[视频]");
                } else if (elemType == TIMElemType.File) {
                    //处理文件消息
                    contVo.setContent("[文件]");
                }

                // Both branches use the peer as id; a C2C row takes its title from the converted
                // info, any other type takes the conversation's group name.
                if (con.getType().equals(TIMConversationType.C2C)) {
                    contVo.setTil(info.getTitle());
                    contVo.setId(con.getPeer());
                } else {
                    contVo.setTil(con.getGroupName());
                    contVo.setId(con.getPeer());
                }
                contVo.setType(con.getType());
                contVo.setMsgType(2);
                // The unread count is shown as the row's badge.
                contVo.setCount(con.getUnreadMessageNum());
                // The IM timestamp is in seconds and Date expects milliseconds, so 60 becomes
                // 60000 ms before formatting.
                contVo.setTime(CalendarUtil.getTimeString(new Date(con.getLastMsg().timestamp() * 1000), CalendarUtil.STR_FOMATER_DATA_TIME));
                tilVos.add(contVo);
            }
        }
        // The 消息 page beside this one in the pager shows the notice rows, then the chats.
        List<MsgContVo> rows = new ArrayList<>(msgConVos);
        rows.addAll(tilVos);
        // Every MsgTwoFragment managed by this fragment's FragmentManager receives the same list.
        for (Fragment fragment : getFragmentManager().getFragments()) {
            if (fragment instanceof MsgTwoFragment) {
                ((MsgTwoFragment) fragment).showImMsg(rows);
            }
        }
    }

    public static boolean chatIsDest = true;

    /**
     * Returns null for a null conversation, one with no last message, or a System conversation.
     * For groups, the title is the group name and the icon comes from cached group info. For C2C,
     * the nickname and face come from the cached profile, then a cached friend remark overrides
     * the title. When either is not cached, a background request fills info later, which may be
     * after the caller has read it.
     */
    private ConversationInfo TIMConversation2ConversationInfo(TIMConversation conversation) {
        if (conversation == null) {
            return null;
        }
        TUIKitLog.i("MsgFragment", "loadConversation conversation peer " + conversation.getPeer() + ", groupName "
                + conversation.getGroupName());
        TIMMessage lastMsg = conversation.getLastMsg();
        if (lastMsg == null) {
            return null;
        }
        final ConversationInfo info = new ConversationInfo();
        boolean isGroup;
        // System conversations return before any field of info is set.
        if (conversation.getType() == TIMConversationType.System) {
            return null;
        } else {
            isGroup = (conversation.getType() == TIMConversationType.Group);
        }


        // Seconds from the IM timestamp are stored as milliseconds.
        info.setLastMessageTime(lastMsg.timestamp() * 1000);

        List<MessageInfo> list = MessageInfoUtil.TIMMessage2MessageInfo(lastMsg, isGroup);
        if (list != null && list.size() > 0) {
            // When the conversion yields several entries, the last one becomes the preview
            // message.
            info.setLastMessage(list.get(list.size() - 1));
        }

        if (isGroup) {
            info.setTitle(conversation.getGroupName());
            // Only locally cached group info is queried; no icon is set when it is absent or has
            // an empty face URL.
            TIMGroupDetailInfo groupInfo = TIMGroupManager.getInstance().queryGroupInfo(conversation.getPeer());
            if (groupInfo != null && !TextUtils.isEmpty(groupInfo.getFaceUrl())) {
                info.setIconUrl(groupInfo.getFaceUrl());
            }
        } else {
            final String identify = conversation.getPeer();
            // The peer id is the fallback title when the profile has no nickname.
            String title = identify;
            String iconUrl = null;
            ArrayList<String> users = new ArrayList<>();
            users.add(conversation.getPeer());

            TIMUserProfile profile = TIMFriendshipManager.getInstance().queryUserProfile(conversation.getPeer());
            // When no profile is cached, info gets no title or icon here; the callback below sets
            // them when the fetch completes.
            if (profile == null) {
                //没有资料，从后台拉取
                TIMFriendshipManager.getInstance().getUsersProfile(users, false, new TIMValueCallBack<List<TIMUserProfile>>() {

                    @Override
                    public void onError(int code, String desc) {
                        //错误码code和错误描述desc，可用于定位请求失败原因
                        TUIKitLog.e("MsgFragment", "getUsersProfile failed! code: " + code + " desc: " + desc);
                    }

                    @Override
                    public void onSuccess(List<TIMUserProfile> profiles) {
                        // Anything other than exactly one profile is treated as missing, and info
                        // stays untouched.
                        if (profiles == null || profiles.size() != 1) {
                            TUIKitLog.i("MsgFragment", "No TIMUserProfile");
                            return;
                        }
                        TIMUserProfile userProfile = profiles.get(0);
                        String iconUrl = null;
                        if (userProfile != null && !TextUtils.isEmpty(userProfile.getFaceUrl())) {
                            iconUrl = userProfile.getFaceUrl();
                        }
                        String title = identify;
                        if (userProfile != null && !TextUtils.isEmpty(userProfile.getNickName())) {
                            title = userProfile.getNickName();
                        }
                        info.setTitle(title);
                        info.setIconUrl(iconUrl);
                    }
                });
            } else {
                //用户有资料，直接显示
                if (!TextUtils.isEmpty(profile.getNickName())) {
                    title = profile.getNickName();
                }
                if (!TextUtils.isEmpty(profile.getFaceUrl())) {
                    iconUrl = profile.getFaceUrl();
                }
                info.setTitle(title);
                info.setIconUrl(iconUrl);
            }

            // The friend lookup runs after the profile step, so a non-empty remark replaces any
            // nickname title set above.
            TIMFriend friend = TIMFriendshipManager.getInstance().queryFriend(conversation.getPeer());
            if (friend == null) {//没有好友资料，从后台拉取
                TIMFriendshipManager.getInstance().getFriendList(new TIMValueCallBack<List<TIMFriend>>() {
                    @Override
                    public void onError(int code, String desc) {
                        TUIKitLog.e("MsgFragment", "getFriendList failed! code: " + code + " desc: " + desc);
                    }

                    @Override
                    public void onSuccess(List<TIMFriend> friends) {
                        if (friends == null || friends.size() == 0) {
                            TUIKitLog.i("MsgFragment", "No Friends");
                            return;
                        }
                        TIMFriend matchedFriend = null;
                        for (TIMFriend item : friends) {
                            // The friend is matched by comparing the peer with each identifier;
                            // the first match wins.
                            if (TextUtils.equals(conversation.getPeer(), item.getIdentifier())) {
                                matchedFriend = item;
                                break;
                            }
                        }
                        if (matchedFriend != null) {
                            //判断好友备注是否存在，如果存在则显示备注
                            if (!TextUtils.isEmpty(matchedFriend.getRemark())) {
                                info.setTitle(matchedFriend.getRemark());
                            }
                        } else {
                            TUIKitLog.i("MsgFragment", conversation.getPeer() + " is not my friend");
                        }
                    }
                });
            } else {
                //有好友资料，直接显示备注
                if (!TextUtils.isEmpty(friend.getRemark())) {
                    info.setTitle(friend.getRemark());
                }
            }
        }

        info.setId(conversation.getPeer());
        info.setGroup(conversation.getType() == TIMConversationType.Group);
        // The unread count is only set when positive, and the long is narrowed to int.
        if (conversation.getUnreadMessageNum() > 0) {
            info.setUnRead((int) conversation.getUnreadMessageNum());
        }
        TUIKitLog.i("MsgFragment", "onRefreshConversation ext.getUnreadMessageNum() " + conversation.getUnreadMessageNum());
        return info;
    }

    /**
     * Latest conversation list, replaced on each initImMsg call.
     */
    List<TIMConversation> TIMConversations;

    /**
     * The system and payment notice rows rebuilt by each successful httpList; initImMsg copies
     * them to the front of the list it sends out.
     */
    List<MsgContVo> msgConVos = new ArrayList<>();

}
