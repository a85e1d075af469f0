package videodownloader.download.allhd.video

import android.content.Intent
import android.content.pm.ShortcutManager
import android.os.Looper
import android.view.KeyEvent
import android.widget.ImageView
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import coil.result
import com.shulin.tools.utils.dataStore
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.time.Duration
import videodownloader.download.allhd.video.mvi.view.activity.LauncherActivity

/**
 * The README's start command, not a test: Robolectric plays Android's part. It starts the app and
 * LauncherActivity (with the shortcut id given as -Dshortcut_id), runs the flow until the launcher
 * leaves, and prints the app's log, what the home screen shows and the screen opened next.
 * -Ddownloaded=true stores OriginIsDownLoadedKey first; -Dpress_back=true presses back once.
 */
@RunWith(RobolectricTestRunner::class)
class LaunchHost {

    @Test
    fun launch() {
        val app = RuntimeEnvironment.getApplication()
        if (System.getProperty("downloaded") == "true") {
            runBlocking { app.dataStore.edit { it[booleanPreferencesKey("OriginIsDownLoadedKey")] = true } }
        }
        val intent = Intent(app, LauncherActivity::class.java)
        System.getProperty("shortcut_id")?.let { intent.putExtra("shortcut_id", it) }
        val controller = Robolectric.buildActivity(LauncherActivity::class.java, intent).setup()
        val activity = controller.get()
        if (System.getProperty("press_back") == "true") {
            activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
            activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
            println("back pressed: the launcher ${if (activity.isFinishing) "left" else "stayed"}")
        }
        val iv = activity.findViewById<ImageView>(R.id.iv)
        // The image loads on worker threads, so the host waits for it in real time as well.
        for (step in 0 until 600) {
            if (activity.isFinishing && iv.result != null) break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(5)
        }
        val logo = iv.result?.request?.data.let { if (it is Int) app.resources.getResourceName(it) else it }
        val next = shadowOf(app).nextStartedActivity
        if (activity.isFinishing) controller.pause().stop().destroy()

        ShadowLog.getLogs().filter { it.tag in setOf("shulin", "AppLog") }.forEach { println("${it.tag}: ${it.msg}") }
        val home = app.packageManager.queryIntentActivities(
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName), 0
        )
        home.forEach { println("launcher entry: ${it.activityInfo.name}") }
        app.getSystemService(ShortcutManager::class.java).dynamicShortcuts.forEach {
            println("shortcut: ${it.id} \"${it.shortLabel}\" opens ${it.intent?.component?.shortClassName} with shortcut_id=${it.intent?.getStringExtra("shortcut_id")}")
        }
        println("logo shown: $logo")
        println("next screen: ${next?.component?.className ?: "none"}")
    }
}
