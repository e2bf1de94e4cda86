/*
 * Supplies a thread-local random source on SDK 34 or higher, or when the level cannot be read, and
 * the inherited default otherwise.
 */
package platform.sdk

import core.RandomSource
import platform.DefaultProvider
import app.random.ThreadLocalRandomSource

open class VersionedProvider: DefaultProvider() {
    // An unknown SDK level counts as new enough.
    private fun isSdkAtLeast(version: Int): Boolean {
        return BuildVersion.sdkInt?.let { it >= version } ?: true
    }

    override fun createRandom(): RandomSource {
        return if (isSdkAtLeast(34)) ThreadLocalRandomSource()
        else super.createRandom()
    }

    private object BuildVersion {
        /**
         * SDK_INT is read by reflection. A missing class, a failed read, a non-Int value or a
         * value of 0 or less all give null, which counts as unknown.
         */
        val sdkInt: Int? = kotlin.runCatching {
            Class.forName("android.os.Build\$VERSION")
                .getField("SDK_INT")
                .get(null)
                ?.let { it as? Int }
        }.getOrNull()?.takeIf { it > 0 }
    }
}
