/*
 * Each Intent is turned into its Activity class, built and set up by Robolectric, then the main
 * looper is advanced in 200 ms steps until the activity starts another screen or 30 steps (6 s)
 * pass. The activity is dumped and the started Intent followed, so the loop ends with the first
 * screen that starts nothing. The static block runs once before the test, starting the server and
 * pointing the app at it through the "dituo.server" property. shot counts pictures over both
 * starts, keeping file names ordered and unique.
 */
package com.zalrerix.dituo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalrerix.dituo.ui.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import server.StandInServer;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start: runs the stand-in server, launches the launcher screen under Robolectric with the
 * manifest's Application, follows the screens the app opens by itself until one stays, prints each
 * screen's visible text and writes a PNG of it under target/start/. It starts the app twice: a fresh
 * install (first-run guide) and a later start (splash, then the main tabs).
 * Run: mvn -q test -Dtest=StartProgram -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartProgram {

    static {
        // Port 0 lets the system pick a free port.
        StandInServer server = StandInServer.start(0);
        System.setProperty("dituo.server", server.baseUrl());
        System.out.println("stand-in server at " + server.baseUrl());
    }

    private int shot;

    @Test
    public void start() throws Exception {
        System.out.println("=== start 1: fresh install");
        follow(new Intent(Intent.ACTION_MAIN).setClassName("com.zalrerix.dituo", WelcomeActivity.class.getName()));
        System.out.println("=== start 2: a later start");
        follow(new Intent(Intent.ACTION_MAIN).setClassName("com.zalrerix.dituo", WelcomeActivity.class.getName()));
    }

    @SuppressWarnings("unchecked")
    private void follow(Intent intent) throws Exception {
        while (intent != null) {
            // The cast is unchecked because the class comes from the Intent's component name.
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
            Intent next = null;
            for (int i = 0; i < 30 && next == null; i++) {
                shadowOf(getMainLooper()).idleFor(Duration.ofMillis(200));
                next = shadowOf(activity).getNextStartedActivity();
            }
            show(activity);
            intent = next;
        }
    }

    private void show(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        StringBuilder text = new StringBuilder();
        collect(root, text);
        System.out.println("--- " + activity.getClass().getSimpleName() + (activity.isFinishing() ? " (finished)" : "")
                + "\n" + text.toString().trim());
        // A view not yet laid out has zero size, and Bitmap.createBitmap rejects a zero width or
        // height, so no picture is written then.
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File dir = new File("target/start");
            dir.mkdirs();
            // The counter comes first in the name so the files sort in the order the screens
            // appeared.
            File png = new File(dir, (++shot) + "-" + activity.getClass().getSimpleName() + ".png");
            FileOutputStream out = new FileOutputStream(png);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
            System.out.println("(picture: " + png.getPath() + ")");
        }
    }

    private void collect(View view, StringBuilder text) {
        // isShown is false when the view or any ancestor is hidden, so a hidden group drops its
        // whole subtree.
        if (!view.isShown()) {
            return;
        }
        // Non-empty texts are joined with " | " in depth-first order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append(((TextView) view).getText()).append(" | ");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), text);
            }
        }
    }
}
