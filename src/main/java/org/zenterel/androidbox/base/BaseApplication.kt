/*
 * Sets up process-wide state once when the application starts: it initialises the utility library,
 * makes sure the stored "isAgreement" flag exists, pre-initialises UMConfigure and initialises the
 * KsAdSDK ad SDK. Only preInit runs here; the full UMConfigure.init happens in SplashActivity
 * after the user accepts the privacy policy.
 */
package org.zenterel.androidbox.base

import android.util.Log
import androidx.multidex.MultiDexApplication
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.SdkConfig
import com.umeng.commonsdk.UMConfigure

class BaseApplication : MultiDexApplication() {
    override fun onCreate() {
        super.onCreate()
        //初始化Utils
        Utils.init(this)
        // On first launch the flag is stored as false, so later reads find a stored value; an
        // existing value is left unchanged.
        if (!SPUtils.getInstance().contains("isAgreement")) SPUtils.getInstance().put(
            "isAgreement",
            false
        )
        else SPUtils.getInstance().getBoolean("isAgreement")
        preInitUM()
        //初始化快手sdk
        initKsSdk {
            Log.e("ks", "ksInit ==>$it")
        }
    }

    private fun preInitUM() {
        UMConfigure.setLogEnabled(true)
        UMConfigure.preInit(this, "YOUR_UMENG_APPKEY", "MASTER_CHANNEL")
    }

    /**
     * The boolean returned by KsAdSDK.init is passed straight to the callback, which onCreate only
     * logs.
     */
    private fun initKsSdk(isSuccess: (Boolean) -> Unit) {
        isSuccess(
            KsAdSDK.init(
                applicationContext, SdkConfig.Builder()
                    .appId("YOUR_KS_APP_ID")
                    .showNotification(true)// 是否展示下载通知栏
                    .debug(true) //  开启调试模式
                    .build()
            )
        )
    }

}
