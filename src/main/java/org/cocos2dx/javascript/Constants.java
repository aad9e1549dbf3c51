/*
 * Static helpers that look up this app's resources by name and read values from the application's
 * manifest meta-data, plus the log tag that the tests filter logs by.
 */
package org.cocos2dx.javascript;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class Constants {
    public static final String LogTag = "qdd";

    /**
     * 按名字查找本应用的资源id，找不到时为0
     */
    public static int getResourceId(Context context, String name, String type) {
        // getIdentifier answers 0 for an unknown name, and the tests' view lookups by id name go
        // through this method.
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    /**
     * 读取AndroidManifest.xml中application的meta-data配置，没有时为空字符串
     */
    public static String getSdkConfigString(Context context, String key) {
        try {
            Bundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            // metaData is null when the manifest declares none, so that case and a missing key
            // both end as the empty string; integer or boolean values come back through toString.
            Object value = metaData == null ? null : metaData.get(key);
            return value == null ? "" : value.toString();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }
}
