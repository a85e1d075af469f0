package videodownloader.download.allhd.video.mvi.view.utils

import android.os.Handler
import android.os.Looper

/** A one-shot timeout: start arms it (anew when armed), stop disarms it. */
class LauncherTimer {

    var callback: (() -> Unit)? = null

    private val handler = Handler(Looper.getMainLooper())
    private val timeout = Runnable { callback?.invoke() }

    fun start() {
        handler.removeCallbacks(timeout)
        handler.postDelayed(timeout, 5000)
    }

    fun stop() = handler.removeCallbacks(timeout)
}
