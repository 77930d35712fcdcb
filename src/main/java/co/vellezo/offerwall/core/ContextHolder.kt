/*
 * Carries an Android Context as one injectable object; ServiceModule registers it as a single.
 */
package co.vellezo.offerwall.core

import android.content.Context

class ContextHolder(
    val context: Context
)
