package com.bytedance.applog

import android.util.Log
import org.json.JSONObject

/** Stand-in for the Volcano Engine analytics SDK (not served here): it logs each event it receives. */
object AppLog {
    fun onEventV3(event: String, params: JSONObject?) {
        Log.i("AppLog", "$event $params")
    }
}
