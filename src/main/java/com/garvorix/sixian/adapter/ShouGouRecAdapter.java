/*
 * Binds rows with a user name, message text and a badge image chosen by area id. getSpannerText
 * turns up to three bracketed parts of a message into colored ranges that can be clicked, each
 * opening a goods detail screen with the id at the same position in a parallel list. The message
 * TextView gets a link movement method so such spans can take taps.
 */
package com.garvorix.sixian.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.linling.mylibrary.utils.StringUtils;
import com.garvorix.sixian.BaseApplication;
import com.garvorix.sixian.R;
import com.garvorix.sixian.activity.home.shop.ShouGoodsDtlActivity;
import com.garvorix.sixian.model.response.GoodRecoVo;
import com.garvorix.sixian.model.response.MyGoodsVo;

import java.util.List;

public class ShouGouRecAdapter extends BaseQuickAdapter<GoodRecoVo> {

    public ShouGouRecAdapter(List<GoodRecoVo> data) {
        super(R.layout.item_shou_gou_rec, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodRecoVo bean) {
        helper.setText(R.id.name_tv, bean.getUserName());

        TextView msgTv = helper.getView(R.id.good_tv);

        msgTv.setText(bean.getMsgContent());
        // Without LinkMovementMethod, ClickableSpan ranges are drawn, but tapping them does
        // nothing.
        msgTv.setMovementMethod(LinkMovementMethod.getInstance());

        ImageView areaImg = helper.getView(R.id.area_iv);
        String areaId = bean.getRealAreaId();
        // A blank area id shows no badge, so a recycled row drops its earlier one.
        if (!StringUtils.isBlank(areaId)) {
            String url = "";
            // Only "1" and "2" pick a badge URL; "0" and any other non-blank id leave url empty,
            // and it is still handed to Glide.
            if (!areaId.equals("0")) {

                if (areaId.equals("1")) {
                    url = "https://images.example/ageSex/areaId/local.png";
                } else if (areaId.equals("2")) {
                    url = "https://images.example/ageSex/areaId/noLocal.png";
                }
            }
            Glide.with(BaseApplication.getContext())
                    .load(url)
                    .into(areaImg);
        } else {
            Glide.with(BaseApplication.getContext()).clear(areaImg);
        }
    }

    /**
     * 将给定文字中前三处"[]"内容设为高亮，并在有商品id列表时设为可点击
     *
     * @param str_content 要处理的字符串
     */
    public SpannableString getSpannerText(String str_content, List<String> listStr) {
        SpannableString spStr = new SpannableString(str_content);

        // Caps the bracket pairs handled; any brackets after the third are ignored.
        int maxCount = 3;

        //查中括号 "["
        int[] indexLeftexps = new int[maxCount];
        // Each search resumes one past the last hit; slots for brackets that are never found keep
        // their default 0.
        for (int i = 0, indexStart = 0; i < indexLeftexps.length; i++) {
            indexStart = str_content.indexOf("[", indexStart);
            if (indexStart == -1) {
                break;
            }
            indexLeftexps[i] = indexStart;
            indexStart++;
        }
        //查右中括号 "]"
        int[] indexReightexps = new int[maxCount];
        for (int i = 0, indexStart = 0; i < indexReightexps.length; i++) {
            indexStart = str_content.indexOf("]", indexStart);
            if (indexStart == -1) {
                break;
            }
            // The index is bumped before it is stored, so each right entry is one past its "]", an
            // exclusive end that keeps the bracket inside the span. Example: "a[x]b[y]" gives
            // lefts 1, 5 and rights 4, 8, which span "[x]" and "[y]".
            indexStart++;
            indexReightexps[i] = indexStart;
        }

        for (int i = 0; i < indexLeftexps.length; i++) {
            if (listStr != null) {
                int finalI = i;
                ClickableSpan clickableSpan = new ClickableSpan() {

                    @Override
                    public void onClick(View widget) {

                        // listStr must hold a numeric id at position i for each span that gets
                        // tapped; it is read at tap time, so its contents at that moment decide
                        // the id.
                        int id = Integer.valueOf(listStr.get(finalI));
                        MyGoodsVo goodRecoVo = new MyGoodsVo();
                        // Only the id is set here; the detail screen receives this object under
                        // the "MyGoodsVo" extra.
                        goodRecoVo.setId(id);

                        Intent intent = new Intent(mContext, ShouGoodsDtlActivity.class);
                        intent.putExtra("MyGoodsVo", goodRecoVo);
                        mContext.startActivity(intent);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setUnderlineText(false); //去掉下划线
                    }
                };

                // setSpan rejects an end before its start, so a pair whose "]" comes before its
                // "[" gets no span.
                if (indexLeftexps[i] <= indexReightexps[i]) {
                    spStr.setSpan(clickableSpan, indexLeftexps[i], indexReightexps[i], Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }
            }
            if (indexLeftexps[i] <= indexReightexps[i]) {
                spStr.setSpan(new ForegroundColorSpan(Color.parseColor("#FF00DFC5")),
                        indexLeftexps[i], indexReightexps[i], Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }
        return spStr;
    }
}
