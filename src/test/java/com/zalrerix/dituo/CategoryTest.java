/*
 * Robolectric tests that open each category screen from its tile on MainActivity's home grid and
 * check what the screen lists, how its search, filters and tabs behave, and which screen and
 * extras a row starts. The static helpers are shared with CategoryRulesTest: fromTile and tile
 * open a screen, next and start build the activity an intent names, and tap and tapRow click and
 * then run the main looper. waitFor and settle alternate short real sleeps with main-looper time
 * so answers from network threads reach the UI. rows binds every adapter position into a fresh
 * holder, so it also reads rows that are not on screen.
 */
package com.zalrerix.dituo;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zalrerix.dituo.ui.DetailsActivity;
import com.zalrerix.dituo.ui.DetailsJiejuefanganActivity;
import com.zalrerix.dituo.ui.DetailsZhiWuActivity;
import com.zalrerix.dituo.ui.FPJianceshebeiActivity_5tag;
import com.zalrerix.dituo.ui.FPKejiActivity;
import com.zalrerix.dituo.ui.FPShujuziyuanActivity;
import com.zalrerix.dituo.ui.FPZhiwuActivity;
import com.zalrerix.dituo.ui.MainActivity;
import com.zalrerix.dituo.ui.MyCollectionActivity;
import com.zalrerix.dituo.ui.SearchActivity;
import com.zalrerix.dituo.ui.ShengfenActivity;
import com.zalrerix.dituo.ui.ShixiInfoActivity;

