/*
 * Stand-in for the ad SDK's ad request (see KsAdSDK): every load answers with one placeholder
 * ad, so the request's size and count are taken and not used.
 */
package com.kwad.sdk.api;

import com.kwad.sdk.api.model.SplashAdExtraData;

public final class KsScene {
    private KsScene() {
    }

    public static final class Builder {
        public Builder(long posId) {
        }

        public Builder width(int width) {
            return this;
        }

        public Builder adNum(int adNum) {
            return this;
        }

        public Builder setSplashExtraData(SplashAdExtraData splashExtraData) {
            return this;
        }

        public KsScene build() {
            return new KsScene();
        }
    }
}
