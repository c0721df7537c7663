/*
 * Binds change records, showing a description, a creation time and an amount, and sends taps on
 * the row to the item-child-click callback.
 */
package com.garvorix.sixian.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garvorix.sixian.R;
import com.garvorix.sixian.model.response.SysChageVo;

import java.util.List;

public class SysChageAdapter extends BaseQuickAdapter<SysChageVo> {

    public SysChageAdapter(List<SysChageVo> data) {
        super(R.layout.item_sys_chage, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SysChageVo sysChageVo) {

        helper.setOnClickListener(R.id.msg_con_cl, new OnItemChildClickListener());
        helper.setText(R.id.til_tv, sysChageVo.getDetailedDesc());
        helper.setText(R.id.time_tv, sysChageVo.getCreateDateStr());
        // The amount is appended as is after the ¥ sign, with no rounding or formatting here.
        helper.setText(R.id.val_tv, "¥"+sysChageVo.getMoney());


    }
}
