/*
 * Stand-in for the analytics SDK (not served by any registry): it sends nothing. init marks the
 * SDK as initialised, which the app reads through isInit.
 */
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public final class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    public static boolean isInit = false;
    private static boolean logEnabled = false;

    private UMConfigure() {
    }

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static void preInit(Context context, String appKey, String channel) {
        log("preInit " + channel);
    }

    public static void init(Context context, String appKey, String channel, int deviceType,
            String pushSecret) {
        isInit = true;
        log("init " + channel);
    }

    private static void log(String message) {
        if (logEnabled) Log.i("UMConfigure", message);
    }
}
