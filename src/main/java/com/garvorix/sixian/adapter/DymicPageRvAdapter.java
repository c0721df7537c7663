/*
 * Binds each post record into one feed row and chooses what the row shows from its content type:
 * video, images, text only, or a link banner. convert first fills the header and footer views that
 * every type uses. It then puts back what a banner row hides or retitles, and finally switches on
 * the content type to show the matching block and wire its clicks. Click handlers store the tapped
 * row in selDymPosi, and the tapped image in the static selImgIndex, before they open a detail,
 * image viewer or web page. Video players get wrappers that forward to the three listeners set on
 * the adapter.
 */
package com.garvorix.sixian.adapter;

import android.annotation.TargetApi;
import android.app.ActivityOptions;
import android.app.SharedElementCallback;
import android.content.Intent;
import android.os.Build;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.garvorix.sixian.R;
import com.garvorix.sixian.activity.common.WebViewActivity;
import com.garvorix.sixian.activity.home.DymicDtlActivity;
import com.garvorix.sixian.activity.home.DymicImgDtlActivity;
import com.garvorix.sixian.base.BaseActivity;
import com.garvorix.sixian.fragment.home.entity.SpecialEntity;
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

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 动态
 */
public class DymicPageRvAdapter extends BaseQuickAdapter<DymicVo> {

    /**
     * Data index of the last row the user opened, written by the item, grid and single-image click
     * handlers; with a header present it is the adapter position minus one.
     */
    public int selDymPosi = 0;//这个是列表中的索引

    /**
     * Being static, it is shared by every instance. The grid's exit callback reads it when shared
     * elements are mapped, not when the callback is registered, so a later change to it moves the
     * return transition to another cell.
     */
    public static int selImgIndex = 0; //点击图片进入浏览时保存图片索引

    /**
     * When true, adapter positions are one ahead of data indexes, and the item click subtracts one
     * before indexing getData().
     */
    public boolean hasHead = false;

    private SpecialEntity mSpecialEntity;

    /**
     * A null entity is ignored, so the previously stored entity stays in place.
     */
    public void setIsShow(SpecialEntity entity) {
        if (entity == null) {
            return;
        }
        this.mSpecialEntity = entity;
    }

    /**
     * Read by the wrapper given to each video player only when the player fires it, so a listener
     * set after binding still receives later events.
     */
    private OnItemClickListener onItemClickListener;

    private OnShareItemClickListener onShareItemClickListener;

    private UpdateVoListener updateVoListener;

    /**
     * Created empty and never filled in the code shown here.
     */
    private List<JcVideoPlayerDymic> playerDymicsList = new ArrayList<>();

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

