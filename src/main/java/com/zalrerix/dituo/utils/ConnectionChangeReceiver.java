/*
 * Receives connectivity broadcasts, reads the mobile and Wi-Fi network states, and tells every
 * listener held by the application object which of three states now holds: no connection, mobile,
 * or Wi-Fi.
 */
package com.zalrerix.dituo.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.zalrerix.dituo.MyApplication;
import com.zalrerix.dituo.NetChangeCallBack;
import com.ralvenor.lrmutils.LogUtils.MyLog;

public class ConnectionChangeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mobNetInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifiNetInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // 设备可能没有移动网络或wifi，此时对应的NetworkInfo为null
        boolean mobConnected = mobNetInfo != null && mobNetInfo.isConnected();
        boolean wifiConnected = wifiNetInfo != null && wifiNetInfo.isConnected();
        // Each branch reports a single state per broadcast, so a listener gets one call for each
        // change.
        if (!mobConnected && !wifiConnected) {
            //移动网络和wifi都没连接
            MyLog.d("lrmnet","网络不可以用");

            // The application instance is cast to MyApplication, and its listener list is read
            // again on each broadcast.
            for(NetChangeCallBack lis : ((MyApplication)MyApplication.getInstance()).getNetListener()){

                lis.netNoConnection();

            }


        } else if (mobConnected){
            //移动网络连接上了
            MyLog.d("lrmnet","网络可以用 移动网络");
            // Mobile is checked before Wi-Fi, so when both are connected only netConnection_mobile
            // is sent.
            for(NetChangeCallBack lis : ((MyApplication)MyApplication.getInstance()).getNetListener()){

                lis.netConnection_mobile();

            }
        }else if (wifiConnected){
            //wifi连接上了
            MyLog.d("lrmnet","网络可以用 wifi ");
            // Reached only when Wi-Fi is connected and mobile is not.
            for(NetChangeCallBack lis : ((MyApplication)MyApplication.getInstance()).getNetListener()){

                lis.netConnection_wifi();

            }
        }

    }


}
