/*
 * Fills each notice-page row from a MsgTilVo and registers a child click on the row container, so
 * the adapter's item-child listener gets the taps.
 */
package com.garvorix.sixian.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garvorix.sixian.R;
import com.garvorix.sixian.model.response.MsgTilVo;
import com.linling.mylibrary.utils.CalendarUtil;

import java.util.List;

/** The rows of the 通知 page: icon, title, unread badge (hidden at 0), time and latest content. */
public class MsgTilAdapter extends BaseQuickAdapter<MsgTilVo> {
    public MsgTilAdapter(List<MsgTilVo> data) {
        super(R.layout.item_msg_til, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MsgTilVo item) {
        // This is registered on each bind, so taps on msg_til_cl reach the listener given to
        // setOnRecyclerViewItemChildClickListener.
        helper.setOnClickListener(R.id.msg_til_cl, new OnItemChildClickListener());
        ImageView iconIv = helper.getView(R.id.msg_til_iv);
        iconIv.setImageResource(item.getImg());
        helper.setText(R.id.msg_til_tv, item.getTil());
        // Appending an empty string turns the count into text; an Android setText given a bare int
        // would read it as a string resource id instead.
        helper.setText(R.id.msg_til_count_tv, item.getCount() + "");
        // Both branches set visibility because rows are recycled. A count of 0 hides the badge,
        // and a count of 3 shows "3".
        helper.getView(R.id.msg_til_count_tv).setVisibility(item.getCount() == 0 ? View.GONE : View.VISIBLE);
        helper.setText(R.id.msg_til_time_tv, CalendarUtil.friendly_time(item.getTime()));
        helper.setText(R.id.msg_til_con_tv, item.getContent());
    }
}
