/*
 * Keeps the installed package list in LiveData and fetches app icons through the application's
 * PackageManager. Observers of getMAppListLiveData see nothing until getAppList has been called,
 * because the list is loaded only there.
 */
package org.zenterel.androidbox.ui.viewModel

import android.app.Application
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

class AppViewModel(application: Application):AndroidViewModel(application) {
    private val mApplist = MutableLiveData<List<PackageInfo>>()
    private var mApplication: Application

    init {
        mApplication = application;
    }

    fun getAppList(){
        // MATCH_UNINSTALLED_PACKAGES also lists packages kept with data. postValue makes this safe
        // to call off the main thread.
        mApplist.postValue(mApplication.getPackageManager().getInstalledPackages(PackageManager.MATCH_UNINSTALLED_PACKAGES));
    }

    @Throws(PackageManager.NameNotFoundException::class)
    fun getAppIcon(packageName:String):Drawable{
        return mApplication.packageManager.getApplicationIcon(packageName)
    }

    /**
     * Exposes the mutable LiveData itself, so callers can also change the list.
     */
    fun getMAppListLiveData(): MutableLiveData<List<PackageInfo>> {
        return mApplist;
    }
}
