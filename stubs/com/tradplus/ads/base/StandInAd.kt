package com.tradplus.ads.base

import android.os.Handler
import android.os.Looper
import com.tradplus.ads.base.bean.TPAdError
import com.tradplus.ads.base.bean.TPAdInfo

/**
 * Stand-in for the TradPlus ad SDK (not served here), an ad service that is not rebuilt: what its ad
 * formats share. A load answers on the main thread: loaded, or failed for a unit id listed in the
 * system property `tradplus.nofill` (comma-separated). isReady holds from a load to its show; a show
 * reports the impression, then the close. onDestroy drops what is still to come.
 */
abstract class StandInAd<L : Any>(private val unitId: String) {

    private val handler = Handler(Looper.getMainLooper())
    private var listener: L? = null

    var isReady = false
        private set

    fun setAdListener(listener: L) {
        this.listener = listener
    }

    protected fun load(loaded: L.(TPAdInfo) -> Unit, failed: L.(TPAdError) -> Unit) {
        handler.post {
            if (unitId in System.getProperty("tradplus.nofill", "").split(",")) {
                listener?.failed(TPAdError("no fill for $unitId"))
            } else {
                isReady = true
                listener?.loaded(TPAdInfo(unitId))
            }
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
