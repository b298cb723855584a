/*
 * Supplies the ad keys and scene ids; BaseKey calls each method once in its constructor and keeps
 * the returned values.
 */
package org.obvarix.merger.constants;

import androidx.annotation.Keep;

@Keep
public interface KeyListener {
    String get_um_key();
    String get_um_channel();
    String get_ks_id();
    Long get_ks_splash();
    Long get_ks_feed();
    Long get_ks_interstitial();
    Long get_ks_reward();
    String get_bdID();
    Long get_bd_interstitial();
    Long get_bd_splash();
    Long get_bd_reward();
    Long get_bd_feed();
}
