/*
 * Specialises TextPopup2 with two fixed choices and acts on each choice before passing it on.
 * Index 0 opens the system chooser with a plain-text ACTION_SEND of the link. Any other index
 * copies the link to the clipboard and shows a toast.
 */
package com.garvorix.sixian.view.popup;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.linling.mylibrary.utils.ui.ToastUtils;

/**
 * Shares a post's link (its id and the share type): 分享给朋友 through the system's share sheet,
 * 复制链接 to the clipboard; then the click hears the choice.
 */
public class DymicSharePopup extends TextPopup2 {

    public interface LiveCommentSendClick {
        void onSendClick(DymicSharePopup popup, View v, int pos);
    }

    public DymicSharePopup(final Activity activity, final LiveCommentSendClick click, String dymicId, String type) {
        // Null is passed because this listener cannot exist before the parent's constructor runs.
        // It is assigned to sendClick below, which the items read at tap time.
        super(activity, null, new String[]{"分享给朋友", "复制链接"});
        final String link = "https://web.example/dymic?id=" + dymicId + "&type=" + type;
        sendClick = new TextPopup2.LiveCommentSendClick() {
            @Override
            public void onSendClick(TextPopup2 popup, View v, int pos) {
                if (pos == 0) {
                    Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, link);
                    activity.startActivity(Intent.createChooser(send, "分享给朋友"));
                } else {
                    ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("link", link));
                    ToastUtils.ToastMessage(activity, "链接已复制");
                }
                // The popup stays open; the caller's click decides whether to dismiss it.
                click.onSendClick(DymicSharePopup.this, v, pos);
            }
        };
    }
}
