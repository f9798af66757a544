/*
 * Lets the user pick up to a limit of local images from a three-column grid, optionally led by a
 * camera tile, and returns their paths. A background walk of the DCIM and Pictures folders fills
 * images. The adapter maps each grid position into that list, shifted by one when the camera tile
 * is shown; taps toggle paths in selected while the commit button shows the count. A camera shot
 * is stored in cameraFile, added to selected and returned at once, with takenPhoto kept until
 * onDestroy posts it.
 */
package com.zalrerix.dituo.ui;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.zalrerix.dituo.R;
import com.zalrerix.dituo.base.BaseGeneralSpokenActivity;
import com.zalrerix.dituo.eventbus.TakeAPhotoEvent;
import com.zalrerix.dituo.utils.OpenSourceUtils.RxJavaUtil;
import com.ralvenor.lrmutils.UIUtils.UIUtils;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Extras in: "show_camera" (boolean), "max_select_count" (int). Result: RESULT_OK with
 * "select_result", an ArrayList of absolute paths. A photo taken with the camera tile is added to
 * the result and the screen closes; TakeAPhotoEvent announces the photo when the screen is
 * destroyed, after the caller has had its result.
 */
public class ImageSelectorActivity extends BaseGeneralSpokenActivity {

    /**
     * Request code matched in onActivityResult to tell the camera's reply from any other.
     */
    private static final int REQUEST_CAMERA = 100;

    private RecyclerView recyclerView;
    private Button btnCommit;
    private View tvCancel;

    private boolean showCamera;
    private int maxCount;
    /**
     * Filled only on the main thread in onLoadOver, replacing any earlier content; the adapter
     * reads it by position.
     */
    private final List<String> images = new ArrayList<>();
    /**
     * Keeps tap order and the exact list returned; toggle removes a path already present instead
     * of adding it twice.
     */
    private final ArrayList<String> selected = new ArrayList<>();
    private ImageAdapter adapter;
    /**
     * Set just before the camera starts and cleared on cancel; onActivityResult ignores a camera
     * reply while it is null.
     */
    private File cameraFile;
    /**
     * Stays null unless a camera shot came back with RESULT_OK.
     */
    private String takenPhoto;

    @Override
    public void initView() {
        setContentView(R.layout.activity_image_selector);
    }

    @Override
    public void init() {
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        btnCommit = (Button) findViewById(R.id.btn_commit);
        tvCancel = findViewById(R.id.tv_cancel);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
    }

