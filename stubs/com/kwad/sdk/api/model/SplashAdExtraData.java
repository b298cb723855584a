/*
 * Stand-in for the ad SDK's splash options (see KsAdSDK): the placeholder splash ad has no shake
 * interaction to turn off.
 */
package com.kwad.sdk.api.model;

public final class SplashAdExtraData {
    public void setDisableShakeStatus(boolean disableShakeStatus) {
    }
}
