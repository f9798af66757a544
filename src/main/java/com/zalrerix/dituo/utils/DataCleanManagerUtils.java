// Clears the app's cache folders ("clean cache" in the Mine screen).
package com.zalrerix.dituo.utils;

import android.content.Context;

import java.io.File;
import java.io.IOException;

/**
 * Only cache folders are emptied: the app's internal and external cache dirs, and the app's own
 * cache folders on shared storage (Constant.mulu_file_cache, Constant.mulu_lrmutils_cache). Shared
 * preferences (login, settings), the database and the drafts are kept.
 */
public class DataCleanManagerUtils {

    /**
     * @param storageRoots storage roots (such as the external storage directory) under which the
     *                     app's cache folders are looked for; the roots themselves are not touched
     */
    public static void cleanApplicationData(Context context, String... storageRoots) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
        if (storageRoots == null) {
            return;
        }
        String[] cacheDirs = {relative(Constant.mulu_file_cache), relative(Constant.mulu_lrmutils_cache)};
        for (String root : storageRoots) {
            if (root == null || root.isEmpty()) {
                continue;
            }
            for (String dir : cacheDirs) {
                deleteContents(new File(root, dir));
            }
        }
    }

    /**
     * The Constant folder's path below Constant.lujing, the storage root it was built on.
     */
    private static String relative(String dir) {
        return dir.startsWith(Constant.lujing) ? dir.substring(Constant.lujing.length()) : dir;
    }

    /**
     * Deletes everything inside dir but keeps dir and its .nomedia marker.
     */
    private static void deleteContents(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (".nomedia".equals(file.getName())) {
                continue;
            }
            deleteRecursively(file);
        }
    }

    private static void deleteRecursively(File file) {
        // A link is removed without following it, so nothing outside the folder is deleted.
        if (file.isDirectory() && !isLink(file)) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteRecursively(child);
                }
            }
        }
        file.delete();
    }

    private static boolean isLink(File file) {
        try {
            File inCanonicalParent = new File(file.getParentFile().getCanonicalFile(), file.getName());
            return !inCanonicalParent.getCanonicalFile().equals(inCanonicalParent.getAbsoluteFile());
        } catch (IOException e) {
            return true;
        }
    }
}
