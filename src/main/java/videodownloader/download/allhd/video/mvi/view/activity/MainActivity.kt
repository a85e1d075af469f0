package videodownloader.download.allhd.video.mvi.view.activity

import android.app.Activity

/** A screen of the rest of the app, which is not held here. */
class MainActivity : Activity()
