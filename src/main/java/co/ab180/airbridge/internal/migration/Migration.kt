/*
 * Each migration carries the version built from its three numbers; migrate may throw IOException.
 */
package co.ab180.airbridge.internal.migration

import co.ab180.airbridge.core.common.Version

import java.io.IOException

internal abstract class Migration(
    major: Int,
    minor: Int,
    patch: Int
) {
    val version = Version(major, minor, patch)

    @Throws(IOException::class)
    abstract fun migrate()
}
