/*
 * Binds a list of DymicVo posts into the rows of a RecyclerView via BaseQuickAdapter, building for
 * each row a header (avatar, role badge, age/sex and area badges, city), the text, the counters
 * and then either a video player or images. Because rows are recycled, convert first hides the
 * owner-only and media views and then shows only what the current post needs. Taps open
 * DymicDtlActivity or DymicImgDtlActivity with shared-element transitions, which rely on the
 * Activity passed to setActivity. The video player's callbacks are forwarded to the three listener
 * fields, so callers should set those listeners and the activity before rows are bound and tapped.
 */
package com.garvorix.sixian.adapter;

import android.app.Activity;
import android.app.ActivityOptions;
import android.app.SharedElementCallback;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.linling.mylibrary.utils.CalendarUtil;
import com.linling.mylibrary.utils.MeasureUtil;
import com.linling.mylibrary.utils.StringUtils;
import com.linling.mylibrary.widget.showalltextview.ShowAllTextView;
import com.garvorix.sixian.BaseApplication;
import com.garvorix.sixian.R;
import com.garvorix.sixian.activity.home.DymicDtlActivity;
import com.garvorix.sixian.activity.home.DymicImgDtlActivity;
import com.garvorix.sixian.base.BaseActivity;
import com.garvorix.sixian.model.response.DymicVo;
import com.garvorix.sixian.utils.ActivityUtil;
import com.garvorix.sixian.utils.BlurTransformation;
import com.garvorix.sixian.utils.FormatNum;
import com.garvorix.sixian.utils.PopupUtils;
import com.garvorix.sixian.utils.ServerPort;
import com.garvorix.sixian.utils.UserUtil;
import com.garvorix.sixian.view.JcVideoPlayerDymic;
import com.garvorix.sixian.view.popup.DymicSharePopup;
import com.garvorix.sixian.view.popup.TextPopup2;

import java.util.List;
import java.util.Map;

import static com.bumptech.glide.request.RequestOptions.bitmapTransform;

/**
 * Adapter for one page of posts; the isMe flag switches between the owner's view (delete icon,
 * review label) and a visitor's view (the "more" menu).
 */
public class MyDymicPageRvAdapter extends BaseQuickAdapter<DymicVo> {

    /**
     * Receives the video player's item clicks, forwarded from the player bound in the video branch
     * of convert.
     */
    private OnItemClickListener onItemClickListener;
    /**
     * Receives the video player's share clicks, forwarded in the same way as the item clicks.
     */
    private OnShareItemClickListener onShareItemClickListener;
    /**
     * Receives post updates that the video player reports, with the row position the player was
     * bound to.
     */
    private UpdateVoListener updateVoListener;

    /**
     * Position of the row most recently opened through the item click; it starts at 0 and is
     * written before the detail activity starts.
     */
    public int selDymPosi = 0;

