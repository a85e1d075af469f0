package com.tradplus.ads.open.splash

import android.content.Context
import android.view.ViewGroup
import com.tradplus.ads.base.StandInAd
import com.tradplus.ads.base.bean.TPAdError
import com.tradplus.ads.base.bean.TPAdInfo
import com.tradplus.ads.base.bean.TPBaseAd

/** Stand-in for the TradPlus ad SDK (not served here): a splash ad, shown in a container. */
class TPSplash(context: Context, unitId: String) : StandInAd<SplashAdListener>(unitId) {
    fun loadAd(container: ViewGroup?) = load({ onAdLoaded(it, null) }, { onAdLoadFailed(it) })
    /**
     * This stub adds nothing to the container, where TradPlus shows the splash.
     */
    fun showAd(container: ViewGroup) = show({ onAdImpression(it) }, { onAdClosed(it) })
}

abstract class SplashAdListener {
    open fun onAdLoaded(tpAdInfo: TPAdInfo, tpBaseAd: TPBaseAd?) {}
    open fun onAdLoadFailed(tpAdError: TPAdError) {}
    open fun onAdShowFailed(tpAdInfo: TPAdInfo?, tpAdError: TPAdError?) {}
    open fun onAdImpression(tpAdInfo: TPAdInfo) {}
    open fun onAdClosed(tpAdInfo: TPAdInfo) {}
    open fun onAdClicked(tpAdInfo: TPAdInfo) {}
}
