/*
 * Binds the feed adapter (DymicPageRvAdapter) and the personal-page adapter (MyDymicPageRvAdapter)
 * into one RecyclerView in a bare Activity, and checks what each row shows and what its taps do.
 * Posts are built from short JSON snippets whose IMG prefix points at AppServer's image path. Each
 * listener set in feed() and mine() appends a line to heard, so tests compare that log with the
 * taps they made. Rows are read through at(), which waits until a row is bound, and tap() sleeps
 * past the fast-click window where a tap must not be dropped.
 */
package com.garvorix.sixian.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvorix.sixian.R;
import com.garvorix.sixian.ServerTest;
import com.garvorix.sixian.activity.common.LoginActivity;
import com.garvorix.sixian.activity.common.WebViewActivity;
import com.garvorix.sixian.activity.home.DymicDtlActivity;
import com.garvorix.sixian.activity.home.DymicImgDtlActivity;
import com.garvorix.sixian.model.response.DymicVo;
import com.garvorix.sixian.view.JcVideoPlayerDymic;
import com.linling.mylibrary.utils.CalendarUtil;
import com.linling.mylibrary.utils.JsonUtil;
import com.linling.mylibrary.utils.MeasureUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import run.Screens;

/** The feed rows bound in a RecyclerView of an activity, with the listeners a screen sets. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1200dp")
public class FeedRowsTest extends ServerTest {
    /**
     * Created by show() and reused for the rest of the test, so the adapters from feed() and
     * mine() replace each other in the same RecyclerView.
     */
    private Activity host;
    private RecyclerView rv;
    /**
     * A log of listener calls in call order; it spans both adapters in a test until it is cleared.
     */
    private final List<String> heard = new ArrayList<>();

    /** Shows the adapter in the host, opened on first use (after any sign-in, as a screen would be). */
    private void show(RecyclerView.Adapter<?> a) {
        if (host == null) {
            host = Robolectric.buildActivity(Activity.class).setup().get();
            rv = new RecyclerView(host);
            rv.setLayoutManager(new LinearLayoutManager(host));
            host.setContentView(rv);
        }
        // setAdapter swaps the adapter in place, so row lookups by position refer to the newest
        // adapter.
        rv.setAdapter(a);
    }

    private DymicVo vo(String json) {
        // Wraps the fields in braces and expands every IMG, so 'IMGavatar.png' becomes the server
        // URL followed by /img/avatar.png.
        return JsonUtil.getObject(("{" + json + "}").replace("IMG", server.url() + "/img/"), DymicVo.class);
    }

    private DymicPageRvAdapter feed(DymicVo... vos) {
        // The posts are held in a resizable ArrayList rather than the fixed-size Arrays.asList
        // view, and tests replace rows through getData().
        DymicPageRvAdapter a = new DymicPageRvAdapter(new ArrayList<>(Arrays.asList(vos)));
        a.setOnItemClickListener((p, v, vo, pos) -> heard.add("item " + vo.getId() + " " + pos));
        a.setOnShareItemClickListener((p, v, vo, pos) -> heard.add("share " + vo.getId() + " " + pos));
        a.setUpdateVoListener((vo, pos) -> heard.add("update " + vo.isReplay() + " " + pos));
        // Child taps are logged as the view's resource entry name followed by the position, such
        // as del_iv 2.
        a.setOnRecyclerViewItemChildClickListener((ad, v, pos) -> heard.add(host.getResources().getResourceEntryName(v.getId()) + " " + pos));
        show(a);
        return a;
    }

    private MyDymicPageRvAdapter mine(boolean me, DymicVo... vos) {
        MyDymicPageRvAdapter a = new MyDymicPageRvAdapter(new ArrayList<>(Arrays.asList(vos)));
        show(a);
        // setMe(true) gives the owner's rows, with delete and review labels; false gives a
        // visitor's rows, with the more button.
        a.setActivity(host);
        a.setMe(me);
        a.setOnItemClickListener((p, v, vo, pos) -> heard.add("item " + vo.getId() + " " + pos));
        a.setOnShareItemClickListener((p, v, vo, pos) -> heard.add("share " + vo.getId() + " " + pos));
        a.setUpdateVoListener((vo, pos) -> heard.add("update " + vo.isReplay() + " " + pos));
        a.setOnRecyclerViewItemChildClickListener((ad, v, pos) -> heard.add(host.getResources().getResourceEntryName(v.getId()) + " " + pos));
        return a;
    }

    private <V extends View> V at(int row, int id) throws InterruptedException {
        // Polls for up to 3 seconds for the row's view holder; if the row never binds, the next
        // line throws a NullPointerException.
        Screens.idleUntil(() -> rv.findViewHolderForAdapterPosition(row) != null, 3000);
        return rv.findViewHolderForAdapterPosition(row).itemView.findViewById(id);
    }

    /** The texts of these views of a row, each followed by "|". */
    private String texts(int row, int... ids) throws InterruptedException {
        StringBuilder b = new StringBuilder();
        for (int id : ids) {
            // Example: the titles 小林 and 1.2万 give "小林|1.2万|", so an empty text still shows up as
            // a lone separator.
            b.append(((TextView) at(row, id)).getText()).append('|');
        }
        return b.toString();
    }

    private String text(int row, int id) {
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(row);
        // Returns null for an unbound row instead of throwing, so this can sit in an idleUntil
        // condition while the row rebinds.
        return h == null ? null : ((TextView) h.itemView.findViewById(id)).getText().toString();
    }

    /** Taps a row's view, past the fast-click window of an earlier tap. */
    private void tap(View v) throws InterruptedException {
        Thread.sleep(510);
        v.performClick();
    }

    /** Taps the text in the top window (a popup). */
    private void tapText(String text) {
        ArrayList<View> found = new ArrayList<>();
        List<View> windows = Screens.windows();
        // Searches only the newest window, so matching text in the feed behind the popup is
        // ignored, and the first match is the one tapped.
        windows.get(windows.size() - 1).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }

    private static Bitmap bitmap(Drawable d) {
        // Returns null for any drawable that is not a bitmap, so callers can poll until an image
        // has loaded.
        return d instanceof BitmapDrawable ? ((BitmapDrawable) d).getBitmap() : null;
    }

    private int colourOf(int res) {
        // The top-left pixel of a resource serves as its fingerprint when it is compared with a
        // view's background.
        return BitmapFactory.decodeResource(host.getResources(), res).getPixel(0, 0);
    }

    @Test
    public void rowShowsItsPost() throws Exception {
        // A creation time of now is what makes the row read 刚刚发布.
        String now = CalendarUtil.getTimeString(new Date(), CalendarUtil.STR_FOMATER_DATA_TIME);
        feed(vo("id:1,contentType:'3',userName:'小林',userRoles:'3',icoImg:'IMGavatar.png',city:'',userFrom:'1.2',"
                + "actionContent:'今天的集市很热闹',createDateStr:'" + now + "',townName:'泗县',winCount:60,"
                + "zhuanCount:12345,commCount:3,zanCount:7,isZan:1"));
        // An empty city shows 未知地理位置, a userFrom of 1.2 becomes 1.2km, and a zhuanCount of 12345
        // becomes 1.2万 (12345 / 10000 to one decimal).
        assertEquals("小林|未知地理位置|今天的集市很热闹|刚刚发布 · 浏览60次 · 1.2km|#泗县|1.2万|3|7|", texts(0, R.id.til_tv,
                R.id.city_tv, R.id.content_tv, R.id.win_tv, R.id.topic_tv, R.id.zhuan_tv, R.id.comm_tv, R.id.zan_tv));
        assertEquals(3, ((TextView) at(0, R.id.content_tv)).getMaxLines());
        View zan = at(0, R.id.zan_iv);
        // An isZan of 1 gives the liked icon and the wider zan_lp_on width.
        assertEquals(colourOf(R.drawable.zan_00026), bitmap(zan.getBackground()).getPixel(0, 0));
        assertEquals(host.getResources().getDimensionPixelSize(R.dimen.zan_lp_on), zan.getLayoutParams().width);
        assertEquals(colourOf(R.mipmap.viewing), bitmap(at(0, R.id.win_iv).getBackground()).getPixel(0, 0));
        ImageView photo = at(0, R.id.photo_iv);
        ImageView pro = at(0, R.id.pro_iv);
        // The avatar's top-left pixel must be fully transparent (0), as a rounded crop leaves it;
        // a userRoles of 3 loads the shui role badge checked below.
        assertTrue(Screens.idleUntil(() -> bitmap(photo.getDrawable()) != null && bitmap(photo.getDrawable()).getPixel(0, 0) == 0
                && bitmap(pro.getDrawable()) != null, 5000));
        Bitmap role = bitmap(pro.getDrawable());
        assertEquals(colourOf(R.mipmap.shui), role.getPixel(role.getWidth() / 2, role.getHeight() / 2));
    }

    @Test
    public void videoRowSizesPlayerShowsCoverBackdropAndReplay() throws Exception {
        DymicPageRvAdapter a = feed(vo("id:2,contentType:'1',videoUrl:'IMGv.mp4',coverUrl:'IMGavatar.png',"
                + "videoWidth:720,videoHeight:1280,replay:true"));
        JcVideoPlayerDymic player = at(0, R.id.jc_player);
        // At 720x1280 the video is portrait, so the player takes 3/5 of the screen height.
        assertEquals(MeasureUtil.getScreenSize(host).y * 3 / 5, player.getLayoutParams().height);
        assertEquals(server.url() + "/img/v.mp4", player.url);
        // A replay value of true shows the replay overlay and hides the start button.
        assertEquals(View.VISIBLE, player.replay_cl.getVisibility());
        assertEquals(View.GONE, player.startButton.getVisibility());
        assertTrue(Screens.idleUntil(() -> player.thumbImageView.getDrawable() != null
                && player.top_thumb.getDrawable() != null && bitmap(player.thumb_bg.getDrawable()) != null, 5000));
        Bitmap backdrop = bitmap(player.thumb_bg.getDrawable());
        // the square cover is scaled to cover the player, then shrunk by 8 to blur, then rounded
        assertEquals(player.getLayoutParams().height / 8, backdrop.getWidth());
        // An alpha below 255 at the corner shows that the backdrop was rounded.
        assertTrue(Color.alpha(backdrop.getPixel(0, 0)) < 255);

        // Each triple is width, height and expected player height. 1280x720 gets a 16:9 box of
        // screen width × 9 / 16, while 720x725, only slightly portrait, gets the full screen
        // width.
        int[][] sizes = {{1280, 720, MeasureUtil.getScreenSize(host).x * 9 / 16}, {720, 725, MeasureUtil.getScreenSize(host).x}};
        for (int[] s : sizes) {
            a.getData().get(0).setVideoWidth(s[0]);
            a.getData().get(0).setVideoHeight(s[1]);
            // notifyItemChanged rebinds the row with the new size, and the 100 ms run lets that
            // rebind happen.
            a.notifyItemChanged(0);
            Screens.runFor(100);
            assertEquals(s[2], ((View) at(0, R.id.jc_player)).getLayoutParams().height);
        }
    }

    @Test
    public void imagesOneRoundedSeveralInGridFourInTwoColumnsOnMyPage() throws Exception {
        feed(vo("id:3,contentType:'2',imgList:['IMGavatar.png']"),
                vo("id:4,contentType:'2',imgList:['IMGavatar.png','IMGstart.png','IMGavatar.png','IMGstart.png']"));
        // A single image uses the lone ImageView with the grid hidden; four images use a
        // three-column grid with four cells.
        ImageView one = at(0, R.id.dymic_item_img_iv);
        assertEquals(View.VISIBLE, one.getVisibility());
        assertEquals(View.GONE, at(0, R.id.dymic_item_img_rv).getVisibility());
        RecyclerView grid = at(1, R.id.dymic_item_img_rv);
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(4, grid.getAdapter().getItemCount());
        assertTrue(Screens.idleUntil(() -> bitmap(one.getDrawable()) != null && bitmap(one.getDrawable()).getPixel(0, 0) == 0, 5000));

        // On the owner's page the same four images get two columns, and a text post (contentType
        // 3) hides the media block.
        mine(true, vo("id:4,contentType:'2',imgList:['IMGavatar.png','IMGstart.png','IMGavatar.png','IMGstart.png']"),
                vo("id:5,contentType:'3'"));
        assertEquals(2, ((GridLayoutManager) ((RecyclerView) at(0, R.id.dymic_item_img_rv)).getLayoutManager()).getSpanCount());
        assertEquals(View.GONE, at(1, R.id.vider_image_cl).getVisibility());
    }

    @Test
    public void bannerRowShowsTitleDescCoverAndOpensWeb() throws Exception {
        DymicPageRvAdapter a = feed(vo("id:6,contentType:'4',banTtitle:'新春集市',bannerDesc:'广告',banUrl:'https://web.example/b',coverUrl:'IMGstart.png'"));
        // A contentType 4 banner hides every post control and the content text.
        for (int id : new int[]{R.id.zan_iv, R.id.comm_iv, R.id.zhuan_iv, R.id.bottom_cl, R.id.dymic_item_more_iv, R.id.content_tv}) {
            assertEquals(View.GONE, at(0, id).getVisibility());
        }
        assertEquals("新春集市|广告|", texts(0, R.id.tv_yq_title, R.id.dymic_item_more_tv));
        // The cover image opens WebViewActivity with the banner's URL, and the banner title as the
        // page title.
        at(0, R.id.dymic_item_img_iv2).performClick();
        Intent web = nextStarted();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://web.example/b", web.getStringExtra("url"));
        assertEquals("新春集市", web.getStringExtra("title"));
        // tap() waits out the fast-click window after the cover click, so the row tap is not
        // dropped.
        tap(at(0, R.id.dymic_item_cl));
        assertEquals(WebViewActivity.class.getName(), nextStarted().getComponent().getClassName());

        // the banner's row view, bound again to a video post, shows the post's controls and player
        View banner = at(0, R.id.dymic_item_cl);
        a.getData().set(0, vo("id:7,contentType:'1',videoUrl:'IMGv.mp4'"));
        a.notifyDataSetChanged();
        // assertSame proves the same view was rebound rather than a new one created, so the video
        // binding itself must show again the controls the banner hid.
        assertSame(banner, at(0, R.id.dymic_item_cl));
        for (int id : new int[]{R.id.zan_iv, R.id.comm_iv, R.id.zhuan_iv, R.id.bottom_cl, R.id.dymic_item_more_iv, R.id.content_tv, R.id.item_play_in}) {
            assertEquals(View.VISIBLE, at(0, id).getVisibility());
        }
        assertEquals(View.GONE, at(0, R.id.dymic_item_img_iv2).getVisibility());
        // The banner title is cleared, leaving only the separator.
        assertEquals("|", texts(0, R.id.tv_yq_title));
    }

    @Test
    public void rowAndCommentOpenDetailOnceWithTransitionForVideo() throws Exception {
        mine(true, vo("id:6,contentType:'3'"));
        tap(at(0, R.id.comm_iv));
        Intent my = nextStarted();
        // The owner's page starts the detail with the row's position and the post itself.
        assertEquals(0, my.getIntExtra("position", -1));
        assertEquals(6, ((DymicVo) my.getSerializableExtra("dymicVo")).getId());
        // the feed, with a header row before its posts
        DymicPageRvAdapter a = feed(vo("id:7,contentType:'3'"), vo("id:8,contentType:'3'"), vo("id:9,contentType:'1',videoUrl:'IMGv.mp4'"));
        // With a header row, adapter position 1 holds the first post (id 7), which is reported as
        // position 0.
        a.setHasHead(true);
        View comm = at(1, R.id.comm_iv);
        tap(at(1, R.id.dymic_item_cl));
        // The comment tap comes right after the row tap, inside the fast-click window, so only one
        // detail start is recorded.
        comm.performClick();
        Intent dtl = nextStarted();
        assertNull(nextStarted());
        assertEquals(DymicDtlActivity.class.getName(), dtl.getComponent().getClassName());
        assertEquals(0, dtl.getIntExtra("position", -1));
        assertEquals(7, ((DymicVo) dtl.getSerializableExtra("dymicVo")).getId());
        // The row tap's start carries no options, while the later comment tap on row 2 carries an
        // options bundle.
        assertNull(shadowOf(host).getNextStartedActivityForResult().options);
        tap(at(2, R.id.comm_iv));
        assertEquals(8, ((DymicVo) nextStarted().getSerializableExtra("dymicVo")).getId());
        assertNotNull(shadowOf(host).getNextStartedActivityForResult().options);
    }

    @Test
    public void detailShowsThePostsTextAndImages() throws Exception {
        feed(vo("id:11,contentType:'2',actionContent:'今晚出摊',imgList:['IMGavatar.png','IMGstart.png','IMGavatar.png']"));
        tap(at(0, R.id.dymic_item_cl));
        // The intent that the row tap started is used to build the detail activity itself.
        Activity dtl = Robolectric.buildActivity(DymicDtlActivity.class, nextStarted()).setup().get();
        assertTrue(Screens.texts().contains("\"今晚出摊\""));
        // The image list is the second child of the detail layout's root.
        RecyclerView imgs = (RecyclerView) ((ViewGroup) ((ViewGroup) dtl.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
        assertTrue(Screens.idleUntil(() -> imgs.getChildCount() == 3, 3000));
    }

    @Test
    public void imageTapOpensViewerOnThatImage() throws Exception {
        signIn("13800000001");
        feed(vo("id:10,contentType:'2',imgList:['IMGavatar.png','IMGstart.png']"));
        RecyclerView grid = at(0, R.id.dymic_item_img_rv);
        Screens.idleUntil(() -> grid.getChildCount() == 2, 3000);
        grid.getChildAt(1).findViewById(R.id.dymic_img_iv).performClick();
        Intent img = nextStarted();
        assertEquals(DymicImgDtlActivity.class.getName(), img.getComponent().getClassName());
        assertEquals(1, img.getIntExtra("position", -1));
        // The tapped index is also kept in the static selImgIndex.
        assertEquals(1, DymicPageRvAdapter.selImgIndex);

        ImageView shown = (ImageView) ((ViewGroup) Robolectric.buildActivity(DymicImgDtlActivity.class, img).setup().get()
                .findViewById(android.R.id.content)).getChildAt(0);
        // The viewer's image carries the shared transition name.
        assertEquals("dymic_img_share_trans", shown.getTransitionName());
        assertTrue(Screens.idleUntil(() -> bitmap(shown.getDrawable()) != null, 5000));
        assertEquals(0xFFFF8A00, bitmap(shown.getDrawable()).getPixel(1, 1));
    }

    @Test
    public void moreCollectsOnceAndReports() throws Exception {
        signIn("13800000001");
        feed(vo("id:12,contentType:'3'"));
        // The same post is collected twice: the first attempt succeeds, the second is refused as
        // already collected, and the server keeps a single entry.
        for (String word : new String[]{"收藏成功", "已经收藏过了"}) {
            at(0, R.id.dymic_item_more_iv).performClick();
            tapText("收藏");
            assertTrue(Screens.idleUntil(() -> word.equals(ShadowToast.getTextOfLatestToast()), 5000));
        }
        assertEquals("[{\"id\":\"12\",\"contentType\":\"3\"}]", server.data.getJSONObject("collects").getString("10001"));

        mine(false, vo("id:13,contentType:'3'"));
        at(0, R.id.my_dymic_item_more_iv).performClick();
        // 举报 opens a second popup of reasons, and the reason chosen there is what the server
        // stores.
        tapText("举报");
        tapText("广告骚扰");
        assertTrue(Screens.idleUntil(() -> "举报成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertEquals("广告骚扰", server.data.getJSONObject("reports").getJSONArray("10001").getJSONObject(0).getString("reason"));
    }

    @Test
    public void signedOutMoreShareAndImageAskSignInFirst() throws Exception {
        feed(vo("id:14,contentType:'2',imgList:['IMGavatar.png']"));
        // The window count is taken before the taps, so the final check shows that no popup opened
        // for a signed-out user.
        int windows = Screens.windows().size();
        for (int id : new int[]{R.id.dymic_item_more_iv, R.id.zhuan_iv, R.id.dymic_item_img_iv}) {
            at(0, id).performClick();
            assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        }
        assertEquals(windows, Screens.windows().size());
    }

    @Test
    public void shareRaisesTheCountAndCopiesOrSendsTheLink() throws Exception {
        signIn("13800000001");
        feed(vo("id:15,contentType:'3',zhuanCount:4"));
        at(0, R.id.zhuan_iv).performClick();
        // Copying the link raises the share count from 4 to 5, and the copied link carries the
        // post id 15.
        tapText("复制链接");
        assertTrue(Screens.idleUntil(() -> "5".equals(text(0, R.id.zhuan_tv)), 3000));
        String link = "https://web.example/dymic?id=15&type=100";
        assertEquals(link, host.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString());
        at(0, R.id.zhuan_iv).performClick();
        tapText("分享给朋友");
        // Sharing to a friend starts a chooser whose wrapped intent, under EXTRA_INTENT, carries
        // the same link as text; the count then reaches 6.
        Intent send = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(link, send.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(Screens.idleUntil(() -> "6".equals(text(0, R.id.zhuan_tv)), 3000));
    }

    @Test
    public void myPageShowsDeleteAndReviewLabelsOthersPageTheMoreButton() throws Exception {
        mine(true, vo("id:16,contentType:'3',isShow:'1'"), vo("id:17,contentType:'3',isShow:'2'"), vo("id:18,contentType:'3',isShow:'0'"));
        assertEquals("审核中|", texts(0, R.id.shenhe_stu_tv));
        assertEquals("审核拒绝|", texts(1, R.id.shenhe_stu_tv));
        // An isShow of 1 gives 审核中 in orange, 2 gives 审核拒绝 in red, and 0 leaves the label
        // invisible.
        assertEquals(host.getColor(android.R.color.holo_orange_dark), ((TextView) at(0, R.id.shenhe_stu_tv)).getCurrentTextColor());
        assertEquals(host.getColor(android.R.color.holo_red_dark), ((TextView) at(1, R.id.shenhe_stu_tv)).getCurrentTextColor());
        assertEquals(View.INVISIBLE, at(2, R.id.shenhe_stu_tv).getVisibility());
        assertEquals(View.VISIBLE, at(2, R.id.del_iv).getVisibility());
        assertEquals(View.GONE, at(2, R.id.my_dymic_item_more_iv).getVisibility());
        at(2, R.id.del_iv).performClick();
        // The delete tap reaches the child-click listener as the resource name and position.
        assertEquals("[del_iv 2]", heard.toString());

        mine(false, vo("id:16,contentType:'3',isShow:'1'"));
        assertEquals(View.GONE, at(0, R.id.del_iv).getVisibility());
        assertEquals(View.VISIBLE, at(0, R.id.my_dymic_item_more_iv).getVisibility());
        // On someone else's page, a post with no city reads 未知, shorter than the feed's 未知地理位置.
        assertEquals("未知|", texts(0, R.id.city_tv));
    }

    @Test
    public void playerTapsReachTheAdaptersListeners() throws Exception {
        String video = "contentType:'1',videoUrl:'IMGv.mp4',videoWidth:1280,videoHeight:720,replay:true";
        feed(vo("id:19," + video));
        JcVideoPlayerDymic player = at(0, R.id.jc_player);
        // Taps on the player, its replay-share label and its replay label reach the item, share
        // and update listeners in turn. The replay tap reports isReplay as false and hides the
        // overlay.
        player.performClick();
        player.findViewById(R.id.replay_share_tv).performClick();
        player.findViewById(R.id.replay_tv).performClick();
        assertEquals("[item 19 0, share 19 0, update false 0]", heard.toString());
        assertEquals(View.GONE, player.replay_cl.getVisibility());

        heard.clear();
        mine(false, vo("id:20," + video));
        JcVideoPlayerDymic mp = at(0, R.id.jc_player);
        mp.performClick();
        mp.findViewById(R.id.replay_share_tv).performClick();
        // The personal-page adapter passes item and share taps on in the same way.
        assertEquals("[item 20 0, share 20 0]", heard.toString());
    }
}
