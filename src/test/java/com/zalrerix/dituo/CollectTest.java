/*
 * Shared helpers run the app's screens in Robolectric, plus four end-to-end tests: a new
 * collection posted from the home tile, the photo library, the drafts box and the map. open builds
 * each activity through its lifecycle and records its controller in a static list. close and
 * closeScreens tear the activities down, the latter newest first. Network replies run on real
 * threads, so waitUntil and settle alternate short real sleeps with advancing the paused main
 * looper. Tests move the device, connectivity, login state and photo files through static setters,
 * then drive taps and read texts, toasts and dialogs. Server contents are checked through plain
 * HTTP queries and, for fields the list omits, by reflection.
 */
package com.zalrerix.dituo;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.media.ExifInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.SystemClock;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import com.ralvenor.lrmutils.OpenSourceUtils.net.http.okhttp.OkHttpClientManager;
import com.ralvenor.lrmutils.OtherUtils.SharedPreferencesUtil;
import com.zalrerix.dituo.ui.FPCollectActivity;
import com.zalrerix.dituo.ui.FPCollectActivityOnlyRead;
import com.zalrerix.dituo.ui.ImageSelectorActivity;
import com.zalrerix.dituo.ui.MainActivity;
import com.zalrerix.dituo.ui.MapActivity;
import com.zalrerix.dituo.ui.MapTianActivity;
import com.zalrerix.dituo.ui.MyPickingActivity;
import com.zalrerix.dituo.ui.PhotoViewActivity;
import com.zalrerix.dituo.ui.fragment.CaoGaoXiangFragment;
import com.zalrerix.dituo.ui.fragment.JieYiZhaoPianKuFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.net.URLEncoder;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import javax.imageio.ImageIO;

