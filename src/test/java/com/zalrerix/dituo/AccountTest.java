/*
 * Runs the account flows end to end under Robolectric: each test starts the app's activities,
 * types into their fields, taps their views and follows the intents they start, while the screens
 * send their requests to the in-process TestServer over HTTP. The helpers run the main looper by
 * hand, so after a tap a test must idle it or call await before it checks toasts, preferences or
 * started activities. Every account a test creates uses a phone number from one shared counter, so
 * no two tests meet on the server with the same number.
 */
package com.zalrerix.dituo;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvenor.lrmutils.Contant;
import com.ralvenor.lrmutils.ImageUtils.CropActivity;
import com.ralvenor.lrmutils.OtherUtils.SharedPreferencesUtil;
import com.zalrerix.dituo.ui.FindPwdActivity;
import com.zalrerix.dituo.ui.LoginActivity;
import com.zalrerix.dituo.ui.MainActivity;
import com.zalrerix.dituo.ui.Register1Activity;
import com.zalrerix.dituo.ui.Register2Activity;
import com.zalrerix.dituo.ui.RegisterSuccessActivity;
import com.zalrerix.dituo.ui.SelfEditActivity;
import com.zalrerix.dituo.ui.SelfInformationActivity;
import com.zalrerix.dituo.ui.UserInfoAvatarActivity;
import com.zalrerix.dituo.ui.fragment.MineFragment;
import com.zalrerix.dituo.utils.Constant;
import com.zalrerix.dituo.utils.SpokenCountDownTimer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Scanner;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The account jobs, each driven through the app's own screens against the in-process server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class AccountTest {

    /** A password with characters that a URL query reserves. */
    private static final String PASSWORD = "a&b=c%d+e";

    /**
     * Starts from the clock's nanoTime modulo 1000000 so separate runs begin at different numbers;
     * each new number increments it.
     */
    private static final AtomicInteger PHONES = new AtomicInteger((int) (System.nanoTime() % 1000000));

    @Before
    public void setUp() {
        // Gets the shared server before each test, ahead of any request a screen sends.
        TestServer.get();
    }

    // ---- helpers, shared with NetworkTest ----

    /** A mobile number no test has used yet. */
    static String newPhone() {
        // 137 then the counter modulo 100000000 padded to eight digits, 11 digits in all; counter
        // 4521 gives 13700004521.
        return String.format("137%08d", PHONES.incrementAndGet() % 100000000);
    }

    /** One api.php request straight to the stand-in server; the answer's text. */
    static String server(String query) throws Exception {
        // The query is appended as given, with no URL encoding, so its values must contain no
        // characters a query reserves.
        InputStream in = new URL(TestServer.get().baseUrl() + "/api.php?" + query).openStream();
        try {
            // The \\A delimiter makes the whole body one token; an empty body makes next() throw
            // NoSuchElementException.
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        } finally {
            in.close();
        }
    }

    /** A new user on the server, the way the app registers one (code, then account). */
    static String newUser(String password) throws Exception {
        String phone = newPhone();
        server("op=ypzy_member_register&usernumber=" + phone + "&verificode=246810");
        // The password goes into the query unencoded, so only plain passwords go through here;
        // PASSWORD is registered through the screens instead.
        server("op=add_app_user&accounts=" + phone + "&password=" + password + "&verificode=246810");
        return phone;
    }

    /** Idles the main looper until the activity starts another one or a new toast shows. */
    static void await(Activity activity) throws InterruptedException {
        // Counting toasts first means any toast shown afterwards, even one with the same text,
        // ends the wait.
        int toasts = ShadowToast.shownToastCount();
        // At most 200 rounds of 20 ms, about 4 s; on timeout it returns quietly and the caller's
        // next assertion fails. peekNextStartedActivity leaves the intent for next() to take.
        for (int i = 0; i < 200 && shadowOf(activity).peekNextStartedActivity() == null
                && ShadowToast.shownToastCount() == toasts; i++) {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idle();
        }
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** A click, then the main looper runs what it posted (ButterKnife takes further clicks only after that). */
    static void tap(Activity activity, int id) {
        tap(activity.getWindow().getDecorView(), id);
    }

    static void tap(View root, int id) {
        // An id missing under root makes this throw a NullPointerException.
        root.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Taps the view showing exactly this text under root. */
    static boolean tapText(View root, String text) {
        // Depth-first in child order: the first TextView, buttons included, whose whole text
        // equals text is clicked and the search stops; false when none matches.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            root.performClick();
            shadowOf(getMainLooper()).idle();
            return true;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (tapText(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    static String toast() {
        // The text of the latest toast shown in this test, or null when none has shown.
        return ShadowToast.getTextOfLatestToast();
    }

    static String pref(String key) {
        // Reads the isLogin preferences, where these tests check uid, mobile, name and avatar; a
        // missing key gives an empty string.
        return SharedPreferencesUtil.getParam(RuntimeEnvironment.getApplication(), "isLogin", key, "").toString();
    }

    static Intent next(Activity activity, Class<?> expected) {
        // Takes the oldest started intent not yet taken, so each call checks the next start; when
        // nothing was started, intent is null and getComponent throws.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Starts the screen with the intent its caller made (null: a plain one, as the callers without extras make). */
    static <T extends Activity> T start(Class<T> cls, Intent intent) {
        if (intent == null) {
            intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        }
        // setup() takes the activity through create, start and resume until visible, so its views
        // are laid out before the test touches them.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Logs in on the login screen as MineFragment opens it; the screen it then starts, or null. */
    static Intent login(String phone, String password) throws InterruptedException {
        LoginActivity login = start(LoginActivity.class, null);
        type(login, R.id.edt_username, phone);
        type(login, R.id.edt_password, password);
        tap(login, R.id.btn_login);
        await(login);
        // Null when the screen started nothing, as after a wrong password.
        return shadowOf(login).getNextStartedActivity();
    }

    /** The 我的 tab's view, after selecting the tab. */
    static View mine(MainActivity main) {
        ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(2).select();
        // Runs a second of queued and delayed main-looper work so the tab switch and the
        // fragment's view setup finish before the search below.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) {
                return f.getView();
            }
        }
        // Fails the test when no MineFragment is attached.
        throw new AssertionError("no MineFragment");
    }

    // ---- the jobs ----

    @Test
    public void loginSavesTheUserAndOpensTheMainTabs() throws Exception {
        // Registered straight on the server, so the screens start from an account that already
        // exists.
        String phone = newUser("abc123");
        MainActivity main = start(MainActivity.class, null);
        tap(mine(main), R.id.tv_name);
        // Starts the login screen with the exact intent MineFragment made, extras included.
        LoginActivity login = start(LoginActivity.class, next(main, LoginActivity.class));
        type(login, R.id.edt_username, phone);
        type(login, R.id.edt_password, "abc123");
        tap(login, R.id.btn_login);
        await(login);

        assertEquals("登录成功" + phone, toast());
        // The last dialog shown must be closed once login succeeds.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        next(login, MainActivity.class);
        assertTrue(login.isFinishing());
        assertFalse(pref("uid").isEmpty());
        assertEquals(phone, pref("mobile"));
        assertEquals(phone, pref("name"));
    }

    @Test
    public void mineRowsLeadToLoginWhileLoggedOut() {
        MainActivity main = start(MainActivity.class, null);
        View mine = mine(main);
        assertEquals("点击登录", text(mine, R.id.tv_name));
        int[] rows = {R.id.iv_usericon, R.id.tv_name, R.id.tv_phonenumber, R.id.relativeLayout_self,
                R.id.relativeLayout_picking, R.id.relativeLayout_collection, R.id.relativeLayout_feedBack};
        // Logged out, every row must open the login screen; next() takes one intent per tap, so a
        // row that starts nothing fails in its own round.
        for (int row : rows) {
            tap(mine, row);
            next(main, LoginActivity.class);
        }
    }

    @Test
    public void registerThenLogin() throws Exception {
        String phone = newPhone();
        LoginActivity login = start(LoginActivity.class, null);
        tap(login, R.id.tv_register);
        Register1Activity r1 = start(Register1Activity.class, next(login, Register1Activity.class));
        type(r1, R.id.edt_username, phone);
        // After the code request the button must be disabled and show a countdown ending in s.
        tap(r1, R.id.tv_yanzhengma);
        await(r1);
        assertEquals("验证码已发送", toast());
        assertFalse(r1.findViewById(R.id.tv_yanzhengma).isEnabled());
        assertTrue(text(r1.getWindow().getDecorView(), R.id.tv_yanzhengma).endsWith("s"));
        // The SMS the server sent: the code the app made for this number
        String code = SharedPreferencesUtil.getParam(r1, "sns", "register", "").toString();
        assertEquals(6, code.length());
        type(r1, R.id.edt_yanzhengma, code);
        tap(r1, R.id.btn_ok);

        // Kept so the second registration below starts with the same intent and so the same
        // number.
        Intent toR2 = next(r1, Register2Activity.class);
        Register2Activity r2 = start(Register2Activity.class, toR2);
        assertEquals(phone, text(r2.getWindow().getDecorView(), R.id.tv_username));
        // PASSWORD holds &, =, % and +, so the login at the end passes only if the app sends it
        // unchanged.
        type(r2, R.id.edt_password1, PASSWORD);
        type(r2, R.id.edt_password2, PASSWORD);
        tap(r2, R.id.btn_ok);
        await(r2);
        RegisterSuccessActivity done = start(RegisterSuccessActivity.class, next(r2, RegisterSuccessActivity.class));
        tap(done, R.id.layout_title_left);
        next(done, LoginActivity.class);
        assertEquals(MainActivity.class.getName(), login(phone, PASSWORD).getComponent().getClassName());

        // The same number again: the server's already-registered answer
        Register2Activity again = start(Register2Activity.class, toR2);
        // The password differs from the first registration; the number alone must be refused.
        type(again, R.id.edt_password1, "pass1234");
        type(again, R.id.edt_password2, "pass1234");
        tap(again, R.id.btn_ok);
        await(again);
        assertEquals("该账号已注册", toast());
    }

    @Test
    public void findPasswordThenLogin() throws Exception {
        String phone = newUser("old123");
        LoginActivity login = start(LoginActivity.class, null);
        tap(login, R.id.tv_forget);
        FindPwdActivity find = start(FindPwdActivity.class, next(login, FindPwdActivity.class));
        type(find, R.id.edt_username, phone);
        tap(find, R.id.tv_yanzhengma);
        await(find);
        assertEquals("验证码已发送", toast());
        // The code for this flow is read from the findpwd key, apart from the registration code.
        type(find, R.id.edt_yanzhengma, SharedPreferencesUtil.getParam(find, "sns", "findpwd", "").toString());
        type(find, R.id.edt_password1, PASSWORD);
        type(find, R.id.edt_password2, PASSWORD);
        tap(find, R.id.btn_ok);
        await(find);

        assertEquals("密码修改成功", toast());
        next(find, LoginActivity.class);
        // The old password must now fail: nothing is started and the wrong-password toast shows.
        assertNull(login(phone, "old123"));
        assertEquals("密码错误", toast());
        assertEquals(MainActivity.class.getName(), login(phone, PASSWORD).getComponent().getClassName());
    }

    /** The code countdown (here one second) ends its timer thread when it finishes. */
    @Test
    public void codeCountdownEndsItsTimerThread() throws Exception {
        final AtomicInteger finished = new AtomicInteger();
        // Threads alive before start(); the ones found afterwards but not in this set are those
        // the countdown began.
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        new SpokenCountDownTimer(1, 1, new SpokenCountDownTimer.OnCountDownListener() {
            public void onFinish() { finished.incrementAndGet(); }
            public void onTick(int seconds) { }
            public void onStart() { }
        }).start();
        Set<Thread> started = new HashSet<>(Thread.getAllStackTraces().keySet());
        started.removeAll(before);
        // Polls for up to about 4 s for onFinish, idling the main looper so work posted to it can
        // run.
        for (int i = 0; i < 200 && finished.get() == 0; i++) {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idle();
        }
        assertEquals(1, finished.get());
        for (Thread thread : started) {
            // Only threads named Timer-, the name java.util.Timer gives its thread by default, are
            // checked; each must end within 2 s.
            if (thread.getName().startsWith("Timer-")) {
                thread.join(2000);
                assertFalse(thread.getName(), thread.isAlive());
            }
        }
    }

    @Test
    public void profileEditAvatarAndLogout() throws Exception {
        // The folders the start (WelcomeActivity) makes on the SD card, at the paths the app fixed when it loaded
        new File(Constant.mulu_file_cache).mkdirs();
        new File(Contant.mulu_file_cache).mkdirs();
        // Registers CollectRulesTest.MediaScanner under MediaStore.AUTHORITY, so media-store
        // requests in this test are answered by it.
        Robolectric.setupContentProvider(CollectRulesTest.MediaScanner.class, MediaStore.AUTHORITY);
        String phone = newUser("pro123");
        // Logged in before MainActivity is built, so 我的 shows the saved user from the start.
        assertNotNull(login(phone, "pro123"));
        // The controller is kept for the pause and resume after logout.
        ActivityController<MainActivity> mainController = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = mainController.get();
        View mine = mine(main);
        assertEquals(phone, text(mine, R.id.tv_name));
        assertEquals(phone, text(mine, R.id.tv_phonenumber));
        tap(mine, R.id.tv_name);
        SelfInformationActivity self = start(SelfInformationActivity.class, next(main, SelfInformationActivity.class));
        assertEquals(phone, text(self.getWindow().getDecorView(), R.id.textView_phoneNumber));

        // Each field through its edit screen
        int[] rows = {R.id.relativeLayout_userName, R.id.relativeLayout_relName, R.id.relativeLayout_adress,
                R.id.relativeLayout_company};
        String[] values = {"小王", "王小明", "西安市", "监测站"};
        // Robolectric does not pass results between activities, so each edit screen's result is
        // handed to self by hand.
        for (int i = 0; i < rows.length; i++) {
            tap(self, rows[i]);
            Intent toEdit = next(self, SelfEditActivity.class);
            SelfEditActivity edit = start(SelfEditActivity.class, toEdit);
            type(edit, R.id.editTextUtil, values[i]);
            tap(edit, R.id.layout_title_right);
            shadowOf(self).receiveResult(toEdit, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        }
        // Only one field is checked on screen here; the server check at the end covers all four
        // values.
        assertEquals("王小明", text(self.getWindow().getDecorView(), R.id.textView_relName));

        // The avatar: the camera answers with a photo taken sideways; it is turned upright, cropped square on
        // the crop screen, uploaded, and shown in 我的
        tap(self, R.id.iv_userpic);
        Intent toAvatar = next(self, UserInfoAvatarActivity.class);
        UserInfoAvatarActivity avatar = start(UserInfoAvatarActivity.class, toAvatar);
        tap(avatar, R.id.tv_paizhao);
        // The camera intent carries EXTRA_OUTPUT, the file the app reads back; the test writes the
        // photo there before answering RESULT_OK.
        Intent camera = shadowOf(avatar).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        File photo = new File(output.getPath());
        writePhoto(photo);
        // No data intent: with EXTRA_OUTPUT set, the app must take the photo from the file.
        shadowOf(avatar).receiveResult(camera, Activity.RESULT_OK, null);
        Intent toCrop = next(avatar, CropActivity.class);
        CropActivity crop = start(CropActivity.class, toCrop);
        // The crop screen's confirm view is found by its text, as the test uses no id for it.
        assertTrue(tapText(crop.getWindow().getDecorView(), "确定"));
        shadowOf(avatar).receiveResult(toCrop, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        // The avatar screen must finish with result code 555 after the crop; self then receives
        // that same code.
        assertEquals(555, shadowOf(avatar).getResultCode());
        shadowOf(self).receiveResult(toAvatar, 555, shadowOf(avatar).getResultIntent());
        await(self);
        assertEquals("头像上传成功", toast());
        String img = pref("avatar");
        // The avatar URL saved after the upload must point into the server's uploads folder.
        assertTrue(img.startsWith(TestServer.get().baseUrl() + "/uploads/"));
        ImageView mineAvatar = (ImageView) mine.findViewById(R.id.iv_usericon);
        // Turned upright, the photo must show red a quarter of the way down and blue three
        // quarters down in 我的.
        assertEquals(Color.RED, pixel(mineAvatar, 0.25f));
        assertEquals(Color.BLUE, pixel(mineAvatar, 0.75f));
        // The gallery answers with an image of its own: it goes to the crop screen as well
        UserInfoAvatarActivity pick = start(UserInfoAvatarActivity.class, toAvatar);
        tap(pick, R.id.tv_xiangce);
        Intent gallery = shadowOf(pick).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        shadowOf(pick).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The chosen image's Uri must reach the crop screen unchanged as the intent's data.
        assertEquals(Uri.fromFile(photo), next(pick, CropActivity.class).getData());

        // Leaving saves the profile on the server
        self.onBackPressed();
        // Going back saves the profile; the server's login answer must then hold all four values
        // and the avatar URL.
        await(self);
        assertEquals("修改成功", toast());
        String user = server("op=get_login&account=" + phone + "&pwd=pro123");
        for (String value : values) {
            assertTrue(user, user.contains(value));
        }
        assertTrue(user, user.contains(img));

        // Logout
        SelfInformationActivity again = start(SelfInformationActivity.class, null);
        tap(again, R.id.btn_self);
        // Confirms the logout dialog by its button text.
        assertTrue(tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        next(again, LoginActivity.class);
        // Logout clears uid in the preferences.
        assertEquals("", pref("uid"));
        // back in 我的: logged out, with the default avatar again
        mainController.pause().resume();
        shadowOf(getMainLooper()).idle();
        assertEquals("点击登录", text(mine, R.id.tv_name));
        Bitmap shown = ((BitmapDrawable) mineAvatar.getDrawable()).getBitmap();
        // The centre pixel must equal this fixed ARGB colour exactly.
        assertEquals(0xffff8c00, shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));
    }

    /**
     * What the camera app does, the phone held sideways: a 400x300 JPEG, left half red, right half
     * blue, tagged to be shown turned 90 degrees clockwise (upright: red on top).
     */
    private static void writePhoto(File file) throws Exception {
        // 400 wide by 300 high, the sideways shape; the EXIF tag makes it 300 by 400 when turned
        // upright.
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        Paint red = new Paint();
        red.setColor(Color.RED);
        // The left half, x from 0 to 200, turns red; the rest stays blue from eraseColor.
        new Canvas(bitmap).drawRect(0, 0, 200, 300, red);
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        out.close();
        // Bitmap.compress writes no orientation, so the tag is added to the saved file afterwards.
        ExifInterface exif = new ExifInterface(file.getPath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
        exif.saveAttributes();
    }

    /** The pixel at (width / 2, height * y) of the image Picasso puts in the view, waiting for it to arrive. */
    private static int pixel(ImageView view, float y) throws InterruptedException {
        // Waits up to about 4 s for a drawable whose class is a strict subclass of BitmapDrawable,
        // so a plain BitmapDrawable already in the view does not end the wait; on timeout the cast
        // below can throw.
        for (int i = 0; i < 200 && (!(view.getDrawable() instanceof BitmapDrawable)
                || view.getDrawable().getClass() == BitmapDrawable.class); i++) {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20)); // Picasso batches its answers 200 ms
        }
        Bitmap b = ((BitmapDrawable) view.getDrawable()).getBitmap();
        // y is a fraction of the height: 0.25 on a 400-pixel-high image reads row 100.
        int c = b.getPixel(b.getWidth() / 2, (int) (b.getHeight() * y));
        // Each channel snaps to 0 or 255 around 128 so JPEG noise still matches; (250, 6, 3) gives
        // Color.RED.
        return Color.rgb(Color.red(c) > 128 ? 255 : 0, Color.green(c) > 128 ? 255 : 0, Color.blue(c) > 128 ? 255 : 0);
    }
}