    /**
     * Every row inflates the same layout; convert decides per record which of its blocks are
     * visible.
     */
    public DymicPageRvAdapter(List<DymicVo> data) {
        super(R.layout.item_dymic_rv_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DymicVo dymicVo) {
        // Captured once per bind; handlers created below use this value, and a later insert or
        // removal above the row makes it stale until the row is rebound.
        final int position = helper.getAdapterPosition();
        helper.setOnClickListener(R.id.zan_iv, new OnItemChildClickListener());
        helper.setOnClickListener(R.id.photo_iv, new OnItemChildClickListener());
        final ConstraintLayout dymicItemCl = helper.getView(R.id.dymic_item_cl);
        final ImageButton commIv = helper.getView(R.id.comm_iv);
        final TextView tvYqTitle = helper.getView(R.id.tv_yq_title);

        final ImageView proIv = helper.getView(R.id.pro_iv);
        // Loads a local drawable picked by getUserRoles, so a blank or unknown role still shows
        // the first icon.
        Glide.with(mContext).load(getUserRoles(dymicVo.getUserRoles())).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(proIv);

        helper.setText(R.id.til_tv, dymicVo.getUserName());
        final ConstraintLayout bottomCl = helper.getView(R.id.bottom_cl);
        ImageView photoIv = helper.getView(R.id.photo_iv);
        Glide.with(mContext).load(dymicVo.getIcoImg()).apply(RequestOptions.bitmapTransform(new CircleCrop()).placeholder(R.mipmap.dymic_pho_place)).into(photoIv);
        ImageView winIv = helper.getView(R.id.win_iv);
        // The view count picks the badge: 49 views gives the first drawable, and 50 or more gives
        // the second.
        if (dymicVo.getWinCount() < 50) {
            winIv.setBackground(mContext.getResources().getDrawable(R.mipmap.viewing_capacity));
        } else {
            winIv.setBackground(mContext.getResources().getDrawable(R.mipmap.viewing));
        }
        ImageView ageSexTv = helper.getView(R.id.age_sex_tv);
        // Only the exact string "1" selects the first image folder; a blank, null or any other
        // value falls to the second. The age is appended directly to the file name.
        if (!StringUtils.isBlank(dymicVo.getUserSex()) && dymicVo.getUserSex().equals("1")) {
            String url = "https://cdn.example/ageSex/male/1-" + dymicVo.getAge() + ".png";
            Glide.with(mContext).load(url).into(ageSexTv);
        } else {
            String url = "https://cdn.example/ageSex/female/2-" + dymicVo.getAge() + ".png";
            Glide.with(mContext).load(url).into(ageSexTv);
        }
        ImageView areaTv = helper.getView(R.id.area_tv);
        String url = "";
        // Only an area id of 1 selects the first badge; every other value, including 0, gets the
        // second.
        if (dymicVo.getRealAreaId() == 1) {
            url = "https://cdn.example/ageSex/areaId/local.png";
        } else {
            url = "https://cdn.example/ageSex/areaId/noLocal.png";
        }
        Glide.with(mContext).load(url).into(areaTv);
        TextView cityTv = helper.getView(R.id.city_tv);
        // The city text is always visible; a blank city shows the fixed unknown-location text
        // instead. This is why the view is left out of the reset loop further down.
        if (!StringUtils.isBlank(dymicVo.getCity())) {
            cityTv.setText(dymicVo.getCity());
            cityTv.setVisibility(View.VISIBLE);
        } else {
            cityTv.setText("未知地理位置");
            cityTv.setVisibility(View.VISIBLE);
        }
        helper.setText(R.id.distance_tv, dymicVo.getUserFrom());
        final ShowAllTextView contentTv = helper.getView(R.id.content_tv);
        contentTv.setMaxShowLines(3);
        contentTv.setMyText(dymicVo.getActionContent());
        String winTv = "";
        // Without a creation date the line stays empty, and the view is cleared rather than
        // keeping a recycled row's text.
        if (!TextUtils.isEmpty(dymicVo.getCreateDateStr())) {
            winTv = CalendarUtil.friendly_time(dymicVo.getCreateDateStr())
                    + "发布"
                    + " · " + "浏览" + FormatNum.formatNum(dymicVo.getWinCount() + "", false) + "次" + " · " + dymicVo.getUserFrom();
            // The unit is appended only when the source text is neither blank nor the
            // unknown-location text. A source of "3" ends the line with "3km", and the
            // unknown-location text gets no unit.
            if (!StringUtils.isBlank(dymicVo.getUserFrom()) && !dymicVo.getUserFrom().equals("未知地理位置")) {
                winTv+="km";
            }
        }
        helper.setText(R.id.win_tv, winTv);
        TextView topicTv = helper.getView(R.id.topic_tv);
        // Visibility is set in both branches, so this view is also left out of the reset loop
        // below.
        if (StringUtils.isBlank(dymicVo.getTownName())) {
            topicTv.setVisibility(View.GONE);
        } else {
            topicTv.setText("#" + dymicVo.getTownName());
            topicTv.setVisibility(View.VISIBLE);
        }

        final ImageButton dymicItemMoreIv = helper.getView(R.id.dymic_item_more_iv);
        final TextView dymicItemMoreTv = helper.getView(R.id.dymic_item_more_tv);
        dymicItemMoreIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A true result from goLoginActivity ends the handler before any popup is built.
                if (ActivityUtil.getInstance().goLoginActivity(ActivityUtil.getCurrActivity())) {
                    return;
                }
                String[] str = {"收藏", "举报"};
                new TextPopup2(ActivityUtil.getCurrActivity(), new TextPopup2.LiveCommentSendClick() {
                    @Override
                    public void onSendClick(TextPopup2 sendCommentPopup, View contentView, int pos) {
                        sendCommentPopup.dismiss();
                        // The index follows the order of str: 0 saves the post to the collection
                        // and 1 opens the report popup; any other index only dismisses.
                        switch (pos) {
                            case 0:
                                ServerPort.httpSavecollect(ActivityUtil.getCurrActivity(), dymicVo.getContentType(), dymicVo.getId(), null);
                                break;
                            case 1:
                                PopupUtils.showJuBao(ActivityUtil.getCurrActivity(), dymicVo);
                                break;
                        }

                    }
                }, str)
                        .showReveal();

            }
        });
        final TextView zhuanTv = helper.getView(R.id.zhuan_tv);
        helper.setText(R.id.zhuan_tv, FormatNum.formatNum(dymicVo.getZhuanCount() + "", false));

        final TextView commTv = helper.getView(R.id.comm_tv);
        helper.setText(R.id.comm_tv, FormatNum.formatNum(dymicVo.getCommCount() + "", false));

        final TextView zanTv = helper.getView(R.id.zan_tv);
        helper.setText(R.id.zan_tv, FormatNum.formatNum(dymicVo.getZanCount() + "", false));

        final ImageButton zanIv = helper.getView(R.id.zan_iv);
        // Called before the image and background are chosen from the like flag, so these two calls
        // decide the final look whatever that call set.
        UserUtil.setZanLp(mContext, zanIv, dymicVo);
        // Only a flag of exactly 1 counts as liked: the foreground is made transparent so the
        // animation frame set as background shows, and unliked rows show the plain icon on a
        // transparent background.
        if (dymicVo.getIsZan() == 1) {
            zanIv.setImageResource(R.color.translucent_background);
            zanIv.setBackgroundResource(R.drawable.zan_00026);
        } else {
            zanIv.setImageResource(R.mipmap.like);
            zanIv.setBackgroundResource(R.color.translucent_background);
        }

        final JcVideoPlayerDymic jc_player = helper.getView(R.id.jc_player);

        //条目事件
        View.OnClickListener itemClick = new View.OnClickListener() {

            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onClick(View v) {
                // Drops a tap that isBaseActivity.isFastClick reports as too soon after the
                // previous one.
                if (BaseActivity.isFastClick()) {
                    return;
                }
                // Converts the adapter position to a data index. With a header, adapter position 3
                // becomes index 2, and that record is passed to the detail screen.
                if (hasHead) {
                    selDymPosi = position - 1;
                } else {
                    selDymPosi = position;
                }

                Intent intent = new Intent(mContext, DymicDtlActivity.class);
                // The intent is built for every type, but a banner ("4") never uses it and opens
                // the web page instead.
                intent.putExtra("dymicVo", getData().get(selDymPosi));
                intent.putExtra("position", selDymPosi);
                // A video post animates its player into the detail screen under the shared name
                // "dymic_vdo_share_trans", so the detail layout must use the same name.
                if (dymicVo.getContentType().equals("1")) {
                    mContext.startActivity(intent, ActivityOptions
                            .makeSceneTransitionAnimation(ActivityUtil.getCurrActivity(), jc_player, "dymic_vdo_share_trans")
                            .toBundle());
                } else if (dymicVo.getContentType().equals("4")) {
                    Intent intentWeb = new Intent(mContext, WebViewActivity.class);
                    intentWeb.putExtra("url", dymicVo.getBanUrl());
                    intentWeb.putExtra("title", dymicVo.getBanTtitle());
                    mContext.startActivity(intentWeb);
                } else {
                    mContext.startActivity(intent);
                }
            }
        };
        // The whole row and the comment button share one handler, so tapping comment opens the
        // same screen as tapping the row.
        dymicItemCl.setOnClickListener(itemClick);
        commIv.setOnClickListener(itemClick);

        final ImageView zhuanIv = helper.getView(R.id.zhuan_iv);
        zhuanIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sharing needs a signed-in user; a true result from goLoginActivity stops here.
                if (ActivityUtil.getInstance().goLoginActivity(ActivityUtil.getCurrActivity())) {
                    return;
                }
                DymicSharePopup dymicSharePopup = new DymicSharePopup(ActivityUtil.getCurrActivity(), new DymicSharePopup.LiveCommentSendClick() {
                    @Override
                    public void onSendClick(DymicSharePopup sendCommentPopup, View contentView, int pos) {
                        sendCommentPopup.dismiss();
                        dymicVo.setZhuanCount(dymicVo.getZhuanCount() + 1);
                        notifyItemChanged(position);
                    }
                }, String.valueOf(dymicVo.getId()), "100");
                dymicSharePopup.showReveal();
            }
        });

        View itemPlayIn = helper.getView(R.id.item_play_in);

        final ConstraintLayout jcPlayerCl = helper.getView(R.id.jc_player_cl);
        final JcVideoPlayerDymic dymic = helper.getView(R.id.jc_player);
        final ConstraintLayout dymicItemImgCl = helper.getView(R.id.dymic_item_img_cl);
        final ConstraintLayout viderImageCl = helper.getView(R.id.vider_image_cl);

        // All three content blocks start hidden, so each case below only turns on what it needs.
        jcPlayerCl.setVisibility(View.GONE);
        dymicItemImgCl.setVisibility(View.GONE);
        viderImageCl.setVisibility(View.GONE);
        // What a banner row ("4") hid, showed or titled is set back, so a recycled banner view
        // shows the post's own controls.
        for (View v : new View[]{zanIv, zanTv, commIv, commTv, zhuanIv, zhuanTv, ageSexTv, areaTv, proIv, contentTv, winIv, bottomCl, dymicItemMoreIv, itemPlayIn}) {
            v.setVisibility(View.VISIBLE);
        }
        dymicItemMoreTv.setVisibility(View.GONE);
        helper.getView(R.id.dymic_item_img_iv2).setVisibility(View.GONE);
        tvYqTitle.setText("");

        switch (dymicVo.getContentType()) {
            case "1"://视频
                int videoHeight = dymicVo.getVideoHeight();
                int videoWidth = dymicVo.getVideoWidth();
                int player_height = 0;
                // Picks the player height from the video size. A 1920x1080 video on a 1080-wide
                // screen gets 1080*9/16 = 607. A 1080x1920 video on a 1920-tall screen gets
                // 1920*3/5 = 1152. A portrait video only 1 to 10 pixels taller than wide gets the
                // screen width, as a square.
                if (videoHeight == 0 || videoHeight <= videoWidth) {
                    player_height = (int) (MeasureUtil.getScreenSize(mContext).x * 9f / 16);
                } else {
                    if (videoHeight - videoWidth > 10) {
                        player_height = MeasureUtil.getScreenSize(mContext).y * 3 / 5;
                    } else {
                        player_height = MeasureUtil.getScreenSize(mContext).x;
                    }
                }
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) dymic.getLayoutParams();
                // With an unknown height of 0 the player keeps whatever height its layout params
                // already hold, which for a recycled row is the height set for an earlier video.
                if (dymicVo.getVideoHeight() > 0) {
                    layoutParams.height = player_height;                         //根据宽高设定播放器大小
                    dymic.setLayoutParams(layoutParams);
                }
                dymic.setVideoWidthHeight(dymicVo.getVideoWidth(), dymicVo.getVideoHeight());
                jcPlayerCl.setVisibility(View.VISIBLE);
                viderImageCl.setVisibility(View.VISIBLE);
                // A static flag on the player class, so setting it here affects every player, not
                // only this row's.
                JcVideoPlayerDymic.TOOL_BAR_EXIST = true;
                dymic.setUp(dymicVo.getVideoUrl(), 0, "");
                dymic.setDymicVo(dymicVo);
                // Gives the player the bind-time position, so events it forwards carry the row's
                // adapter position.
                dymic.setCurrPosi(position);
                dymic.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(JcVideoPlayerDymic jcVideoPlayerDymic, View v, DymicVo dymicVo, int position) {
                        // Forwards to the adapter's listener field as it is at event time.
                        onItemClickListener.onItemClick(jcVideoPlayerDymic, v, dymicVo, position);
                    }
                });
                dymic.setOnShareItemClickListener(new OnShareItemClickListener() {
                    @Override
                    public void onShareItemClick(JcVideoPlayerDymic jcVideoPlayerDymic, View v, DymicVo dymicVo, int position) {
                        onShareItemClickListener.onShareItemClick(jcVideoPlayerDymic, v, dymicVo, position);
                    }
                });
                dymic.setUpdateVoListener(new UpdateVoListener() {
                    @Override
                    public void onVoUpdate(DymicVo dymicVo, int position) {
                        updateVoListener.onVoUpdate(dymicVo, position);
                    }
                });
                dymic.setOnDelCall(new JcVideoPlayerDymic.OnDelCall() {
                    @Override
                    public void onDel() {
                        // Deleting from the player first triggers its back button, then redraws
                        // every row, because a removal shifts the positions of all rows below it.
                        dymic.backButton.performClick();
                        notifyDataSetChanged();
                    }
                });
                // Runs after the record, position and listeners are set, since initData receives
                // the configured player.
                dymic.initData(dymic);
                // A finished video shows the replay panel in place of the start button and bottom
                // controls. The else branch does not show the bottom controls again, so their
                // state there is left to the player.
                if (dymicVo.isReplay()) {
                    dymic.startButton.setVisibility(View.GONE);
                    dymic.bottomContainer.setVisibility(View.GONE);
                    dymic.replay_cl.setVisibility(View.VISIBLE);
                } else {
                    dymic.startButton.setVisibility(View.VISIBLE);
                    dymic.replay_cl.setVisibility(View.GONE);
                }

                int blurRound = mContext.getResources().getDimensionPixelSize(R.dimen.y3);
                // The blurred cover goes behind the thumbnail with rounded corners; the plain
                // cover loads into both the thumbnail and the top image.
                MultiTransformation multiBlur = new MultiTransformation(new BlurTransformation(25, 8), new RoundedCorners(blurRound));
                dymic.top_shade_iv.setVisibility(View.GONE);
                dymic.replay_cl.setBackgroundResource(R.drawable.player_replay_cl_corner_bg);
                dymic.thumb_bg.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                Glide.with(mContext).load(dymicVo.getCoverUrl()).into(dymic.thumbImageView);
                Glide.with(mContext).load(dymicVo.getCoverUrl()).into(dymic.top_thumb);
                Glide.with(mContext).load(dymicVo.getCoverUrl()).apply(RequestOptions.bitmapTransform(multiBlur).placeholder(R.color.bg_gray)).into(dymic.thumb_bg);

                break;
            case "2"://图片
                dymicItemImgCl.setVisibility(View.VISIBLE);
                viderImageCl.setVisibility(View.VISIBLE);
                final RecyclerView dymicItemImgRv = helper.getView(R.id.dymic_item_img_rv);
                final ImageView dymic_item_img_iv = helper.getView(R.id.dymic_item_img_iv);

                // Both image views start hidden, so a record with an empty list shows only the
                // empty image block.
                dymicItemImgRv.setVisibility(View.GONE);
                dymic_item_img_iv.setVisibility(View.GONE);
                final List<String> imgList = dymicVo.getImgList();
                int size = imgList.size();
                // Two or more images use a three-column grid. A new layout manager and a new image
                // adapter are created on every bind, so nothing is carried over from a recycled
                // row.
                if (size > 1) {
                    final GridLayoutManager gridManager = new GridLayoutManager(mContext, 3);
                    dymicItemImgRv.setLayoutManager(gridManager);
                    DymicImgAdapter dymicImgAdapter = new DymicImgAdapter(dymicVo.getImgList());
                    dymicImgAdapter.setOnRecyclerViewItemChildClickListener(new BaseQuickAdapter.OnRecyclerViewItemChildClickListener() {
                        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
                        @Override
                        public void onItemChildClick(BaseQuickAdapter adapter, View view, final int posittion) {
                            if (ActivityUtil.getInstance().goLoginActivity(ActivityUtil.getCurrActivity())) {
                                return;
                            }

                            ImageView dymic_img_iv = view.findViewById(R.id.dymic_img_iv);
                            // Records the adapter position without the header adjustment that the
                            // item click applies.
                            selDymPosi = position;
                            Intent intent = new Intent(mContext, DymicImgDtlActivity.class);
                            intent.putExtra("dymicVo", dymicVo);
                            intent.putExtra("position", posittion);
                            // Stored in the static field so the exit callback below can find the
                            // same cell when the viewer returns.
                            selImgIndex = posittion;
                            //这个的设置要卸载mContext.startActivity前面
                            ActivityUtil.getCurrActivity().setExitSharedElementCallback(new SharedElementCallback() {
                                @Override
                                public void onMapSharedElements(List<String> names, Map<String, View> sharedElements) {
                                    super.onMapSharedElements(names, sharedElements);
                                    // The cell is found at mapping time. If it has scrolled away
                                    // and has no view, the mapping is left untouched and the
                                    // transition falls back to the default.
                                    View viewImg = gridManager.findViewByPosition(selImgIndex);
                                    if (viewImg == null) {
                                        return;
                                    }
                                    ImageView imgShare = viewImg.findViewById(R.id.dymic_img_iv);
                                    if (imgShare != null) {
                                        sharedElements.put("dymic_img_share_trans", imgShare);
                                    }
                                }
                            });
                            // The tapped cell's image and the shared name passed here must match
                            // the name the viewer uses, or no shared transition runs.
                            mContext.startActivity(intent, ActivityOptions
                                    .makeSceneTransitionAnimation(ActivityUtil.getCurrActivity(), dymic_img_iv, "dymic_img_share_trans")
                                    .toBundle());
                        }
                    });
                    dymicItemImgRv.setAdapter(dymicImgAdapter);
                    dymicItemImgRv.setVisibility(View.VISIBLE);
                } else if (size == 1) {
                    int round = mContext.getResources().getDimensionPixelSize(R.dimen.y10);
                    RoundedCorners roundCorner = new RoundedCorners(round);
                    Glide.with(mContext).load((imgList.get(0)+"?x-oss-process=style/f360")).apply(RequestOptions.bitmapTransform(roundCorner).placeholder(R.color.bg_gray_f6).skipMemoryCache(false).dontAnimate()).into(dymic_item_img_iv);
                    dymic_item_img_iv.setVisibility(View.VISIBLE);
                    dymic_item_img_iv.setOnClickListener(new View.OnClickListener() {
                        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
                        @Override
                        public void onClick(View v) {
                            if (ActivityUtil.getInstance().goLoginActivity(ActivityUtil.getCurrActivity())) {
                                return;
                            }

                            selDymPosi = position;

                            Intent intent = new Intent(mContext, DymicImgDtlActivity.class);
                            intent.putExtra("dymicVo", dymicVo);
                            // The only image is always index 0 in the viewer.
                            intent.putExtra("position", 0);
                            //这个的设置要卸载mContext.startActivity前面
                            ActivityUtil.getCurrActivity().setExitSharedElementCallback(new SharedElementCallback() {
                                @Override
                                public void onMapSharedElements(List<String> names, Map<String, View> sharedElements) {
                                    super.onMapSharedElements(names, sharedElements);
                                    // The single view is mapped unconditionally, so the return
                                    // transition always lands on it.
                                    sharedElements.put("dymic_img_share_trans", dymic_item_img_iv);
                                }
                            });
                            mContext.startActivity(intent, ActivityOptions
                                    .makeSceneTransitionAnimation(ActivityUtil.getCurrActivity(), dymic_item_img_iv, "dymic_img_share_trans")
                                    .toBundle());
                        }
                    });
                }
                break;
            // Text posts need no extra block: the content text bound above is all they show.
            case "3"://文字

                break;
            // A banner row hides all the social, profile and footer views and shows only its
            // description, title and cover. The reset loop above turns them back on when this view
            // is reused for a post.
            case "4":
                zanIv.setVisibility(View.GONE);
                zanTv.setVisibility(View.GONE);
                commIv.setVisibility(View.GONE);
                commTv.setVisibility(View.GONE);
                zhuanIv.setVisibility(View.GONE);
                zhuanTv.setVisibility(View.GONE);

                ageSexTv.setVisibility(View.GONE);
                areaTv.setVisibility(View.GONE);
                cityTv.setVisibility(View.GONE);
                proIv.setVisibility(View.GONE);
                contentTv.setVisibility(View.GONE);
                topicTv.setVisibility(View.GONE);
                winIv.setVisibility(View.GONE);
                bottomCl.setVisibility(View.GONE);
                dymicItemMoreIv.setVisibility(View.GONE);
                dymicItemMoreTv.setVisibility(View.VISIBLE);
                // An empty description clears the text, so a recycled banner never shows another
                // banner's description.
                if (TextUtils.isEmpty(dymicVo.getBannerDesc())) {
                    dymicItemMoreTv.setText("");
                } else {
                    dymicItemMoreTv.setText(dymicVo.getBannerDesc());
                }
                tvYqTitle.setText(dymicVo.getBanTtitle());

                dymicItemImgCl.setVisibility(View.VISIBLE);
                viderImageCl.setVisibility(View.VISIBLE);
                itemPlayIn.setVisibility(View.GONE);

                final ImageView dymicItemImgIv2 = helper.getView(R.id.dymic_item_img_iv2);
                dymicItemImgIv2.setVisibility(View.GONE);
                int round = mContext.getResources().getDimensionPixelSize(R.dimen.y10);
                RoundedCorners roundCorner = new RoundedCorners(round);
                // The banner cover loads with the same rounded corners and suffix as a single post
                // image.
                Glide.with(mContext).load((dymicVo.getCoverUrl()+"?x-oss-process=style/f360")).apply(RequestOptions.bitmapTransform(roundCorner).placeholder(R.color.bg_gray_f6).skipMemoryCache(false).dontAnimate()).into(dymicItemImgIv2);
                dymicItemImgIv2.setVisibility(View.VISIBLE);

                // Tapping the cover opens the banner link in the web view, as the row click does
                // for type "4", but without a login or fast-click check.
                dymicItemImgIv2.setOnClickListener(new View.OnClickListener() {
                    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
                    @Override
                    public void onClick(View v) {

                        Intent intent = new Intent(mContext, WebViewActivity.class);
                        intent.putExtra("url", dymicVo.getBanUrl());
                        intent.putExtra("title", dymicVo.getBanTtitle());
                        mContext.startActivity(intent);

                    }


                });


                break;
        }
    }

    /**
     * Role icons in order; getUserRoles reads this array by index.
     */
    int[] imgArr = {R.mipmap.jin, R.mipmap.mu, R.mipmap.shui, R.mipmap.huo, R.mipmap.tu};

    /**
     * Maps role "1" through "5" to array indexes 0 through 4, so "3" returns imgArr[2]. A blank
     * role, or any other value such as "6", returns the first entry.
     */
    public int getUserRoles(String userRoles) {
        int roleImg = imgArr[0];
        if (StringUtils.isBlank(userRoles)) {
            return roleImg;
        }
        switch (userRoles) {
            case "1":
                roleImg = imgArr[0];
                break;
            case "2":
                roleImg = imgArr[1];
                break;
            case "3":
                roleImg = imgArr[2];
                break;
            case "4":
                roleImg = imgArr[3];
                break;
            case "5":
                roleImg = imgArr[4];
                break;
        }
        return roleImg;
    }

    /**
     * Read by callers; the adapter itself reads the field directly in the item click.
     */
    public boolean isHasHead() {
        return hasHead;
    }

    /**
     * Must match whether a header view sits at adapter position 0, or the item click opens the
     * wrong record.
     */
    public void setHasHead(boolean hasHead) {
        this.hasHead = hasHead;
    }

    /**
     * Fired from a video player through the wrapper set in convert, with the player, the tapped
     * view, the record and the row position.
     */
    public interface OnItemClickListener {

        void onItemClick(JcVideoPlayerDymic jcVideoPlayerDymic, View v, DymicVo dymicVo, int position);

    }

    /**
     * Same shape as the item listener, but for share actions started inside a video player.
     */
    public interface OnShareItemClickListener {

        void onShareItemClick(JcVideoPlayerDymic jcVideoPlayerDymic, View v, DymicVo dymicVo, int position);

    }

    /**
     * Lets a video player report a changed record together with its row position, so the host can
     * update its copy.
     */
    public interface UpdateVoListener {

        void onVoUpdate(DymicVo dymicVo, int position);

    }
}
