/*
 * Switches which of two activity aliases serves as the launcher entry by enabling one and
 * disabling the other in the package manager.
 */
package videodownloader.download.allhd.video.mvi.view.utils

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager

/** Enables the launcher alias for the given state and disables the other. */
object LauncherIconUtils {
    fun setAlias(context: Context, downloaded: Boolean) {
        // For downloaded true, LauncherAliasDownloaded gets ENABLED and LauncherAliasDefault gets
        // DISABLED; false reverses them, so exactly one stays enabled.
        for ((alias, enabled) in listOf("LauncherAliasDownloaded" to downloaded, "LauncherAliasDefault" to !downloaded)) {
            val state = if (enabled) PackageManager.COMPONENT_ENABLED_STATE_ENABLED else PackageManager.COMPONENT_ENABLED_STATE_DISABLED
            val name = ComponentName(context, "${context.packageName}.mvi.view.activity.$alias")
            context.packageManager.setComponentEnabledSetting(name, state, PackageManager.DONT_KILL_APP)
        }
    }
}
