/*
 * Binds each DymicTilVo to a one-line platform row: the label goes into text1, and the selected
 * flag drives the view's selected state rather than its text.
 */
package com.garvorix.sixian.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garvorix.sixian.model.response.DymicTilVo;

import java.util.List;

/** Tab labels as rows; the selected one is marked selected. */
public class DymicTilAdapter extends BaseQuickAdapter<DymicTilVo> {
    public DymicTilAdapter(List<DymicTilVo> data) {
        super(android.R.layout.simple_list_item_1, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DymicTilVo item) {
        helper.setText(android.R.id.text1, item.getTil());
        // Set on every bind, true or false, because a recycled row keeps whatever state it last
        // showed.
        helper.getView(android.R.id.text1).setSelected(item.isSelected());
    }
}
