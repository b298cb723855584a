/*
 * Loads ads through KsAdSDK by walking the ads array of AdSource entries by index as a fallback
 * chain. Each autoLoad method checks the index against ads.length, builds a KsScene from a scene
 * id in the stored BaseKey, and hands the SDK a listener that holds this Control, the index and
 * the caller's ControlListener or view group. The static call methods expose the private steps:
 * the loadNext ones retry at index + 1, and the success ones forward to ControlListener.success().
 * init must run before any load, because it stores the keys every load reads and starts the SDK.
 */
package org.obvarix.merger.control;

import OooO00o.AdSource;

import OooO0O0.FeedLoadListener;
import OooO0O0.SplashLoadListener;
import OooO0O0.RewardLoadListener;
import OooO0O0.InterstitialLoadListener;
import OooO0O0.KsAdSource;
import OooO0O0.KsStartCallback;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.FeedViewCallback;
import androidx.annotation.Keep;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.SdkConfig;
import com.kwad.sdk.api.model.SplashAdExtraData;

import o00Oo0.ListenerAdapter;
import o00Oo0.ListenerCallback;
import o00Oo0.SplashListener;

import org.obvarix.merger.constants.AppConstants;
import org.obvarix.merger.constants.KeyListener;

/**
 * 调度功能
 *
 */
@Keep
public class Control {
    /**
     * Created on the first getInstance call and reused after that; a Control made with new is a
     * separate object but shares the same KsAdSource.
     */
    private static Control instance;
    private final String TAG = "Control";
    private final AdSource ksAdSource;
    /**
     * Fallback order of sources; its length bounds the index in every autoLoad method, so with one
     * entry index 0 is the only index that loads.
     */
    private final AdSource[] ads;

    //初始化实例
    public Control() {
        if(KsAdSource.instance==null){
            KsAdSource.instance=new KsAdSource();
        }

        ksAdSource=KsAdSource.instance;
        ads = new AdSource[]{ksAdSource};
    }

    //供回调类调用
    public static void callLoadNextInterstitial(Control control, int index, Activity context, ControlListener controlListener, String sourceType) {
        // Each call method forwards to the private method of the same name, passing the index of
        // the attempt that just ended.
        control.loadNextInterstitial(index, context, controlListener, sourceType);
    }

    public static void callLoadNextFeed(Control control, int index, Context context, ViewGroup viewGroup, String sourceType) {
        control.loadNextFeed(index, context, viewGroup, sourceType);
    }

    public static void callShowFeedView(ViewGroup container, View feedView) {
        showFeedView(container, feedView);
    }

    public static void callLoadNextReward(Control control, int index, Activity context, ControlListener controlListener, String sourceType) {
        control.loadNextReward(index, context, controlListener, sourceType);
    }

    public static void callSplashSuccess(ControlListener target) {
        onSplashSuccess(target);
    }

    public static void callRewardSuccess(ControlListener target) {
        onRewardSuccess(target);
    }

    public static void callLoadNextSplash(Control control, int index, Context context, ViewGroup viewGroup, ControlListener controlListener, String sourceType) {
        control.loadNextSplash(index, context, viewGroup, controlListener, sourceType);
    }

    //获取单例
    public static Control getInstance(){
        if(instance==null){
            instance=new Control();
        }
        return instance;
    }

    //展示feed
    private static void showFeedView(ViewGroup container,View feedView) {
        // Clearing first leaves the container holding at most this view. If feedView was already
        // inside container, removeAllViews detaches it, its parent becomes null and it is added
        // back; if it sits in another parent, it is not added and the container stays empty.
        container.removeAllViews();

        // addView throws IllegalStateException for a view that already has a parent, and this
        // check avoids that.
        if (feedView.getParent()==null){
            container.addView(feedView);
        }
    }

    //加载下一个feed
    private void loadNextFeed(int index, Context context, ViewGroup viewGroup, String sourceType) {
        // Moves to the next source; for example, a failure at index 0 calls autoLoadFeed with 1,
        // which equals ads.length, so nothing more loads and no callback runs.
        autoLoadFeed(context,viewGroup,index + 1);
    }

    //加载下一个插屏
    private void loadNextInterstitial(int index, Activity context, ControlListener controlListener, String sourceType) {
        // Index 0 becomes 1 here, so autoLoadInterstitial reports fail() to controlListener
        // instead of loading.
        autoLoadInterstitial(context,index + 1,controlListener);
    }

    //加载下一个广告
    private void loadNextReward(int index, Activity context, ControlListener controlListener, String sourceType) {
        autoLoadReward(context, index + 1, controlListener);
    }

