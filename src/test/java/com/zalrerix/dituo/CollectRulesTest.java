/*
 * Drives the collection screens through Robolectric to pin down their rules. It checks when a
 * picked photo gets a warning flag, how choosing a type or region reloads the spinners below it,
 * the order of the checks run on submit with the message each gives, and how offline drafts are
 * saved, listed and deleted. Every test opens screens through the CollectTest helpers, which keep
 * a list of open activities. Each test then waits on the main looper until server answers arrive.
 * setUp places the device at the test point, and tearDown closes every screen the test opened.
 */
package com.zalrerix.dituo;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.ralvenor.lrmutils.OpenSourceUtils.net.http.okhttp.OkHttpClientManager;
import com.zalrerix.dituo.greenDao.DatabaseLoader;
import com.zalrerix.dituo.ui.FPCollectActivity;
import com.zalrerix.dituo.ui.ImageSelectorActivity;
import com.zalrerix.dituo.ui.LoginActivity;
import com.zalrerix.dituo.ui.MyPickingActivity;
import com.zalrerix.dituo.ui.PhotoViewActivity;
import com.zalrerix.dituo.ui.fragment.CaoGaoXiangFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import static android.app.Activity.RESULT_OK;
import static com.zalrerix.dituo.CollectTest.LAT;
import static com.zalrerix.dituo.CollectTest.LNG;
import static com.zalrerix.dituo.CollectTest.actOnAllDrafts;
import static com.zalrerix.dituo.CollectTest.backFromTransition;
import static com.zalrerix.dituo.CollectTest.close;
import static com.zalrerix.dituo.CollectTest.closeScreens;
import static com.zalrerix.dituo.CollectTest.deviceAt;
import static com.zalrerix.dituo.CollectTest.dialogText;
import static com.zalrerix.dituo.CollectTest.idle;
import static com.zalrerix.dituo.CollectTest.logIn;
import static com.zalrerix.dituo.CollectTest.network;
import static com.zalrerix.dituo.CollectTest.north;
import static com.zalrerix.dituo.CollectTest.open;
import static com.zalrerix.dituo.CollectTest.openCollectFromHome;
import static com.zalrerix.dituo.CollectTest.openMyPicking;
import static com.zalrerix.dituo.CollectTest.photo;
import static com.zalrerix.dituo.CollectTest.pickPhotos;
import static com.zalrerix.dituo.CollectTest.pickingList;
import static com.zalrerix.dituo.CollectTest.rowText;
import static com.zalrerix.dituo.CollectTest.settle;
import static com.zalrerix.dituo.CollectTest.started;
import static com.zalrerix.dituo.CollectTest.tap;
import static com.zalrerix.dituo.CollectTest.tapInDialog;
import static com.zalrerix.dituo.CollectTest.tapItem;
import static com.zalrerix.dituo.CollectTest.text;
import static com.zalrerix.dituo.CollectTest.waitFor;
import static com.zalrerix.dituo.CollectTest.waitForRows;
import static com.zalrerix.dituo.CollectTest.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rules the collection jobs rest on: photo positions, the spinner cascade, the submit checks, drafts. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class CollectRulesTest {

    @Before
    public void setUp() {
        // Fetched before any screen opens, so the server the app's requests go to is in place.
        // deviceAt then gives the GPS a fix at LAT, LNG, which the tests compare photo positions
        // against.
        TestServer.get();
        deviceAt(LAT, LNG);
    }

    @After
    public void tearDown() {
        // Closes every screen the test opened, newest first, so no activity or location listener
        // carries over into the next test.
        closeScreens();
    }

    /** The device's media scanner, which hands a camera app the photo's place (here the file itself). */
    public static class MediaScanner extends ContentProvider {
        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            // The method name and extras are ignored. arg is taken as a file path, and its file
            // URI is returned under EXTRA_STREAM.
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
            return out;
        }

        @Override
        public boolean onCreate() {
            // Reports the provider as created. Its query, insert, delete and update answer null or
            // zero; the tests reach it only through call.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private static View flag(RecyclerView grid, int position) {
        // Needs the item at that position to be laid out. Otherwise
        // findViewHolderForAdapterPosition returns null and this throws.
        return grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.imv_flag);
    }

    @Test
    public void photosWithoutPositionOrFarFromTheFirstAreFlaggedWithTheReason() throws Exception {
        // The photos are written in this order, and each is stamped one second newer than the
        // last. The newest-first picker therefore lists nogps, first, far, and the grid keeps that
        // order.
        photo("far.jpg", north(80), LNG);
        photo("first.jpg", LAT, LNG);
        photo("nogps.jpg", null, null);
        FPCollectActivity collect = openCollectFromHome();
        pickPhotos(collect, 3);
        RecyclerView grid = (RecyclerView) collect.findViewById(R.id.recyclerViewPhoto);
        // Grid position 0 is nogps.jpg, whose flag shows the no-position reason when tapped.
        flag(grid, 0).performClick();
        assertEquals("您选取的照片不包含位置信息", ShadowToast.getTextOfLatestToast());
        // While the first grid photo has no position there is nothing to measure from, so far.jpg
        // at position 2 carries no flag.
        assertEquals(View.GONE, flag(grid, 2).getVisibility());

        // With the photo without a position deleted in the viewer, the first one is the reference.
        tapItem(grid, 0);
        // Deleting nogps.jpg in the viewer moves first.jpg to position 0 as the reference.
        // far.jpg, 80 m north, is now beyond the 50 m limit and is flagged.
        PhotoViewActivity viewer = open(PhotoViewActivity.class, started(collect, PhotoViewActivity.class));
        tap(viewer, R.id.layout_title_right);
        backFromTransition(viewer, collect);
        assertEquals(View.GONE, flag(grid, 0).getVisibility());
        flag(grid, 1).performClick();
        assertEquals("照片应与第一张照片的距离小于50米", ShadowToast.getTextOfLatestToast());

        // A camera photo has no position of its own; it gets the device's fix.
        tap(collect, R.id.imv_selectPic);
        Intent pick = started(collect, ImageSelectorActivity.class);
        ImageSelectorActivity selector = open(ImageSelectorActivity.class, pick);
        // Registered before the camera tile is tapped, so the selector's call to the media
        // authority reaches MediaScanner and gets back the shot's own file.
        Robolectric.setupContentProvider(MediaScanner.class, MediaStore.AUTHORITY);
        tapItem((RecyclerView) selector.findViewById(R.id.recycler_view), 0);
        // Tapping selector item 0 starts the camera for a result instead of toggling a photo. The
        // test takes that intent to act as the camera.
        Intent camera = shadowOf(selector).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        File shot = new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        assertEquals(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera"),
                shot.getParentFile());
        // The camera's output is a 16x16 JPEG with no EXIF, so only the device's fix can give it a
        // position.
        ImageIO.write(new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB), "jpg", shot);
        shadowOf(selector).receiveResult(camera, RESULT_OK, null);
        // Robolectric does not pass a finished activity's result back on its own. The selector's
        // result code and intent are handed to the collection screen by hand.
        shadowOf(collect).receiveResult(pick, shadowOf(selector).getResultCode(), shadowOf(selector).getResultIntent());
        // As on a device, the picker is destroyed after the caller has its result.
        close(selector);
        // Four items: first.jpg, far.jpg, the camera shot and the add tile.
        assertEquals(4, grid.getAdapter().getItemCount());
        assertEquals(View.GONE, flag(grid, 2).getVisibility());

        // A later photo without a position keeps its own reason.
        shot.setLastModified(0);
        pickPhotos(collect, 1);
        flag(grid, 3).performClick();
        assertEquals("您选取的照片不包含位置信息", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void choosingATypeOrRegionReloadsTheLevelsBelowIt() {
        final FPCollectActivity collect = openCollectFromHome();
        final Spinner type3 = (Spinner) collect.findViewById(R.id.spinner_3);
        ((Spinner) collect.findViewById(R.id.spinner_1)).setSelection(1);
        // Selecting the first type level is answered from the server. The third level's first
        // entry changing shows that the levels below have been reloaded.
        waitFor(new CollectTest.Condition() {
            @Override
            public boolean met() {
                return "梯田".equals(type3.getItemAtPosition(0).toString());
            }
        });
        // Lets any remaining answers land before the second level is counted and changed, so a
        // late reply cannot overwrite it.
        settle();
        assertEquals(3, ((Spinner) collect.findViewById(R.id.spinner_2)).getCount());
        ((Spinner) collect.findViewById(R.id.spinner_2)).setSelection(1);
        waitFor(new CollectTest.Condition() {
            @Override
            public boolean met() {
                return "造林".equals(type3.getItemAtPosition(0).toString());
            }
        });
        settle();
        // The title field joins the chosen level of each spinner with hyphens.
        assertEquals("水土保持措施-植物措施-造林", text(collect, R.id.edt_title));

        final Spinner region3 = (Spinner) collect.findViewById(R.id.spinner_quyu_3);
        ((Spinner) collect.findViewById(R.id.spinner_quyu_1)).setSelection(1);
        waitFor(new CollectTest.Condition() {
            @Override
            public boolean met() {
                return "长安区".equals(region3.getItemAtPosition(0).toString());
            }
        });
        settle();
        // The region spinners cascade the same way and fill their own title field.
        assertEquals("陕西省-西安市-长安区", text(collect, R.id.edt_title_quyu));
    }

    @Test
    public void submitChecksComeInTheirOrderWithTheirMessages() throws Exception {
        // Wi-Fi is on, so the first check to fail is the login check, not the network one.
        network(ConnectivityManager.TYPE_WIFI);
        FPCollectActivity collect = openCollectFromHome();
        tap(collect, R.id.btn_submit);
        // dialogText joins the title, message and buttons with slashes, so startsWith pins the
        // title and the message.
        assertTrue(dialogText().startsWith("温馨提示/未登录，是否登录？/"));
        tapInDialog("确定");
        started(collect, LoginActivity.class);
        // Confirming the login prompt starts LoginActivity and finishes the collection screen.
        assertTrue(collect.isFinishing());
        close(collect);

        // A uid made from nanoTime keeps this test's records apart from those of other tests on
        // the same server.
        logIn("r" + System.nanoTime());
        collect = openCollectFromHome();
        network(null);
        tap(collect, R.id.btn_submit);
        // With a user logged in, the missing network is the next check. Cancelling keeps the
        // screen open for the checks that follow.
        assertTrue(dialogText().startsWith("未检测到网络/是否把内容存到本地?/"));
        tapInDialog("取消");

        network(ConnectivityManager.TYPE_WIFI);
        tap(collect, R.id.btn_submit);
        // With the network back, an empty photo list is refused before the position or description
        // is looked at.
        assertEquals("请至少选择一张照片", ShadowToast.getTextOfLatestToast());

        photo("nogps2.jpg", null, null);
        pickPhotos(collect, 1);
        tap(collect, R.id.btn_submit);
        // A photo without a GPS position fails the position check even though the position field
        // holds the device's fix.
        assertEquals("照片位置不正确", ShadowToast.getTextOfLatestToast());

        // The photo is deleted in the viewer; the add tile alone is left.
        tapItem((RecyclerView) collect.findViewById(R.id.recyclerViewPhoto), 0);
        PhotoViewActivity viewer = open(PhotoViewActivity.class, started(collect, PhotoViewActivity.class));
        tap(viewer, R.id.layout_title_right);
        backFromTransition(viewer, collect);
        TextView position = (TextView) collect.findViewById(R.id.edt_position);
        String fixText = position.getText().toString();
        // The field's text is kept so it can be put back after the empty-position message is
        // checked.
        position.setText("");
        tap(collect, R.id.btn_submit);
        assertEquals("请填写位置信息", ShadowToast.getTextOfLatestToast());
        position.setText(fixText);
        tap(collect, R.id.btn_submit);
        assertEquals("请填写描述信息", ShadowToast.getTextOfLatestToast());
        ((TextView) collect.findViewById(R.id.edt_destribe)).setText("侵蚀沟");
        tap(collect, R.id.btn_submit);
        // All the local checks now pass, and the refusal for having no picture comes later, after
        // the post. That is why the test waits for the toast.
        waitForToast("图片请至少选择一张");

        // A type with no sub-types (the server's last, 其他) leaves the second spinner empty.
        final String other = "其他";
        close(collect);
        collect = openCollectFromHome();
        final Spinner type1 = (Spinner) collect.findViewById(R.id.spinner_1);
        final Spinner type2 = (Spinner) collect.findViewById(R.id.spinner_2);
        waitFor(new CollectTest.Condition() {
            @Override
            public boolean met() {
                // The test waits until the type list ends with the no-sub-type entry, so selecting
                // the last item picks it.
                return type1.getItemAtPosition(type1.getCount() - 1).toString().equals(other);
            }
        });
        settle();
        type1.setSelection(type1.getCount() - 1);
        waitFor(new CollectTest.Condition() {
            @Override
            public boolean met() {
                return type2.getCount() == 0;
            }
        });
        photo("good.jpg", LAT, LNG);
        pickPhotos(collect, 1);
        ((TextView) collect.findViewById(R.id.edt_destribe)).setText("侵蚀沟");
        tap(collect, R.id.btn_submit);
        // With the second level empty, the type check fails even though a photo and a description
        // are present.
        waitForToast("请选择采集类型");
        // The photo uploaded for that failed post is removed: its upload is not posted again.
        tapItem((RecyclerView) collect.findViewById(R.id.recyclerViewPhoto), 0);
        viewer = open(PhotoViewActivity.class, started(collect, PhotoViewActivity.class));
        tap(viewer, R.id.layout_title_right);
        backFromTransition(viewer, collect);
        tap(collect, R.id.btn_submit);
        // After the photo is deleted, the same refusal as for an empty list comes back. The upload
        // from the failed post is not reused.
        waitForToast("图片请至少选择一张");
    }

    @Test
    public void draftSavedOfflineIsListedThenDeleted() throws Exception {
        logIn("s" + System.nanoTime());
        // Offline before the types have ever loaded (nothing cached): the draft keeps what there is.
        DatabaseLoader.getDaoSession().getHttpBeanDao().deleteAll();
        network(null);
        // The server address is pointed where nothing answers, so every request fails. The finally
        // block restores the real address even if an assertion fails.
        System.setProperty(OkHttpClientManager.SERVER_PROPERTY, "http://127.0.0.1:1");
        try {
            // The screen is opened directly, not from the home tile, because the tile helper waits
            // for spinners that cannot load here.
            tap(open(FPCollectActivity.class, new Intent(CollectTest.app(), FPCollectActivity.class)), R.id.btn_submit);
            tapInDialog("确定");
            assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        } finally {
            System.setProperty(OkHttpClientManager.SERVER_PROPERTY, TestServer.get().baseUrl());
        }
        // The second draft is made with the server reachable again, so its spinners hold their
        // default type.
        photo("draft.jpg", LAT, LNG);
        FPCollectActivity collect = openCollectFromHome();
        pickPhotos(collect, 1);
        ((TextView) collect.findViewById(R.id.edt_destribe)).setText("崩塌体");
        network(null);
        tap(collect, R.id.btn_submit);
        tapInDialog("确定");
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // Saving a draft locally finishes the collection screen.
        assertTrue(collect.isFinishing());

        MyPickingActivity picking = openMyPicking(true);
        RecyclerView drafts = pickingList(picking, CaoGaoXiangFragment.class);
        waitForRows(drafts, 2);
        // The draft saved before any types loaded has an empty title. The other carries the
        // default type with its levels joined without separators.
        assertEquals("", rowText(drafts, 0, R.id.tv_title));
        assertEquals("水土流失类型水力侵蚀面蚀", rowText(drafts, 1, R.id.tv_title));
        assertEquals("本地草稿", rowText(drafts, 1, R.id.tv_statue));

        // Deleting every ticked draft empties the list, which waitForRows then confirms.
        actOnAllDrafts(picking, drafts, R.id.tv_del);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        waitForRows(drafts, 0);
    }
}
