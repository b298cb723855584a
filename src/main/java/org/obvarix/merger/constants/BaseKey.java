/*
 * Holds the keys and scene ids the ad code reads, copied once from a KeyListener when the object
 * is built; getters then return the stored values and setters replace them one at a time. The
 * String fields hold ids and keys, and the Long fields hold scene ids. Control reads ks_id when it
 * initializes KsAdSDK, and it reads the ks_ scene ids when it builds each KsScene.
 */
package org.obvarix.merger.constants;

import androidx.annotation.Keep;

/**
 * Keep stops code shrinking from removing or renaming the class, so its members keep these names
 * at run time.
 */
@Keep
public class BaseKey{
    private String um_key;
    private String um_channel;
    private String ks_id;
    /**
     * Scene ids are boxed Long, so each one is null if the listener returned null; nothing here
     * checks for that.
     */
    private Long ks_splash;
    private Long ks_feed;
    private Long ks_interstitial;
    private Long ks_reward;
    private String bdID;
    private Long bd_interstitial;
    private Long bd_splash;
    private Long bd_reward;
    private Long bd_feed;


    /**
     * Calls each KeyListener getter exactly once, in field order, and stores the result, so later
     * changes in what the listener returns are not seen here; a null listener throws
     * NullPointerException on the first call.
     */
    public BaseKey(KeyListener listener) {
        um_key=listener.get_um_key();
        um_channel=listener.get_um_channel();
        ks_id=listener.get_ks_id();
        ks_splash=listener.get_ks_splash();
        ks_feed=listener.get_ks_feed();
        ks_interstitial=listener.get_ks_interstitial();
        ks_reward=listener.get_ks_reward();
        bdID=listener.get_bdID();
        bd_interstitial=listener.get_bd_interstitial();
        bd_splash=listener.get_bd_splash();
        bd_reward=listener.get_bd_reward();
        bd_feed=listener.get_bd_feed();
    }

    public String getBdID() {
        return bdID;
    }
    public Long getBd_feed() {
        return bd_feed;
    }
    public Long getBd_interstitial() {
        return bd_interstitial;
    }
    public Long getBd_reward() {
        return bd_reward;
    }
    public Long getBd_splash() {
        return bd_splash;
    }
    public Long getKs_feed() {
        return ks_feed;
    }
    public String getKs_id() {
        return ks_id;
    }
    public Long getKs_interstitial() {
        return ks_interstitial;
    }
    public Long getKs_reward() {
        return ks_reward;
    }
    public Long getKs_splash() {
        return ks_splash;
    }
    public String getUm_channel() {
        return um_channel;
    }
    public String getUm_key() {
        return um_key;
    }
    /**
     * Setters change only this object's copy and leave the listener it was built from untouched.
     */
    public void setBdID(String bdID) {
        this.bdID = bdID;
    }
    public void setBd_feed(Long bd_feed) {
        this.bd_feed = bd_feed;
    }
    public void setBd_interstitial(Long bd_interstitial) {
        this.bd_interstitial = bd_interstitial;
    }
    public void setBd_reward(Long bd_reward) {
        this.bd_reward = bd_reward;
    }
    public void setBd_splash(Long bd_splash) {
        this.bd_splash = bd_splash;
    }
    public void setKs_feed(Long ks_feed) {
        this.ks_feed = ks_feed;
    }
    public void setKs_id(String ks_id) {
        this.ks_id = ks_id;
    }
    public void setKs_interstitial(Long ks_interstitial) {
        this.ks_interstitial = ks_interstitial;
    }
    public void setKs_reward(Long ks_reward) {
        this.ks_reward = ks_reward;
    }
    public void setKs_splash(Long ks_splash) {
        this.ks_splash = ks_splash;
    }
    public void setUm_channel(String um_channel) {
        this.um_channel = um_channel;
    }
    public void setUm_key(String um_key) {
        this.um_key = um_key;
    }
}
