package videodownloader.download.allhd.video.app.helper

import android.content.Context
import com.tradplus.ads.base.TradPlusSdk

object InitHelper {

    /** False until the TradPlus SDK reports its init done. */
    @Volatile
    var tradPlusIsInit = false

    fun initTradPlus(context: Context) {
        TradPlusSdk.initSdk(context, "YOUR_TRADPLUS_APP_ID") { tradPlusIsInit = true }
    }
}
