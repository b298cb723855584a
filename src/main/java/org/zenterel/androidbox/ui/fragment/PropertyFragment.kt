/*
 * Shows live device status on one screen: battery charge on one panel, storage use on another, and
 * a feed ad inside a container. init inflates the binding and onCreateView only returns its root,
 * so init must have run before the view is created. initListener does all the data work. It reads
 * the battery once, asks SamplerViewModel for storage sizes, and asks AdViewModel for a feed ad
 * whose view it inserts when the SDK answers.
 */
package org.zenterel.androidbox.ui.fragment

import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.os.Bundle
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.kwad.sdk.api.KsAdVideoPlayConfig
import com.kwad.sdk.api.KsFeedAd
import org.zenterel.androidbox.databinding.FgPropertyBinding
import org.zenterel.androidbox.ui.viewModel.AdViewModel
import org.zenterel.androidbox.ui.viewModel.SamplerViewModel

class PropertyFragment : BaseFragment() {
    lateinit var bind: FgPropertyBinding
    /**
     * Built directly through the factory rather than through a ViewModelProvider, so each new
     * fragment gets a fresh SamplerViewModel. Its constructor starts the Sampler. The value is
     * null when the fragment has no activity, and then the storage step is skipped.
     */
    private val viewModel: SamplerViewModel? by lazy {
        activity?.application?.let {
            ViewModelProvider.AndroidViewModelFactory(it)
                .create(SamplerViewModel::class.java)
        }
    }
    /**
     * Scoped to this fragment, so it survives configuration changes of the fragment only.
     */
    private val adViewModel: AdViewModel by lazy {
        ViewModelProvider(this).get(AdViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun init() {
        bind = FgPropertyBinding.inflate(layoutInflater)
    }

    override fun initListener() {
        val ifilter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        // A null receiver registers nothing and just returns the last sticky battery broadcast.
        val intent: Intent? = requireContext().registerReceiver(null, ifilter)
        val batteryPct: Float? = intent?.let {
            val level: Int = it.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
            val scale: Int = it.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
            // scale becomes a Float, so the division is not truncated: level 3 and scale 4 give
            // 300 / 4f = 75.0.
            level * 100 / scale.toFloat()
        }
        // The panel named cpuPanel shows the battery percentage here.
        bind.cpuPanel.setProgress(batteryPct!!)
        viewModel?.getStorage { total, available ->
            val totalText = Formatter.formatFileSize(requireContext(), total)
            val availableText = Formatter.formatFileSize(requireContext(), available)
            // For example, total 64 GB and available 16 GB give 48 GB used. The bar then shows 48
            // / 64 * 100 = 75.0, computed in Double so small ratios do not round to zero.
            val used = total - available
            bind.memoryInfo.text = "可使用" + availableText + "\n" + "总大小" + totalText
            bind.memoryProgress.setProgress((used.toDouble() / total * 100).toFloat())
        }

        // Runs later, on the SDK callback, with only the first of the loaded ads.
        adViewModel.loadFeed {
            it.setAdInteractionListener(object : KsFeedAd.AdInteractionListener {
                override fun onAdClicked() {
                }

                override fun onAdShow() {
                }

                override fun onDislikeClicked() {
                    // Clearing the container removes the ad view that the callback below added.
                    bind.feedContent.removeAllViews()
                }

                override fun onDownloadTipsDialogShow() {
                }

                override fun onDownloadTipsDialogDismiss() {
                }
            })
            it.setVideoPlayConfig(
                KsAdVideoPlayConfig.Builder()
                    .dataFlowAutoStart(false)
                    .videoAutoPlayType(1)
                    .videoSoundEnable(false).build()
            )
            // The view may be null, so it is only added when present. The binding's context stays
            // valid when the ad arrives after the fragment has left.
            val v = it.getFeedView(bind.root.context)
            if (v != null) bind.feedContent.addView(v)
        }
    }
}
