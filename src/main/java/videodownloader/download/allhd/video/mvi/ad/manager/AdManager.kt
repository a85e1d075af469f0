/*
 * Starts loading one ad per call and returns nothing. For the reward and interstitial loads, the
 * ad reaches the caller only through onAdLoadSuccess, inside a fresh AdObject. Each call builds a
 * new SDK ad, so repeated calls load separate ads.
 */
package videodownloader.download.allhd.video.mvi.ad.manager

import android.app.Activity
import android.view.ViewGroup
import com.tradplus.ads.open.interstitial.TPInterstitial
import com.tradplus.ads.open.reward.TPReward
import com.tradplus.ads.open.splash.TPSplash
import videodownloader.download.allhd.video.mvi.ad.AdObject
import videodownloader.download.allhd.video.mvi.ad.TPFullScreenAdListener
import videodownloader.download.allhd.video.mvi.ad.TPSplashAdListener
import videodownloader.download.allhd.video.mvi.ad.listener.AdCallBack

/** Creates and loads each TradPlus ad, its events forwarded to the callback. */
object AdManager {

    fun getVideoAd(activity: Activity, unitId: String, callBack: AdCallBack<TPReward>?) {
        val tpReward = TPReward(activity, unitId)
        // The listener is set before loadAd so that no load result can arrive before a listener is
        // attached.
        tpReward.setAdListener(TPFullScreenAdListener(callBack, AdObject(), tpReward))
        tpReward.loadAd()
    }

    fun getInterstitialAd(activity: Activity, unitId: String, callBack: AdCallBack<TPInterstitial>?) {
        val tpInterstitial = TPInterstitial(activity, unitId)
        tpInterstitial.setAdListener(TPFullScreenAdListener(callBack, AdObject(), tpInterstitial))
        tpInterstitial.loadAd()
    }

    fun splashAd(activity: Activity, container: ViewGroup, callBack: AdCallBack<TPSplash>?) {
        // Unlike the other two, the splash unit id is fixed here, and the container is passed at
        // load time.
        val tpSplash = TPSplash(activity, "YOUR_SPLASH_AD_UNIT_ID")
        tpSplash.setAdListener(TPSplashAdListener(callBack, AdObject(), tpSplash))
        tpSplash.loadAd(container)
    }
}
