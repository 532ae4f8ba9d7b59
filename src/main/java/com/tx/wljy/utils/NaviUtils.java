package com.tx.wljy.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.hx.frame.base.BaseApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * 用手机上的地图应用导航
 */
public class NaviUtils {
    /**
     * NAVI_APPS and NAVI_NAMES are parallel arrays. Keep the same order in both.
     */
    private static final String[] NAVI_APPS = {"com.autonavi.minimap", "com.baidu.BaiduMap", "com.tencent.map"};
    private static final String[] NAVI_NAMES = {"高德地图", "百度地图", "腾讯地图"};
    /**
     * Holds indexes into NAVI_APPS, in array order, for the apps found on the device.
     */
    private final List<Integer> installed = new ArrayList<>();

    public NaviUtils() {
        PackageManager pm = BaseApplication.getContext().getPackageManager();
        for (int i = 0; i < NAVI_APPS.length; i++) {
            try {
                pm.getPackageInfo(NAVI_APPS[i], 0);
                installed.add(i);
            } catch (PackageManager.NameNotFoundException e) {
                // 未安装
            }
        }
    }

    /** 是否装有地图应用 */
    public boolean isNavi() {
        return !installed.isEmpty();
    }

    /** 选一个地图应用，导航到该位置 */
    public void NaviDialog(final Context context, final String lat, final String lng, final String address) {
        // With nothing installed the list is empty. isNavi tells this beforehand.
        String[] names = new String[installed.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = NAVI_NAMES[installed.get(i)];
        }
        new AlertDialog.Builder(context).setTitle("选择导航").setItems(names, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The address is URI-encoded so spaces and symbols survive inside the query.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + lat + "," + lng + "?q=" + Uri.encode(address)));
                // which is a position in the dialog list, so it is mapped back through installed.
                intent.setPackage(NAVI_APPS[installed.get(which)]);
                context.startActivity(intent);
            }
        }).show();
    }
}
