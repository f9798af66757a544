package com.ralvenor.lrmutils.OtherUtils;

import android.content.Context;
import android.os.Build;

public class VersionUtil {

    /** The Android major release number, e.g. 5 for Android 5.0; 0 if unknown. */
    public static int getAndroidVerson() {
        String release = Build.VERSION.RELEASE;
        int end = 0;
        while (release != null && end < release.length() && Character.isDigit(release.charAt(end))) {
            end++;
        }
        return end == 0 ? 0 : Integer.parseInt(release.substring(0, end));
    }

    /** The app's versionName; "" if it cannot be read. */
    public static String getVersion(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (Exception e) {
            // Runs in static initialisers, so it must not throw.
            return "";
        }
    }
}
