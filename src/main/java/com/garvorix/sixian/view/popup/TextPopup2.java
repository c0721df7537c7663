/*
 * Inflates one item_popup_text row per string into text_popup_ll, in array order. Each row gets a
 * listener that reports its index through sendClick, while the cancel row only dismisses. The
 * popup spans the full width, wraps its height and shows at the bottom of the activity's decor
 * view.
 */
package com.garvorix.sixian.view.popup;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garvorix.sixian.R;

/** A list of choices over 取消 at the bottom of the screen; a choice goes to the click with its index. */
public class TextPopup2 extends PopupWindow {
    private final Activity activity;
    /**
     * Protected and read at each tap, so a subclass may assign it after calling this constructor.
     */
    protected LiveCommentSendClick sendClick;

    public interface LiveCommentSendClick {
        void onSendClick(TextPopup2 popup, View contentView, int pos);
    }

    public TextPopup2(Activity activity, LiveCommentSendClick sendClick, String[] items) {
        super(LayoutInflater.from(activity).inflate(R.layout.popup_text2, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.activity = activity;
        this.sendClick = sendClick;
        LinearLayout list = getContentView().findViewById(R.id.text_popup_ll);
        for (int i = 0; i < items.length; i++) {
            TextView item = (TextView) LayoutInflater.from(activity).inflate(R.layout.item_popup_text, list, false);
            item.setText(items[i]);
            // A final copy of i for the listener; for example, the second of two items reports 1.
            final int pos = i;
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TextPopup2.this.sendClick.onSendClick(TextPopup2.this, v, pos);
                }
            });
            // Inserting at index i keeps the rows in array order.
            list.addView(item, i);
        }
        getContentView().findViewById(R.id.text_popup_cancel_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void showReveal() {
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }
}
