package com.tradplus.ads.open.reward

import android.content.Context
import com.tradplus.ads.base.FullScreenAd
import com.tradplus.ads.base.FullScreenAdListener

/** Stand-in for the TradPlus ad SDK (not served here): a rewarded video ad. */
class TPReward(context: Context, unitId: String) : FullScreenAd<RewardAdListener>(unitId)

interface RewardAdListener : FullScreenAdListener
