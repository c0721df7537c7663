/*
 * Stand-in for the video player base class of the JieCao player library (a video renderer, not to
 * be had here): the cover, the start and back buttons and the bottom bar, setUp keeping the
 * address, and the static TOOL_BAR_EXIST; no playback. Only the members the app uses.
 */
package fm.jiecao.jcvideoplayer_lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class JCVideoPlayerStandard extends FrameLayout {
    /** Whether the screen has a tool bar to hide in full screen. */
    public static boolean TOOL_BAR_EXIST = true;

    public ImageView thumbImageView;
    public ImageView startButton;
    public ImageView backButton;
    public ViewGroup bottomContainer;
    public String url = "";

    public JCVideoPlayerStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbImageView = new ImageView(context);
        thumbImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(thumbImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        startButton = new ImageView(context);
        startButton.setImageResource(android.R.drawable.ic_media_play);
        addView(startButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        backButton = new ImageView(context);
        backButton.setVisibility(GONE);
        addView(backButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.START));
        bottomContainer = new LinearLayout(context);
        addView(bottomContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    /** The video's address; the screen (0: in a list) and the objects (a title) make no difference here. */
    public void setUp(String url, int screen, Object... objects) {
        this.url = url;
    }
}
