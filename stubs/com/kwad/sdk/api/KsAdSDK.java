/*
 * Stand-in for the ad SDK (not served by any registry): it serves no real ads. It records the
 * config given to init and hands out the load manager, whose loads answer with placeholder ads.
 */
package com.kwad.sdk.api;

import android.content.Context;

public final class KsAdSDK {
    private static SdkConfig config;
    private static final KsLoadManager LOAD_MANAGER = new KsLoadManager();

    private KsAdSDK() {
    }

    public static boolean init(Context context, SdkConfig sdkConfig) {
        config = sdkConfig;
        return true;
    }

    public static KsLoadManager getLoadManager() {
        return LOAD_MANAGER;
    }

    static boolean hasAppId() {
        return config != null && config.appId != null && !config.appId.isEmpty();
    }
}
