package com.zalrerix.dituo.utils;

import android.content.Context;

import java.io.File;

/**
 * Only cache folders are emptied: the app's internal and external cache dirs, and the app's own
 * cache folders dituo/Cache and lrmutils/Cache on shared storage (Constant.mulu_file_cache,
 * Constant.mulu_lrmutils_cache). Shared preferences (login, settings), the database and the drafts
 * are kept.
 */
public class DataCleanManagerUtils {

    /**
     * @param storageRoots storage roots (such as the external storage directory) under which the
     *                     app's cache folders are looked for; the roots themselves are not touched
     */
    public static void cleanApplicationData(Context context, String... storageRoots) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
        for (String root : storageRoots) {
            deleteContents(new File(root, "dituo/Cache"));
            deleteContents(new File(root, "lrmutils/Cache"));
        }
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
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteRecursively(child);
                }
            }
        }
        file.delete();
    }
}
