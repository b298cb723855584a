/*
 * Lists installed apps and lets the user copy an app's APK into the public Downloads folder or
 * copy its package name. init builds the view bindings and adapter, and initListener feeds the
 * adapter from the app view model's LiveData. A row's more button opens a popup. Extracting then
 * requires storage permission, then a confirmation dialog, then a rewarded video ad. Only the ad's
 * reward-verified callback starts the background copy.
 */
package org.zenterel.androidbox.ui.fragment

import android.Manifest
import android.content.pm.PackageInfo
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.PermissionUtils
import com.kwad.sdk.api.KsRewardVideoAd

import java.io.File
import java.io.IOException

import kotlin.io.copyTo

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.zenterel.androidbox.databinding.FgAppBinding
import org.zenterel.androidbox.databinding.ItemPopWindowBinding
import org.zenterel.androidbox.ui.adapter.AppListAdapter
import org.zenterel.androidbox.ui.viewModel.AdViewModel
import org.zenterel.androidbox.ui.viewModel.AppViewModel

class AppFragment : BaseFragment(), AppListAdapter.AppMoreClickListener {
    /**
     * Built by calling the factory directly rather than through a ViewModelProvider. The value is
     * null if no activity is attached on first access, and lazy keeps that null, so every later
     * use is skipped.
     */
    private val viewModel: AppViewModel? by lazy {
        activity?.application?.let {
            ViewModelProvider.AndroidViewModelFactory(it)
                .create(AppViewModel::class.java)
        }
    }

    /**
     * Scoped to this fragment, so it is kept across configuration changes while the fragment
     * lives.
     */
    private val adViewModel: AdViewModel by lazy {
        ViewModelProvider(this)[AdViewModel::class.java]
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // bind is lateinit, so init must have run before this or the access throws.
        return bind.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun initListener() {
        // 监听数据
        viewModel?.getMAppListLiveData()?.observe(this) {
            // The observer is tied to the fragment's lifecycle, so list updates stop when the
            // fragment is destroyed.
            mAdapter.setData(it)
        }
        viewModel?.getAppList()
    }

    override fun onClickMore(view: View, packageInfo: PackageInfo) {
        // One popup binding is reused for every row. The listeners set below replace the previous
        // ones, so each tap acts on the package that was clicked last.
        val popupWindow = PopupWindow(requireContext())
        val path = packageInfo.applicationInfo.sourceDir
        popupWindow.contentView = popItemBind.root
        popItemBind.extract.setOnClickListener {
            checkPermission(path, packageInfo.packageName)
            popupWindow.dismiss()
        }
        popItemBind.copyPackage.setOnClickListener {
            ClipboardUtils.copyText(packageInfo.packageName)
            popupWindow.dismiss()
        }
        popupWindow.isOutsideTouchable=true
        popupWindow.showAsDropDown(view);
    }


    //执行提取
    fun extractApp(sourcePath: String, packageName: String) {
        // This scope is not tied to the fragment, so the copy can finish after the view is gone;
        // the toasts use the application's context, which outlives it.
        val context = requireContext().applicationContext
        CoroutineScope(Dispatchers.IO).launch {
            // 构建目标文件路径
            val targetFile = File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                "$packageName.apk"
            )

            val sourceFile = File(sourcePath)
            // The check and the copy are separate steps, so a file created between them makes
            // copyTo throw, since it does not overwrite by default; that, like any failed copy, is
            // reported.
            if (targetFile.exists()) {
                withContext(Dispatchers.Main) {
                    Toast.makeText(context, "文件已存在", Toast.LENGTH_LONG).show()
                }
            } else {
                // 复制 APK 文件到目标路径
                val saved = try {
                    sourceFile.copyTo(targetFile)
                    true
                } catch (e: IOException) {
                    false
                }
                withContext(Dispatchers.Main) {
                    Toast.makeText(context, if (saved) "文件已保存至下载目录" else "文件保存失败", Toast.LENGTH_LONG).show()
                }
            }


        }
    }

    private fun checkPermission(path: String, packageName: String) {
        // When the permission is missing, only the request is made and nothing is extracted. The
        // user has to tap extract again after granting it.
        if (!PermissionUtils.isGranted(
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        ) {
            PermissionUtils.permission(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ).request()
        } else {
            AlertDialog.Builder(requireContext())
                .setMessage("观看广告后即可使用该功能")
                .setNegativeButton("不看") { dialog, _ ->
                    dialog?.dismiss()
                }
                .setPositiveButton("观看") { _, _ ->
                    loadReward(path,packageName)
                }
                .show()
        }
    }

    private fun loadReward(path: String, packageName: String) {
        // The callback receives the loaded ad. The listener must be set before showRewardVideoAd,
        // or the reward callback would be missed.
        adViewModel.loadReward({
            it.setRewardAdInteractionListener(object : KsRewardVideoAd.RewardAdInteractionListener {
                override fun onAdClicked() {
                }

                override fun onPageDismiss() {
                }

                override fun onVideoPlayError(p0: Int, p1: Int) {
                }

                override fun onVideoPlayEnd() {

                }

                override fun onVideoPlayStart() {
                }

                override fun onVideoSkipToEnd(p0: Long) {

                }

                override fun onRewardVerify() {
                    // This is the only callback with an effect. Closing or skipping the ad without
                    // reward verification does not extract anything.
                    extractApp(path,packageName)
                }

                override fun onRewardStepVerify(p0: Int, p1: Int) {
                }

                override fun onExtraRewardVerify(p0: Int) {

                }

            })
            // The activity may be null here if the fragment has been detached by the time the ad
            // loads.
            it.showRewardVideoAd(activity, null)
        })
    }

    private lateinit var bind: FgAppBinding
    private lateinit var mAdapter: AppListAdapter

    /**
     * Creates the layout, popup and adapter bindings that onCreateView, onClickMore and
     * initListener depend on.
     */
    override fun init() {
        bind = FgAppBinding.inflate(layoutInflater)
        popItemBind = ItemPopWindowBinding.inflate(layoutInflater)
        mAdapter = AppListAdapter(requireContext(), this)
        // Stable IDs let the RecyclerView match items across setData calls instead of rebinding
        // every row.
        mAdapter.setHasStableIds(true)
        bind.appList.run {
            // The true argument removes and recycles any views from a previous adapter before this
            // adapter is attached.
            swapAdapter(mAdapter, true)
            layoutManager = LinearLayoutManager(requireContext())
            // Up to 20 off-screen rows are kept bound, so scrolling back to them needs no rebind.
            setItemViewCacheSize(20)
            // Declares that item changes do not resize the list itself, which skips a relayout on
            // each update.
            setHasFixedSize(true)

        }
    }

    /**
     * Set in init and shared by every popup opened from onClickMore.
     */
    private lateinit var popItemBind: ItemPopWindowBinding


}
