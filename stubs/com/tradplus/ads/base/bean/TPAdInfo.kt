package com.tradplus.ads.base.bean

/* Stand-in for the TradPlus ad SDK (not served here): what its callbacks carry. */

class TPAdInfo(val adUnitId: String)

class TPAdError(val errorMsg: String)

open class TPBaseAd
