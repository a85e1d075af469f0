package com.tradplus.ads.open

import android.content.Context
import android.os.Handler
import android.os.Looper

/** Stand-in for the TradPlus ad SDK (not served here): its init reports done on the main thread. */
object TradPlusSdk {
    fun initSdk(context: Context, appId: String, onInitDone: () -> Unit) {
        Handler(Looper.getMainLooper()).post(onInitDone)
    }
}
