package videodownloader.download.allhd.video.mvi.view.utils

import com.bytedance.applog.AppLog
import org.json.JSONObject

/**
 * Events for the Volcano Engine analytics SDK.
 */
object VolcanoUtils {
    fun pageShow(key: String, value: String) {
        AppLog.onEventV3("page_show", JSONObject().put(key, value))
    }
}
