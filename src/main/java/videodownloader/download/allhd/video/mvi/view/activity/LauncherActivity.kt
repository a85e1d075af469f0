/*
 * Runs the launch screen: it sets the launcher icon and app shortcuts, then either plays a single
 * rewarded ad for a shortcut launch or loads three ads and plays them in turn before opening the
 * next screen. In the normal path, each load result, success or failure, is queued by pushInEvent
 * and passed to startPlay. When an ad finishes, or cannot be shown, popOutEvent takes the next
 * queued name. Once the queue is empty and all three results are in, trySettlement calls skipMain.
 * A LauncherTimer is stopped while an ad is on screen and restarted between ads, and its callback
 * also ends in skipMain.
 */
package videodownloader.download.allhd.video.mvi.view.activity

import android.content.Intent
import android.content.pm.ShortcutManager
import android.os.Build
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import coil.load
import com.shulin.tools.base.BaseActivity
import com.shulin.tools.utils.ActivityUtils
import com.shulin.tools.utils.getPreferences
import com.shulin.tools.utils.log
import com.tradplus.ads.open.interstitial.TPInterstitial
import com.tradplus.ads.open.reward.TPReward
import com.tradplus.ads.open.splash.TPSplash
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.LinkedList
import java.util.Queue
import videodownloader.download.allhd.video.R
import videodownloader.download.allhd.video.app.constent.Const
import videodownloader.download.allhd.video.app.helper.InitHelper
import videodownloader.download.allhd.video.databinding.ActivityLauncherBinding
import videodownloader.download.allhd.video.mvi.AdHolder
import videodownloader.download.allhd.video.mvi.ad.AdObject
import videodownloader.download.allhd.video.mvi.ad.listener.AdCallBack
import videodownloader.download.allhd.video.mvi.ad.manager.AdManager
import videodownloader.download.allhd.video.mvi.view.utils.LauncherIconUtils
import videodownloader.download.allhd.video.mvi.view.utils.LauncherTimer
import videodownloader.download.allhd.video.mvi.view.utils.VolcanoUtils
import videodownloader.download.allhd.video.mvi.view.utils.createShortInfo

/**
 * The base class supplies the binding, activity, dataStoreSync and the init, onClick and
 * setListeners hooks overridden below.
 */
class LauncherActivity : BaseActivity<ActivityLauncherBinding>() {

    /**
     * Holds the names of ads whose load has reported. The head is the ad now showing or the one
     * about to be tried, so it must only be polled when that ad is done.
     */
    private val queue: Queue<String> = LinkedList()
    private val timer: LauncherTimer = LauncherTimer()

    /**
     * Set only in startPlay, just before showAd, and cleared in popOutEvent. While it is true,
     * newly reported ads wait in the queue instead of interrupting the one on screen.
     */
    private var playing = false
    private var splashAd: TPSplash? = null

    /**
     * Each normal-path load adds exactly one to successNum or failedNum, so their sum reaches 3
     * once all three loads have reported. playedNum is only logged.
     */
    private var successNum = 0
    private var failedNum = 0
    private var playedNum = 0

    override val inflate: (LayoutInflater) -> ActivityLauncherBinding
        get() = ActivityLauncherBinding::inflate


    override fun onClick(v: View?) {

    }

    override fun setListeners() {

    }

