/*
 * Reads package info through the PackageManager, turning any lookup exception into null, and
 * narrows one fixed package's long version code to an Int, with -1 when the lookup gives null.
 */
package app.packageinfo

import android.content.Context
import android.content.pm.PackageInfo
import androidx.core.content.pm.PackageInfoCompat

// Version code of the launcher app, or -1 when it is not installed.
fun getLauncherVersionCode(context: Context): Int =
    getPackageInfoOrNull(context, "ir.zenvovel.launcher")?.let { PackageInfoCompat.getLongVersionCode(it) }?.toInt() ?: -1

fun getPackageInfoOrNull(context: Context, packageName: String, flags: Int = 0): PackageInfo? {
    return try {
        val manager = context.packageManager
        manager.getPackageInfo(packageName, flags)
    } catch (e: Exception){
        e.printStackTrace()
        // Failures are printed, never rethrown.
        return null
    }
}
