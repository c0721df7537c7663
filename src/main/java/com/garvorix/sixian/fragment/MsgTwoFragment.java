/*
 * Rows reach this list only through showImMsg, and each time the fragment is shown again it asks
 * MsgFragment to rebuild them. Taps on a row's body branch on msgType, and the swipe buttons call
 * the Tencent IM SDK with the row's id and conversation type. Removing a row edits the adapter's
 * data list in place and then redraws the list.
 */
package com.garvorix.sixian.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garvorix.sixian.R;
import com.garvorix.sixian.activity.home.msg.SysChageListActivity;
import com.garvorix.sixian.activity.home.msg.SysMsgListActivity;
import com.garvorix.sixian.activity.home.person.ChatGroupActivity;
import com.garvorix.sixian.adapter.MsgConteAdapter;
import com.garvorix.sixian.base.BaseFragment;
import com.garvorix.sixian.model.response.MsgContVo;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMManager;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import java.util.Collections;
import java.util.List;

/**
 * The 消息 page: the notice rows, then the signed-in user's chat conversations. MsgFragment, the 通知
 * page beside it in the pager, builds the rows and hands them to showImMsg. A row opens its notice
 * list or its chat; a chat row's swipe buttons delete it, blacklist its peer or mute it.
 */
public class MsgTwoFragment extends BaseFragment {

    @Bind(R.id.msg_cont_rv)
    RecyclerView msg_cont_rv;

    /**
     * Built with no data and attached in initView. Every row comes later through showImMsg.
     */
    private MsgConteAdapter conteAdapter = new MsgConteAdapter(null);

    @Override
    protected void initArgs(Bundle bundle) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Must come before ButterKnife.bind, which looks up msg_cont_rv inside mView; without it
        // mView is still null.
        setContentView(R.layout.fragment_msg_two);
        ButterKnife.bind(this, mView);
        msg_cont_rv.setLayoutManager(new LinearLayoutManager(getContext()));
        msg_cont_rv.setAdapter(conteAdapter);
        conteAdapter.setOnRecyclerViewItemChildClickListener(new BaseQuickAdapter.OnRecyclerViewItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Declared final so the blacklist callback can still reach this row after the
                // click handler has returned.
                final MsgContVo vo = conteAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.msg_con_cl:
                        // Only types 1 and 3 open notice lists. Every other type, chats included,
                        // goes to the chat screen keyed by the row's id and conversation type.
                        if (vo.getMsgType() == 1) {
                            startActivity(new Intent(getContext(), SysMsgListActivity.class));
                        } else if (vo.getMsgType() == 3) {
                            startActivity(new Intent(getContext(), SysChageListActivity.class));
                        } else {
                            ChatInfo info = new ChatInfo();
                            info.setId(vo.getId());
                            info.setType(vo.getType());
                            info.setChatName(vo.getTil());
                            Intent intent = new Intent(getActivity(), ChatGroupActivity.class);
                            intent.putExtra("chat_info_vo", info);
                            startActivity(intent);
                        }
                        break;
                    case R.id.iv_del:
                        // The conversation is deleted and the row removed in the same click, with
                        // no callback to wait for.
                        TIMManager.getInstance().deleteConversation(vo.getType(), vo.getId());
                        removeRow(vo);
                        break;
                    case R.id.iv_lahei:
                        // Unlike delete, the row is removed only once the SDK reports success; on
                        // error nothing changes and the row stays.
                        TIMFriendshipManager.getInstance().addBlackList(Collections.singletonList(vo.getId()), new TIMCallBack() {
                            @Override
                            public void onError(int code, String desc) {

                            }

                            @Override
                            public void onSuccess() {
                                removeRow(vo);
                            }
                        });
                        break;
                    case R.id.iv_miandarao:
                        // Turns off notification for this conversation and keeps the row. The cast
                        // below expects the button's direct parent to be the SwipeMenuLayout, so
                        // nesting the button deeper would make it throw.
                        TIMManager.getInstance().getConversation(vo.getType(), vo.getId()).setNotify(false);
                        ((SwipeMenuLayout) view.getParent()).quickClose();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Removes this exact instance from the adapter's own list, since MsgContVo does not override
     * equals and so identity decides. It then refreshes every row.
     */
    private void removeRow(MsgContVo vo) {
        conteAdapter.getData().remove(vo);
        conteAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            initImMsg();
        }
    }

    /** Rebuilds the rows through MsgFragment.initImMsg. */
    public void initImMsg() {
        // Scans the same FragmentManager for MsgFragment instances. If none is found nothing is
        // rebuilt, and if several are found each one is asked.
        for (Fragment fragment : getFragmentManager().getFragments()) {
            if (fragment instanceof MsgFragment) {
                ((MsgFragment) fragment).initImMsg();
            }
        }
    }

    /**
     * Replaces the whole row list with the given one.
     */
    public void showImMsg(List<MsgContVo> msgContVos) {
        conteAdapter.setNewData(msgContVos);
    }
}
