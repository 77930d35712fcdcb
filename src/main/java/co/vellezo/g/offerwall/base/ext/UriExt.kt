/*
 * Adds a Uri extension that passes its host and path to joinHostAndPath.
 */
package co.vellezo.g.offerwall.base.ext

import android.net.Uri

import unnamed.joinHostAndPath

fun Uri.hostAndPath(): String {
    return joinHostAndPath(host, path)
}
