/*
 * Opens every activity declared in the manifest inside Robolectric, each with the intent a caller
 * would give it, and checks that each one puts a view into its content frame. callerIntents builds
 * the extras per screen, and the single test walks the declared activities, removing each matching
 * intent from the map as it goes. Failures are collected rather than thrown, so one run reports
 * every broken screen at once. Leftover map entries show intents written for screens the manifest
 * no longer declares.
 */
package com.zalrerix.dituo;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Every Activity the manifest declares opens with the intent its callers give it and shows its content. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class ManifestTest {

    @Before
    public void setUp() {
        // Called for its effect alone; the returned server is not used here.
        TestServer.get();
    }

    /** The extras each screen's caller puts (one representative caller); screens not listed get none. */
    private static Map<String, Intent> callerIntents(Application app) throws Exception {
        // Keys are class names relative to the app package, matching how the test strips that
        // prefix from each declared name.
        Map<String, Intent> intents = new HashMap<>();
        intents.put("ui.DetailsActivity", new Intent().putExtra("id", "101").putExtra("cid", "10"));
        intents.put("ui.DetailsZhiWuActivity", new Intent().putExtra("id", "361").putExtra("cid", "36"));
        intents.put("ui.DetailsJiejuefanganActivity", new Intent().putExtra("cid", "15"));
        intents.put("ui.ShixiInfoActivity", new Intent().putExtra("id", "2901").putExtra("cid", "29"));
        intents.put("ui.FeedBackDetailsActivity", new Intent().putExtra("title", "意见")
                .putExtra("date", "2016-05-28").putExtra("content", "内容"));
        intents.put("ui.PhotoViewActivity", new Intent().putStringArrayListExtra("urlsOrPaths",
                new ArrayList<>(Arrays.asList(TestServer.get().baseUrl() + "/img/n101_1.png"))).putExtra("pos", 0));
        intents.put("ui.ImageSelectorActivity", new Intent().putExtra("show_camera", true)
                .putExtra("max_select_count", 4).putExtra("select_count_mode", 1));
        intents.put("ui.Register2Activity", new Intent().putExtra("username", "13900000007").putExtra("code", "1234"));
        intents.put("ui.RegisterSuccessActivity", new Intent().putExtra("username", "13900000007"));
        intents.put("ui.SelfEditActivity", new Intent().putExtra("flag", "username").putExtra("oldtxt", "测试用户"));
        intents.put("ui.ShengfenActivity", new Intent().putExtra("pos", 0));
        intents.put("ui.BottomPopWindow", new Intent().putExtra("tag", 1).putExtra("pos", 0));
        // UserInfoAvatarActivity crops a picked or taken photo into the cache folder.
        File photo = new File(app.getCacheDir(), "photo.png");
        // Writes a real 40×30 PNG so the crop screen has an image it can decode from its data URI.
        FileOutputStream out = new FileOutputStream(photo);
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        // Other libraries' activities keep their fully qualified name as the key, because only the
        // app package prefix is stripped when matching.
        intents.put("com.ralvenor.lrmutils.ImageUtils.CropActivity", new Intent().setData(Uri.fromFile(photo))
                .putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(app.getCacheDir(), "crop.jpg")))
                .putExtra("square", true)); // CropAddCamera.EXTRA_SQUARE
        return intents;
    }

    @Test
    public void everyDeclaredScreenOpens() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Map<String, Intent> intents = callerIntents(app);
        ActivityInfo[] declared = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        // Pins the manifest's activity count, so adding or removing a screen fails here until this
        // test and its intents are updated.
        assertEquals(43, declared.length);
        List<String> failures = new ArrayList<>();
        for (ActivityInfo info : declared) {
            String name = info.name.replace("com.zalrerix.dituo.", "");
            // Removing the intent from the map means any key still present after the loop named a
            // screen the manifest does not declare.
            Intent intent = intents.containsKey(name) ? intents.remove(name) : new Intent();
            intent.setClassName(app, info.name);
            try {
                // setup() drives the activity through create, start, resume and becoming visible,
                // so layout and first data requests run as on a device.
                Activity activity = Robolectric.buildActivity(Class.forName(info.name).asSubclass(Activity.class), intent)
                        .setup().get();
                // The first page's fragments load when shown; their answers come back on OkHttp threads.
                shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
                // About 25 × 20 ms of real time lets network threads finish and post back, and
                // each idle runs what they posted to the main looper.
                for (int i = 0; i < 25; i++) {
                    Thread.sleep(20);
                    shadowOf(getMainLooper()).idle();
                }
                // An empty content frame means the activity never set a content view.
                if (((ViewGroup) activity.findViewById(android.R.id.content)).getChildCount() == 0) {
                    failures.add(name + ": no content view");
                }
            } catch (Throwable e) {
                e.printStackTrace();
                // Catching Throwable keeps the loop going, so a crash in one screen still lets
                // every later screen be checked.
                failures.add(name + ": " + e);
            }
        }
        assertTrue("intents for undeclared screens: " + intents.keySet(), intents.isEmpty());
        // Comparing against "" makes the failure message the full list of broken screens, one per
        // line.
        assertEquals("", String.join("\n", failures));
    }
}
