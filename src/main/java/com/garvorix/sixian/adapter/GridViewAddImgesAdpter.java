/*
 * Shows picked image paths in a GridView of square cells, with one trailing "add" cell until the
 * cap is reached. The caller keeps the same list object, so removals made here change its list
 * too. Delete and add taps keep the ImagePicker's select limit equal to the free slots. Add taps
 * are passed to the registered listener, which opens the picker and refreshes the grid itself.
 */
package com.garvorix.sixian.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lzy.imagepicker.ImagePicker;
import com.garvorix.sixian.R;

import java.util.ArrayList;

public class GridViewAddImgesAdpter extends BaseAdapter {
    /**
     * Used by getCount for the add cell and by both click handlers to work out the picker's
     * remaining slots.
     */
    private int maxImages = 6; //替换图片的最大数目
    private Activity context;
    /**
     * Held by reference, so the delete button's remove() changes the caller's list; it may be
     * null, which getCount treats as one add cell.
     */
    private ArrayList<String> datas;
    private GridView mGridView;

    private ImagePicker imagePicker;
    private LayoutInflater inflater;

    public GridViewAddImgesAdpter(ArrayList<String> datas, Activity context, ImagePicker imagePicker, GridView mGridView) {
        this.datas = datas;
        this.context = context;
        this.imagePicker = imagePicker;
        inflater = LayoutInflater.from(context);
        this.mGridView = mGridView;
    }

    @Override
    public int getCount() {
        // One extra cell for "add" until maxImages (6) images are held: 5 images give 6 cells, the
        // last one "add"; 6 images give 6 image cells. With 3 images there are 4 cells.
        int count = datas == null ? 1 : datas.size() + 1;
        if (count > maxImages) {
            return datas.size();
        }
        return count;
    }

    @Override
    public Object getItem(int i) {
        return datas.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Positions below the list size show an image with a delete button; the one position past the
     * end is the add cell.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_report_img, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Sizing is applied on every bind, new or recycled, so each cell follows the grid's
        // current height.
        convertView.setLayoutParams(getLayoutParams(convertView));
        if (datas != null && position < datas.size()) {
            String path = datas.get(position);
            Glide.with(context).load(path).into(holder.ivimage);
            holder.ivimage.setScaleType(ImageView.ScaleType.FIT_CENTER);// 图片填充内容显示
            //显示删除按钮
            holder.btdel.setVisibility(View.VISIBLE);
            // The position captured here is fixed at bind time; notifyDataSetChanged rebinds every
            // cell, so later deletes use the shifted positions.
            holder.btdel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //更新数据源
                    datas.remove(position);
                    Log.e("大小==", datas.size() + "");
                    // The remaining count never goes below zero, e.g. 4 images leave a limit of 2,
                    // and more than 6 gives 0.
                    if (datas.size() <= maxImages) {
                        //更改剩余数量
                        imagePicker.setSelectLimit(maxImages - datas.size());
                    } else {
                        imagePicker.setSelectLimit(0);
                    }
                    //刷新GridView
                    notifyDataSetChanged();
                }
            });
            holder.ivimage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
        } else {
            Glide.with(context).load(R.mipmap.up_good_add).into(holder.ivimage);
            holder.ivimage.setScaleType(ImageView.ScaleType.FIT_XY);
            holder.btdel.setVisibility(View.GONE);
            // The limit is set before the listener runs, so a picker it opens already sees the
            // right count.
            holder.ivimage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (datas.size() <= maxImages) {
                        //更改剩余数量
                        imagePicker.setSelectLimit(maxImages - datas.size());
                    } else {
                        imagePicker.setSelectLimit(0);
                    }

                    if (listener != null) {
                        listener.onItemClick(view, position, datas);
                    }
                }
            });
        }
        return convertView;
    }

    private OnGridViewItemClickListener listener;

    public void setOnItemClickListener(OnGridViewItemClickListener listener) {
        this.listener = listener;
    }

    private ViewGroup.LayoutParams getLayoutParams(View convertView) {
        // Cells are square, sized from the grid height, e.g. a 330 px grid gives 150 x 150 px
        // cells.
        int height = (mGridView.getHeight() - 30) / 2;
        ViewGroup.LayoutParams layoutParams = convertView.getLayoutParams();
        layoutParams.width = height;
        layoutParams.height = height;
        return layoutParams;
    }

    /**
     * Receives the add cell's view, its position and the live list.
     */
    public interface OnGridViewItemClickListener {
        void onItemClick(View view, int position, ArrayList<String> list);
    }

    public class ViewHolder {
        public final ImageView ivimage;
        public final ImageButton btdel;

        public ViewHolder(View convertView) {
            ivimage = convertView.findViewById(R.id.publish_img_iv);
            btdel = convertView.findViewById(R.id.cancel_iv);
        }
    }
}
