/*
 * Robolectric tests that mount each row adapter in a real activity, fill it with sample value
 * objects parsed from JSON by fastjson, and check what each row shows and which child taps it
 * reports. Most tests go through show, which builds a fresh activity with a grid RecyclerView,
 * records each child click into the shared clicks list and waits for rows to appear. The helpers
 * v, t, color and glide then read bound views back by adapter position. The guide pager and image
 * grid tests build their own ViewPager or GridView instead. Each test sets act before px can read
 * resources from it.
 */
package com.garvorix.sixian.adapter;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.*;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.*;
import android.text.*;
import android.text.style.*;
import android.view.*;
import android.widget.*;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garvorix.sixian.R;
import com.garvorix.sixian.activity.home.shop.ShouGoodsDtlActivity;
import com.garvorix.sixian.model.response.*;
import com.lzy.imagepicker.ImagePicker;

import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import run.Screens;

/** The row adapters no screen uses yet, each shown in an activity as a screen would show it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RowAdaptersTest {
    /**
     * Short aliases so the expected visibility can be picked with a ternary, as in the guide and
     * goods grid tests.
     */
    private static final int VISIBLE = View.VISIBLE, GONE = View.GONE;
    /**
     * Child clicks in the order they happened, each as resource entry name and adapter position,
     * e.g. "down_btn@0". A test that calls show twice keeps appending to the same list.
     */
    private final List<String> clicks = new ArrayList<>();
    private FragmentActivity act;

    /** The adapter in a RecyclerView of an activity; child clicks are noted. */
    private RecyclerView show(BaseQuickAdapter<?> adapter, int columns) throws InterruptedException {
        // A new activity on every call, so a second show in one test replaces the screen but
        // leaves clicks as it was.
        act = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RecyclerView rv = new RecyclerView(act);
        // columns becomes the GridLayoutManager span count; 1 gives a plain one-column list.
        rv.setLayoutManager(new GridLayoutManager(act, columns));
        // Set before the adapter is attached, so taps on the first bound rows are already
        // recorded. getResourceEntryName turns the view id back into its layout name.
        adapter.setOnRecyclerViewItemChildClickListener((a, v, pos) ->
                clicks.add(act.getResources().getResourceEntryName(v.getId()) + "@" + pos));
        rv.setAdapter(adapter);
        act.setContentView(rv);
        // Layout runs on the main looper, so rows exist only after idling; this waits up to 3000
        // ms for the first child.
        Screens.idleUntil(() -> rv.getChildCount() > 0, 3000);
        return rv;
    }

    /**
     * The position must be laid out: findViewHolderForAdapterPosition returns null for a row that
     * is not bound, and the lookup then throws.
     */
    private static <V extends View> V v(RecyclerView rv, int pos, int id) {
        return rv.findViewHolderForAdapterPosition(pos).itemView.findViewById(id);
    }

    private static String t(RecyclerView rv, int pos, int id) {
        return ((TextView) v(rv, pos, id)).getText().toString();
    }

    /**
     * Reads the centre pixel as ARGB. With native graphics a solid-colour bitmap yields exactly
     * its colour. Any drawable that is not a BitmapDrawable fails the cast.
     */
    private static int color(Drawable d) {
        Bitmap b = ((BitmapDrawable) d).getBitmap();
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
    }

    /** What Glide was asked to load into this view. */
    private static String glide(View v) {
        // The view tag holds the Glide request; its private model field is read by reflection and
        // turned into text, so an empty model reads as "".
        return String.valueOf((Object) ReflectionHelpers.getField(v.getTag(), "model"));
    }

    private static <T> T vo(Class<T> type, String json) {
        // fastjson accepts the unquoted keys and single-quoted strings used in the test JSON.
        return JSON.parseObject(json, type);
    }

    private float px(int dimen) {
        // Returned as float so it can be compared with TextView.getTextSize, which is in pixels.
        return act.getResources().getDimensionPixelSize(dimen);
    }

    @Test
    public void rankRowsShowMedalsNumbersBadgesAndDistance() throws Exception {
        // 1000 rows so that positions 99 and 999 exist. nCopies puts the same female, age-30,
        // city-less object at every position.
        List<LocRankVo> list = new ArrayList<>(Collections.nCopies(1000, vo(LocRankVo.class, "{userSex:'2',age:30}")));
        // Only the first row fills every field: male, a role, area id 1, a city, distance 1534 and
        // an avatar path.
        list.set(0, vo(LocRankVo.class, "{userName:'王一',userRoles:'2',userSex:'1',age:25,realAreaId:1,city:'泗县',"
                + "distance:1534,icoImg:'/p/avatar.png'}"));
        RecyclerView rv = show(new LocRankAdapter(list), 1);
        // Expected centre colours of the medal image and the avatar ring for the first three
        // positions.
        int[] medals = {0xFFFFD700, 0xFFC0C0C0, 0xFFCD7F32}, rings = {0xFFFFA000, 0xFF78909C, 0xFF8D4E24};
        // The top three rows hide the rank number and show a medal and coloured ring instead.
        for (int i = 0; i < 3; i++) {
            assertEquals(GONE, v(rv, i, R.id.num_tv).getVisibility());
            assertEquals(medals[i], color(v(rv, i, R.id.num_iv).getBackground()));
            assertEquals(rings[i], color(v(rv, i, R.id.photo_bg_iv).getBackground()));
        }
        assertEquals("王一", t(rv, 0, R.id.til_tv));
        assertEquals("泗县", t(rv, 0, R.id.city_tv));
        // 1534 divided by 1000 is 1.534, shown with two decimals and a km suffix as 1.53km.
        assertEquals("1.53km", t(rv, 0, R.id.dis_tv));
        assertEquals("/p/avatar.png", glide(v(rv, 0, R.id.photo_iv)));
        // The age-sex badge URL is built from sex and age: sex '1' with age 25 gives the male/1-25
        // image; row 3 with sex '2' and age 30 gives female/2-30.
        assertEquals("https://img.app.example/ageSex/male/1-25.png", glide(v(rv, 0, R.id.age_sex_tv)));
        // realAreaId 1 selects the local badge; row 3 has no area id and gets noLocal.
        assertEquals("https://img.app.example/ageSex/areaId/local.png", glide(v(rv, 0, R.id.area_tv)));
        ImageView role = v(rv, 0, R.id.pro_iv);
        // The role icon loads asynchronously, so the test waits up to 5 s for a drawable.
        Screens.idleUntil(() -> role.getDrawable() != null, 5000);
        assertEquals(0xFF2E8B57, color(role.getDrawable()));
        // A zero corner pixel means the icon bitmap is transparent outside its shape, while its
        // centre carries the role colour.
        assertEquals(0, ((BitmapDrawable) role.getDrawable()).getBitmap().getPixel(0, 0));

        // From rank 4 on, the medal is INVISIBLE, keeping its space, and the number shows the
        // 1-based rank at size y32.
        assertEquals(View.INVISIBLE, v(rv, 3, R.id.num_iv).getVisibility());
        assertEquals("4", t(rv, 3, R.id.num_tv));
        assertEquals(px(R.dimen.y32), ((TextView) v(rv, 3, R.id.num_tv)).getTextSize(), 0.01f);
        // A row with no city falls back to 未知.
        assertEquals("未知", t(rv, 3, R.id.city_tv));
        assertEquals("https://img.app.example/ageSex/female/2-30.png", glide(v(rv, 3, R.id.age_sex_tv)));
        assertEquals("https://img.app.example/ageSex/areaId/noLocal.png", glide(v(rv, 3, R.id.area_tv)));
        v(rv, 3, R.id.rank_dis_item_cl).performClick();
        assertEquals(Arrays.asList("rank_dis_item_cl@3"), clicks);

        // The number shrinks as digits grow: position 99 shows "100" at y16, position 999 shows
        // "1000" at y8.
        int[][] sizes = {{99, R.dimen.y16}, {999, R.dimen.y8}};
        for (int[] s : sizes) {
            rv.scrollToPosition(s[0]);
            // scrollToPosition only requests the scroll; running the looper binds the target row
            // before it is read.
            Screens.runFor(100);
            TextView num = v(rv, s[0], R.id.num_tv);
            assertEquals(String.valueOf(s[0] + 1), num.getText().toString());
            assertEquals(px(s[1]), num.getTextSize(), 0.01f);
        }
    }

    @Test
    public void guidePagesShowImagesAndOnlyLastOffersEnter() throws Exception {
        // Pages live in a ViewPager, so show cannot be used and the activity is built here.
        act = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ViewPager vp = new ViewPager(act);
        GuiderAdapter adapter = new GuiderAdapter(act);
        // One-element array so the lambda can increment it.
        int[] taps = {0};
        adapter.setConstraintClickListener(() -> taps[0]++);
        vp.setAdapter(adapter);
        act.setContentView(vp);
        // Expected page background and picture colours, one per page in order.
        int[] backs = {0xFFFFE0B2, 0xFFB3E5FC, 0xFFC5CAE9, 0xFFDCEDC8};
        int[] pictures = {0xFFFFA000, 0xFF0C9ADD, 0xFF4B64DD, 0xFF6C9F06};
        View page = null;
        for (int i = 0; i < 4; i++) {
            vp.setCurrentItem(i, false);
            Screens.runFor(100);
            // ViewPager keeps neighbouring pages as children too; the current page is the child
            // whose left edge equals the scroll offset.
            for (int c = 0; c < vp.getChildCount(); c++) {
                if (vp.getChildAt(c).getLeft() == vp.getScrollX()) page = vp.getChildAt(c);
            }
            assertEquals(backs[i], color(page.findViewById(R.id.out_iv).getBackground()));
            assertEquals(pictures[i], color(((ImageView) page.findViewById(R.id.con_iv)).getDrawable()));
            assertEquals(i == 3 ? VISIBLE : GONE, page.findViewById(R.id.in_iv).getVisibility());
            // tiao_iv is tapped on all four pages, giving four listener calls; the enter tap below
            // makes five.
            page.findViewById(R.id.tiao_iv).performClick();
        }
        page.findViewById(R.id.in_iv).performClick();
        assertEquals(5, taps[0]);
    }

    @Test
    public void imageGridKeepsAddCellUntilSixAndSetsPickerLimit() throws Exception {
        act = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        GridView grid = new GridView(act);
        grid.setNumColumns(3);
        // Five images, one below the limit of six, so the grid adds a sixth cell for adding.
        ArrayList<String> paths = new ArrayList<>(Arrays.asList("/p/1.jpg", "/p/2.jpg", "/p/3.jpg", "/p/4.jpg", "/p/5.jpg"));
        // A shared singleton; the adapter writes its select limit into it.
        ImagePicker picker = ImagePicker.getInstance();
        GridViewAddImgesAdpter adapter = new GridViewAddImgesAdpter(paths, act, picker, grid);
        List<ArrayList<String>> asked = new ArrayList<>();
        adapter.setOnItemClickListener((view, position, list) -> asked.add(list));
        grid.setAdapter(adapter);
        act.setContentView(grid, new ViewGroup.LayoutParams(-1, 430));
        // Five image cells plus the add cell.
        Screens.idleUntil(() -> grid.getChildCount() == 6, 3000);
        assertEquals(200, grid.getChildAt(0).getWidth());
        // The add cell is last and has no cancel button.
        View add = grid.getChildAt(5);
        assertEquals(GONE, add.findViewById(R.id.cancel_iv).getVisibility());
        ImageView addIv = add.findViewById(R.id.publish_img_iv);
        Screens.idleUntil(() -> addIv.getDrawable() instanceof BitmapDrawable, 5000);
        assertEquals(0xFFDDDDDD, color(addIv.getDrawable()));
        // Tapping add sets the limit to 6 minus the 5 images, which is 1, and passes the adapter's
        // own list to the listener, hence assertSame.
        addIv.performClick();
        assertEquals(1, picker.getSelectLimit());
        assertSame(paths, asked.get(0));

        // With six images the add cell goes away; the sixth child is now an image with its cancel
        // button.
        paths.add("/p/6.jpg");
        adapter.notifyDataSetChanged();
        Screens.runFor(100);
        assertEquals(6, grid.getChildCount());
        assertEquals(VISIBLE, grid.getChildAt(5).findViewById(R.id.cancel_iv).getVisibility());

        for (int i = 0; i < 2; i++) {
            // Child 0 is always the current first image, so two taps remove /p/1 and /p/2 from the
            // caller's list.
            grid.getChildAt(0).findViewById(R.id.cancel_iv).performClick();
            Screens.runFor(100);
        }
        assertEquals(Arrays.asList("/p/3.jpg", "/p/4.jpg", "/p/5.jpg", "/p/6.jpg"), paths);
        // Removal updates the limit without another add tap: 6 minus 4 images is 2.
        assertEquals(2, picker.getSelectLimit());
        // Four images plus the add cell again.
        assertEquals(5, grid.getChildCount());
        assertEquals(GONE, grid.getChildAt(4).findViewById(R.id.cancel_iv).getVisibility());
    }

    @Test
    public void jobRowsShowTheSeekerAndReportTaps() throws Exception {
        // The empty second object checks how a row with no fields is shown.
        RecyclerView rv = show(new JobManiAdapter(JSON.parseArray("[{userName:'李梅',userAddress:'泗县',age:28,workExperience:'3年',"
                + "salaryMoney:'5000-8000',jobName:'厨师',icoImg:'/p/avatar.png'},{}]", JobMainVo.class)), 1);
        assertEquals("李梅", t(rv, 0, R.id.recuit_til_tv));
        assertEquals("泗县", t(rv, 0, R.id.city_tv));
        assertEquals("28", t(rv, 0, R.id.age_tv));
        assertEquals("3年", t(rv, 0, R.id.exprise_tv));
        // The salary gets the 薪资 prefix.
        assertEquals("薪资5000-8000", t(rv, 0, R.id.salary_tv));
        assertEquals("厨师", t(rv, 0, R.id.work_name_tv));
        assertEquals("/p/avatar.png", glide(v(rv, 0, R.id.pho_iv)));
        // A seeker with no address hides the city view.
        assertEquals(GONE, v(rv, 1, R.id.city_tv).getVisibility());
        v(rv, 1, R.id.recuit_ib).performClick();
        v(rv, 0, R.id.msg_con_cl).performClick();
        assertEquals(Arrays.asList("recuit_ib@1", "msg_con_cl@0"), clicks);
    }

    @Test
    public void chatGoodsAndGiftRowsShowNamePriceAndImage() throws Exception {
        // Three columns, as the chat goods picker lays them out.
        RecyclerView rv = show(new SendRvSmaAdapter(JSON.parseArray(
                "[{goodName:'大米',goodPrice:'12.5',goodImg:'/p/rice.png'}]", ImCustGoodVo.class)), 3);
        assertEquals("大米", t(rv, 0, R.id.name_tv));
        // The price gets a ¥ prefix.
        assertEquals("¥12.5", t(rv, 0, R.id.price_tv));
        assertEquals("/p/rice.png", glide(v(rv, 0, R.id.good_iv)));
        v(rv, 0, R.id.good_iv).performClick();

        // Both gift rows share one object; listCoin is shown as a bare number with no ¥.
        GiftVo gift = vo(GiftVo.class, "{giftName:'玫瑰',listCoin:10,giftImg:'/p/rose.png'}");
        // show builds a new activity but clicks keeps the goods tap, so the list holds taps from
        // both adapters.
        rv = show(new MsgLiwuAdapter(Arrays.asList(gift, gift)), 4);
        assertEquals("玫瑰", t(rv, 1, R.id.name_tv));
        assertEquals("10", t(rv, 1, R.id.price_tv));
        assertEquals("/p/rose.png", glide(v(rv, 1, R.id.gift_iv)));
        v(rv, 1, R.id.msg_con_cl).performClick();
        assertEquals(Arrays.asList("good_iv@0", "msg_con_cl@1"), clicks);
    }

    @Test
    public void purchaseCardsShowTheExpiredOverlayForStatusFive() throws Exception {
        // goodStatus 5 is the only status that shows the expired overlay; status 1 hides it.
        RecyclerView rv = show(new ShougouGoodAdapter(JSON.parseArray("[{goodStatus:5,goodName:'小麦',goodPrice:'8.8',"
                + "goodImg:'/p/wheat.png'},{goodStatus:1}]", MyGoodsVo.class)), 2);
        assertEquals(VISIBLE, v(rv, 0, R.id.time_out_cl).getVisibility());
        assertEquals(GONE, v(rv, 1, R.id.time_out_cl).getVisibility());
        assertEquals("小麦", t(rv, 0, R.id.name_tv));
        assertEquals("¥8.8", t(rv, 0, R.id.price_tv));
        // The image path gets the OSS style suffix added before loading.
        assertEquals("/p/wheat.png?x-oss-process=style/f400", glide(v(rv, 0, R.id.pho_iv)));
        v(rv, 1, R.id.good_item_cl).performClick();
        v(rv, 0, R.id.down_btn).performClick();
        assertEquals(Arrays.asList("good_item_cl@1", "down_btn@0"), clicks);
    }

    @Test
    public void chatGoodsGridShowsEachCellByType() throws Exception {
        // type chooses the cell: 1 goods, 2 add, 3 other; type 9 matches none. otherImg is a
        // mipmap id written into the JSON as a number.
        RecyclerView rv = show(new ImGoodAdapter(JSON.parseArray("[{type:1,sel:true},{type:1,goodName:'米',goodPrice:'3'},{type:2},"
                + "{type:3,goodName:'拍照',otherImg:" + R.mipmap.up_good_add + "},{type:9}]", ImGoodVo.class)), 5);
        // 0 stands for "no cell", so every id compares as GONE for the type-9 row.
        int[] ids = {R.id.good_cl, R.id.good_cl, R.id.add_rl, R.id.other_rl, 0};
        for (int i = 0; i < 5; i++) {
            for (int id : new int[]{R.id.good_cl, R.id.add_rl, R.id.other_rl}) {
                assertEquals(id == ids[i] ? VISIBLE : GONE, v(rv, i, id).getVisibility());
            }
        }
        // sel true and false give different selection backgrounds.
        assertEquals(0xFFFF5722, color(v(rv, 0, R.id.good_sel_iv).getBackground()));
        assertEquals(0xFFCCCCCC, color(v(rv, 1, R.id.good_sel_iv).getBackground()));
        assertEquals("米", t(rv, 1, R.id.good_name_tv));
        assertEquals("¥3", t(rv, 1, R.id.good_price_tv));
        assertEquals("拍照", t(rv, 3, R.id.other_tv));
        assertEquals(0xFFDDDDDD, color(v(rv, 3, R.id.other_iv).getBackground()));
        v(rv, 1, R.id.good_sel_iv).performClick();
        v(rv, 2, R.id.add_rl).performClick();
        assertEquals(Arrays.asList("good_sel_iv@1", "add_rl@2"), clicks);
    }

    private static GoodRecoVo reco(String name, String area) {
        // msgContent holds the name followed by one bracketed goods name; realAreaId is given as a
        // string.
        return vo(GoodRecoVo.class, "{userName:'" + name + "',msgContent:'" + name + "收购[大米]',realAreaId:'" + area + "'}");
    }

    @Test
    public void purchaseMessagesShowBadgesAndBracketsOpenGoods() throws Exception {
        // Area ids "1", "2" and "0" give the local badge, the noLocal badge and an empty image
        // model.
        ShouGouRecAdapter adapter = new ShouGouRecAdapter(Arrays.asList(reco("李四", "1"), reco("王五", "2"), reco("赵六", "0")));
        RecyclerView rv = show(adapter, 1);
        assertEquals("李四", t(rv, 0, R.id.name_tv));
        assertEquals("李四收购[大米]", t(rv, 0, R.id.good_tv));
        assertEquals("https://images.example/ageSex/areaId/local.png", glide(v(rv, 0, R.id.area_iv)));
        assertEquals("https://images.example/ageSex/areaId/noLocal.png", glide(v(rv, 1, R.id.area_iv)));
        assertEquals("", glide(v(rv, 2, R.id.area_iv)));

        TextView tv = v(rv, 0, R.id.good_tv);
        // Four bracketed names but only three goods ids.
        String msg = "求购[大米][小麦][玉米]和[黄豆]";
        tv.setText(adapter.getSpannerText(msg, Arrays.asList("11", "12", "13")));
        Screens.runFor(50);
        Spanned text = (Spanned) tv.getText();
        List<String> coloured = new ArrayList<>();
        for (Object c : text.getSpans(0, msg.length(), ForegroundColorSpan.class)) {
            coloured.add(msg.substring(text.getSpanStart(c), text.getSpanEnd(c)));
        }
        // Only the first three brackets are coloured; [黄豆] after 和 stays plain. With ids, each
        // coloured bracket also gets a ClickableSpan.
        assertEquals(Arrays.asList("[大米]", "[小麦]", "[玉米]"), coloured);
        assertEquals(3, text.getSpans(0, msg.length(), ClickableSpan.class).length);

        Layout layout = tv.getLayout();
        int at = msg.indexOf("小麦");
        // A point 2 px inside the start of 小麦, moved by the view's padding so it lands on the
        // glyph.
        float x = tv.getTotalPaddingLeft() + layout.getPrimaryHorizontal(at) + 2;
        float y = tv.getTotalPaddingTop() + layout.getLineTop(layout.getLineForOffset(at)) + 2;
        // A DOWN and UP at the same point tap the span under it.
        tv.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        tv.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ShouGoodsDtlActivity.class.getName(), started.getComponent().getClassName());
        // The second bracket opens goods detail with id 12, the second id, so brackets map to ids
        // in order.
        assertEquals(12, ((MyGoodsVo) started.getSerializableExtra("MyGoodsVo")).getId());

        // With null ids the brackets are still coloured but cannot be tapped.
        Spanned plain = adapter.getSpannerText(msg, null);
        assertEquals(0, plain.getSpans(0, msg.length(), ClickableSpan.class).length);
        assertEquals(3, plain.getSpans(0, msg.length(), ForegroundColorSpan.class).length);
    }
}