    @Override
    public void initEvent() {
        showCamera = getIntent().getBooleanExtra("show_camera", false);
        // Without the extras, the camera tile is hidden and the limit is 9.
        maxCount = getIntent().getIntExtra("max_select_count", 9);
        adapter = new ImageAdapter();
        recyclerView.setAdapter(adapter);
        // Called before the images load so the button reads 确定(0/9) at once with the default
        // limit.
        updateCommit();
        btnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnResult();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishAndAnimation();
            }
        });
        // The folders are walked off the main thread; the grid is filled when the walk is over.
        RxJavaUtil.threadLoad("", new RxJavaUtil.RxThreadLoadCallBack<List<String>>() {
            @Override
            public List<String> onBackGround() {
                return findImages();
            }

            @Override
            public void onLoadOver(List<String> paths) {
                images.clear();
                images.addAll(paths);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onLoadError(Throwable e) {
            }
        });
    }

    /**
     * The jpg/jpeg/png files under DCIM and Pictures (hidden folders such as .thumbnails are
     * skipped), newest first.
     */
    private static List<String> findImages() {
        List<File> files = new ArrayList<>();
        collectImages(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), files);
        collectImages(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), files);
        // Sorts newest first: a file modified at 2000 ms comes before one at 1000 ms, and equal
        // times keep their walk order because Collections.sort is stable.
        Collections.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                long ta = a.lastModified();
                long tb = b.lastModified();
                return ta < tb ? 1 : (ta == tb ? 0 : -1);
            }
        });
        List<String> paths = new ArrayList<>();
        for (File f : files) {
            paths.add(f.getAbsolutePath());
        }
        return paths;
    }

    private static void collectImages(File dir, List<File> out) {
        // listFiles returns null for a missing or unreadable folder, so an absent DCIM or Pictures
        // folder simply adds nothing.
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File f : children) {
            // Lower-casing with Locale.US makes IMG.JPG match .jpg whatever the device language.
            String name = f.getName().toLowerCase(Locale.US);
            if (f.isDirectory()) {
                if (!name.startsWith(".")) {
                    collectImages(f, out);
                }
            } else if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")) {
                out.add(f);
            }
        }
    }

    private void updateCommit() {
        // With 2 of 9 chosen, the button reads 确定(2/9).
        btnCommit.setText("确定(" + selected.size() + "/" + maxCount + ")");
    }

    private void returnResult() {
        Intent data = new Intent();
        data.putStringArrayListExtra("select_result", selected);
        setResult(RESULT_OK, data);
        finishAndAnimation();
    }

    private void toastLimit() {
        UIUtils.showToastSafe("最多只能选择" + maxCount + "张图片");
    }

    private void toggle(String path, int adapterPosition) {
        // A selected path is always removable, even at the limit, so the user can free a slot.
        if (selected.contains(path)) {
            selected.remove(path);
        } else if (selected.size() >= maxCount) {
            toastLimit();
            return;
        } else {
            selected.add(path);
        }
        adapter.notifyItemChanged(adapterPosition);
        updateCommit();
    }

    /**
     * The photo is written to a new file in the public DCIM/Camera folder (file:// output), so clearing
     * the app's cache keeps the photos that drafts refer to.
     */
    private void takePhoto() {
        // The camera is refused when the selection is full, because its photo is added to selected
        // on return without a limit check.
        if (selected.size() >= maxCount) {
            toastLimit();
            return;
        }
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        dir.mkdirs();
        cameraFile = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile));
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes are left to the superclass; a null cameraFile means no camera shot
        // is pending.
        if (requestCode != REQUEST_CAMERA || cameraFile == null) {
            return;
        }
        if (resultCode == RESULT_OK) {
            String path = cameraFile.getAbsolutePath();
            // The photo joins the earlier picks, and the screen returns at once without a second
            // tap on the commit button.
            selected.add(path);
            takenPhoto = path;
            returnResult();
        } else {
            // Cancelled: drop the empty file the camera was given.
            cameraFile.delete();
            cameraFile = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nothing is posted when the screen closes by commit or cancel without a successful camera
        // shot.
        if (takenPhoto != null) {
            EventBus.getDefault().post(new TakeAPhotoEvent(takenPhoto));
        }
    }

    class ImageAdapter extends RecyclerView.Adapter<ImageHolder> {

        /**
         * Cell side is a third of the screen width to match the three-column grid; Picasso resizes
         * to it so decoded bitmaps stay small.
         */
        private final int size = getResources().getDisplayMetrics().widthPixels / 3;

        @Override
        public ImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(ImageSelectorActivity.this)
                    .inflate(R.layout.item_image_selector, parent, false);
            // Setting the height to the same third of the width makes each cell square.
            view.getLayoutParams().height = size;
            return new ImageHolder(view);
        }

        @Override
        public void onBindViewHolder(final ImageHolder holder, int position) {
            // Position 0 is the camera tile only when showCamera is true; it hides the image, mask
            // and check views that a recycled holder may still show.
            if (showCamera && position == 0) {
                holder.tvCamera.setVisibility(View.VISIBLE);
                holder.ivImage.setVisibility(View.GONE);
                holder.viewMask.setVisibility(View.GONE);
                holder.tvCheck.setVisibility(View.GONE);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        takePhoto();
                    }
                });
                return;
            }
            // Shifts by one when the camera tile leads: grid position 4 shows images.get(3).
            final String path = images.get(showCamera ? position - 1 : position);
            boolean checked = selected.contains(path);
            holder.tvCamera.setVisibility(View.GONE);
            holder.ivImage.setVisibility(View.VISIBLE);
            holder.tvCheck.setVisibility(View.VISIBLE);
            // Every view is set again in both states because holders are reused for other paths.
            holder.viewMask.setVisibility(checked ? View.VISIBLE : View.GONE);
            holder.tvCheck.setText(checked ? "✓" : "");
            holder.tvCheck.setBackgroundColor(checked ? Color.parseColor("#2695ff") : Color.parseColor("#66000000"));
            Picasso.with(ImageSelectorActivity.this).load(new File(path)).resize(size, size).centerCrop()
                    .into(holder.ivImage);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time, since the one given to onBindViewHolder
                    // can be stale after later changes.
                    toggle(path, holder.getAdapterPosition());
                }
            });
        }

        @Override
        public int getItemCount() {
            // An empty folder walk still shows one cell when the camera tile is on.
            return images.size() + (showCamera ? 1 : 0);
        }
    }

    static class ImageHolder extends RecyclerView.ViewHolder {
        ImageView ivImage;
        View viewMask;
        TextView tvCheck;
        TextView tvCamera;

        ImageHolder(View itemView) {
            super(itemView);
            ivImage = (ImageView) itemView.findViewById(R.id.iv_image);
            viewMask = itemView.findViewById(R.id.view_mask);
            tvCheck = (TextView) itemView.findViewById(R.id.tv_check);
            tvCamera = (TextView) itemView.findViewById(R.id.tv_camera);
        }
    }
}
