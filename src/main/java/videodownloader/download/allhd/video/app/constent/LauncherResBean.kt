package videodownloader.download.allhd.video.app.constent

data class LauncherResBean(val logoIcon: String?, val originName: String?)
