/*
 * Runs LauncherActivity under Robolectric against the stub ad SDK. Each test launches it with an
 * optional shortcut_id extra, advances the main looper's clock, and reads the outcome from log
 * lines, the next started activity, and package and shortcut state. Ad fill is steered per unit id
 * by the tradplus.nofill property and the shared AdHolder.interstitialAd, and both are reset after
 * each test. LaunchHost prints a launch's outcome instead of asserting it.
 */
package videodownloader.download.allhd.video

import android.content.ComponentName
import android.content.Intent
import android.content.pm.ShortcutManager
import android.os.Looper.getMainLooper
import android.view.KeyEvent
import android.widget.ImageView
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import coil.result
import com.shulin.tools.utils.dataStore
import com.tradplus.ads.open.interstitial.TPInterstitial
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.time.Duration
import videodownloader.download.allhd.video.app.constent.Const
import videodownloader.download.allhd.video.app.helper.InitHelper
import videodownloader.download.allhd.video.mvi.AdHolder
import videodownloader.download.allhd.video.mvi.view.activity.LauncherActivity
import videodownloader.download.allhd.video.mvi.view.utils.LauncherTimer

/**
 * This is a getter because Robolectric makes a new Application for each test.
 */
private val app get() = RuntimeEnvironment.getApplication()

/**
 * setup drives the activity through create, start and resume; a null id leaves getStringExtra
 * null, as in a plain launch.
 */
private fun launch(shortcutId: String?) = Robolectric.buildActivity(
    LauncherActivity::class.java, Intent(app, LauncherActivity::class.java).putExtra("shortcut_id", shortcutId)
).setup()

/**
 * Advances the paused main looper's clock and runs what falls due; 0 runs only the tasks already
 * due.
 */
private fun runFor(millis: Long) = shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis))

/**
 * Writes to the DataStore named settings and blocks until the write finishes.
 */
private fun storeDownloaded() =
    runBlocking { app.dataStore.edit { it[booleanPreferencesKey("OriginIsDownLoadedKey")] = true } }

private fun appLogs() = ShadowLog.getLogs().filter { it.tag in setOf("shulin", "AppLog") }.map { it.msg }

/** The image loads on worker threads: waits for it in real time. */
private fun shownImage(iv: ImageView) =
    (0 until 300).firstNotNullOfOrNull { iv.result ?: null.also { runFor(0); Thread.sleep(10) } }?.request?.data

/** The README's start command, not a test: Robolectric plays Android's part. */
@RunWith(RobolectricTestRunner::class)
class LaunchHost {
    @Test
    fun launch() {
        if (System.getProperty("downloaded") == "true") storeDownloaded()
        val launcher = launch(System.getProperty("shortcut_id"))
        val activity = launcher.get()
        // A resource id is printed by name, such as package:mipmap/icon_launcher; other data, such
        // as a logo string, prints as is.
        val logo = shownImage(activity.findViewById(R.id.iv)).let { if (it is Int) app.resources.getResourceName(it) else it }
        // This allows at most 600 steps of 50 ms, or 30 s of looper time; once the activity
        // finishes, the remaining steps do nothing.
        repeat(600) { if (!activity.isFinishing) runFor(50) }
        val next = shadowOf(app).nextStartedActivity?.component?.className
        if (activity.isFinishing) launcher.pause().stop().destroy()

        appLogs().forEach(::println)
        val home = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        app.packageManager.queryIntentActivities(home, 0).forEach { println("launcher entry: ${it.activityInfo.name}") }
        app.getSystemService(ShortcutManager::class.java).dynamicShortcuts.forEach { println("shortcut: ${it.shortLabel} ${it.intent?.toUri(0)}") }
        println("logo shown: $logo\nnext screen: $next")
    }
}

@RunWith(RobolectricTestRunner::class)
class LauncherActivityTest {

    /**
     * A shortClassName such as .mvi.view.activity.MainActivity becomes MainActivity. Each call
     * removes the intent it reads, so a second call gives the next start or null.
     */
    private fun nextScreen() = shadowOf(app).nextStartedActivity?.component?.shortClassName?.substringAfterLast('.')

    private fun shownAds() = appLogs().filter { it.endsWith("」开始播放") }.map { it.substring(4, 6) }

    @After
    fun clear() {
        System.clearProperty("tradplus.nofill")
        AdHolder.interstitialAd = null
    }

