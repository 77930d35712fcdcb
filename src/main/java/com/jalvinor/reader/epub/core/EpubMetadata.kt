/*
 * Mutable book title, creator and cover file, all null by default.
 */
package com.jalvinor.reader.epub.core

import java.io.File

data class EpubMetadata(
    var title: String? = null,
    var creator: String? = null,
    var coverFile: File? = null
)
