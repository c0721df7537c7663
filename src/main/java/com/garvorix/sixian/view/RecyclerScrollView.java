package com.garvorix.sixian.view;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;

/** The 商圈 page's scroll container; the lists inside it scroll with it as nested children. */
public class RecyclerScrollView extends NestedScrollView {
    public RecyclerScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
