package com.tradplus.ads.open.interstitial

import android.app.Activity
import android.content.Context
import com.tradplus.ads.base.StandInAd
import com.tradplus.ads.base.bean.TPAdError
import com.tradplus.ads.base.bean.TPAdInfo

/** Stand-in for the TradPlus ad SDK (not served here): an interstitial ad. */
class TPInterstitial(context: Context, unitId: String) : StandInAd<InterstitialAdListener>(unitId) {
    fun loadAd() = load({ onAdLoaded(it) }, { onAdFailed(it) })
    fun showAd(activity: Activity, sceneId: String?) = show({ onAdImpression(it) }, { onAdClosed(it) })
}

interface InterstitialAdListener {
    fun onAdLoaded(tpAdInfo: TPAdInfo) {}
    fun onAdFailed(tpAdError: TPAdError) {}
    fun onAdImpression(tpAdInfo: TPAdInfo) {}
    fun onAdClosed(tpAdInfo: TPAdInfo) {}
    fun onAdClicked(tpAdInfo: TPAdInfo) {}
    fun onAdVideoError(tpAdInfo: TPAdInfo, tpAdError: TPAdError) {}
}
