/*
 * Builds, without publishing, a home-screen shortcut whose intent reopens LauncherActivity
 * carrying the shortcut's own id.
 */
package videodownloader.download.allhd.video.mvi.view.utils

import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.graphics.drawable.Icon
import videodownloader.download.allhd.video.mvi.view.activity.LauncherActivity

/** A home-screen shortcut that opens LauncherActivity with its id as "shortcut_id". */
fun createShortInfo(context: Context, id: String, shortLabel: String, longLabel: String, iconRes: Int): ShortcutInfo {
    // A shortcut intent must have an action, hence ACTION_VIEW. The id is both the shortcut's key
    // and the extra, so the opened screen can tell the shortcuts apart.
    val intent = Intent(context, LauncherActivity::class.java)
        .setAction(Intent.ACTION_VIEW)
        .putExtra("shortcut_id", id)
    return ShortcutInfo.Builder(context, id)
        .setShortLabel(shortLabel)
        .setLongLabel(longLabel)
        .setIcon(Icon.createWithResource(context, iconRes))
        .setIntent(intent)
        .build()
}
