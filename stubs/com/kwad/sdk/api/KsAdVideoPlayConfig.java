/*
 * Stand-in for the ad SDK's feed video options (see KsAdSDK): the placeholder feed ad plays no
 * video, so the options are taken and not used.
 */
package com.kwad.sdk.api;

public final class KsAdVideoPlayConfig {
    private KsAdVideoPlayConfig() {
    }

    public static final class Builder {
        public Builder dataFlowAutoStart(boolean dataFlowAutoStart) {
            return this;
        }

        public Builder videoAutoPlayType(int videoAutoPlayType) {
            return this;
        }

        public Builder videoSoundEnable(boolean videoSoundEnable) {
            return this;
        }

        public KsAdVideoPlayConfig build() {
            return new KsAdVideoPlayConfig();
        }
    }
}
