/*
 * Drives the start: the launcher screen, the guide or the splash it opens, the main tabs and the
 * home tiles. startWelcome builds WelcomeActivity, runs pending work and returns the Intent it
 * started; startMain builds MainActivity and advances the clock 1 s. Within one test the first-run
 * state persists, so calling startWelcome twice gives the guide first and the splash second.
 * Screens are checked through Robolectric's record of started Intents, never by running the next
 * activity unless a test builds it.
 */
package com.zalrerix.dituo;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.zalrerix.dituo.ui.FPCollectActivity;
import com.zalrerix.dituo.ui.FPGongzuoActivity;
import com.zalrerix.dituo.ui.FPJianceshebeiActivity_5tag;
import com.zalrerix.dituo.ui.FPJiejuefanganActivity_new;
import com.zalrerix.dituo.ui.FPKejiActivity;
import com.zalrerix.dituo.ui.FPShixiActivity;
import com.zalrerix.dituo.ui.FPShujuziyuanActivity;
import com.zalrerix.dituo.ui.FPYaowenActivity;
import com.zalrerix.dituo.ui.FPZhiwuActivity;
import com.zalrerix.dituo.ui.FeatureActivity;
import com.zalrerix.dituo.ui.MainActivity;
import com.zalrerix.dituo.ui.ShowActivity;
import com.zalrerix.dituo.ui.WelcomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start job: launcher, first-run guide or splash, the main tabs and the home tiles. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class StartTest {

    @Before
    public void setUp() {
        TestServer.get();
    }

    private Intent startWelcome() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        // The launcher must finish itself once pending work runs, without any clock advance.
        assertTrue(welcome.isFinishing());
        return shadowOf(welcome).getNextStartedActivity();
    }

    private MainActivity startMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // One second of clock lets delayed work after setup run before the tabs and grid are read.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        return main;
    }

    @Test
    public void freshInstallShowsTheGuideThenTheMainTabs() {
        Intent next = startWelcome();
        assertEquals(FeatureActivity.class.getName(), next.getComponent().getClassName());

        FeatureActivity guide = Robolectric.buildActivity(FeatureActivity.class, next).setup().get();
        guide.findViewById(R.id.btn_start).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(MainActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());

        MainActivity main = startMain();
        TabLayout tabs = (TabLayout) main.findViewById(R.id.tabLayout);
        assertEquals(3, tabs.getTabCount());
        String[] names = {"首页", "关于", "我的"};
        for (int i = 0; i < 3; i++) {
            // Each tab uses a custom view whose tv_name holds its name.
            assertEquals(names[i], ((TextView) tabs.getTabAt(i).getCustomView().findViewById(R.id.tv_name)).getText().toString());
        }
        assertEquals("水保智汇", ((TextView) main.findViewById(R.id.layout_title)).getText().toString());
    }

    @Test
    public void laterStartGoesThroughTheSplashToTheMainTabs() {
        // The first call uses up the fresh-install state, so the second one goes to the splash.
        assertEquals(FeatureActivity.class.getName(), startWelcome().getComponent().getClassName());
        Intent next = startWelcome();
        assertEquals(ShowActivity.class.getName(), next.getComponent().getClassName());

        ShowActivity show = Robolectric.buildActivity(ShowActivity.class, next).setup().get();
        // Two seconds is enough for the splash to finish and open the main tabs.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(show.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(show).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void selectingATabSetsTheTitle() {
        MainActivity main = startMain();
        TabLayout tabs = (TabLayout) main.findViewById(R.id.tabLayout);
        TextView title = (TextView) main.findViewById(R.id.layout_title);
        // Selecting a tab sets the title to that tab's name.
        tabs.getTabAt(2).select();
        shadowOf(getMainLooper()).idle();
        assertEquals("我的", title.getText().toString());
        tabs.getTabAt(1).select();
        shadowOf(getMainLooper()).idle();
        assertEquals("关于", title.getText().toString());
    }

    @Test
    public void eachHomeTileStartsItsScreen() {
        MainActivity main = startMain();
        RecyclerView grid = (RecyclerView) main.findViewById(R.id.recycler_view_category);
        Class<?>[] screens = {FPYaowenActivity.class, FPGongzuoActivity.class, FPKejiActivity.class,
                FPShujuziyuanActivity.class, FPJiejuefanganActivity_new.class, FPJianceshebeiActivity_5tag.class,
                FPZhiwuActivity.class, FPCollectActivity.class, FPShixiActivity.class};
        // Nine tiles, whose order must match the screens array.
        assertEquals(9, grid.getAdapter().getItemCount());
        for (int i = 0; i < screens.length; i++) {
            grid.findViewHolderForAdapterPosition(i).itemView.performClick();
            shadowOf(getMainLooper()).idle();
            // Taking the Intent here clears it, so each pass sees only the screen its own tile
            // started.
            Intent started = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
        }
    }

    @Test
    public void backLeavesTheMainTabsOnlyWhenPressedTwice() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // One press only warns. After 3 s the next press counts as a first press again, so the 3 s
        // gap exceeds the window; the third press, right after the second, finishes the activity.
        main.onBackPressed();
        assertFalse(main.isFinishing());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        main.onBackPressed();
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
        // Leaving opens no other screen.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void aNewStartAfterLeavingShowsTheMainTabsAgain() {
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Two quick presses finish the activity, and the controller then takes it through to
        // destroy before a new start.
        first.get().onBackPressed();
        first.get().onBackPressed();
        first.pause().stop().destroy();

        MainActivity main = startMain();
        assertEquals(3, ((TabLayout) main.findViewById(R.id.tabLayout)).getTabCount());
        assertEquals(9, ((RecyclerView) main.findViewById(R.id.recycler_view_category)).getAdapter().getItemCount());
        // After the new start, the "mine" tab shows the logged-out prompt in tv_name.
        assertEquals("点击登录", AccountTest.text(AccountTest.mine(main), R.id.tv_name));
    }
}
