package videodownloader.download.allhd.video.app.constent

object Const {
    /** Set by App from assets/launcher_res.properties. */
    var launcherResBean: LauncherResBean? = null
}

data class LauncherResBean(val logoIcon: String?, val originName: String?)
