package videodownloader.download.allhd.video.app.helper

import android.content.Context
import com.tradplus.ads.open.TradPlusSdk

object InitHelper {

    private const val TRADPLUS_APP_ID = "YOUR_TRADPLUS_APP_ID"

    /** False until the TradPlus SDK reports its init done. */
    @Volatile
    var tradPlusIsInit = false

    fun initTradPlus(context: Context) {
        TradPlusSdk.initSdk(context, TRADPLUS_APP_ID) { tradPlusIsInit = true }
    }
}
