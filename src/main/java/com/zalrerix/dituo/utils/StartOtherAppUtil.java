/*
 * Launches another installed app and returns a boolean result. startOtherApp and startOtherApp2
 * confirm the package, query its launcher activities and start the first by explicit component;
 * startOtherApp3 starts a given class directly, startOtherApp4 uses the package manager's launch
 * intent, and startOtherApp5 starts a given component with an optional "flag" extra. Most failures
 * end in a toast or a printed stack trace instead of an exception.
 */
package com.zalrerix.dituo.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import com.ralvenor.lrmutils.LogUtils.MyLog;

import java.util.List;

/**
 * 用于启动其他应用程序的辅助类
 */
public class StartOtherAppUtil {
    @Deprecated
    public static boolean startOtherApp(Context c, String packageName) {
        boolean canFinish = false;
        // A null context or a null or empty package name skips everything and returns false
        // without a toast.
        if (packageName != null && !packageName.equals("") && c != null) {

            try {
                PackageInfo packageInfo = c.getPackageManager().getPackageInfo(packageName, 0);
                if (packageInfo == null) {
                    MyLog.d("tiaoshi5", "packageInfo==null");
                } else {//packageInfo!=null 则存在该app
                    MyLog.d("tiaoshi5", "packageInfo!=null");
                    Intent resolveIntent = new Intent(Intent.ACTION_MAIN, null);
                    resolveIntent.setData(Uri.parse("app://" + packageName + "/"));
                    resolveIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                    resolveIntent.setPackage(packageInfo.packageName);

                    MyLog.d("tiaoshi5", "packageInfo.packageName=" + packageInfo.packageName);

                    // 通过getPackageManager()的queryIntentActivities方法遍历
                    List<ResolveInfo> resolveInfoList = c
                            .getPackageManager().queryIntentActivities(resolveIntent, 0);
                    MyLog.d("tiaoshi5", "resolveInfoList.size()=" + resolveInfoList.size());

                    // 这里就是用以判断如果在找有指定包名的程序的时候才做出下面的动作，否则不执行
                    if (resolveInfoList.size() <= 0) {
                        showTextToast(c, "请把笨鸟雅思口语更新至最新版");
                        return canFinish;
                    } else {
                        // Only the first match is used, so with several launcher activities the
                        // order returned by queryIntentActivities decides which one starts.
                        ResolveInfo resolveInfo = resolveInfoList.iterator().next();
                        if (resolveInfo != null) {
                            // packagename = 参数packname
                            String mypackname = resolveInfo.activityInfo.packageName;
                            // 这个就是我们要找的该APP的LAUNCHER的Activity[组织形式：packagename.mainActivityname]
                            String className = resolveInfo.activityInfo.name;
                            // LAUNCHER Intent
                            Intent intent = new Intent(Intent.ACTION_MAIN);
                            intent.addCategory(Intent.CATEGORY_LAUNCHER);

                            // 设置ComponentName参数1:packagename参数2:MainActivity路径
                            ComponentName cn = new ComponentName(mypackname,
                                    className);

                            intent.setComponent(cn);
                            // No FLAG_ACTIVITY_NEW_TASK is set, so c should be an Activity; from
                            // other contexts startActivity may throw, and the RuntimeException
                            // catch then shows a failure toast and returns false.
                            c.startActivity(intent);
                        }
                    }

                }
                // Set on every path that neither threw nor hit the empty-list return.
                canFinish = true;

            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                showTextToast(c, "您尚未安装笨鸟雅思口语应用，快去各大市场下载吧！");
            } catch (RuntimeException e) {
                e.printStackTrace();
                showTextToast(c, "启动失败");
            }
        }
        return canFinish;
    }

    @Deprecated
    public static boolean startOtherApp2(Context c,String packagename) {
        boolean canFinish = false;
        // Same guards and lookup as startOtherApp, but without the data URI or any toast.
        if (null!=c && null!=packagename && !packagename.equals("")){

            PackageInfo packageinfo = null;
            try {
                try {
                    // A missing package is swallowed here, so the null check below returns false
                    // quietly.
                    packageinfo = c.getPackageManager().getPackageInfo(packagename,0);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                if(packageinfo == null){
                    return false;
                }

                // 创建一个类别为CATEGORY_LAUNCHER的该包名的Intent
                Intent resolveIntent = new Intent(Intent.ACTION_MAIN, null);
                resolveIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                resolveIntent.setPackage(packageinfo.packageName);

                // 通过getPackageManager()的queryIntentActivities方法遍历
                List<ResolveInfo> resolveinfoList = c
                        .getPackageManager().queryIntentActivities(resolveIntent, 0);

                // 取第一个LAUNCHER Activity启动，列表为空时next()抛出的异常在下面捕获
                ResolveInfo resolveinfo = resolveinfoList.iterator().next();
                if (resolveinfo != null) {
                    // packagename = 参数packname
                    String mypackname = resolveinfo.activityInfo.packageName;
                    // 这个就是我们要找的该APP的LAUNCHER的Activity[组织形式：packagename.mainActivityname]
                    String className = resolveinfo.activityInfo.name;
                    // LAUNCHER Intent
                    Intent intent = new Intent(Intent.ACTION_MAIN);
                    intent.addCategory(Intent.CATEGORY_LAUNCHER);

                    // 设置ComponentName参数1:packagename参数2:MainActivity路径
                    ComponentName cn = new ComponentName(mypackname, className);

                    intent.setComponent(cn);
                    c.startActivity(intent);
                    // Set only after startActivity returns, so true here means the start call did
                    // not throw.
                    canFinish = true;
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
        return canFinish;
    }

    @Deprecated
    public static boolean startOtherApp3(Context c,String packageName, String className) {
        boolean canFinish = false;
        // Only null is rejected; an empty name goes on to ComponentName and the launch attempt,
        // where a failure ends as false.
        if (null!=c && null!=packageName && null!=className){

            try {
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                ComponentName cn = new ComponentName(packageName, className);
                intent.setComponent(cn);
                // There is no installed-package check here: a missing package or class makes
                // startActivity throw ActivityNotFoundException, which is caught below and gives
                // false.
                c.startActivity(intent);
                canFinish = true;
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
        return canFinish;
    }


    public  static boolean startOtherApp4(Context context,String packageName) {
        // getLaunchIntentForPackage gives null for a missing package or one without a launch
        // activity, which returns false; context and packageName must be non-null, and nothing
        // here is caught.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        boolean canFinish = false;
        //如果该包名的应用存在,直接打开相应的Activity
        if (intent != null)
        {
            context.startActivity(intent);
            canFinish = true;
        }
        return canFinish;
    }


    /**
     * @param flag 你传递的信息
     */
    public static boolean startOtherApp5(Context context, ComponentName component, String flag) {
        // A null component returns true without starting anything.
        if(component == null) {
            return true;
        }

        PackageManager packageManager = context.getPackageManager();
        try {
            // Used only as an existence check; the class inside the package is not verified until
            // startActivity.
            packageManager.getPackageInfo(component.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            Toast.makeText(context, "没有安装", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
            return false;
        }

        try {
            Intent intent = new Intent();
            // FLAG_ACTIVITY_NEW_TASK lets a non-Activity context, such as an application context,
            // start the activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            intent.setComponent(component);

            if (flag != null) {
                Bundle bundle = new Bundle();
                // The message travels under the extra key "flag"; a null flag adds no extras.
                bundle.putString("flag", flag);
                intent.putExtras(bundle);
            }

            context.startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(context, "启动异常", Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }

    private static void showTextToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