import server.StandInServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The collection jobs: a new collection from its home tile, 我的采集 and the map. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class CollectTest {

    /** A place in Xi'an (WGS-84), where the device is and the photos are taken. */
    static final double LAT = 34.2583;
    static final double LNG = 108.9286;

    /**
     * Controllers of all activities opened through open, oldest first. close removes one;
     * closeScreens destroys them newest first and empties the list.
     */
    private static final List<ActivityController<?>> screens = new ArrayList<>();
    /** The main tabs, opened once per test as the app does. */
    private static MainActivity main;
    /**
     * Bumped by one second before each photo is stamped, so the first photo of a run gets
     * 1500000001000 and every later photo is newer.
     */
    private static long photoTime = 1500000000000L;

    /**
     * A state the polling helpers re-check after each step of the threads and the main looper.
     */
    interface Condition {
        boolean met();
    }

    @Before
    public void setUp() {
        // Same per-test setup as CollectRulesTest: the server is in place and the GPS has its fix
        // at the test point before any screen opens.
        TestServer.get();
        deviceAt(LAT, LNG);
    }

    /** Screens are left the way a user leaves them, so the shared location source is let go. */
    @After
    public void tearDown() {
        closeScreens();
    }

    // ---- helpers shared with CollectRulesTest ----

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Location on, permission given, the GPS's last fix at the point. */
    static void deviceAt(double lat, double lng) {
        // The app only gets a fix when both location permissions are granted, location is enabled
        // and the GPS provider is on. The last known location then answers its first request.
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setLocationEnabled(true);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix(lat, lng));
    }

    static Location fix(double lat, double lng) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        // A 10 m accuracy and a current time and elapsed-realtime stamp make the fix look fresh to
        // code that checks age or accuracy.
        location.setAccuracy(10);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        return location;
    }

    /** The login state LoginActivity leaves (the uid and name it stores). */
    static void logIn(String uid) {
        // Both values go into the "isLogin" preferences file, where the screens read them to
        // decide whether a user is logged in.
        SharedPreferencesUtil.setParam(app(), "isLogin", "uid", uid);
        SharedPreferencesUtil.setParam(app(), "isLogin", "name", "采集员" + uid);
    }

    static void network(Integer type) {
        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null type leaves no active network, which the app treats as offline. Otherwise a
        // connected network of that type, such as TYPE_WIFI or TYPE_MOBILE, is active.
        shadowOf(cm).setActiveNetworkInfo(type == null ? null : ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
    }

    /** A JPEG under DCIM, with its GPS position in EXIF when lat is given; later photos are newer. */
    static String photo(String name, Double lat, Double lng) throws Exception {
        // Photos go in a Field folder under DCIM, while the camera's output goes to DCIM/Camera.
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Field");
        dir.mkdirs();
        File file = new File(dir, name);
        ImageIO.write(new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB), "jpg", file);
        // Without lat the file has no GPS tags. When lat is given lng must be too, since it is
        // unboxed for the reference letter.
        if (lat != null) {
            ExifInterface exif = new ExifInterface(file.getAbsolutePath());
            exif.setAttribute(ExifInterface.TAG_GPS_LATITUDE, dms(lat));
            // EXIF stores the magnitude only; the sign goes into the reference letter, N/S or E/W.
            exif.setAttribute(ExifInterface.TAG_GPS_LATITUDE_REF, lat < 0 ? "S" : "N");
            exif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE, dms(lng));
            exif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF, lng < 0 ? "W" : "E");
            exif.saveAttributes();
        }
        // The pre-increment stamps this file one second after the previous photo, which fixes the
        // order the newest-first picker shows.
        file.setLastModified(photoTime += 1000);
        return file.getAbsolutePath();
    }

    /** EXIF's degrees, minutes, seconds as rationals, "34/1,15/1,29880/1000". */
    private static String dms(double value) {
        double v = Math.abs(value);
        int degrees = (int) v;
        int minutes = (int) ((v - degrees) * 60);
        // Degrees and minutes are truncated and the remaining seconds are kept to thousandths. For
        // LNG, 108.9286 gives 108, then 0.9286 × 60 = 55.716 gives 55 minutes, and 0.716 × 60000 =
        // 42960, so the result is "108/1,55/1,42960/1000".
        long milliSeconds = Math.round(((v - degrees) * 60 - minutes) * 60000);
        return degrees + "/1," + minutes + "/1," + milliSeconds + "/1000";
    }

    /** A point the given metres north of the device. */
    static double north(double metres) {
        // Uses about 111320 m per degree of latitude. north(80) is LAT + 0.000719, which puts the
        // point beyond the 50 m photo limit, while north(20) stays within it.
        return LAT + metres / 111320.0;
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup takes the activity through create, start and resume. The controller is kept so
        // close and closeScreens can end its lifecycle later.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        screens.add(controller);
        idle();
        return controller.get();
    }

    static void closeScreens() {
        // Pending answers are let in first, so none reaches a destroyed screen. Screens then go
        // newest first, as a user would back out.
        settle();
        for (int i = screens.size() - 1; i >= 0; i--) {
            screens.get(i).pause().stop().destroy();
        }
        screens.clear();
        // Cleared with the screens, so the next main() opens a fresh MainActivity.
        main = null;
        idle();
    }

    /**
     * Leaves a screen opened with a scene transition; the end of the transition (which is not played
     * here) lets the screen below lay out again.
     */
    static void backFromTransition(Activity top, Activity below) {
        close(top);
        ((ViewGroup) below.getWindow().getDecorView()).suppressLayout(false);
        idle();
    }

    /** Leaves one screen (back to the one below it). */
    static void close(Activity activity) {
        // Removing inside the loop is safe only because the method returns at once. An activity
        // not in the list is left untouched.
        for (ActivityController<?> controller : screens) {
            if (controller.get() == activity) {
                controller.pause().stop().destroy();
                screens.remove(controller);
                idle();
                return;
            }
        }
    }

    static MainActivity main() {
        if (main == null) {
            main = open(MainActivity.class, null);
            // A full second of looper time lets the home tabs finish their first loads before a
            // test taps them.
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        return main;
    }

    /** Runs what is due on the main looper, a frame's layout included. */
    static void idle() {
        // Twenty milliseconds of looper time runs posted tasks that are due, including a layout
        // pass.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** Lets the network threads and the main looper run until the condition holds. */
    static boolean waitUntil(Condition condition) {
        // Bounded at 250 steps, which is about 5 s of real sleep and 25 s of looper time. The
        // result is the condition's last check, so callers decide whether a timeout fails.
        for (int i = 0; i < 250 && !condition.met(); i++) {
            step();
        }
        return condition.met();
    }

    /** Lets answers still on their way arrive: until nothing has come in for ten steps. */
    static void settle() {
        for (int i = 0, quiet = 0; i < 250 && quiet < 10; i++) {
            sleep();
            // The quiet count resets whenever the looper had work queued. Ten idle checks in a
            // row, 200 ms of real time, count as settled, and after 250 rounds it stops
            // regardless.
            quiet = shadowOf(getMainLooper()).isIdle() ? quiet + 1 : 0;
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** A moment for the network threads, and the main looper's clock moved on by 100 ms. */
    private static void step() {
        // Real sleep lets the network threads post their replies. Moving the looper clock then
        // delivers them, along with any delayed tasks.
        sleep();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static void sleep() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            // An interrupt fails the test rather than letting a wait be cut short silently.
            throw new AssertionError(e);
        }
    }

    static void waitFor(Condition condition) {
        // Turns a wait that runs out into a failure with the message "timed out".
        assertTrue("timed out", waitUntil(condition));
    }

    static void waitForToast(final String text) {
        waitUntil(new Condition() {
            @Override
            public boolean met() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
        // The wait itself does not assert. A timeout is caught here, and the message shows which
        // toast came instead.
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    static Intent started(Activity from, Class<?> type) {
        // Each call takes the next intent off the activity's started queue, so calls must follow
        // the order the screens were started.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Idling after the click lets posted work such as dialogs, toasts and layout happen before
        // the test looks.
        idle();
    }

    static void tapItem(RecyclerView list, int position) {
        // The item must be laid out, since a missing view holder makes this throw.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    /** The latest dialog's texts, title and message first. */
    static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("no dialog", dialog != null && dialog.isShowing());
        StringBuilder out = new StringBuilder();
        // Texts are gathered depth first, each followed by a slash, so a dialog reads
        // "title/message/buttons…". Tests match on its start.
        collect(dialog.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('/');
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    static void tapInDialog(String button) {
        assertTrue(tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), button));
        idle();
    }

    private static boolean tapText(View view, String text) {
        // The first view in depth-first order whose whole text equals the label is clicked. Its
        // performClick result, true when a listener ran, becomes the answer.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view.performClick();
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (tapText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The collection screen as its home tile starts it. */
    static FPCollectActivity openCollectFromHome() {
        MainActivity main = main();
        ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(0).select();
        idle();
        RecyclerView tiles = (RecyclerView) main.findViewById(R.id.recycler_view_category);
        tapItem(tiles, 7);
        final FPCollectActivity collect = open(FPCollectActivity.class, started(main, FPCollectActivity.class));
        waitFor(new Condition() {
            @Override
            public boolean met() {
                // The screen counts as ready only when both third-level spinners have items,
                // meaning the type and region cascades have each loaded down to their last level.
                // settle then lets trailing answers land.
                return ((Spinner) collect.findViewById(R.id.spinner_3)).getCount() > 0
                        && ((Spinner) collect.findViewById(R.id.spinner_quyu_3)).getCount() > 0;
            }
        });
        settle();
        return collect;
    }

    /** Picks the newest photos under DCIM (newest first) through the picker that 选择图片 opens. */
    static void pickPhotos(FPCollectActivity collect, int count) {
        tap(collect, R.id.imv_selectPic);
        Intent pick = started(collect, ImageSelectorActivity.class);
        final ImageSelectorActivity selector = open(ImageSelectorActivity.class, pick);
        final RecyclerView grid = (RecyclerView) selector.findViewById(R.id.recycler_view);
        waitFor(new Condition() {
            @Override
            public boolean met() {
                // Item 0 is the camera tile, so more than one item means at least one photo has
                // been listed. The loop therefore taps positions 1 to count.
                return grid.getAdapter().getItemCount() > 1;
            }
        });
        idle();
        for (int i = 1; i <= count; i++) {
            tapItem(grid, i);
        }
        tap(selector, R.id.btn_commit);
        assertTrue(selector.isFinishing());
        // The selector's result is handed back by hand, since Robolectric does not deliver it to
        // the collection screen.
        shadowOf(collect).receiveResult(pick, shadowOf(selector).getResultCode(), shadowOf(selector).getResultIntent());
        idle();
    }

    /** 我的采集 as MineFragment's row starts it, on its 解译照片库 page or, with drafts, its 草稿箱 page. */
    static MyPickingActivity openMyPicking(boolean drafts) {
        MainActivity main = main();
        ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(2).select();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        tap(main, R.id.relativeLayout_picking);
        MyPickingActivity picking = open(MyPickingActivity.class, started(main, MyPickingActivity.class));
        if (drafts) {
            // Switching to the drafts page is a tap on its tab. The idle below gives either page
            // time to start loading.
            tap(picking, R.id.tv_caogaoxiang);
        }
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        return picking;
    }

    /** The list of the 我的采集 page holding the given fragment type. */
    static RecyclerView pickingList(MyPickingActivity picking, Class<? extends Fragment> page) {
        // The first fragment of the given type is used; a page not yet created fails the test.
        for (Fragment f : picking.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f)) {
                return (RecyclerView) f.getView().findViewById(R.id.recycler_view);
            }
        }
        throw new AssertionError("no page " + page);
    }

    static void waitForRows(final RecyclerView list, final int count) {
        waitFor(new Condition() {
            @Override
            public boolean met() {
                // The adapter is set only once the page has loaded, so a null adapter counts as
                // not yet matching.
                return list.getAdapter() != null && list.getAdapter().getItemCount() == count;
            }
        });
        idle();
    }

    static String rowText(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    /** Opens the title menu of the drafts box, chooses an action, ticks every row and confirms. */
    static void actOnAllDrafts(MyPickingActivity picking, RecyclerView drafts, int action) {
        tap(picking, R.id.layout_title_right);
        // The action is chosen from the popup the title button opens; R.id.tv_del, tv_tongbu and
        // tv_upload are the ones used here.
        shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(action).performClick();
        idle();
        for (int i = 0; i < drafts.getAdapter().getItemCount(); i++) {
            // A draft ticked before (in this run of the app) comes back ticked.
            CheckBox box = (CheckBox) drafts.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.checkbox_plus);
            if (!box.isChecked()) {
                box.performClick();
            }
        }
        View confirm = ((View) drafts.getParent()).findViewById(R.id.button_certainlly);
        // The confirm button only shows while the drafts box is in selection mode, so its
        // visibility proves the menu action took effect.
        assertEquals(View.VISIBLE, confirm.getVisibility());
        confirm.performClick();
        idle();
        assertTrue(dialogText().contains("是否进行当前操作？"));
        tapInDialog("确定");
    }

    /** GETs an api.php operation from the stand-in server the app talks to. */
    static String server(String query) throws Exception {
        // The query goes to whatever address the app is set to use, so it reaches the same server
        // the app's requests went to.
        InputStream in = new URL(System.getProperty(OkHttpClientManager.SERVER_PROPERTY) + "/api.php?" + query).openStream();
        try {
            // The \A delimiter makes a single next() read the whole body.
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        } finally {
            in.close();
        }
    }

    /** The records the stand-in server holds, with the fields its list leaves out (the cover, thumb). */
    @SuppressWarnings("unchecked")
    static List<Map<String, String>> storedRecords() throws Exception {
        // The records are read from the server object's private api field and that object's
        // records field, as one map of fields per record.
        Field api = StandInServer.class.getDeclaredField("api");
        api.setAccessible(true);
        Field records = api.getType().getDeclaredField("records");
        records.setAccessible(true);
        return (List<Map<String, String>>) records.get(api.get(TestServer.get()));
    }

    // ---- the jobs ----

    @Test
    public void newCollectionFromItsHomeTileUploadsThePhotosAndPostsTheRecord() throws Exception {
        // A fresh uid keeps the server's list for this user to the two photos posted here.
        String uid = "c" + System.nanoTime();
        logIn(uid);
        photo("a.jpg", LAT, LNG);
        photo("b.jpg", north(20), LNG);
        final FPCollectActivity collect = openCollectFromHome();
        // With no choice made, both title fields show the first entry of every level, joined with
        // hyphens.
        assertEquals("水土流失类型-水力侵蚀-面蚀", text(collect, R.id.edt_title));
        assertEquals("北京市-北京市-海淀区", text(collect, R.id.edt_title_quyu));
        waitFor(new Condition() {
            @Override
            public boolean met() {
                // The position field is filled from the device's fix asynchronously and starts
                // with a longitude label once filled.
                return text(collect, R.id.edt_position).startsWith("经度");
            }
        });
        String position = text(collect, R.id.edt_position);

        // The map from the position field's right-hand icon.
        TextView field = (TextView) collect.findViewById(R.id.edt_position);
        // An ACTION_UP 2 px from the right edge lands on the field's right-hand icon, which starts
        // the map.
        field.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, field.getWidth() - 2, 5, 0));
        started(collect, MapActivity.class);

        pickPhotos(collect, 2);
        RecyclerView grid = (RecyclerView) collect.findViewById(R.id.recyclerViewPhoto);
        // Two photos plus the add tile. Both photos are within 50 m of the first, so neither is
        // flagged.
        assertEquals(3, grid.getAdapter().getItemCount());
        for (int i = 0; i < 2; i++) {
            assertEquals(View.GONE, grid.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.imv_flag).getVisibility());
        }
        ((TextView) collect.findViewById(R.id.edt_destribe)).setText("坡面细沟");

        // On mobile data each submit first asks whether to upload over the mobile network, which
        // the next lines confirm.
        network(ConnectivityManager.TYPE_MOBILE);
        // Out of the server's reach both uploads fail: posting anyway is refused, a retry once it is back posts.
        Condition failed = new Condition() {
            @Override
            public boolean met() {
                Dialog dialog = ShadowDialog.getLatestDialog();
                // The failure dialog reports both uploads failed. Its text is read only while it
                // is showing.
                return dialog != null && dialog.isShowing() && dialogText().startsWith("注意/有2张图片上传失败");
            }
        };
        System.setProperty(OkHttpClientManager.SERVER_PROPERTY, "http://127.0.0.1:1");
        try {
            tap(collect, R.id.btn_submit);
            tapInDialog("确定");
            waitFor(failed);
            tapInDialog("直接发布");
            // Posting anyway with no uploaded photo is refused like a submit with no pictures.
            waitForToast("图片请至少选择一张");
            tap(collect, R.id.btn_submit);
            assertTrue(dialogText().startsWith("未检测到wifi/您目前是移动网络状态,是否上传?/"));
            tapInDialog("确定");
            waitFor(failed);
        } finally {
            System.setProperty(OkHttpClientManager.SERVER_PROPERTY, TestServer.get().baseUrl());
        }
        // The real address is restored before the retry, so both uploads and the post now succeed
        // and the screen finishes.
        tapInDialog("重新上传");
        waitForToast("成功");
        assertTrue(collect.isFinishing());

        String list = server("op=action_jybzk&action=select&save_type=1&page=1&userid=" + uid);
        // The server keeps the title with its levels joined without hyphens, and the position
        // exactly as the field showed it.
        assertTrue(list, list.contains("\"title\":\"水土流失类型水力侵蚀面蚀\""));
        assertTrue(list, list.contains("\"img_coordinate\":\"" + position + "\""));
        assertTrue(list, list.contains("\"img_description\":\"坡面细沟\""));
        // Each uploaded photo URL holds "/uploads/" once, so two occurrences mean both photos were
        // posted with the record.
        assertEquals(list, 2, list.split("/uploads/").length - 1);
    }

    @Test
    public void photoLibraryListsTheUsersRecordsAndARowOpensItReadOnly() throws Exception {
        String uid = "l" + System.nanoTime();
        logIn(uid);
        String photoUrl = System.getProperty(OkHttpClientManager.SERVER_PROPERTY) + "/uploads/none.jpg";
        // Two records are seeded straight on the server for this user. Only the second has a
        // photo, given as a JSON list of URLs.
        server("op=action_jybzk&action=add&save_type=1&userid=" + uid + "&title=" + URLEncoder.encode("无照片", "UTF-8"));
        server("op=action_jybzk&action=add&save_type=1&userid=" + uid + "&title=" + URLEncoder.encode("水土保持措施植物措施造林", "UTF-8")
                + "&img_coordinate=" + URLEncoder.encode("延安市宝塔区", "UTF-8")
                + "&img_description=" + URLEncoder.encode("新造刺槐林", "UTF-8")
                + "&img_file=" + URLEncoder.encode("[{\"img_url\":\"" + photoUrl + "\"}]", "UTF-8"));

        MyPickingActivity picking = openMyPicking(false);
        RecyclerView records = pickingList(picking, JieYiZhaoPianKuFragment.class);
        waitForRows(records, 2);
        // The newer record comes first and shows the status pending review.
        assertEquals("水土保持措施植物措施造林", rowText(records, 0, R.id.tv_title));
        assertEquals("新造刺槐林", rowText(records, 0, R.id.tv_content));
        assertEquals("待审核", rowText(records, 0, R.id.tv_statue));
        // the older record has no photo, so its row shows no picture
        assertEquals(View.GONE, records.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.view_1).getVisibility());

        tapItem(records, 0);
        FPCollectActivityOnlyRead record = open(FPCollectActivityOnlyRead.class, started(picking, FPCollectActivityOnlyRead.class));
        assertEquals("水土保持措施植物措施造林", text(record, R.id.edt_title));
        assertEquals("延安市宝塔区", text(record, R.id.edt_position));
        assertEquals("新造刺槐林", text(record, R.id.edt_destribe));
        RecyclerView pictures = (RecyclerView) record.findViewById(R.id.recyclerViewPhoto);
        // The read-only screen shows only the record's photo, with no add tile.
        assertEquals(1, pictures.getAdapter().getItemCount());
        tapItem(pictures, 0);
        // Tapping the picture hands its server URL to the viewer in the urlsOrPaths list.
        assertEquals(photoUrl, started(record, PhotoViewActivity.class)
                .getStringArrayListExtra("urlsOrPaths").get(0));
    }

    @Test
    public void draftsBoxListsReopensSyncsAndUploadsTheDraft() throws Exception {
        String uid = "d" + System.nanoTime();
        logIn(uid);
        network(ConnectivityManager.TYPE_WIFI);
        String position = null;
        // two drafts, each with a photo of its own, synced and uploaded together
        for (String name : new String[]{"c.jpg", "e.jpg"}) {
            photo(name, LAT, LNG);
            final FPCollectActivity collect = openCollectFromHome();
            pickPhotos(collect, 1);
            ((TextView) collect.findViewById(R.id.edt_destribe)).setText("淤地坝淤满");
            waitFor(new Condition() {
                @Override
                public boolean met() {
                    return text(collect, R.id.edt_position).length() > 0;
                }
            });
            position = text(collect, R.id.edt_position);
            // Saving writes a local draft and leaves the screen open until close.
            tap(collect, R.id.btn_save);
            assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
            close(collect);
        }

        MyPickingActivity picking = openMyPicking(true);
        RecyclerView drafts = pickingList(picking, CaoGaoXiangFragment.class);
        waitForRows(drafts, 2);
        assertEquals("水土流失类型水力侵蚀面蚀", rowText(drafts, 0, R.id.tv_title));
        assertEquals(position, rowText(drafts, 0, R.id.tv_place));
        assertEquals("本地草稿", rowText(drafts, 0, R.id.tv_statue));

        // 编辑 reopens the draft in the collection screen.
        drafts.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_edit).performClick();
        FPCollectActivity edit = open(FPCollectActivity.class, started(picking, FPCollectActivity.class));
        assertEquals(position, text(edit, R.id.edt_position));
        assertEquals("淤地坝淤满", text(edit, R.id.edt_destribe));
        // The reopened draft shows its one photo plus the add tile.
        assertEquals(2, ((RecyclerView) edit.findViewById(R.id.recyclerViewPhoto)).getAdapter().getItemCount());
        close(edit);

        // 同步 keeps the draft and remembers the server's id; 上传 then submits that record.
        actOnAllDrafts(picking, drafts, R.id.tv_tongbu);
        waitForToast("成功");
        settle();
        String synced = server("op=action_jybzk&action=select&save_type=2&page=1&userid=" + uid);
        assertEquals(synced, 2, synced.split("\"status\":\"草稿\"").length - 1);
        // each record's cover is one of its own photos, and each post's progress dialog is closed
        for (Map<String, String> record : storedRecords()) {
            // Records of other users are skipped. For this user the cover must appear in the
            // record's photo list once escaped slashes are undone.
            assertTrue(record.toString(), !uid.equals(record.get("userid")) || record.get("img_file").replace("\\/", "/").contains(record.get("thumb")));
        }
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog.isShowing());
        }
        close(picking);

        picking = openMyPicking(true);
        drafts = pickingList(picking, CaoGaoXiangFragment.class);
        waitForRows(drafts, 2);
        assertEquals("已同步到PC", rowText(drafts, 0, R.id.tv_statue));
        // The earlier success toast is cleared, so waitForToast can only match the upload's own
        // toast.
        ShadowToast.reset();
        actOnAllDrafts(picking, drafts, R.id.tv_upload);
        waitForToast("成功");
        // an uploaded draft leaves the list at once
        waitForRows(drafts, 0);
        // The greedy leading match makes this capture the last "id" in the synced list.
        String id = synced.replaceAll("(?s).*\"id\":\"(\\d+)\".*", "$1");
        String uploaded = server("op=action_jybzk&action=select&save_type=1&page=1&userid=" + uid);
        // The uploaded list (save_type 1) has that same id, so uploading turned the synced record
        // into a posted one.
        assertTrue(uploaded, uploaded.contains("\"id\":\"" + id + "\"") && uploaded.contains("淤地坝淤满"));
        close(picking);

        // Reopening shows the drafts are gone from the stored box, not just from the list on
        // screen.
        drafts = pickingList(openMyPicking(true), CaoGaoXiangFragment.class);
        waitForRows(drafts, 0);
    }

    @Test
    public void mapShowsTheCurrentPositionWithItsMarker() {
        // The map opens centred on the device's fix at LAT, LNG.
        MapActivity map = open(MapActivity.class, new Intent(app(), MapActivity.class));
        View view = map.findViewById(R.id.bmapView);
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        // The marker is drawn first, then the position over it.
        ShadowCanvas drawn = draw(view);
        // Exactly two circles are drawn, the marker and then the position dot, both at the view's
        // centre.
        assertEquals(2, drawn.getCirclePaintHistoryCount());
        assertDot(drawn.getDrawnCircle(0), x, y);
        assertDot(drawn.getDrawnCircle(1), x, y);

        // The position moves 100 m north; the marker stays where the map opened.
        LocationManager manager = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).simulateLocation(fix(north(100), LNG));
        idle();
        drawn = draw(view);
        assertDot(drawn.getDrawnCircle(0), x, y);
        assertEquals(x, drawn.getDrawnCircle(1).centerX, 0.5);
        // North moves the dot up the screen. Screen y grows downward, so 100 m north must land at
        // least 10 px above the centre.
        assertTrue(drawn.getDrawnCircle(1).centerY < y - 10);

        // The Tianditu map adds its position overlay once, however many fixes come.
        MapTianActivity tian = open(MapTianActivity.class, new Intent(app(), MapTianActivity.class));
        // Three seconds let the map finish loading before the second fix arrives.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        shadowOf(manager).simulateLocation(fix(north(200), LNG));
        idle();
        // One overlay after two fixes shows the position overlay was not added again.
        assertEquals(1, ((com.tianditu.android.maps.MapView) tian.findViewById(R.id.bmapView)).getOverlays().size());
    }

    private static ShadowCanvas draw(View view) {
        // The bitmap matches the view's size, so the view must already be laid out with a nonzero
        // size.
        Canvas canvas = new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888));
        view.draw(canvas);
        return shadowOf(canvas);
    }

    private static void assertDot(ShadowCanvas.CirclePaintHistoryEvent dot, float x, float y) {
        // Half a pixel of tolerance allows for rounding in the centre and in the drawn
        // coordinates.
        assertEquals(x, dot.centerX, 0.5);
        assertEquals(y, dot.centerY, 0.5);
    }
}
