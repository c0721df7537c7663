package com.linling.mylibrary.widget.showalltextview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/** A text that shows at most N lines, ending in "…" when cut; a tap on a cut text shows it all. */
public class ShowAllTextView extends TextView {
    private int maxShowLines = Integer.MAX_VALUE;

    public ShowAllTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setEllipsize(TextUtils.TruncateAt.END);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setMaxLines(Integer.MAX_VALUE);
            }
        });
    }

    public void setMaxShowLines(int lines) {
        maxShowLines = lines;
    }

    public void setMyText(CharSequence text) {
        setMaxLines(maxShowLines);
        setText(text);
    }
}