import com.ralvenor.lrmutils.OtherUtils.SharedPreferencesUtil;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The category screens, each started from its home tile, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class CategoryTest {

    /** A condition waited for while the main looper runs. */
    interface Check {
        /**
         * Polled again and again by waitFor, so it should only read state and never change it.
         */
        boolean ok();
    }

    @Before
    public void setUp() throws Exception {
        // Starts the test server if needed, so every screen opened below has something to answer
        // it.
        TestServer.get();
        // Undoes a debounce flag left off by an earlier test, which would otherwise swallow this
        // test's taps.
        clicksTaken();
    }

    /**
     * ButterKnife takes a click only after the runnable its previous click posted has run; one that
     * an earlier test left queued went with that test's looper, so clicks are turned back on here.
     */
    static void clicksTaken() throws Exception {
        // Private, so it needs setAccessible; setBoolean with a null target works because the flag
        // is static.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** Lets network answers (OkHttp threads) and timers reach the main looper until c holds. */
    static void waitFor(Check c) {
        // One idle first, so a check that queued work already satisfies costs no sleep.
        shadowOf(getMainLooper()).idle();
        // At most 150 rounds of 20 ms real sleep plus 50 ms of looper time, which is about 3 s of
        // wall clock and 7.5 s of simulated time before the check fails.
        for (int i = 0; i < 150 && !c.ok(); i++) {
            try {
                // The real sleep gives the network threads time to answer; idling the looper alone
                // would not wait for them.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        // Asserted once more so a timeout message carries c's text, such as "7 rows" from hasRows.
        assertTrue("timed out: " + c, c.ok());
    }

    /** Lets the answers of requests already sent reach the screen. */
    static void settle() {
        // Always runs the full 25 rounds (0.5 s real, 1.25 s of looper time) with no early exit,
        // for checks that something did not change.
        for (int i = 0; i < 25; i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** Starts the main tabs and taps home tile n (as numbered in FirstPageFragment). */
    static Activity fromTile(int n) {
        // setup takes the activity through create, start and resume and makes it visible.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A second of looper time lets the home grid lay out, so the holder for each tile exists.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        return tile(main, n);
    }

    static Activity tile(MainActivity main, int n) {
        RecyclerView grid = (RecyclerView) main.findViewById(R.id.recycler_view_category);
        // Only laid-out holders are found, so tile n must be on screen; otherwise the holder is
        // null and the tap throws.
        tap(grid.findViewHolderForAdapterPosition(n).itemView);
        return next(main);
    }

    /** Starts the screen that from started last, with its intent. */
    static Activity next(Activity from) {
        // getNextStartedActivity removes the intent from the queue, so the next call sees the
        // activity started after it.
        return start(shadowOf(from).getNextStartedActivity());
    }

    static Activity start(Intent intent) {
        try {
            // The class comes from the intent's component, so only explicit intents work, and
            // asSubclass throws if the class is not an Activity.
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // Built with the intent, so the screen's getIntent returns the extras the caller set.
            Activity a = Robolectric.buildActivity(screen, intent).setup().get();
            // Runs the work the screen posted while starting up.
            shadowOf(getMainLooper()).idle();
            return a;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The text with id textId of each row, as the list's adapter binds it. */
    static List<String> rows(RecyclerView list, int textId) {
        RecyclerView.Adapter adapter = list.getAdapter();
        List<String> out = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // A new holder is bound for each position, so every row is read, including rows never
            // laid out, and the holders the list shows are not used.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            out.add(((TextView) holder.itemView.findViewById(textId)).getText().toString());
        }
        return out;
    }

    static Check hasRows(final RecyclerView list, final int count) {
        return new Check() {
            @Override
            public boolean ok() {
                // A list with no adapter yet counts as not loaded rather than as empty.
                return list.getAdapter() != null && list.getAdapter().getItemCount() == count;
            }

            @Override
            public String toString() {
                return list.getAdapter() == null ? "no adapter" : list.getAdapter().getItemCount() + " rows";
            }
        };
    }

    static Check showsRows(final RecyclerView list, final int textId, final String... titles) {
        return new Check() {
            @Override
            public boolean ok() {
                // Order and count must match exactly, so an extra or reordered row fails the
                // check.
                return list.getAdapter() != null && rows(list, textId).equals(Arrays.asList(titles));
            }

            @Override
            public String toString() {
                return list.getAdapter() == null ? "no adapter" : rows(list, textId).toString();
            }
        };
    }

    static Check hasText(final TextView view, final String text) {
        return new Check() {
            @Override
            public boolean ok() {
                return text.equals(view.getText().toString());
            }

            @Override
            public String toString() {
                return view.getText().toString();
            }
        };
    }

    /** A tap, then the main looper runs (ButterKnife takes no second click before that). */
    static void tap(View view) {
        // performClick is true only when the view has a click listener, so tapping a view with no
        // handler fails here.
        assertTrue(view.performClick());
        shadowOf(getMainLooper()).idle();
    }

    static void tapRow(RecyclerView list, int position) {
        // A second of looper time lets the list lay out rows so the holder for position exists.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        tap(list.findViewHolderForAdapterPosition(position).itemView);
    }

    /** The list of page i of a screen's ViewPager of fragments. */
    static RecyclerView pageList(Activity screen, int viewPagerId, int i) {
        ViewPager pager = (ViewPager) screen.findViewById(viewPagerId);
        FragmentPagerAdapter adapter = (FragmentPagerAdapter) pager.getAdapter();
        // Goes through the fragment's root view, which stays null until that fragment has created
        // its view, so page i must already have been shown.
        return (RecyclerView) adapter.getItem(i).getView().findViewById(R.id.recycler_view);
    }

    static void assertStarted(Activity from, Class<?> screen, String id, String cid) {
        // peek leaves the intent queued, so a later next or getNextStartedActivity can still start
        // it.
        Intent intent = shadowOf(from).peekNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertEquals(id, intent.getStringExtra("id"));
        assertEquals(cid, intent.getStringExtra("cid"));
    }

    /** Runs a picker started for a result, taps its choice and hands the result back to from. */
    static void pick(Activity from, int choice) {
        // Takes the pending request so its intent can be paired with the picker's result below.
        ShadowActivity.IntentForResult request = shadowOf(from).getNextStartedActivityForResult();
        Activity picker = start(request.intent);
        // ShengfenActivity lays its choices out as children of a tag cloud, so choice is a child
        // index there and an adapter position for every other picker.
        if (picker instanceof ShengfenActivity) {
            tap(((ViewGroup) picker.findViewById(R.id.tag_cloud_view)).getChildAt(choice));
        } else {
            tapRow((RecyclerView) picker.findViewById(R.id.recycler_view), choice);
        }
        // The picker must finish on a choice; its result code and data then reach from as
        // onActivityResult would receive them.
        assertTrue(picker.isFinishing());
        shadowOf(from).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void yaowenListsSearchesAndOpensARow() {
        Activity yaowen = fromTile(0);
        RecyclerView list = (RecyclerView) yaowen.findViewById(R.id.recycler_view);
        waitFor(hasRows(list, 10));
        assertEquals("全国水土保持规划实施情况通报会在京召开", rows(list, R.id.tv_title).get(0));
        // The source row holds "来源: " plus the source name.
        assertEquals("来源: 水利部", rows(list, R.id.tv_from).get(0));

        TextView box = (TextView) yaowen.findViewById(R.id.edt_search);
        box.setText("淤地坝");
        // Typing makes the search button visible.
        assertEquals(View.VISIBLE, yaowen.findViewById(R.id.tv_search).getVisibility());
        tap(yaowen.findViewById(R.id.tv_search));
        waitFor(showsRows(list, R.id.tv_title, "黄土高原淤地坝除险加固工程全面启动"));

        tapRow(list, 0);
        assertStarted(yaowen, DetailsActivity.class, "103", "10");
    }

    @Test
    public void gongzuoFiltersEachReloadPageOneFiltered() {
        Activity gongzuo = fromTile(1);
        RecyclerView list = (RecyclerView) gongzuo.findViewById(R.id.recycler_view);
        waitFor(hasRows(list, 5));

        // Each pick reloads page one with every filter chosen so far: 5 rows, then 3, then 2, then
        // 1.
        tap(gongzuo.findViewById(R.id.tv_yewu));
        pick(gongzuo, 4);
        assertEquals("生态建设", text(gongzuo, R.id.tv_yewu));
        waitFor(showsRows(list, R.id.tv_title, "四川省坡耕地综合治理项目进展顺利", "北京市生态清洁小流域建设稳步推进",
                "天津市山区生态清洁小流域治理工程开工"));

        tap(gongzuo.findViewById(R.id.tv_liuyu));
        pick(gongzuo, 4);
        assertEquals("海河流域", text(gongzuo, R.id.tv_liuyu));
        waitFor(showsRows(list, R.id.tv_title, "北京市生态清洁小流域建设稳步推进", "天津市山区生态清洁小流域治理工程开工"));

        tap(gongzuo.findViewById(R.id.tv_shengfen));
        pick(gongzuo, 1);
        // The label keeps the full-width space between the two characters.
        assertEquals("北　京", text(gongzuo, R.id.tv_shengfen));
        waitFor(showsRows(list, R.id.tv_title, "北京市生态清洁小流域建设稳步推进"));
        tapRow(list, 0);
        assertStarted(gongzuo, DetailsActivity.class, "134", "11");
    }

    @Test
    public void kejiShowsItsThreeTabs() {
        FPKejiActivity keji = (FPKejiActivity) fromTile(2);
        assertEquals("信息技术", text(keji, R.id.tv_liuyu));
        assertEquals("水保科技", text(keji, R.id.tv_shengfen));
        assertEquals("科研成果", text(keji, R.id.tv_yewu));
        int[] tabs = {R.id.tv_liuyu, R.id.tv_shengfen, R.id.tv_yewu};
        String[] firsts = {"无人机航测在水土保持监测中的应用", "降雨侵蚀力计算方法研究进展", "中国土壤流失方程应用成果"};
        String[] ids = {"241", "231", "251"};
        // Tab i shows pager page i; its first row opens DetailsActivity with a cid of the id's
        // first two digits, so id 241 gives cid 24.
        for (int i = 0; i < 3; i++) {
            tap(keji.findViewById(tabs[i]));
            assertEquals(i, ((ViewPager) keji.findViewById(R.id.view_pager)).getCurrentItem());
            RecyclerView list = pageList(keji, R.id.view_pager, i);
            waitFor(hasRows(list, 3));
            assertEquals(firsts[i], rows(list, R.id.tv_title).get(0));
            tapRow(list, 0);
            assertStarted(keji, DetailsActivity.class, ids[i], ids[i].substring(0, 2));
            // Consumes this round's intent so the next round's assertStarted peeks at its own.
            shadowOf(keji).getNextStartedActivity();
        }
    }

    @Test
    public void shujuziyuanShowsDoubleCardsAndTheHongguanPage() {
        FPShujuziyuanActivity shuju = (FPShujuziyuanActivity) fromTile(3);
        String[] firsts = {"全国1:25万数字高程模型", "全国水土流失强度分布图", "全国土地利用现状数据"};
        int[] tabs = {R.id.tv_1, R.id.tv_2, R.id.tv_3};
        for (int i = 0; i < 3; i++) {
            tap(shuju.findViewById(tabs[i]));
            RecyclerView list = pageList(shuju, R.id.view_pager, i);
            // three items make a card of one, then a card of two
            waitFor(hasRows(list, 2));
            assertEquals(firsts[i], rows(list, R.id.tv_title1).get(0));
            // The first card holds a single item, so its second title is empty.
            assertEquals("", rows(list, R.id.tv_title2).get(0));
        }
        tap(shuju.findViewById(R.id.tv_1));
        RecyclerView list = pageList(shuju, R.id.view_pager, 0);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Tapping the second half of card 1 opens item 323; the intent is looked up on the
        // application's shadow, not the activity's.
        tap(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.view_bg2));
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("323", detail.getStringExtra("id"));
        assertEquals("32", detail.getStringExtra("cid"));

        tap(shuju.findViewById(R.id.tv_4));
        // Tab 4 is pager page 3, a text page rather than a list, read through its fragment's view.
        View page = ((FragmentPagerAdapter) ((ViewPager) shuju.findViewById(R.id.view_pager)).getAdapter()).getItem(3).getView();
        waitFor(hasText((TextView) page.findViewById(R.id.tv_title), "宏观经济"));
        assertTrue(((TextView) page.findViewById(R.id.tv_content)).getText().toString().startsWith("汇总水土保持投资"));
    }

    @Test
    public void jiejuefanganTileOpensItsPage() {
        Activity jiejue = fromTile(4);
        RecyclerView grid = (RecyclerView) jiejue.findViewById(R.id.recycler_view);
        // Nine grid cells: cell 4 starts nothing, and cell 0 opens DetailsJiejuefanganActivity
        // with cid 15.
        waitFor(hasRows(grid, 9));
        tapRow(grid, 4);
        assertNull(shadowOf(jiejue).peekNextStartedActivity());
        tapRow(grid, 0);
        Intent intent = shadowOf(jiejue).getNextStartedActivity();
        assertEquals(DetailsJiejuefanganActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("15", intent.getStringExtra("cid"));

        Activity page = start(intent);
        waitFor(hasText((TextView) page.findViewById(R.id.tv_title), "水土保持信息化总体解决方案"));
        assertTrue(text(page, R.id.tv_content).startsWith("以数据采集、传输、管理和应用为主线"));
    }

    @Test
    public void jianceshebeiShowsFiveTabsAndACardOpensItsDetails() {
        FPJianceshebeiActivity_5tag jiance = (FPJianceshebeiActivity_5tag) fromTile(5);
        int[] tabs = {R.id.tv_1, R.id.tv_2, R.id.tv_3, R.id.tv_4, R.id.tv_5};
        String[] firsts = {"手持GPS定位仪", "径流小区自动观测系统", "集沙仪", "冻土深度计", "滑坡位移监测仪"};
        for (int i = 0; i < 5; i++) {
            tap(jiance.findViewById(tabs[i]));
            assertEquals(i, ((ViewPager) jiance.findViewById(R.id.view_pager)).getCurrentItem());
            RecyclerView list = pageList(jiance, R.id.view_pager, i);
            waitFor(hasRows(list, 2));
            assertEquals(firsts[i], rows(list, R.id.tv_title).get(0));
        }
        tapRow(pageList(jiance, R.id.view_pager, 4), 0);
        assertStarted(jiance, DetailsZhiWuActivity.class, "441", "44");
    }

    @Test
    public void zhiwuShowsFiveTabsAndSearchesPlants() {
        FPZhiwuActivity zhiwu = (FPZhiwuActivity) fromTile(6);
        int[] tabs = {R.id.tv_qiaomu, R.id.tv_guanmu, R.id.tv_caoben, R.id.tv_tengben, R.id.tv_shuisheng};
        String[] firsts = {"油松", "柠条", "紫花苜蓿", "葛藤", "芦苇"};
        for (int i = 0; i < 5; i++) {
            tap(zhiwu.findViewById(tabs[i]));
            RecyclerView list = pageList(zhiwu, R.id.view_pager, i);
            // Page 0 has three plants and every other page has two.
            waitFor(hasRows(list, i == 0 ? 3 : 2));
            assertEquals(firsts[i], rows(list, R.id.tv_title).get(0));
        }
        tapRow(pageList(zhiwu, R.id.view_pager, 1), 1);
        assertStarted(zhiwu, DetailsZhiWuActivity.class, "372", "37");
        // Consumes the details intent so next below starts the search screen.
        shadowOf(zhiwu).getNextStartedActivity();

        tap(zhiwu.findViewById(R.id.layout_title_right));
        Activity search = next(zhiwu);
        assertTrue(search instanceof SearchActivity);
        ((TextView) search.findViewById(R.id.edt_search)).setText("藤");
        tap(search.findViewById(R.id.tv_search));
        RecyclerView found = (RecyclerView) search.findViewById(R.id.recycler_view);
        waitFor(showsRows(found, R.id.tv_title, "葛藤"));
        // An extra idle lets the image lay out, so its height is positive rather than zero.
        shadowOf(getMainLooper()).idle();
        assertTrue(found.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imv_bg).getHeight() > 0);
        tapRow(found, 0);
        assertStarted(search, DetailsZhiWuActivity.class, "811", "81");
    }

    @Test
    public void shixiListsSearchesAndShowsAnOffer() {
        Activity shixi = fromTile(8);
        RecyclerView list = (RecyclerView) shixi.findViewById(R.id.recycler_view);
        waitFor(hasRows(list, 4));
        ((TextView) shixi.findViewById(R.id.edt_search)).setText("遥感");
        tap(shixi.findViewById(R.id.tv_search));
        waitFor(showsRows(list, R.id.tv_title, "天测遥感信息有限公司"));
        tapRow(list, 0);
        // The search result opens the offer with id 2905 and cid 29, and next below starts that
        // same intent.
        assertStarted(shixi, ShixiInfoActivity.class, "2905", "29");

        Activity offer = next(shixi);
        waitFor(hasText((TextView) offer.findViewById(R.id.tv_title), "天测遥感信息有限公司"));
        assertEquals("遥感图像处理实习生", text(offer, R.id.tv_zhaopin_jobs));
        assertEquals("遥感或测绘专业，熟悉影像处理软件。", text(offer, R.id.tv_work_request));
        assertEquals("公司专注高分遥感影像处理与解译。", text(offer, R.id.tv_company_introduce));
        assertEquals("联系人：赵老师，电话：010-23456789", text(offer, R.id.tv_connect_us));
    }

    /** Stores a login the way LoginActivity does. */
    static void logIn(String uid, String name) {
        Context app = RuntimeEnvironment.getApplication();
        // Both values go into the isLogin preferences; CategoryRulesTest passes empty strings to
        // stand for a logged-out user.
        SharedPreferencesUtil.setParam(app, "isLogin", "uid", uid);
        SharedPreferencesUtil.setParam(app, "isLogin", "name", name);
    }

    /** Opens the title bar menu of a details screen and taps one of its items. */
    static void menu(Activity details, int item) {
        tap(details.findViewById(R.id.layout_title_right));
        // The menu is a PopupWindow outside the activity's view tree, so it is found through the
        // application's shadow.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        tap(pop.getContentView().findViewById(item));
    }

    @Test
    public void detailsShowTheArticleItsPicturesAndTakeAFavourite() {
        Activity yaowen = fromTile(0);
        RecyclerView list = (RecyclerView) yaowen.findViewById(R.id.recycler_view);
        waitFor(hasRows(list, 10));
        tapRow(list, 0);
        Activity details = next(yaowen);
        waitFor(hasText((TextView) details.findViewById(R.id.tv_title), "全国水土保持规划实施情况通报会在京召开"));
        assertEquals("水利部", text(details, R.id.tv_from));
        assertEquals("2016-05-28 10:30", text(details, R.id.tv_date));
        // The click count is only required to be positive, because the count depends on how often
        // the article has been opened.
        assertTrue(Integer.parseInt(text(details, R.id.tv_clicktimes)) > 0);
        assertTrue(text(details, R.id.tv_content).startsWith("会议通报了全国水土保持规划年度实施情况"));

        final LinearLayout images = (LinearLayout) details.findViewById(R.id.lin_images);
        // Two pictures; the second counts as loaded once its drawable is a Picasso drawable,
        // checked by class name.
        assertEquals(2, images.getChildCount());
        waitFor(new Check() {
            @Override
            public boolean ok() {
                Drawable d = ((ImageView) images.getChildAt(1)).getDrawable();
                return d != null && d.getClass().getName().equals("com.squareup.picasso.PicassoDrawable");
            }
        });
        tap(images.getChildAt(1));
        Intent photos = shadowOf(details).getNextStartedActivity();
        assertEquals(2, photos.getStringArrayListExtra("urlsOrPaths").size());
        // pos is the tapped picture's index, so the viewer opens on page 2 of 2.
        assertEquals(1, photos.getIntExtra("pos", -1));
        Activity viewer = start(photos);
        assertEquals("2/2", text(viewer, R.id.layout_title));
        ViewPager pager = (ViewPager) viewer.findViewById(R.id.viewpager);
        pager.beginFakeDrag();
        // Dragging right by half the width moves the pager back one page, so the title becomes
        // 1/2.
        pager.fakeDragBy(pager.getWidth() / 2f);
        pager.endFakeDrag();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("1/2", text(viewer, R.id.layout_title));

        // The "7" prefix keeps these users apart from the "5" users of CategoryRulesTest.
        logIn("7" + System.nanoTime() % 100000, "收藏者");
        menu(details, R.id.tv_collection);
        waitFor(new Check() {
            @Override
            public boolean ok() {
                return "收藏成功".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        // Started directly; the stored article shows up with its category tag.
        Activity favourites = start(new Intent(details, MyCollectionActivity.class));
        RecyclerView stored = (RecyclerView) favourites.findViewById(R.id.recycler_view);
        waitFor(showsRows(stored, R.id.tv_title, "全国水土保持规划实施情况通报会在京召开"));
        assertEquals("要闻简讯", rows(stored, R.id.tv_tag).get(0));

        // Home finishes the details screen and starts MainActivity.
        menu(details, R.id.tv_home);
        assertTrue(details.isFinishing());
        Intent home = shadowOf(details).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // single task: the running main tabs come back instead of a second copy sharing their fragments
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, activityInfo(MainActivity.class).launchMode);
    }

    static ActivityInfo activityInfo(Class<?> screen) {
        Context app = RuntimeEnvironment.getApplication();
        try {
            // Flags 0 are enough, since only launchMode is read.
            return app.getPackageManager().getActivityInfo(new ComponentName(app, screen), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void aListShowsTheCachedAnswerFirst() throws Exception {
        // Both opens come from one MainActivity, so the second one reads the answer cached by the
        // first.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        Activity first = tile(main, 8);
        waitFor(hasRows((RecyclerView) first.findViewById(R.id.recycler_view), 4));

        // Binds a free loopback port and closes it once its number is in the property, so that
        // address has no listener.
        ServerSocket closed = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
        String server = System.getProperty("dituo.server");
        System.setProperty("dituo.server", "http://127.0.0.1:" + closed.getLocalPort());
        closed.close();
        try {
            // With the server unreachable, the list still shows the first open's four rows, in the
            // same order, and an error toast appears.
            Activity again = tile(main, 8);
            RecyclerView list = (RecyclerView) again.findViewById(R.id.recycler_view);
            waitFor(new Check() {
                @Override
                public boolean ok() {
                    return "网络异常，请稍后重试".equals(ShadowToast.getTextOfLatestToast());
                }
            });
            assertEquals(Arrays.asList("绿源水保科技有限公司", "黄土高原生态监测中心", "天测遥感信息有限公司", "江河工程咨询有限公司"),
                    rows(list, R.id.tv_title));
        } finally {
            // Restored even on failure, so the following tests reach the server.
            System.setProperty("dituo.server", server);
        }
    }
}
