/*
 * Shows the stall rules layout as a focusable, full-width popup centred over the activity. Its
 * only button hands the popup to the caller's callback. Nothing here dismisses it, so the callback
 * must close it.
 */
package com.garvorix.sixian.view.popup;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.garvorix.sixian.R;

/** The stall rules (摆摊规则); its button reports to the caller, which closes it. */
public class BaiTanRulePopup extends PopupWindow {
    private final Activity activity;

    public interface LiveCommentSendClick {
        void onSendClick(BaiTanRulePopup popup, View v, int position);
    }

    public BaiTanRulePopup(Activity activity, final LiveCommentSendClick click) {
        super(LayoutInflater.from(activity).inflate(R.layout.popup_baitan_rule, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.activity = activity;
        getContentView().findViewById(R.id.rule_ok_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is always 0, since the popup has one button.
                click.onSendClick(BaiTanRulePopup.this, v, 0);
            }
        });
    }

    /**
     * Anchored to the decor view, so the activity's window must already be attached.
     */
    public void showReveal() {
        showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }
}
