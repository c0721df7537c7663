package com.garvorix.sixian.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garvorix.sixian.R;
import com.garvorix.sixian.adapter.MsgConteAdapter;
import com.garvorix.sixian.base.BaseFragment;
import com.garvorix.sixian.model.response.MsgContVo;

import java.util.List;

/**
 * The 消息 page: the signed-in user's chat conversations. MsgFragment.initImMsg, the 通知 page beside
 * it in the pager, builds the rows and hands them to showImMsg.
 */
public class MsgTwoFragment extends BaseFragment {

    @Bind(R.id.msg_cont_rv)
    RecyclerView msg_cont_rv;

    private MsgConteAdapter conteAdapter = new MsgConteAdapter(null);

    @Override
    protected void initArgs(Bundle bundle) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_msg_two);
        ButterKnife.bind(this, mView);
        msg_cont_rv.setLayoutManager(new LinearLayoutManager(getContext()));
        msg_cont_rv.setAdapter(conteAdapter);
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
        for (Fragment fragment : getFragmentManager().getFragments()) {
            if (fragment instanceof MsgFragment) {
                ((MsgFragment) fragment).initImMsg();
            }
        }
    }

    public void showImMsg(List<MsgContVo> msgContVos) {
        conteAdapter.setNewData(msgContVos);
    }
}
