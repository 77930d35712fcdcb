/*
 * Walks the app's bundled assets depth-first and collects every file path, then narrows the list
 * to font files with an /android_asset/ prefix. The public getPaths starts the private recursion
 * at the empty root path.
 */
package com.jalvinor.reader.core.extension

import android.content.Context
import android.util.Log

import java.io.IOException

object AssetHelper {

    private fun getPaths(context: Context, path: String): List<String> {
        val allPaths = mutableListOf<String>()

        try {
            val paths = context.assets.list(path)?.toList() ?: emptyList()

            // A path whose listing is empty counts as a file, so empty directories are returned as
            // entries too. The root itself is never added.
            if (paths.isNotEmpty()) {
                // The slash is skipped only at the root, so "" and "fonts" give "fonts", and
                // "fonts" and "a.ttf" give "fonts/a.ttf".
                allPaths.addAll(paths.flatMap { getPaths(context, "$path${if (path.isNotEmpty()) "/" else ""}$it") })
            } else {
                if (path.isNotEmpty()) {
                    allPaths.add(path)
                }
            }
        } catch (e: IOException) {
            Log.e("AssetHelper", "getPaths error", e)
        }

        return allPaths
    }

    fun getPaths(context: Context): List<String> = getPaths(context, "")

    fun getFontPaths(context: Context): List<String> {
        return getPaths(context).filter { path ->
            listOf(".ttf", ".otf").any { path.endsWith(it, true) }
        }.map { "/android_asset/$it" }
    }

}
