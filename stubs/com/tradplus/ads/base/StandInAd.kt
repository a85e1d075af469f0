/*
 * Unlike TradPlus, which requests ads from ad networks and displays them, this stub neither
 * fetches nor draws anything; a show only reports impression, then close.
 */
package com.tradplus.ads.base

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.tradplus.ads.base.bean.TPAdError
import com.tradplus.ads.base.bean.TPAdInfo

/*
 * Stand-in for the TradPlus ad SDK (not served here). A load answers on the main thread: failed for a
 * unit id in the system property `tradplus.nofill` (comma-separated), else loaded and ready until shown.
 */

object TradPlusSdk {
    fun initSdk(context: Context, appId: String, onInitDone: () -> Unit) = Handler(Looper.getMainLooper()).post(onInitDone)
}

abstract class StandInAd<L : Any>(private val unitId: String) {

    private val handler = Handler(Looper.getMainLooper())
    private var listener: L? = null

    var isReady = false
        private set

    fun setAdListener(listener: L) {
        this.listener = listener
    }

    protected fun load(loaded: L.(TPAdInfo) -> Unit, failed: L.(TPAdError) -> Unit) = handler.post {
        if (unitId in System.getProperty("tradplus.nofill", "").split(",")) {
            listener?.failed(TPAdError("no fill for $unitId"))
        } else {
            isReady = true
            listener?.loaded(TPAdInfo(unitId))
        }
    }

    protected fun show(impression: L.(TPAdInfo) -> Unit, closed: L.(TPAdInfo) -> Unit) {
        if (!isReady) return
        isReady = false
        handler.post {
            listener?.impression(TPAdInfo(unitId))
            handler.post { listener?.closed(TPAdInfo(unitId)) }
        }
    }

    fun onDestroy() {
        isReady = false
        handler.removeCallbacksAndMessages(null)
    }
}

/** A full-screen format: reward or interstitial. */
abstract class FullScreenAd<L : FullScreenAdListener>(unitId: String) : StandInAd<L>(unitId) {
    fun loadAd() = load({ onAdLoaded(it) }, { onAdFailed(it) })
    fun showAd(activity: Activity, sceneId: String?) = show({ onAdImpression(it) }, { onAdClosed(it) })
}

interface FullScreenAdListener {
    fun onAdLoaded(tpAdInfo: TPAdInfo) {}
    fun onAdFailed(tpAdError: TPAdError) {}
    fun onAdImpression(tpAdInfo: TPAdInfo) {}
    fun onAdClosed(tpAdInfo: TPAdInfo) {}
    fun onAdClicked(tpAdInfo: TPAdInfo) {}
    fun onAdVideoError(tpAdInfo: TPAdInfo, tpAdError: TPAdError) {}
}
