/*
 * Forwards splash-ad SDK events to an optional AdCallBack. On a successful load it first fills the
 * shared AdObject with the ad info and the splash instance.
 */
package videodownloader.download.allhd.video.mvi.ad

import com.tradplus.ads.base.bean.TPAdError
import com.tradplus.ads.base.bean.TPAdInfo
import com.tradplus.ads.base.bean.TPBaseAd
import com.tradplus.ads.open.splash.SplashAdListener
import com.tradplus.ads.open.splash.TPSplash

import videodownloader.download.allhd.video.mvi.ad.listener.AdCallBack

class TPSplashAdListener(
    private val callBack: AdCallBack<TPSplash>? = null,
    private val adObject: AdObject<TPSplash>,
    private val tpSplash: TPSplash,
) : SplashAdListener() {
    /**
     * Fills adObject before notifying, so the callback receives it populated. The tpBaseAd
     * argument is ignored.
     */
    override fun onAdLoaded(tpAdInfo: TPAdInfo, tpBaseAd: TPBaseAd?) {
        adObject.adInfo = tpAdInfo
        adObject.adObject = tpSplash
        callBack?.onAdLoadSuccess(adObject)
    }

    override fun onAdLoadFailed(tpAdError: TPAdError) {
        callBack?.onAdLoadFailed(tpAdError.errorMsg)
    }

    /**
     * Show failures are reported through onAdLoadFailed, so callers cannot tell them from load
     * failures. The message may be null.
     */
    override fun onAdShowFailed(tpAdInfo: TPAdInfo?, tpAdError: TPAdError?) {
        callBack?.onAdLoadFailed(tpAdError?.errorMsg)
    }

    override fun onAdClosed(tpAdInfo: TPAdInfo) {
        callBack?.onAdClose()
    }

    /**
     * The impression event, not the start of display, triggers onAdShow.
     */
    override fun onAdImpression(tpAdInfo: TPAdInfo) {
        callBack?.onAdShow()
    }

    override fun onAdClicked(tpAdInfo: TPAdInfo) {
        callBack?.onAdClick()
    }
}