    @Test
    fun normalLaunchWaitsForInitShowsEachLoadedAdInOrderThenOpensMain() {
        // The init flag is cleared before each launch, so the activity first finds init pending,
        // as the second expected log line shows.
        repeat(2) { InitHelper.tradPlusIsInit = false; launch(null); runFor(3000) }
        assertEquals(listOf("page_show {\"showType\":\"LauncherActivity\"}", "查询初始化状态： false"), appLogs().take(2))
        // shownAds spans both launches. This nextScreen call takes the first launch's start, and
        // the next line takes the second's.
        assertEquals(listOf("激励", "插屏", "开屏") to "MainActivity", shownAds() to nextScreen())
        assertEquals("MainActivity", nextScreen())
    }

    @Test
    fun failedLoadAndNotReadyAdAreSkipped() {
        // The interstitial unit fails to load, and a held interstitial that was never loaded stays
        // not ready, so both are skipped.
        System.setProperty("tradplus.nofill", "YOUR_INTERSTITIAL_AD_UNIT_ID")
        AdHolder.interstitialAd = TPInterstitial(app, "never loaded")
        launch(null)
        runFor(3000)
        assertEquals(listOf("激励", "开屏") to "MainActivity", shownAds() to nextScreen())
    }

    @Test
    fun shortcutLaunchShowsOthersRewardThenLeaves() {
        launch("ad_free")
        // Nothing runs the looper here, so the ad-free path starts MainActivity during setup
        // itself.
        assertEquals("page_show {\"showType\":\"app_shortcut_No ad\"}" to "MainActivity", appLogs()[1] to nextScreen())

        System.setProperty("tradplus.nofill", "YOUR_REWARD_OTHERS_AD_UNIT_ID")
        Const.launcherResBean = Const.launcherResBean!!.copy(originName = "GTA5-Mobile")
        launch("more")
        assertEquals("SplashActivity", nextScreen())

        val other = launch("other").get()
        runFor(10000)
        assertEquals(false to null, other.isFinishing to nextScreen())
    }

    @Test
    fun publishesThreeShortcutsToLauncherActivity() {
        launch("other")
        val shortcuts = app.getSystemService(ShortcutManager::class.java).dynamicShortcuts
        assertEquals(listOf("Ad free", "More game downloads", "Fast download"), shortcuts.map { it.shortLabel })
        val intent = shortcuts[1].intent!!
        assertEquals(LauncherActivity::class.java.name to "more", intent.component!!.className to intent.getStringExtra("shortcut_id"))
    }

    /**
     * Each call launches anew and so reads the stored flag again; 1 is
     * COMPONENT_ENABLED_STATE_ENABLED and 2 is DISABLED.
     */
    private fun shownImageAndDownloadedAlias() = shownImage(launch("other").get().findViewById(R.id.iv)) to
        app.packageManager.getComponentEnabledSetting(ComponentName(app, "${app.packageName}.mvi.view.activity.LauncherAliasDownloaded"))

    @Test
    fun storedDownloadPicksLauncherIconAndAlias() {
        assertEquals(Const.launcherResBean!!.logoIcon to 2, shownImageAndDownloadedAlias())
        storeDownloaded()
        assertEquals(R.mipmap.icon_launcher to 1, shownImageAndDownloadedAlias())
    }

    @Test
    fun firstBackPressIsConsumed() {
        val activity = launch("other").get()
        listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { activity.dispatchKeyEvent(KeyEvent(it, KeyEvent.KEYCODE_BACK)) }
        assertEquals(false, activity.isFinishing)
        assertEquals(false, activity.onKeyDown(KeyEvent.KEYCODE_A, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)))
    }

    @Test
    fun leavingReleasesTheAds() {
        val ad = TPInterstitial(app, "held").apply { loadAd() }
        AdHolder.interstitialAd = ad
        val launcher = launch("other")
        // In the stub, a loaded ad turns not ready only through a show or onDestroy.
        assertEquals(true, ad.isReady)
        launcher.pause().stop().destroy()
        assertEquals(false, ad.isReady)
    }

    @Test
    fun timerFiresOnceAfterItsLastStartUnlessStoppedAndLeaves() {
        var fired = 0
        val timer = LauncherTimer().apply { callback = { fired++ } }
        timer.start()
        runFor(4000)
        // Starting at 0 arms the timer for 5000; restarting at 4000 moves it to 9000, so at 8000
        // nothing has fired and at 10000 it has fired once. The later start followed by stop fires
        // nothing.
        timer.start()
        runFor(4000)
        assertEquals(0, fired)
        runFor(2000)
        timer.start()
        timer.stop()
        runFor(10000)
        assertEquals(1, fired)

        launch("other").get().outTimeCallback()
        runFor(0)
        assertEquals("MainActivity", nextScreen())
    }
}
