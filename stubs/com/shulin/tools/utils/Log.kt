package com.shulin.tools.utils

import android.util.Log

/** Stand-in for the com.shulin.tools library (not served here): the app's debug log. */
fun log(message: Any?) {
    Log.d("shulin", message.toString())
}
