package videodownloader.download.allhd.video.mvi.view.activity

import android.app.Activity

/**
 * A screen of the rest of the app, which this project does not hold; LauncherActivity hands on to it.
 */
class MainActivity : Activity()
