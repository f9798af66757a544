package com.ralvenor.lrmutils;

import com.ralvenor.lrmutils.FileUtils.StorageUtil;

public class Contant {

    /** The library's file cache folder on external storage (the app creates it at start-up). */
    public static final String mulu_file_cache = StorageUtil.getExternalRootPath() + "/lrmutils/Cache/";
}
