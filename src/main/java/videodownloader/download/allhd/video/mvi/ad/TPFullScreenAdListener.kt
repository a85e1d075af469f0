/*
 * Adapts one reward or interstitial ad's SDK events to an AdCallBack. On load it stores the info
 * and the ad itself in the given AdObject before passing that object on, so the callback receives
 * the ad it will show. Other events pass on only their message or nothing. With a null callback
 * the events are dropped, but the AdObject is still filled.
 */
package videodownloader.download.allhd.video.mvi.ad

import com.tradplus.ads.base.bean.TPAdError
import com.tradplus.ads.base.bean.TPAdInfo
import com.tradplus.ads.open.interstitial.InterstitialAdListener
import com.tradplus.ads.open.reward.RewardAdListener

import videodownloader.download.allhd.video.mvi.ad.listener.AdCallBack

/** The listener of a reward or an interstitial ad. */
class TPFullScreenAdListener<T>(
    private val callBack: AdCallBack<T>? = null,
    private val adObject: AdObject<T>,
    private val tpAd: T,
) : RewardAdListener, InterstitialAdListener {
    /**
     * A later load through the same listener overwrites both fields of the same AdObject.
     */
    override fun onAdLoaded(tpAdInfo: TPAdInfo) {
        adObject.adInfo = tpAdInfo
        adObject.adObject = tpAd
        callBack?.onAdLoadSuccess(adObject)
    }

    override fun onAdFailed(tpAdError: TPAdError) {
        callBack?.onAdLoadFailed(tpAdError.errorMsg)
    }

    override fun onAdVideoError(tpAdInfo: TPAdInfo, tpAdError: TPAdError) {
        callBack?.onVideoError(tpAdError.errorMsg)
    }

    override fun onAdClosed(tpAdInfo: TPAdInfo) {
        callBack?.onAdClose()
    }

    override fun onAdImpression(tpAdInfo: TPAdInfo) {
        callBack?.onAdShow()
    }

    override fun onAdClicked(tpAdInfo: TPAdInfo) {
        callBack?.onAdClick()
    }
}
