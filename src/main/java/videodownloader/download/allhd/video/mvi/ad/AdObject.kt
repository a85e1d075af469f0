package videodownloader.download.allhd.video.mvi.ad

import com.tradplus.ads.base.bean.TPAdInfo

/** A loaded ad and its info. */
class AdObject<T> {
    var adInfo: TPAdInfo? = null
    var adObject: T? = null
}
