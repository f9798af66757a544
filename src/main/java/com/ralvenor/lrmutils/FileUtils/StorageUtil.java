package com.ralvenor.lrmutils.FileUtils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class StorageUtil {

    /** The external storage root, without a trailing separator. */
    public static String getExternalRootPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    /** The path separator "/". */
    public static String getItalicLine() {
        return File.separator;
    }

    /** The app's cache folder (external if available, else internal), without a trailing separator. */
    public static String getAppCachePath(Context context) {
        File dir = context.getExternalCacheDir();
        if (dir == null) {
            dir = context.getCacheDir();
        }
        return dir.getAbsolutePath();
    }
}
