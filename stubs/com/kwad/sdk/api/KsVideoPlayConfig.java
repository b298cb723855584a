/*
 * Stand-in for the ad SDK's full-screen video options (see KsAdSDK): the placeholder ads play no
 * video, so it holds nothing.
 */
package com.kwad.sdk.api;

public final class KsVideoPlayConfig {
    private KsVideoPlayConfig() {
    }

    public static final class Builder {
        public KsVideoPlayConfig build() {
            return new KsVideoPlayConfig();
        }
    }
}
