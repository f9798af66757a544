/*
 * Robolectric tests that open category screens from their home tiles and check the rules the list
 * screens depend on: paging by drag, keyword search, filters kept across reloads, and the checks
 * made before a favourite is stored. Each test drives the app through CategoryTest's static
 * helpers, which tap, run the main looper and poll until a condition holds against the server
 * TestServer starts. Two tests point the system property dituo.server somewhere else for a while
 * and restore it in a finally block, so requests made after the swap reach the running server
 * again. The local helpers simulate finger drags and read or search a dialog's view tree by its
 * text.
 */
package com.zalrerix.dituo;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.zalrerix.dituo.ui.DetailsZhiWuActivity;
import com.zalrerix.dituo.ui.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static com.zalrerix.dituo.CategoryTest.fromTile;
import static com.zalrerix.dituo.CategoryTest.hasRows;
import static com.zalrerix.dituo.CategoryTest.hasText;
import static com.zalrerix.dituo.CategoryTest.logIn;
import static com.zalrerix.dituo.CategoryTest.menu;
import static com.zalrerix.dituo.CategoryTest.next;
import static com.zalrerix.dituo.CategoryTest.pageList;
import static com.zalrerix.dituo.CategoryTest.pick;
import static com.zalrerix.dituo.CategoryTest.rows;
import static com.zalrerix.dituo.CategoryTest.settle;
import static com.zalrerix.dituo.CategoryTest.showsRows;
import static com.zalrerix.dituo.CategoryTest.start;
import static com.zalrerix.dituo.CategoryTest.tap;
import static com.zalrerix.dituo.CategoryTest.tapRow;
import static com.zalrerix.dituo.CategoryTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rules the category jobs rest on: paging, search, filters and the favourite's checks. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class CategoryRulesTest {

    @Before
    public void setUp() throws Exception {
        // Makes sure the test server is running before any screen sends a request; its baseUrl is
        // what the paging test restores after pointing elsewhere.
        TestServer.get();
        // A debounce flag left off by an earlier test would make every tap in this test be
        // ignored.
        CategoryTest.clicksTaken();
    }

    /** A slow finger drag over the list from fromY to toY, then the main looper runs. */
    private static void drag(View list, float fromY, float toY) {
        // Every event shares this down time, which marks them as one gesture; only the event time
        // steps on.
        long down = SystemClock.uptimeMillis();
        // The drag runs down the horizontal middle of the list.
        float x = list.getWidth() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, fromY, 0));
        long t = down;
        // Ten moves of 50 ms spread the distance evenly: for fromY 500 and toY 100 the i-th move
        // lands at 500 - 40*i, and the tenth lands exactly on 100.
        for (int i = 1; i <= 10; i++) {
            t += 50;
            list.dispatchTouchEvent(MotionEvent.obtain(down, t, MotionEvent.ACTION_MOVE, x, fromY + (toY - fromY) * i / 10, 0));
        }
        // The 300 ms gap before the lift means the release carries little speed, so the list does
        // not fling past the drag.
        list.dispatchTouchEvent(MotionEvent.obtain(down, t + 300, MotionEvent.ACTION_UP, x, toY, 0));
        // One second of looper time lets the scroll settle and lets any load-more the scroll
        // triggers be posted and run.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Drags up until the list's end shows (the last drag asks for the next page). */
    private static void dragToEnd(RecyclerView list) {
        // Capped at ten drags so the loop ends even if loads keep adding rows below.
        for (int i = 0; i < 10 && list.canScrollVertically(1); i++) {
            drag(list, list.getHeight() * 0.8f, list.getHeight() * 0.2f);
        }
        // Runs even when the list was already too short to scroll or the cap ended the loop.
        drag(list, list.getHeight() * 0.8f, list.getHeight() * 0.2f);
    }

    private static void waitForToast(final String text) {
        waitFor(new CategoryTest.Check() {
            @Override
            public boolean ok() {
                // Only the most recent toast counts, so an earlier toast with this text passes
                // only until a newer one appears.
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    /** The texts under view, in order, each followed by "|". */
    private static String dialogText(View view) {
        // Leaves are read depth first in child order, so a dialog with a title, a message and two
        // buttons gives "A|B|C|D|".
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "|";
        }
        StringBuilder out = new StringBuilder();
        // Views that are neither text nor groups, such as images, add nothing.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(dialogText(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    /**
     * Depth-first search for the first TextView whose whole text equals text; a partial match does
     * not count, and null comes back when nothing matches.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void pagingAppendsPastTheEndAddsNothingAndARefreshReplaces() {
        // Tile 0 opens a list whose first page holds 10 rows.
        Activity yaowen = fromTile(0);
        RecyclerView list = (RecyclerView) yaowen.findViewById(R.id.recycler_view);
        waitFor(hasRows(list, 10));

        // a load-more that fails (no server) asks for the same page the next time
        System.setProperty("dituo.server", "http://127.0.0.1:1");
        try {
            dragToEnd(list);
            settle();
        } finally {
            // Restored in finally so a failed drag above does not leave later requests pointing at
            // the dead address.
            System.setProperty("dituo.server", TestServer.get().baseUrl());
        }
        // The failed load-more added no rows.
        assertEquals(10, list.getAdapter().getItemCount());

        // This repeats the page 2 request against the live server; its two rows are appended after
        // the ten (10 + 2 = 12) and row 0 stays the same.
        dragToEnd(list);
        waitFor(hasRows(list, 12));
        assertEquals("水土保持科技示范园区评审结果公布", rows(list, R.id.tv_title).get(11));
        assertEquals("全国水土保持规划实施情况通报会在京召开", rows(list, R.id.tv_title).get(0));

        // A request past the last page adds nothing, so the count stays at 12.
        dragToEnd(list);
        settle();
        assertEquals(12, list.getAdapter().getItemCount());

        // Drags down until the top shows; the extra pull below is the one that refreshes.
        while (list.canScrollVertically(-1)) {
            drag(list, list.getHeight() * 0.2f, list.getHeight() * 0.8f);
        }
        // A pull from 10% to 90% of the height; the refresh replaces the list with page one, going
        // back from 12 rows to 10.
        drag(list, list.getHeight() * 0.1f, list.getHeight() * 0.9f);
        waitFor(hasRows(list, 10));

        // page 2 again, now stored: its rows come once
        dragToEnd(list);
        waitFor(hasRows(list, 12));
        // Waits out every answer to the request; a repeated append would push the count past 12.
        settle();
        assertEquals(12, list.getAdapter().getItemCount());
    }

    @Test
    public void aKeywordNarrowsBlankMeansNoneAndClearingRestores() throws Exception {
        // Tile 8 opens a list whose first load has 4 rows.
        Activity shixi = fromTile(8);
        RecyclerView list = (RecyclerView) shixi.findViewById(R.id.recycler_view);
        TextView box = (TextView) shixi.findViewById(R.id.edt_search);
        waitFor(hasRows(list, 4));

        search(shixi, "监测");
        waitFor(showsRows(list, R.id.tv_title, "黄土高原生态监测中心"));
        search(shixi, "没有这样的岗位");
        waitFor(hasRows(list, 0));
        // A keyword of spaces only acts as no keyword and brings all 4 rows back.
        search(shixi, "   ");
        waitFor(hasRows(list, 4));

        search(shixi, "监测");
        waitFor(hasRows(list, 1));
        // Clearing the box hides the search button and reloads the unfiltered rows without any
        // tap.
        box.setText("");
        assertEquals(View.GONE, shixi.findViewById(R.id.tv_search).getVisibility());
        waitFor(hasRows(list, 4));

        // A load-more asks for the next page of the search on show, not of text typed since.
        final List<String> asked = new ArrayList<String>();
        // Every request is answered with one success row and its query is added to asked, so the
        // last entry is the newest request.
        HttpServer recorder = TestServer.record(asked, query -> "{\"ecode\":\"1\",\"emsg\":\"\",\"edata\":[{\"id\":\"1\",\"com_name\":\"c\"}]}");
        try {
            search(shixi, "监测");
            // Typed after the search and before the load-more; the request must still carry 监测.
            box.setText("遥感");
            dragToEnd(list);
            settle();
            String last = asked.get(asked.size() - 1);
            // The keyword is compared in its UTF-8 percent-encoded form, as it appears in the
            // query string.
            assertTrue(last, last.endsWith("&keyword=" + URLEncoder.encode("监测", "UTF-8") + "&page=2"));
        } finally {
            // Puts the usual server back even if the assertion fails.
            TestServer.restore(recorder);
        }
    }

    /** Types a keyword, taps 搜索 and lets both answers (cached and network) of the request land. */
    private static void search(Activity screen, String keyword) {
        ((TextView) screen.findViewById(R.id.edt_search)).setText(keyword);
        tap(screen.findViewById(R.id.tv_search));
        // A fixed settle, not waitFor, because no single condition tells when both answers have
        // landed.
        settle();
    }

    @Test
    public void theChosenFiltersStayOnEveryReload() {
        // Tile 1 opens a list of 5 rows; choice 2 of the picker narrows it to one.
        Activity gongzuo = fromTile(1);
        RecyclerView list = (RecyclerView) gongzuo.findViewById(R.id.recycler_view);
        waitFor(hasRows(list, 5));
        tap(gongzuo.findViewById(R.id.tv_liuyu));
        pick(gongzuo, 2);
        waitFor(showsRows(list, R.id.tv_title, "陕西省开展生产建设项目水土保持专项检查"));

        // the picker opens on the current choice; leaving it without a choice reloads with the same filter
        tap(gongzuo.findViewById(R.id.tv_liuyu));
        // The request carries tag 1 and pos 2, which is the index picked just above.
        ShadowActivity.IntentForResult request = shadowOf(gongzuo).getNextStartedActivityForResult();
        assertEquals(1, request.intent.getIntExtra("tag", 0));
        assertEquals(2, request.intent.getIntExtra("pos", 0));
        Activity picker = start(request.intent);
        RecyclerView choices = (RecyclerView) picker.findViewById(R.id.recycler_view);
        assertEquals("黄河流域", rows(choices, R.id.tv_title).get(2));
        // Tapping the root, outside every row, finishes the picker without a choice; its result is
        // still handed back.
        tap(picker.findViewById(R.id.view_root));
        assertTrue(picker.isFinishing());
        shadowOf(gongzuo).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("黄河流域", ((TextView) gongzuo.findViewById(R.id.tv_liuyu)).getText().toString());
        settle();
        // After the reload with the same filter the list still has its single row.
        assertEquals(1, list.getAdapter().getItemCount());

        // A pull-to-refresh keeps the filter as well, so one row remains.
        drag(list, list.getHeight() * 0.1f, list.getHeight() * 0.9f);
        settle();
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void theFavouriteNeedsANetworkAndALogin() {
        Activity zhiwu = fromTile(6);
        // Tile 6 shows a pager; the list on page 0 has 3 rows and row 0 opens the details screen.
        RecyclerView list = pageList(zhiwu, R.id.view_pager, 0);
        waitFor(hasRows(list, 3));
        tapRow(list, 0);
        Activity details = next(zhiwu);
        assertTrue(details instanceof DetailsZhiWuActivity);
        waitFor(hasText((TextView) details.findViewById(R.id.tv_title), "油松"));

        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so the real network can be put back after simulating none.
        NetworkInfo network = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        menu(details, R.id.tv_collection);
        assertEquals("没有网络", ShadowToast.getTextOfLatestToast());
        // Without a network the favourite is refused by toast alone, before any login dialog.
        assertNull(ShadowDialog.getLatestDialog());
        // Restored before the login checks so they can reach the server.
        shadowOf(cm).setActiveNetworkInfo(network);

        // Empty uid and name count as logged out, so the favourite shows a login dialog instead.
        logIn("", "");
        menu(details, R.id.tv_collection);
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        assertEquals("温馨提示|未登录，是否登录？|取消|确定|", dialogText(prompt.getWindow().getDecorView()));
        tap(withText(prompt.getWindow().getDecorView(), "取消"));
        // Cancelling closes the dialog and leaves the details screen open.
        assertFalse(prompt.isShowing());
        assertFalse(details.isFinishing());

        // a second favourite of the same article gets the server's refusal
        logIn("5" + System.nanoTime() % 100000, "收藏者");
        menu(details, R.id.tv_collection);
        waitForToast("收藏成功");
        menu(details, R.id.tv_collection);
        waitForToast("已收藏");

        // a uid without a name counts as logged out too
        logIn("5" + System.nanoTime() % 100000, "");
        // A uid that is set but has no name still brings up the login prompt.
        menu(details, R.id.tv_collection);
        prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        // Confirming starts LoginActivity and finishes the details screen.
        tap(withText(prompt.getWindow().getDecorView(), "确定"));
        Intent login = shadowOf(details).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(details.isFinishing());
    }
}
