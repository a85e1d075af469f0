/*
 * At process start, registers foreground-activity tracking, starts TradPlus initialisation, then
 * reads the launcher logo and name from an asset into Const for later screens.
 */
package videodownloader.download.allhd.video.app

import android.app.Application
import com.shulin.tools.utils.ActivityUtils
import java.util.Properties
import videodownloader.download.allhd.video.app.constent.Const
import videodownloader.download.allhd.video.app.constent.LauncherResBean
import videodownloader.download.allhd.video.app.helper.InitHelper

class App : Application() {

    override fun onCreate() {
        super.onCreate()
        ActivityUtils.init(this)
        InitHelper.initTradPlus(this)
        // A missing asset makes open throw during startup; a missing key leaves that field null.
        val settings = assets.open("launcher_res.properties").use { Properties().apply { load(it) } }
        Const.launcherResBean = LauncherResBean(settings.getProperty("logoIcon"), settings.getProperty("originName"))
    }
}
