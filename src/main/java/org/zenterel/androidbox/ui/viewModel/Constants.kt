/*
 * The Long values pick the ad slot for each load method in AdViewModel.
 */
package org.zenterel.androidbox.ui.viewModel

class Constants {
    companion object {

        const val ID = "1299100001"
        const val INTERSTITIAL_ID = 12991000001L
        const val REWARD_ID = 12991000002L
        const val FEED_ID = 12991000004L
        const val SPLASH_ID = 12991000005L

    }
}
