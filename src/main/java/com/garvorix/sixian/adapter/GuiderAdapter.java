/*
 * Builds four onboarding pages for a ViewPager. Each page's background, texts, colours and content
 * image come from parallel arrays indexed by page position. Taps on the skip view, and on the
 * enter view of the last page, go to one registered callback.
 */
package com.garvorix.sixian.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvorix.sixian.R;

public class GuiderAdapter extends PagerAdapter {
    private Context context;
    /**
     * Its length sets the page count, so the title, colour, content and content-image arrays must
     * hold at least as many entries.
     */
    private int[] yindaoList = new int[]{R.mipmap.yindao_one, R.mipmap.yindao_two, R.mipmap.yindao_thr, R.mipmap.yindao_four};
    private int[] conImgList = new int[]{R.mipmap.splash_con_img_one, R.mipmap.splash_con_img_two, R.mipmap.splash_con_img_thr, R.mipmap.splash_con_img_four};
    private int[] indexList = new int[]{R.mipmap.splash_index_one, R.mipmap.splash_index_two, R.mipmap.splash_index_thr};
    private String[] tilList = new String[]{"定位", "动态", "商城", "乡镇"};
    private String[] textColList = new String[]{"#FFA000", "#0C9ADD", "#4B64DD", "#6C9F06"};
    private String[] conList = new String[]{"离家千里远 思乡一念间", "说你想说的 看你没说的", "摆摊摆的好 生意火到爆", "走的是出的是家乡 放不下的是牵挂"};

    public GuiderAdapter(Context context) {
        this.context = context;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_guider_layout, null);
        ConstraintLayout zoomLayout = view.findViewById(R.id.zoom_cl);
        ImageView outView = view.findViewById(R.id.out_iv);
        ImageView tiaoView = view.findViewById(R.id.tiao_iv);
        TextView tilView = view.findViewById(R.id.til_tv);
        TextView conView = view.findViewById(R.id.con_tv);
        ImageView conImgView = view.findViewById(R.id.con_iv);
        ImageView indexView = view.findViewById(R.id.index_iv);
        ImageView inView = view.findViewById(R.id.in_iv);
        tilView.setTextColor(Color.parseColor(textColList[position]));
        conView.setTextColor(Color.parseColor(textColList[position]));
        outView.setBackgroundResource(yindaoList[position]);
        tilView.setText(tilList[position]);
        conView.setText(conList[position]);
        conImgView.setImageResource(conImgList[position]);
        // The enter view shows only on the fourth and last page.
        if (position == 3) {
            inView.setVisibility(View.VISIBLE);
        } else {
            inView.setVisibility(View.GONE);
        }

        // These run after the text and colour are set, so on every page the title, content text
        // and index image stay hidden and the skip view shows.
        tilView.setVisibility(View.GONE);
        conView.setVisibility(View.GONE);
        tiaoView.setVisibility(View.VISIBLE);
        indexView.setVisibility(View.GONE);
        // setConstraintClickListener must be called before a page is tapped, because both handlers
        // call the callback without a null check.
        tiaoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                constraintClickListener.onConstraintClick();
            }
        });
        inView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                constraintClickListener.onConstraintClick();
            }
        });
        // The page view is its own key, so isViewFromObject compares by identity and destroyItem
        // removes that same view.
        container.addView(view);
        return view;
    }

    @Override
    public int getCount() {
        return yindaoList != null ? yindaoList.length : 0;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    private OnConstraintClickListener constraintClickListener;

    public OnConstraintClickListener getConstraintClickListener() {
        return constraintClickListener;
    }

    public void setConstraintClickListener(OnConstraintClickListener constraintClickListener) {
        this.constraintClickListener = constraintClickListener;
    }

    public interface OnConstraintClickListener {
        void onConstraintClick();
    }
}