    //调用上层
    private static void onRewardSuccess(ControlListener target) {
        target.success();
    }

    //调用上层
    private static void onSplashSuccess(ControlListener target) {
        target.success();
    }

    //加载下一个开屏
    private void loadNextSplash(int index, Context context, ViewGroup viewGroup, ControlListener controlListener, String sourceType) {
        // The splash retry at index + 1 likewise ends in controlListener.fail() while ads has a
        // single source.
        autoLoadSplash(context,viewGroup, index + 1, controlListener);
    }



    //自动加载图片广告
    public synchronized void autoLoadFeed(Context context, ViewGroup viewGroup, int index){
        // Once the sources are used up the feed load ends quietly, while interstitial, reward and
        // splash call fail() instead.
        if (index < ads.length) {
            // The callback and the adapter are built fresh for each attempt, so each one carries
            // the index and viewGroup of this attempt.
            FeedViewCallback loadCallback = new FeedViewCallback(1,viewGroup);
            ListenerAdapter target = new ListenerAdapter(this, index, context, viewGroup,2);
            // Asks for one feed ad under the ks_feed scene id, taken from the keys that init
            // stored.
            KsScene scene = new KsScene.Builder(AppConstants.getInstance().getBaseKey().getKs_feed()).adNum(1).build();
            KsAdSDK.getLoadManager().loadConfigFeedAd(scene, new FeedLoadListener(target, loadCallback, context));
        }
    }

    //自动加载插屏
    public synchronized void autoLoadInterstitial(Activity context, int index, ControlListener controlListener){
        // When no sources are left the interstitial load reports fail() to controlListener.
        if (index < ads.length) {
            ListenerAdapter target = new ListenerAdapter(this, index, context, controlListener,0);
            // Two callbacks wrap the same controlListener and differ only by the int; one goes to
            // the loader as the load callback and the other as the show callback.
            ListenerCallback loadCallback = new ListenerCallback(controlListener,0);
            ListenerCallback showCallback = new ListenerCallback(controlListener,1);
            KsScene scene = new KsScene.Builder(AppConstants.getInstance().getBaseKey().getKs_interstitial()).build();
            KsAdSDK.getLoadManager().loadInterstitialAd(scene, new InterstitialLoadListener(target, showCallback, context, loadCallback));
        }else{
            // Reached once index reaches ads.length, for example on a retry at index 1.
            controlListener.fail();
        }
    }

    //自动加载激励广告
    public synchronized void autoLoadReward(Activity context, int index, ControlListener controlListener){
        if (index < ads.length) {
            ListenerCallback loadCallback = new ListenerCallback(controlListener,2);
            ListenerAdapter target = new ListenerAdapter(this, index, context, controlListener,1);

            KsScene scene = new KsScene.Builder(AppConstants.getInstance().getBaseKey().getKs_reward()).build();
            KsAdSDK.getLoadManager().loadRewardVideoAd(scene, new RewardLoadListener(target, loadCallback, context));
        }else{
            controlListener.fail();
        }
    }

    //自动加载开屏广告
    public void autoLoadSplash(Context context, ViewGroup viewGroup, int index, ControlListener controlListener){
        if (index < ads.length) {
            ListenerCallback loadCallback = new ListenerCallback(controlListener,3);
            SplashListener target = new SplashListener(this, index, context, viewGroup, controlListener);
            SplashAdExtraData data = new SplashAdExtraData();
            // The extra data turns off the shake status for this splash scene before the scene is
            // built.
            data.setDisableShakeStatus(true);
            KsScene scene = new KsScene.Builder(AppConstants.getInstance().getBaseKey().getKs_splash())
                    .setSplashExtraData(data).build();
            KsAdSDK.getLoadManager().loadSplashScreenAd(scene, new SplashLoadListener(target, context, loadCallback, viewGroup));
        }else{
            controlListener.fail();
        }
    }

    //初始化
    public void init(Context context, KeyListener listener){
        // The keys must be stored first, because the loop below reads ks_id from them.
        AppConstants.getInstance().setBaseKey(listener);

        ads[0]=ksAdSource;

        // KsAdSDK.init and start run once per entry of ads, each time with the same config built
        // from ks_id; with one entry that is a single call of each.
        for (AdSource ad : ads) {
            KsAdSDK.init(context,
                    new SdkConfig.Builder().appId(AppConstants.getInstance().getBaseKey().getKs_id())
                    .showNotification(true).debug(false).setStartCallback(new KsStartCallback(0)).build());
            KsAdSDK.start();
        }
    }

}
