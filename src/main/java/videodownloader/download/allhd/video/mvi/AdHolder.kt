/*
 * Process-wide mutable slots for one rewarded and one interstitial ad, both starting null.
 */
package videodownloader.download.allhd.video.mvi

import com.tradplus.ads.open.interstitial.TPInterstitial
import com.tradplus.ads.open.reward.TPReward

object AdHolder {
    var videoAd: TPReward? = null
    var interstitialAd: TPInterstitial? = null
}