    /**
     * Every row inflates the same item layout, and the list passed in becomes the adapter's data
     * that getData() returns.
     */
    public MyDymicPageRvAdapter(List<DymicVo> data) {
        super(R.layout.item_my_dymic_rv_item,data);
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public OnShareItemClickListener getOnShareItemClickListener() {
        return onShareItemClickListener;
    }

    public void setOnShareItemClickListener(OnShareItemClickListener onShareItemClickListener) {
        this.onShareItemClickListener = onShareItemClickListener;
    }

    public UpdateVoListener getUpdateVoListener() {
        return updateVoListener;
    }

    public void setUpdateVoListener(UpdateVoListener updateVoListener) {
        this.updateVoListener = updateVoListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, DymicVo dymicVo) {

        // The position is read once at bind time and captured by the click handlers below, so a
        // tap reports where the row was when it was bound.
        int position = helper.getAdapterPosition();

        // Routes clicks on these four children through BaseQuickAdapter's item-child click
        // handling; the share icon's listener is replaced further down, because a View holds only
        // one click listener.
        helper.setOnClickListener(R.id.zhuan_iv,new OnItemChildClickListener());
        helper.setOnClickListener(R.id.zan_iv,new OnItemChildClickListener());
        helper.setOnClickListener(R.id.photo_iv,new OnItemChildClickListener());
        helper.setOnClickListener(R.id.del_iv,new OnItemChildClickListener());

        ConstraintLayout itemCl = helper.getView(R.id.dymic_item_cl);
        ImageButton commIv = helper.getView(R.id.comm_iv);
        ImageView del_iv = helper.getView(R.id.del_iv);
        TextView shenhe_stu_tv = helper.getView(R.id.shenhe_stu_tv);
        // Reset first, because a recycled holder may still show these views from an earlier post.
        del_iv.setVisibility(View.GONE);
        shenhe_stu_tv.setVisibility(View.INVISIBLE);
        // Only the owner sees the delete icon, and only when the post carries a non-blank isShow
        // value; "1" shows an orange in-review label and "2" a red rejected label.
        if(isMe()) {
            if (!StringUtils.isBlank(dymicVo.getIsShow())) {
                del_iv.setVisibility(View.VISIBLE);
                // "0" and unknown values show the delete icon but no review label.
                switch (dymicVo.getIsShow()) {
                    case "1": {
                        shenhe_stu_tv.setTextColor(mContext.getResources().getColor(android.R.color.holo_orange_dark));
                        shenhe_stu_tv.setText("审核中");
                        shenhe_stu_tv.setVisibility(View.VISIBLE);
                        break;
                    }
                    case "2": {
                        shenhe_stu_tv.setTextColor(mContext.getResources().getColor(android.R.color.holo_red_dark));
                        shenhe_stu_tv.setText("审核拒绝");
                        shenhe_stu_tv.setVisibility(View.VISIBLE);
                        break;
                    }
                }
            }
        }

        ImageButton more_iv =  helper.getView(R.id.my_dymic_item_more_iv);
        // The "more" menu is the visitor's counterpart to the delete icon, so the two never show
        // together on a bound row.
        if(isMe()) {  // 自己页面不显示更多
            more_iv.setVisibility(View.GONE);
        }else{
            more_iv.setVisibility(View.VISIBLE);
        }

        ImageView proIv =  helper.getView(R.id.pro_iv);
        // The avatar badge is a local drawable chosen by getUserRoles from the role string,
        // cropped to a circle.
        Glide.with(BaseApplication.getContext())
                .load(getUserRoles(dymicVo.getUserRoles()))
                .apply(bitmapTransform(new CircleCrop()))
                .into(proIv);

        helper.setText(R.id.til_tv,dymicVo.getUserName());

        ImageView photoIv =  helper.getView(R.id.photo_iv);
        // The user's photo is cropped to a circle, with a placeholder while it loads or if the URL
        // is empty.
        Glide.with(BaseApplication.getContext())
                .load(dymicVo.getIcoImg())
                .apply(bitmapTransform(new CircleCrop()).placeholder(R.mipmap.dymic_pho_place))
                .into(photoIv);

        // The time field is cleared here; the posting time appears inside the combined line built
        // for win_tv instead.
        helper.setText(R.id.time_tv,"");

        ImageView age_sex_tv =  helper.getView(R.id.age_sex_tv);

        String ageSexUrl = "";
        // Sex "1" picks the male badge image and any other value, including a blank one, picks the
        // female image, with the age inserted into the file name.
        if(!StringUtils.isBlank(dymicVo.getUserSex()) && dymicVo.getUserSex().equals("1")) {
            ageSexUrl = "https://images.example/ageSex/male/1-"+dymicVo.getAge()+".png";
            Glide.with(BaseApplication.getContext())
                    .load(ageSexUrl)
                    .into(age_sex_tv);
        }else{
            ageSexUrl = "https://images.example/ageSex/female/2-"+dymicVo.getAge()+".png"; // 女
            Glide.with(BaseApplication.getContext())
                    .load(ageSexUrl)
                    .into(age_sex_tv);
        }

        ImageView area_tv =  helper.getView(R.id.area_tv);

        String areaUrl = "";
        // A realAreaId of exactly 1 picks the local badge; every other value, including 0, picks
        // the non-local badge.
        if(dymicVo.getRealAreaId() == 1) { // 在地为1
            areaUrl = "https://images.example/ageSex/areaId/local.png";
            Glide.with(BaseApplication.getContext())
                    .load(areaUrl)
                    .into(area_tv);
        }else{
            areaUrl = "https://images.example/ageSex/areaId/noLocal.png";
            Glide.with(BaseApplication.getContext())
                    .load(areaUrl)
                    .into(area_tv);
        }

        TextView city_tv = helper.getView(R.id.city_tv);
        // The city view is always shown, with a fallback text when the city is blank.
        if (!StringUtils.isBlank(dymicVo.getCity())) {
            city_tv.setText(dymicVo.getCity());
            city_tv.setVisibility(View.VISIBLE);
        } else {
            city_tv.setText("未知");
            city_tv.setVisibility(View.VISIBLE);
        }

        helper.setText(R.id.distance_tv,dymicVo.getUserFrom());

        ShowAllTextView content_tv =  helper.getView(R.id.content_tv);
        // Long text is folded to three lines by ShowAllTextView.
        content_tv.setMaxShowLines(3);
        content_tv.setMyText(dymicVo.getActionContent());

        // Builds one line from the friendly form of the creation time, the formatted view count
        // and the user origin, the same origin text also placed in distance_tv.
        helper.setText(R.id.win_tv, CalendarUtil.friendly_time(dymicVo.getCreateDateStr()) + "发布 · 浏览" +
                FormatNum.formatNum(dymicVo.getWinCount() + "",false)+"次 · "+dymicVo.getUserFrom() );

        TextView topic_tv =  helper.getView(R.id.topic_tv);
        // The topic chip shows the town name with a leading "#" and is hidden when there is none.
        if(StringUtils.isBlank(dymicVo.getTownName()) ) {
            topic_tv.setVisibility(View.GONE);
        }else{
            topic_tv.setText("#"+dymicVo.getTownName());
            topic_tv.setVisibility(View.VISIBLE);
        }

        more_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When this login check returns true, the menu is not opened.
                if(ActivityUtil.getInstance().goLoginActivity(ActivityUtil.getCurrActivity())) {
                    return;
                }
                String[] textArray = {"收藏", "举报"};
                // The popup is built on the activity field, so it depends on setActivity having
                // been called.
                new TextPopup2(activity, new TextPopup2.LiveCommentSendClick() {
                    @Override
                    public void onSendClick(TextPopup2 textPopup2, View v, int currIndex) {
                        textPopup2.dismiss();
                        // The indices follow textArray: 0 is the first entry, which saves a
                        // collect, and 1 opens the report popup.
                        switch (currIndex) {
                            case 0: {
                                ServerPort.httpSavecollect(activity,dymicVo.getContentType(),dymicVo.getId(),null);
                                break;
                            }
                            case 1: {
                                PopupUtils.showJuBao(activity,dymicVo);
                                break;
                            }
                        }
                    }
                }, textArray).showReveal();
            }
        });

        // Counts are turned to strings and passed through FormatNum before display.
        helper.setText(R.id.zhuan_tv,FormatNum.formatNum(dymicVo.getZhuanCount()+"",false));
        helper.setText(R.id.comm_tv,FormatNum.formatNum(dymicVo.getCommCount()+"",false));
        helper.setText(R.id.zan_tv,FormatNum.formatNum(dymicVo.getZanCount()+"",false));

        ImageButton zan_iv =  helper.getView(R.id.zan_iv);

        // UserUtil.setZanLp receives the like button together with the post before the button's
        // images are set below.
        UserUtil.setZanLp(mContext,zan_iv,dymicVo);

        // An isZan of 1 shows the liked drawable as the background over a translucent image; any
        // other value shows the plain like icon on a translucent background.
        if(dymicVo.getIsZan() == 1) { // 自己已经赞过
            zan_iv.setImageResource(R.color.translucent_background);
            zan_iv.setBackgroundResource(R.drawable.zan_00026);
        }else{
            zan_iv.setImageResource(R.mipmap.like);
            zan_iv.setBackgroundResource(R.color.translucent_background);
        }

        JcVideoPlayerDymic jc_player = helper.getView(R.id.jc_player);

        // One handler serves both the row and the comment button, so both open the same detail
        // screen.
        View.OnClickListener itemClick = new View.OnClickListener(){
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onClick(View v) {
                // Repeated fast taps are ignored so the detail activity is not started twice.
                if (BaseActivity.isFastClick()) {
                    return;
                }

                selDymPosi = position;

                Intent intent = new Intent(mContext, DymicDtlActivity.class);
                // The post is taken from getData() at the captured position rather than from the
                // bound dymicVo, so the two must still match when the tap happens.
                intent.putExtra("dymicVo",getData().get(position));
                intent.putExtra("position",position);

                // Video posts animate the player into the detail screen as the shared element
                // named "dymic_vdo_share_trans", while other posts start it without a transition;
                // a null content type would throw here as in the switch below.
                if(dymicVo.getContentType().equals("1")) { // 视频
                    mContext.startActivity(intent, ActivityOptions
                            .makeSceneTransitionAnimation(activity,jc_player, "dymic_vdo_share_trans")
                            .toBundle());
                }else{
                    mContext.startActivity(intent);
                }

            }
        };

        itemCl.setOnClickListener(itemClick);
        commIv.setOnClickListener(itemClick);

        ImageView zhuan_iv = helper.getView(R.id.zhuan_iv);
        // Replaces the item-child listener set at the top of convert for this view; the popup gets
        // the post id as a string and its callback only dismisses it.
        zhuan_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DymicSharePopup dymicSharePopup = new DymicSharePopup(activity, new DymicSharePopup.LiveCommentSendClick() {
                    @Override
                    public void onSendClick(DymicSharePopup sharePopup, View v,int currIndex) {

                        sharePopup.dismiss();

                    }
                }, String.valueOf(dymicVo.getId()),"100");
                dymicSharePopup.showReveal();
            }
        });

        ConstraintLayout jc_player_cl = helper.getView(R.id.jc_player_cl);
        ConstraintLayout dymic_item_img_cl = helper.getView(R.id.dymic_item_img_cl);

        ConstraintLayout vider_image_cl = helper.getView(R.id.vider_image_cl);
        // All three media containers start hidden for the same recycling reason as the delete
        // icon.
        jc_player_cl.setVisibility(View.GONE);
        dymic_item_img_cl.setVisibility(View.GONE);
        vider_image_cl.setVisibility(View.GONE);

        // The content type must not be null, because a String switch on null throws
        // NullPointerException. "1" is video and "2" images; any other value leaves all three
        // containers hidden.
        switch (dymicVo.getContentType()) {
            case "1": { // 视频


                // A post with no stored size gets 720 by 750 written back into dymicVo; being
                // taller by 30, it then takes the tall-portrait branch below.
                if (dymicVo.getVideoHeight() == 0 && dymicVo.getVideoWidth() == 0) {
                    dymicVo.setVideoHeight(750);
                    dymicVo.setVideoWidth(720);
                }

                int videoHeight = dymicVo.getVideoHeight(); // 视频原高
                int videoWidth = dymicVo.getVideoWidth(); // 视频原宽
                // Display height of the player, with the width always the screen width; for
                // example on a 1080x1920 screen a landscape video gets 1080*9/16 = 607 pixels.
                int cHeight = (int) (MeasureUtil.getScreenSize(mContext).x * 9.0f / 16.0f); // 高度， 宽度是屏宽
                if (videoHeight != 0) {
                    // Portrait videos more than 10 pixels taller than wide get 3/5 of the screen
                    // height (1152 on a 1920-high screen), near-square ones get a square of the
                    // screen width (1080), and the else case keeps 16:9.
                    if (videoHeight > videoWidth) { // 视频原来是竖着的
                        if (videoHeight - videoWidth > 10) {
                            cHeight = MeasureUtil.getScreenSize(mContext).y * 3 / 5; // 显示高度＝屏幕高度的3/5
                        } else {
                            cHeight = MeasureUtil.getScreenSize(mContext).x ; // 竖着的差不多是正方形
                        }
                    } else {
                        cHeight = (int) (MeasureUtil.getScreenSize(mContext).x * 9.0f / 16.0f);  // 横着的差不多是16:9比例
                    }
                }




                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) jc_player.getLayoutParams();

                // The computed height is applied only for a positive stored height; otherwise the
                // player keeps the layout height it already had.
                if(dymicVo.getVideoHeight() > 0) {
                    layoutParams.height = cHeight;
                    jc_player.setLayoutParams(layoutParams);
                }

                jc_player.setVideoWidthHeight(dymicVo.getVideoWidth(), dymicVo.getVideoHeight());

                jc_player_cl.setVisibility(View.VISIBLE);
                vider_image_cl.setVisibility(View.VISIBLE);
                // This is a static field on the player class, so setting it here affects every
                // JcVideoPlayerDymic, not just this row.
                JcVideoPlayerDymic.TOOL_BAR_EXIST = true;
                // The player is set up with the video URL before the post, the position and the
                // listeners are attached and before initData runs.
                jc_player.setUp(dymicVo.getVideoUrl(), 0, "");

                jc_player.setDymicVo(dymicVo);
                jc_player.setCurrPosi(position);
                // The player uses DymicPageRvAdapter's listener interfaces, so these anonymous
                // classes bridge each callback to the matching listener of this adapter.
                jc_player.setOnItemClickListener(new DymicPageRvAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(JcVideoPlayerDymic jcVideoPlayerDymic, View view, DymicVo vo, int currPosi) {
                        onItemClickListener.onItemClick(jcVideoPlayerDymic,view,vo,currPosi);
                    }
                });
                jc_player.setOnShareItemClickListener(new DymicPageRvAdapter.OnShareItemClickListener() {
                    @Override
                    public void onShareItemClick(JcVideoPlayerDymic jcVideoPlayerDymic, View view, DymicVo vo, int currPosi) {
                        onShareItemClickListener.onShareItemClick(jcVideoPlayerDymic,view,vo,currPosi);
                    }
                });
                jc_player.setUpdateVoListener(new DymicPageRvAdapter.UpdateVoListener() {
                    @Override
                    public void onVoUpdate(DymicVo dymicVo, int posi) {
                        updateVoListener.onVoUpdate(dymicVo,posi);
                    }
                });
                // After the player reports a delete, its back button is clicked and every row is
                // rebound with notifyDataSetChanged.
                jc_player.setOnDelCall(new JcVideoPlayerDymic.OnDelCall() {
                    @Override
                    public void onDel() {
                        jc_player.backButton.performClick();
                        notifyDataSetChanged();
                    }
                });

                jc_player.initData(jc_player);

                // A post marked for replay shows the replay layer in place of the start button and
                // bottom bar; otherwise the start button is shown and the replay layer hidden.
                if(dymicVo.isReplay()) {
                    jc_player.startButton.setVisibility(View.GONE);
                    jc_player.bottomContainer.setVisibility(View.GONE);
                    jc_player.replay_cl.setVisibility(View.VISIBLE);
                } else {
                    jc_player.startButton.setVisibility(View.VISIBLE);
                    jc_player.replay_cl.setVisibility(View.GONE);
                }

                // The blurred background gets rounded corners whose radius is read from a
                // dimension resource in pixels.
                int px = mContext.getResources().getDimensionPixelSize(R.dimen.y3);
                MultiTransformation multiTransformation = new MultiTransformation(new BlurTransformation(25,8), new RoundedCorners(px));

                jc_player.top_shade_iv.setVisibility(View.GONE);
                jc_player.replay_cl.setBackgroundResource(R.drawable.player_replay_cl_corner_bg);
                jc_player.thumb_bg.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                // The same cover URL is loaded three times: as the thumbnail, as the top
                // thumbnail, and blurred with rounded corners as the background.
                Glide.with(mContext).load(dymicVo.getCoverUrl()).into(jc_player.thumbImageView);
                Glide.with(mContext).load(dymicVo.getCoverUrl()).into(jc_player.top_thumb);

                Glide.with(mContext).load(dymicVo.getCoverUrl()).apply(bitmapTransform(multiTransformation).placeholder(R.color.bg_gray)).into(jc_player.thumb_bg);

                break;
            }
            case "2": { // 图片

                dymic_item_img_cl.setVisibility(View.VISIBLE);
                vider_image_cl.setVisibility(View.VISIBLE);

                RecyclerView dymic_item_img_rv = helper.getView(R.id.dymic_item_img_rv);
                ImageView dymic_item_img_iv = helper.getView(R.id.dymic_item_img_iv);

                dymic_item_img_rv.setVisibility(View.GONE);
                dymic_item_img_iv.setVisibility(View.GONE);


                // A null image list would throw here; an empty list leaves both image views hidden
                // while the container is shown.
                List<String> imgList = dymicVo.getImgList();
                int imgSize = imgList.size();

                // Two or more images go into a grid of three columns, except exactly four, which
                // use two columns for a 2x2 layout.
                if (imgSize > 1) {
                    GridLayoutManager layoutManager;
                    if (imgSize == 4) {
                        layoutManager = new GridLayoutManager(mContext, 2) {
                            @Override
                            public boolean canScrollVertically() {
                                // Vertical scrolling is turned off so the grid does not scroll
                                // inside the outer list.
                                return false;
                            }
                        };
                    }else{
                        layoutManager = new GridLayoutManager(mContext, 3) {
                            @Override
                            public boolean canScrollVertically() {
                                return false;
                            }
                        };
                    }

                    dymic_item_img_rv.setLayoutManager(layoutManager);

                    // A new DymicImgAdapter is built on every bind, fed directly from the post's
                    // image list.
                    DymicImgAdapter dymicImgAdapter = new DymicImgAdapter(dymicVo.getImgList());
                    dymicImgAdapter.setOnRecyclerViewItemChildClickListener(new OnRecyclerViewItemChildClickListener() {

                        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                        @Override
                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                            ImageView dymic_img_iv = view.findViewById(R.id.dymic_img_iv);
                            Intent intent = new Intent(mContext, DymicImgDtlActivity.class);
                            intent.putExtra("dymicVo",dymicVo);
                            intent.putExtra("position",position);
                            // The tapped index is stored in a static field of DymicPageRvAdapter,
                            // so it is shared with every adapter and row that reads it.
                            DymicPageRvAdapter.selImgIndex = position;
                            // The exit callback looks up the cell by the stored index at mapping
                            // time, not the index captured here, so the transition targets
                            // whatever cell that field names when the mapping happens.
                            activity.setExitSharedElementCallback(new SharedElementCallback() {
                                @Override
                                public void onMapSharedElements(List<String> names, Map<String, View> sharedElements) {
                                    super.onMapSharedElements(names, sharedElements);

                                    View childView = layoutManager.findViewByPosition(DymicPageRvAdapter.selImgIndex);
                                    // A cell that is no longer laid out maps no shared element.
                                    if (childView == null) {
                                        return;
                                    }
                                    //找到共享成员
                                    ImageView dymic_img_iv = childView.findViewById(R.id.dymic_img_iv);
                                    if (dymic_img_iv != null) {
                                        sharedElements.put("dymic_img_share_trans", dymic_img_iv);
                                    }
                                }
                            });

                            mContext.startActivity(intent, ActivityOptions
                                    .makeSceneTransitionAnimation(activity, dymic_img_iv, "dymic_img_share_trans")
                                    .toBundle());

                        }
                    });
                    dymic_item_img_rv.setAdapter(dymicImgAdapter);

                    dymic_item_img_rv.setVisibility(View.VISIBLE);
                } else if (imgSize == 1) {

                    // A single image is shown on its own with corners rounded to a radius read
                    // from a dimension resource.
                    int px = mContext.getResources().getDimensionPixelSize(R.dimen.y20);
                    RoundedCorners roundedCorners = new RoundedCorners(px);

                    // Memory caching stays on and the load animation is turned off.
                    RequestOptions options = RequestOptions.bitmapTransform(roundedCorners).skipMemoryCache(false).dontAnimate();

                    Glide.with(BaseApplication.getContext())
                            .load(imgList.get(0)+"?x-oss-process=style/f360")
                            .apply(options)
                            .into(dymic_item_img_iv);

                    dymic_item_img_iv.setVisibility(View.VISIBLE);

                    dymic_item_img_iv.setOnClickListener(new View.OnClickListener() {
                        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(mContext, DymicImgDtlActivity.class);
                            intent.putExtra("dymicVo",dymicVo);
                            // A single image is always opened at index 0, and its exit callback
                            // always maps this same image view.
                            intent.putExtra("position",0);
                            activity.setExitSharedElementCallback(new SharedElementCallback() {
                                @Override
                                public void onMapSharedElements(List<String> names, Map<String, View> sharedElements) {
                                    super.onMapSharedElements(names, sharedElements);
                                    sharedElements.put("dymic_img_share_trans", dymic_item_img_iv);
                                }
                            });

                            mContext.startActivity(intent, ActivityOptions
                                    .makeSceneTransitionAnimation(activity, dymic_item_img_iv, "dymic_img_share_trans")
                                    .toBundle());
                        }
                    });
                }

                break;
            }
        }
    }

    /**
     * Role badges in role order: role "1" uses the first entry and role "5" the last.
     */
    int[] imgArr = new int[] {R.mipmap.jin,R.mipmap.mu,R.mipmap.shui,R.mipmap.huo,R.mipmap.tu};

    /**
     * Maps role "1" to "5" to the drawable at index 0 to 4 of imgArr, so for example "3" gives
     * imgArr[2]; a blank or unrecognised role falls back to imgArr[0].
     */
    public int getUserRoles(String role){
        int img = imgArr[0];
        if(StringUtils.isBlank(role)) {
            return img;
        }

        switch (role){
            case "1":{
                img = imgArr[0];
                break;
            }
            case "2":{
                img = imgArr[1];
                break;
            }
            case "3":{
                img = imgArr[2];
                break;
            }
            case "4":{
                img = imgArr[3];
                break;
            }
            case "5":{
                img = imgArr[4];
                break;
            }
        }
        return img;
    }

    /**
     * Returns the same place-name text for "1" and "2" and an empty string for any other value; a
     * null argument throws, as a String switch on null does.
     */
    public String getReal(String object) {
        switch (object) {
            case "1":{
                return "泗县";
            }
            case "2":{
                return "泗县";
            }
        }
        return "";
    }

    /**
     * Defaults to true, so a new adapter shows owner controls until setMe(false) is called.
     */
    private boolean isMe = true;

    public boolean isMe() {
        return isMe;
    }

    public void setMe(boolean me) {
        isMe = me;
    }

    /**
     * Needed by the popups and by every shared-element transition in convert; it is null until
     * setActivity is called.
     */
    private Activity activity;

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }


    /**
     * Called with the player, the clicked view, the post and its row position when the video
     * player reports an item click.
     */
    public interface OnItemClickListener {
        public void onItemClick(JcVideoPlayerDymic view, View v, DymicVo vo, int position);
    }

    /**
     * Called when the video player reports a share click; the last argument is the int the player
     * passes along.
     */
    public interface OnShareItemClickListener {
        public void onShareItemClick(JcVideoPlayerDymic view, View v, DymicVo vo, int shareType);
    }

    /**
     * Called when the video player reports a changed post, with the position the player was bound
     * to.
     */
    public interface UpdateVoListener {
        public void onVoUpdate(DymicVo vo, int position);
    }
}
