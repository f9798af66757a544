package com.ralvenor.lrmutils.FileUtils;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtil {

    public static boolean isFileExists(File file) {
        return file != null && file.exists();
    }

    /** True when the file or folder at path exists. */
    public static boolean isFileExists(String path) {
        return path != null && path.length() > 0 && new File(path).exists();
    }

    /** Creates the folder and its parents if missing; true when it exists afterwards. */
    public static boolean createFileDirectory(String dirPath) {
        File dir = new File(dirPath);
        return dir.isDirectory() || dir.mkdirs();
    }

    /**
     * Saves bmp as JPEG. fileName is a name inside dirPath, or an absolute path used as is. An existing
     * file is replaced only when overwrite is true. Returns the file.
     */
    public static File saveBitmapToFile(String dirPath, Bitmap bmp, String fileName, boolean overwrite) throws IOException {
        if (bmp == null) {
            throw new IOException("bitmap is null");
        }
        File file = new File(fileName).isAbsolute() ? new File(fileName) : new File(dirPath, fileName);
        if (file.exists() && !overwrite) {
            return file;
        }
        File parent = file.getParentFile();
        if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
            throw new IOException("cannot create folder " + parent);
        }
        FileOutputStream out = new FileOutputStream(file);
        try {
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
        } finally {
            out.close();
        }
        return file;
    }
}
