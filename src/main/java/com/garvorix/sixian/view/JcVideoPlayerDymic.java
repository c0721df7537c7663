package com.garvorix.sixian.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.garvorix.sixian.R;
import com.garvorix.sixian.adapter.DymicPageRvAdapter;
import com.garvorix.sixian.model.response.DymicVo;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

/**
 * The feed's video player: the cover over its blurred backdrop (thumb_bg), a top shade, and the
 * replay panel (replay_cl: the cover, 重播 and 分享). A tap on the player goes to the item listener,
 * 分享 to the share listener, 重播 clears the post's replay state and tells the update listener.
 */
public class JcVideoPlayerDymic extends JCVideoPlayerStandard {
    public View replay_cl;
    public View top_shade_iv;
    public ImageView thumb_bg;
    public ImageView top_thumb;
    private DymicVo dymicVo;
    private int currPosi;
    private DymicPageRvAdapter.OnItemClickListener onItemClickListener;
    private DymicPageRvAdapter.OnShareItemClickListener onShareItemClickListener;
    private DymicPageRvAdapter.UpdateVoListener updateVoListener;
    private OnDelCall onDelCall;

    public interface OnDelCall {
        void onDel();
    }

    public JcVideoPlayerDymic(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumb_bg = new ImageView(context);
        thumb_bg.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(thumb_bg, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        inflate(context, R.layout.jc_player_dymic, this);
        replay_cl = findViewById(R.id.replay_cl);
        top_shade_iv = findViewById(R.id.top_shade_iv);
        top_thumb = findViewById(R.id.top_thumb);
    }

    /** A portrait video shows its whole cover over the backdrop; any other fills the player. */
    public void setVideoWidthHeight(int width, int height) {
        thumbImageView.setScaleType(height > width ? ImageView.ScaleType.FIT_CENTER : ImageView.ScaleType.CENTER_CROP);
    }

    /** Wires the player's taps to the listeners set before. */
    public void initData(final JcVideoPlayerDymic player) {
        player.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(player, v, dymicVo, currPosi);
            }
        });
        findViewById(R.id.replay_share_tv).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onShareItemClickListener.onShareItemClick(player, v, dymicVo, currPosi);
            }
        });
        findViewById(R.id.replay_tv).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dymicVo.setReplay(false);
                replay_cl.setVisibility(GONE);
                startButton.setVisibility(VISIBLE);
                updateVoListener.onVoUpdate(dymicVo, currPosi);
            }
        });
    }

    public void setDymicVo(DymicVo dymicVo) {
        this.dymicVo = dymicVo;
    }

    public void setCurrPosi(int currPosi) {
        this.currPosi = currPosi;
    }

    public void setOnItemClickListener(DymicPageRvAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnShareItemClickListener(DymicPageRvAdapter.OnShareItemClickListener onShareItemClickListener) {
        this.onShareItemClickListener = onShareItemClickListener;
    }

    public void setUpdateVoListener(DymicPageRvAdapter.UpdateVoListener updateVoListener) {
        this.updateVoListener = updateVoListener;
    }

    /** Kept for a screen that deletes the post from the player; no screen of the project does. */
    public void setOnDelCall(OnDelCall onDelCall) {
        this.onDelCall = onDelCall;
    }
}
