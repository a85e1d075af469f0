package com.tradplus.ads.open.interstitial

import android.content.Context
import com.tradplus.ads.base.FullScreenAd
import com.tradplus.ads.base.FullScreenAdListener

/** Stand-in for the TradPlus ad SDK (not served here): an interstitial ad. */
class TPInterstitial(context: Context, unitId: String) : FullScreenAd<InterstitialAdListener>(unitId)

interface InterstitialAdListener : FullScreenAdListener
