/*
 * Reports whether a package name is known to the package manager; a null or empty name gives
 * false.
 */
package com.zalrerix.dituo.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class CheckPackageNameUtils {

    public static boolean checkApkExist(Context context, String packageName)
    {
        if (packageName == null || "".equals(packageName))
            return false;
        try
        {
            // GET_UNINSTALLED_PACKAGES also matches packages uninstalled with their data kept, so
            // those count as present.
            context.getPackageManager()
                    .getApplicationInfo(packageName,
                            PackageManager.GET_UNINSTALLED_PACKAGES);
            return true;
        }
        catch (PackageManager.NameNotFoundException e)
        {
            return false;
        }
    }

   

}
