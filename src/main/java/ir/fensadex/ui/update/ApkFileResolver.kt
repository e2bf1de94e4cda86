/*
 * Maps an APK download URL to a file of the same name in the app's external Downloads directory.
 */
package ir.fensadex.ui.update

import android.app.Activity
import android.os.Environment
import java.io.File

class ApkFileResolver(
    private val activity: Activity
) {

    private fun getFileName(url: String): String {
        val index = url.lastIndexOf("/")

        // No slash, or a slash as the last character, gives an empty name: "a/b.apk" gives
        // "b.apk", "a/" gives "".
        return if (index == -1 || index >= url.length - 1) {
            ""
        } else {
            url.substring(index + 1)
        }
    }

    fun getApkFile(apkUrl: String): File {

        return File(
            activity.getExternalFilesDir(
                Environment.DIRECTORY_DOWNLOADS
            ),
            getFileName(apkUrl)
        )
    }
}
