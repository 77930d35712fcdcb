/*
 * An immutable width and height in floats, compared by value.
 */
package com.jalvinor.reader.comic.core

data class SizeF(val width: Float, val height: Float)
