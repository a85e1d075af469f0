package videodownloader.download.allhd.video.app.constent

object Const {
    /** The origin's logo and name, read at app start from the assets' launcher_res.properties. */
    var launcherResBean: LauncherResBean? = null
}