    /**
     * 创建快捷方式
     */
    private fun createShortcut() {
        // Android8.0以下不支持
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // getSystemService can return null, which is why the add call below uses a safe call.
            val shortMgr = getSystemService(ShortcutManager::class.java)
            //无广告
            val adFree = createShortInfo(
                this,
                "ad_free",
                getString(R.string.ad_free),
                getString(R.string.ad_free_download),
                R.mipmap.ic_ad_free
            )//快捷方式
            //更多游戏下载
            val moreGames = createShortInfo(
                this,
                "more",
                getString(R.string.more_game_downloads),
                getString(R.string.more_game_downloads),
                R.mipmap.ic_more_game
            )//快捷方式
            //快速下载
            val fastDownload = createShortInfo(
                this,
                "fast_download",
                getString(R.string.fast_download),
                getString(R.string.fast_download),
                R.mipmap.ic_fast_download
            )//快捷方式
            // The ids given here are the same strings that init matches against the shortcut_id
            // extra.
            shortMgr?.addDynamicShortcuts(listOf(adFree, moreGames, fastDownload)) //添加快捷方式，此处可以传入多个
        }
    }

    /**
     * 加载插屏广告
     */
    private fun loadInterstitial() {
        AdManager.getInterstitialAd(activity, "YOUR_INTERSTITIAL_AD_UNIT_ID", object : AdCallBack<TPInterstitial> {
            override fun onAdLoadSuccess(adObject: AdObject<TPInterstitial>?) {
                log("广告「 插屏 」加载完成，加载状态为: success")
                // Stored in the shared AdHolder so startPlay and onDestroy can reach it.
                AdHolder.interstitialAd = adObject?.adObject
                // The counter is updated before queuing, so trySettlement sees this result if the
                // queue drains during pushInEvent.
                successNum++
                pushInEvent("interstitial")
            }

            override fun onAdLoadFailed(message: String) {
                log("广告「 插屏 」加载完成，加载状态为: fail")
                failedNum++
                pushInEvent("interstitial")
            }

            override fun onAdShow() {
                log("广告「 插屏 」开始播放")
                playedNum++
                timer.stop()
            }

            override fun onAdClose() {
                log("广告「 插屏 」播放完毕")
                // Close and video error are both treated as this ad being finished, so the queue
                // moves on either way.
                popOutEvent()
            }

            override fun onVideoError(error: String) {
                log("广告「 插屏 」播放失败")
                popOutEvent()
            }
        }
        )
    }

    /**
     * 加载开屏广告
     */
    private fun loadSplash() {
        AdManager.splashAd(activity, binding.cl, object : AdCallBack<TPSplash> {
            override fun onAdLoadSuccess(adObject: AdObject<TPSplash>?) {
                log("广告「 开屏 」加载完成，加载状态为: success")
                // The splash ad is kept in this activity rather than AdHolder, and it is shown
                // into binding.cl.
                splashAd = adObject?.adObject
                successNum++
                pushInEvent("splash")
            }

            override fun onAdLoadFailed(message: String) {
                log("广告「 开屏 」加载完成，加载状态为: fail")
                failedNum++
                pushInEvent("splash")

            }

            override fun onAdShow() {
                log("广告「 开屏 」开始播放")
                playedNum++
                timer.stop()
            }

            override fun onAdClose() {
                log("广告「 开屏 」播放完毕")
                popOutEvent()
            }

            override fun onVideoError(error: String) {
                log("广告「 开屏 」播放失败")
                popOutEvent()
            }
        })
    }

    /**
     * 加载视频广告
     */
    private fun loadVideo() {
        AdManager.getVideoAd(activity, "YOUR_REWARD_AD_UNIT_ID", object : AdCallBack<TPReward> {
            override fun onAdLoadSuccess(adObject: AdObject<TPReward>?) {
                log("广告「 激励 」加载完成，加载状态为: success")
                AdHolder.videoAd = adObject?.adObject
                successNum++
                pushInEvent("video")
            }

            override fun onAdLoadFailed(reason: String) {
                log("广告「 激励 」加载完成，加载状态为: fail")
                failedNum++
                pushInEvent("video")
            }

            override fun onAdShow() {
                log("广告「 激励 」开始播放")
                playedNum++
                timer.stop()
            }

            override fun onAdClose() {
                log("广告「 激励 」播放完毕")
                // After a close, the shared reference is dropped, so onDestroy will not release
                // this ad again.
                AdHolder.videoAd = null
                popOutEvent()
            }

            override fun onVideoError(reason: String) {
                log("广告「 激励 」播放失败，加载状态为: fail")
                popOutEvent()
            }
        })
    }

    /**
     * 加载视频广告
     */
    private fun loadRewardOthers() {
        AdManager.getVideoAd(activity, "YOUR_REWARD_OTHERS_AD_UNIT_ID", object : AdCallBack<TPReward> {
            override fun onAdLoadSuccess(adObject: AdObject<TPReward>?) {
                // Writes the same AdHolder slot as loadVideo, but it is neither counted nor
                // queued. This path skips the queue and trySettlement, and every outcome leads to
                // skipMain.
                AdHolder.videoAd = adObject?.adObject
                // If the loaded ad is not ready yet, the main screen opens.
                if (AdHolder.videoAd != null && AdHolder.videoAd!!.isReady) {
                    AdHolder.videoAd?.showAd(activity, null)
                } else skipMain()
            }

            override fun onAdLoadFailed(reason: String) {
                skipMain()
            }

            override fun onAdClose() {
                skipMain()
            }

            override fun onVideoError(reason: String) {
                skipMain()
            }
        })
    }

    private fun initIcon() {
        // A null or false flag both fall to the else branch, which shows logoIcon from
        // launcherResBean.
        val isDownload = dataStoreSync.get("OriginIsDownLoadedKey".getPreferences().boolean)
        if (isDownload == true) {
            binding.iv.load(R.mipmap.icon_launcher)
            LauncherIconUtils.setAlias(this, true)
        } else {
            binding.iv.load(Const.launcherResBean?.logoIcon)
            LauncherIconUtils.setAlias(this, false)
        }
    }

    /**
     * 计时器超时回调
     */
    fun outTimeCallback() {
        log("计时器超时回调，当前播放状态为$playing")
        // Dispatchers.Main makes skipMain start the next activity and finish this one on the main
        // thread, whichever thread invokes this.
        MainScope().launch(Dispatchers.Main) {
            skipMain()
        }
    }

    /**
     * 出队事件
     */
    private fun popOutEvent() {
        // Restarting the timer bounds how long the screen waits for the next ad to show or for the
        // remaining loads to report.
        timer.start()
        playing = false
        // Drops the head, which is the ad that just ended or that startPlay could not show.
        queue.poll()
        if (queue.size > 0) {
            // For example, with queue [video, splash], closing video leaves [splash] and splash is
            // tried next. This may recurse through startPlay until an ad shows or the queue
            // empties.
            startPlay(queue.first())
        } else {
            trySettlement()
        }
    }

    /**
     * 入队事件
     */
    private fun pushInEvent(adName: String) {
        // Ads are queued in the order their load results arrive, not a fixed order. Failed loads
        // are queued too, so every load passes through popOutEvent and reaches trySettlement until
        // this screen finishes.
        queue.offer(adName)
        // If an ad is already playing, the name simply waits in the queue. Because the queue is
        // empty whenever nothing is playing, adName is then the head.
        if (playing || isFinishing) return
        startPlay(adName)
    }

    private fun skipMain() {
        // A null launcherResBean fails this comparison and leads to MainActivity.
        if (Const.launcherResBean?.originName == "GTA5-Mobile")
            // Starts from ActivityUtils' current activity, not from this one. If that is null,
            // nothing is started, but finish still runs.
            ActivityUtils.getCurrentActivity()?.let {
                it.startActivity(
                    Intent(
                        it,
                        SplashActivity::class.java
                    )
                )
            }
        else
            ActivityUtils.getCurrentActivity()?.let {
                it.startActivity(
                    Intent(
                        it,
                        MainActivity::class.java
                    )
                )
            }
        finish()
        log("开始跳转")
    }

    /**
     * 正常启动广告
     */
    private fun startAdNormally() {
        //初始化超时回调
        timer.callback = ::outTimeCallback
        // lifecycleScope cancels this polling if the activity is destroyed first.
        lifecycleScope.launch {
            // The range is inclusive, so at most 11 checks with 200 ms between them, about 2.2 s,
            // before loading is abandoned for the main screen.
            for (i in 0..10) {
                log("查询初始化状态： " + InitHelper.tradPlusIsInit)
                // The three loads start together, and their results are queued in whatever order
                // they arrive.
                if (InitHelper.tradPlusIsInit) {
                    loadVideo()
                    loadInterstitial()
                    loadSplash()
                    timer.start()
                    return@launch
                }
                delay(200)
            }
            // Reached only when the init flag never turned true during the polling.
            skipMain()
        }
    }

    /**
     * 开始播放广告
     */
    private fun startPlay(adName: String) {
        //播放激励回调
        if (adName == "video" && AdHolder.videoAd != null && AdHolder.videoAd!!.isReady) {
            playing = true
            AdHolder.videoAd?.showAd(this, null)
            return
        }

        //插屏回调
        if (adName == "interstitial" && AdHolder.interstitialAd != null && AdHolder.interstitialAd!!.isReady) {
            playing = true
            AdHolder.interstitialAd?.showAd(this, null)
            return
        }

        //开屏回调
        if (adName == "splash" && splashAd != null && splashAd!!.isReady) {
            playing = true
            splashAd?.showAd(binding.cl)
            return
        }
        // Called on failed loads as well, since those are queued too. This pops the name and moves
        // on without setting playing.
        popOutEvent()
    }

    /**
     * 尝试结算
     */
    private fun trySettlement() {
        // For example, 2 successes plus 1 failure gives 3, so the screen moves on. With only 2
        // results and an empty queue, it keeps waiting for the third result or the timer.
        if (successNum + failedNum >= 3) {
            timer.stop()
            skipMain()
            log("所有广告均已播放完，加载成功的广告个数：$successNum，加载失败的广告个数：$failedNum，播放的广告个数：$playedNum")
        }
    }

    override fun init() {
        VolcanoUtils.pageShow("showType", "LauncherActivity")
        initIcon()
        createShortcut()
        // Only a null extra selects the three-ad path. Each shortcut id runs the single
        // rewarded-ad path instead.
        when (intent.getStringExtra("shortcut_id")) {
            //无广告
            "ad_free" -> {
                loadRewardOthers()
                VolcanoUtils.pageShow("showType", "app_shortcut_No ad")
            }
            //更多游戏
            "more" -> {
                loadRewardOthers()
                VolcanoUtils.pageShow("showType", "app_shortcut_More games")
            }
            "fast_download" -> {
                loadRewardOthers()
                VolcanoUtils.pageShow("showType", "app_shortcut_Fast Download")
            }
            null -> {
                startAdNormally()
            }
        }
    }


    /**
     * Releases the ad objects, including those held in AdHolder, when this screen goes away.
     */
    override fun onDestroy() {
        // Releases whichever ad objects are still held, including the shared ones in AdHolder that
        // other screens could otherwise reach.
        splashAd?.onDestroy()
        AdHolder.interstitialAd?.onDestroy()
        AdHolder.videoAd?.onDestroy()
        log("开屏页关闭")
        super.onDestroy()
    }

    /**
     * 禁用返回键
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Only the first back press event is consumed by returning true. Other keys and repeated
        // events go to the default handling.
        if (keyCode != KeyEvent.KEYCODE_BACK || event.repeatCount != 0) {
            return super.onKeyDown(keyCode, event)
        }
        return true
    }
}
