package co.vellezo.offerwall.core

import android.content.Context

internal class ContextHolder(
    val context: Context
)
