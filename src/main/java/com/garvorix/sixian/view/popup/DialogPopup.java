/*
 * Builds a two-button confirmation popup from popup_dialog, filling in the message and both button
 * labels. Each button goes to its own callback together with this popup. Neither button dismisses
 * it, so each callback decides when to close it. showReveal centres it over the activity given
 * here.
 */
package com.garvorix.sixian.view.popup;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garvorix.sixian.R;

/** A message with a cancel and a confirm button; the callers decide when it closes. */
public class DialogPopup extends PopupWindow {
    private final Activity activity;

    public interface CancelClick {
        void onCancelClick(DialogPopup popup);
    }

    public interface ComitClick {
        void onComitClick(DialogPopup popup);
    }

    /**
     * Both callbacks are called without a null check, so each must be non-null before its button
     * is tapped.
     */
    public DialogPopup(Context context, String msg, String cancelText, String comitText,
                       final CancelClick cancelClick, final ComitClick comitClick) {
        // The true argument makes the popup focusable, so it receives key events such as Back.
        super(LayoutInflater.from(context).inflate(R.layout.popup_dialog, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // The context must be an Activity or this cast throws ClassCastException; showReveal needs
        // its window.
        activity = (Activity) context;
        View view = getContentView();
        ((TextView) view.findViewById(R.id.dialog_msg_tv)).setText(msg);
        TextView cancel = view.findViewById(R.id.dialog_cancel_tv);
        TextView comit = view.findViewById(R.id.dialog_comit_tv);
        cancel.setText(cancelText);
        comit.setText(comitText);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelClick.onCancelClick(DialogPopup.this);
            }
        });
        comit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                comitClick.onComitClick(DialogPopup.this);
            }
        });
    }

    /** Shows the dialog in the middle of the screen. */
    public void showReveal() {
        showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }
}
