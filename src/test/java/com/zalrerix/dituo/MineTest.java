/*
 * Drives the 我的 tab against the test server: each job test logs in a freshly registered user,
 * opens screens through real taps, waits for server answers and checks both the list on screen and
 * the server's own records. Helpers share one flow: tap clicks and idles the main looper, open
 * reads the intent a tap started and builds that screen with it, and await polls a condition while
 * letting background answers reach the main thread. The rule tests check the feedback form's order
 * of checks, the exact delete query and that cache cleaning deletes only cache folders.
 */
package com.zalrerix.dituo;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralvenor.lrmutils.OtherUtils.SharedPreferencesUtil;
import com.sun.net.httpserver.HttpServer;
import com.zalrerix.dituo.ui.DetailsActivity;
import com.zalrerix.dituo.ui.EditActivity;
import com.zalrerix.dituo.ui.FeedBackActivity;
import com.zalrerix.dituo.ui.FeedBackDetailsActivity;
import com.zalrerix.dituo.ui.MainActivity;
import com.zalrerix.dituo.ui.MyCollectionActivity;
import com.zalrerix.dituo.ui.ShixiInfoActivity;
import com.zalrerix.dituo.utils.DataCleanManagerUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The 我的 tab: my favourites, my feedback and cache cleaning, while logged in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class MineTest {

    /**
     * Seeds phone numbers from the clock: at second 1700000123 the seed is 123 × 100 = 12300, so
     * numbers start at 13900012301, and runs at different seconds use different ranges of 100.
     */
    private static final AtomicInteger USERS = new AtomicInteger((int) (System.currentTimeMillis() / 1000 % 100000) * 100);

    /**
     * Set fresh for each test in setUp.
     */
    private Application app;

    @Before
    public void setUp() {
        TestServer.get();
        app = RuntimeEnvironment.getApplication();
    }

    // ---- helpers ----

    /** GET on the stand-in server's api.php; returns the JSON answer. */
    private static JsonObject api(String query) throws Exception {
        URL url = new URL(TestServer.get().baseUrl() + "/api.php?" + query);
        // The try-with-resources closes both scanner and stream even when parsing fails.
        try (InputStream in = url.openStream(); Scanner s = new Scanner(in, "UTF-8")) {
            // The \A delimiter makes the whole body one token; an empty body throws
            // NoSuchElementException instead of parsing.
            return JsonParser.parseString(s.useDelimiter("\\A").next()).getAsJsonObject();
        }
    }

    private static String enc(String s) throws Exception {
        return URLEncoder.encode(s, "UTF-8");
    }

    /** Registers a fresh user on the server and stores its login the way LoginActivity does; returns the uid. */
    private String login() throws Exception {
        // Eight digits fit every seed, since the largest is 99999 × 100 = 9999900.
        String mobile = String.format("139%08d", USERS.incrementAndGet());
        // Both steps pass the same verification code, and the login call then returns the new
        // user's profile in edata.
        api("op=ypzy_member_register&usernumber=" + mobile + "&verificode=246810");
        api("op=add_app_user&accounts=" + mobile + "&password=secret1&verificode=246810");
        JsonObject u = api("op=get_login&account=" + mobile + "&pwd=secret1").getAsJsonObject("edata");
        // Each pair is a preference key and the login answer's field; only the avatar is read from
        // a field with another name, img.
        String[][] keys = {{"mobile", "mobile"}, {"uid", "uid"}, {"account", "account"}, {"email", "email"},
                {"name", "name"}, {"realname", "realname"}, {"address", "address"}, {"company", "company"},
                {"avatar", "img"}};
        for (String[] k : keys) {
            // A field missing from the answer makes get return null, so the login fails here
            // rather than later on screen.
            SharedPreferencesUtil.setParam(app, "isLogin", k[0], u.get(k[1]).getAsString());
        }
        return u.get("uid").getAsString();
    }

    /** The main tabs on 我的. */
    private MainActivity mine() {
        // Tab index 2 is 我的; the second of idle time lets the tab's fragment attach and lay out
        // before its views are looked up.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(2).select();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        return main;
    }

    /** Taps a view and lets the main looper run (ButterKnife's click debouncing is reset there). */
    private static void tap(View view) {
        // performClick skips touch dispatch, so only the click listener runs.
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** Taps a view, checks the screen it starts and starts that screen with the same intent. */
    private <T extends Activity> ActivityController<T> open(Activity from, View tap, Class<T> screen) {
        tap(tap);
        // getNextStartedActivity consumes the recorded intent, so each open sees only the screen
        // its own tap started; none started gives null and fails at the next line.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // Building with the recorded intent makes the new screen see exactly the extras the tap
        // put.
        ActivityController<T> controller = Robolectric.buildActivity(screen, next).setup();
        shadowOf(getMainLooper()).idle();
        return controller;
    }

    /** Lets answers from the server arrive until the condition holds (bounded). */
    private static void await(Callable<Boolean> condition) throws Exception {
        // At most 150 polls of 20 ms, about three seconds, then one final check decides pass or
        // timeout.
        for (int i = 0; i < 150 && !condition.call(); i++) {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idle();
        }
        assertTrue("timed out", condition.call());
    }

    private static Callable<Boolean> rows(final RecyclerView list, final int n) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Exact equality, so a list that overshoots the count never satisfies the wait.
                return list.getAdapter().getItemCount() == n;
            }
        };
    }

    private static View row(RecyclerView list, int position) {
        // Scrolling first makes the row bound; a row that is still not laid out yields a null
        // holder and fails when its view is read.
        list.scrollToPosition(position);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Taps 确定 in the dialog on screen. */
    private static void confirm() {
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        List<View> found = new ArrayList<View>();
        // The raw cast fits the ArrayList parameter; since the search matches substrings ignoring
        // case, the loop below still compares the full text.
        root.findViewsWithText((ArrayList<View>) (List) found, "确定", View.FIND_VIEWS_WITH_TEXT);
        for (View v : found) {
            if ("确定".equals(((TextView) v).getText().toString())) {
                tap(v);
                return;
            }
        }
        throw new AssertionError("no 确定 button");
    }

    /** A drag up over the list and its settling, which asks for the next page at the end of the list. */
    private static void dragUp(RecyclerView list) {
        // Four points: down 10 px above the bottom, moves to 200 px above the bottom and then to y
        // 400, and up 10 px from the top.
        float x = list.getWidth() / 2f;
        long t = SystemClock.uptimeMillis();
        float[] ys = {list.getHeight() - 10f, list.getHeight() - 200f, 400f, 10f};
        for (int i = 0; i < ys.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == ys.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // Events are spaced 1000 ms apart on one down time, so the gesture is one continuous
            // drag.
            MotionEvent e = MotionEvent.obtain(t, t + i * 1000L, action, x, ys[i], 0);
            list.dispatchTouchEvent(e);
            e.recycle();
        }
        // The 600 ms of looper time lets the scroll settle, which is when the next page is asked
        // for.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    private static JsonArray feedbackOnServer(String uid) throws Exception {
        return api("op=get_feedback&userid=" + uid).getAsJsonArray("edata");
    }

    // ---- the jobs ----

    @Test
    public void myFavouritesPageOpenAndDelete() throws Exception {
        // The internship favourite is added before the ten news ones, so with newest first it is
        // the eleventh row and only arrives with page two.
        String uid = login();
        api("op=add_favorite&userid=" + uid + "&username=u&title=" + enc("实习甲") + "&url=&catid=29&id=2901&dataid=2901");
        for (int id = 101; id <= 110; id++) {
            api("op=add_favorite&userid=" + uid + "&username=u&title=n" + id + "&url=&catid=10&id=" + id + "&dataid=" + id);
        }
        MainActivity main = mine();
        MyCollectionActivity screen = open(main, main.findViewById(R.id.relativeLayout_collection), MyCollectionActivity.class).get();
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.recycler_view);
        // The first page holds 10 rows, n110 down to n101.
        await(rows(list, 10));
        assertEquals("n110", text(row(list, 0), R.id.tv_title));
        assertEquals("要闻简讯", text(row(list, 0), R.id.tv_tag));

        // Scrolling to the last row puts the list at its end, so the drag can trigger loading
        // more.
        row(list, 9);
        dragUp(list);
        await(rows(list, 11));
        assertEquals("实习信息", text(row(list, 10), R.id.tv_tag));

        // A favourite with catid 29 opens the internship screen and one with catid 10 opens the
        // details screen, each carrying its id and catid.
        Intent shixi = open(screen, row(list, 10), ShixiInfoActivity.class).get().getIntent();
        assertEquals("2901", shixi.getStringExtra("id"));
        assertEquals("29", shixi.getStringExtra("cid"));
        Intent details = open(screen, row(list, 0), DetailsActivity.class).get().getIntent();
        assertEquals("110", details.getStringExtra("id"));
        assertEquals("10", details.getStringExtra("cid"));

        // Deleting row 0 drops n110; the list goes from 11 to 10 rows and the server's first page
        // no longer holds dataid 110.
        tap(row(list, 0).findViewById(R.id.iv_del));
        confirm();
        await(rows(list, 10));
        assertEquals("n109", text(row(list, 0), R.id.tv_title));
        JsonArray left = api("op=action_favorite&action=select&userid=" + uid + "&page=1").getAsJsonArray("edata");
        assertEquals(10, left.size());
        for (JsonElement e : left) {
            assertFalse("110".equals(e.getAsJsonObject().get("dataid").getAsString()));
        }
    }

    @Test
    public void myFeedbackAddOpenAndDelete() throws Exception {
        String uid = login();
        MainActivity main = mine();
        ActivityController<FeedBackActivity> controller =
                open(main, main.findViewById(R.id.relativeLayout_feedBack), FeedBackActivity.class);
        FeedBackActivity screen = controller.get();
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.recycler_view);

        // The title bar's right view opens the form that writes a new feedback.
        final EditActivity edit = open(screen, screen.findViewById(R.id.layout_title_right), EditActivity.class).get();
        ((TextView) edit.findViewById(R.id.et_feedBackTitle)).setText("地图太慢");
        ((TextView) edit.findViewById(R.id.et_feedBackContent)).setText("打开很慢");
        tap(edit.findViewById(R.id.btn_edit_save));
        // The form finishing means the save answer came back; the list is then waited on for the
        // new row.
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return edit.isFinishing();
            }
        });
        await(rows(list, 1));
        assertEquals("地图太慢", text(row(list, 0), R.id.tv_name));
        assertEquals("打开很慢", text(row(list, 0), R.id.tv_content));
        assertEquals(1, feedbackOnServer(uid).size());

        // The detail screen must show the same title and content the list row showed.
        View detail = open(screen, row(list, 0), FeedBackDetailsActivity.class).get().getWindow().getDecorView();
        assertEquals("地图太慢", text(detail, R.id.et_feedBackTitle));
        assertEquals("打开很慢", text(detail, R.id.et_feedBackContent));
        // the date as the list shows it, not the server's seconds
        assertEquals(text(row(list, 0), R.id.tv_date), text(detail, R.id.edtex_feedBackDate));

        tap(row(list, 0).findViewById(R.id.iv_del));
        confirm();
        await(rows(list, 0));
        assertEquals(0, feedbackOnServer(uid).size());
        // Destroying the controller ends the screen's lifecycle before the next test.
        controller.destroy();
    }

    @Test
    public void cleaningTheCacheEmptiesTheAppCachesAndKeepsTheRest() throws Exception {
        login();
        // Sets a non-default flag and creates a database so the test can show cleaning keeps both.
        SharedPreferencesUtil.setParam(app, "isFirstStartApp", "isfirst", false);
        app.openOrCreateDatabase("dituo.db", Context.MODE_PRIVATE, null).close();
        String root = Environment.getExternalStorageDirectory().getAbsolutePath();
        // One file in each cache the cleaner empties: internal, external app cache, and the two
        // Cache folders under external storage.
        File[] cached = {new File(app.getCacheDir(), "picasso-cache/a"), new File(app.getExternalCacheDir(), "b"),
                new File(root + "/dituo/Cache/c.jpg"), new File(root + "/lrmutils/Cache/d/e")};
        for (File f : cached) {
            f.getParentFile().mkdirs();
            assertTrue(f.createNewFile());
        }

        MainActivity main = mine();
        tap(main.findViewById(R.id.relativeLayout_cleaning));
        confirm();
        assertEquals("清理缓存完毕", ShadowToast.getTextOfLatestToast());
        for (File f : cached) {
            assertFalse(f.getPath(), f.exists());
        }
        // The login must survive, so cleaning does not log the user out.
        assertFalse(SharedPreferencesUtil.getParam(app, "isLogin", "uid", "").toString().isEmpty());
        // The default true is returned only if the key was removed, so false proves the flag is
        // kept.
        assertEquals(false, SharedPreferencesUtil.getParam(app, "isFirstStartApp", "isfirst", true));
        assertTrue(app.getDatabasePath("dituo.db").exists());
    }

    // ---- the rules ----

    /** EditActivity checks the network, then the login (uid and name), then a non-blank title and content. */
    @Test
    public void feedbackChecksComeInOrderAndSendNothing() throws Exception {
        // No login is stored yet, so the second check below fails on the login.
        EditActivity edit = Robolectric.buildActivity(EditActivity.class).setup().get();
        View save = edit.findViewById(R.id.btn_edit_save);
        TextView title = (TextView) edit.findViewById(R.id.et_feedBackTitle);
        TextView content = (TextView) edit.findViewById(R.id.et_feedBackContent);
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The original network is kept so it can be put back after the no-network check.
        NetworkInfo network = cm.getActiveNetworkInfo();

        shadowOf(cm).setActiveNetworkInfo(null);
        tap(save);
        assertEquals("没有网络", ShadowToast.getTextOfLatestToast());

        shadowOf(cm).setActiveNetworkInfo(network);
        tap(save);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());

        String uid = login();
        SharedPreferencesUtil.setParam(app, "isLogin", "name", "");
        // Resetting toasts makes the next assertion see a toast from this tap, not the earlier
        // identical one.
        ShadowToast.reset();
        tap(save);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());

        SharedPreferencesUtil.setParam(app, "isLogin", "name", "用户");
        content.setText("内容");
        tap(save);
        assertEquals("标题和内容不能为空", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        title.setText("标题");
        // Whitespace-only content still counts as empty.
        content.setText("   ");
        tap(save);
        assertEquals("标题和内容不能为空", ShadowToast.getTextOfLatestToast());

        // Gives any request the form might have sent time to land before checking nothing was
        // saved on the server.
        Thread.sleep(100);
        shadowOf(getMainLooper()).idle();
        assertFalse(edit.isFinishing());
        assertEquals(0, feedbackOnServer(uid).size());
    }

    /** A delete from the list asks for exactly the row's dataid and userid, and the rest of the URL stays whole. */
    @Test
    public void feedbackDeleteRequestCarriesTheRowIds() throws Exception {
        final List<String> asked = new ArrayList<String>();
        // The recorder answers the list query with one row whose dataid is 12 and userid 21, and
        // every other query with an empty edata; asked is read afterwards for the last query.
        HttpServer recorder = TestServer.record(asked, query -> query.contains("op=get_feedback")
                ? "{\"ecode\":\"1\",\"emsg\":\"\",\"edata\":[{\"dataid\":\"12\",\"userid\":\"21\",\"title\":\"t\",\"content\":\"c\",\"datetime\":\"1463712000\"}]}"
                : "{\"ecode\":\"1\",\"emsg\":\"\",\"edata\":\"\"}");
        try {
            // The stored uid matches the row's userid, so the delete cannot mix the two ids up.
            SharedPreferencesUtil.setParam(app, "isLogin", "uid", "21");
            SharedPreferencesUtil.setParam(app, "isLogin", "name", "用户");
            ActivityController<FeedBackActivity> controller = Robolectric.buildActivity(FeedBackActivity.class).setup();
            RecyclerView list = (RecyclerView) controller.get().findViewById(R.id.recycler_view);
            await(rows(list, 1));
            tap(row(list, 0).findViewById(R.id.iv_del));
            confirm();
            await(rows(list, 0));
            String del = asked.get(asked.size() - 1);
            // Checking the tail shows the ids are appended after the shared version and op
            // parameters, with nothing lost between them.
            assertTrue(del, del.endsWith("&version=1.0&op=del_feedback&dataid=12&userid=21"));
            controller.destroy();
        } finally {
            // Restoring in finally puts the shared server back even when an assertion fails, so
            // later tests are unaffected.
            TestServer.restore(recorder);
        }
    }

    /** Only the app's cache folders are emptied: nothing beside or above them. */
    @Test
    public void cacheCleaningLeavesFilesOutsideTheCachesAlone() throws Exception {
        String root = Environment.getExternalStorageDirectory().getAbsolutePath();
        // Each file sits just beside or above a cleaned folder: Cache2 shares the Cache prefix,
        // and .nomedia sits inside dituo/Cache yet must stay.
        File[] kept = {new File(root, "keep.txt"), new File(root, "dituo/keep.txt"), new File(root, "dituo/Cache2/keep"),
                new File(root, "lrmutils/keep"), new File(app.getFilesDir(), "keep"), new File(root, "dituo/Cache/.nomedia")};
        for (File f : kept) {
            f.getParentFile().mkdirs();
            assertTrue(f.createNewFile());
        }

        // Calls the cleaner directly with the external storage root, skipping the tab's dialog.
        DataCleanManagerUtils.cleanApplicationData(app, root);

        for (File f : kept) {
            assertTrue(f.getPath(), f.exists());
        }
    }
}
