/*
 * Null-safe readers for React Native bridge maps and arrays. Each getter first checks, through a
 * private invokeOrNull guard, that the key or index holds a non-null value, and only then calls
 * the bridge getter. Absent keys, out-of-range indexes and null entries therefore come back as
 * Kotlin null instead of throwing. The float getters reuse the double getters and narrow the
 * result.
 */
package com.jalvinor.reader.core.extension

import com.facebook.react.bridge.Dynamic
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.ReadableMapKeySetIterator
import com.facebook.react.bridge.ReadableType

import java.util.HashMap

/**
 * A key counts as missing when it is absent or explicitly null; the getter lambda is inlined and
 * runs only after both checks pass.
 */
private inline fun <R> ReadableMap.invokeOrNull(name: String, getter: () -> R) =
    if (!hasKey(name) || isNull(name)) null else getter()

val ReadableMap.entryIteratoreOrNull: Iterator<Map.Entry<String, Any?>>?
    get() = this.entryIterator

val ReadableMap.keySetIteratorOrNull: ReadableMapKeySetIterator?
    get() = this.keySetIterator()

fun ReadableMap.toHashMapOrNull(): HashMap<String, Any?>? = this.toHashMap()

fun ReadableMap.getBooleanOrNull(name: String) = this.invokeOrNull(name) { this.getBoolean(name) }
/**
 * Reads a double and narrows it to a float, so digits beyond float precision are lost; for
 * example, 0.1 becomes the nearest float.
 */
fun ReadableMap.getFloatOrNull(name: String) = this.invokeOrNull(name) { this.getDoubleOrNull(name)?.toFloat() }
fun ReadableMap.getDoubleOrNull(name: String) = this.invokeOrNull(name) { this.getDouble(name) }
fun ReadableMap.getIntOrNull(name: String) = this.invokeOrNull(name) { this.getInt(name) }
fun ReadableMap.getStringOrNull(name: String) = this.invokeOrNull(name) { this.getString(name) }
fun ReadableMap.getArrayOrNull(name: String) = this.invokeOrNull(name) { this.getArray(name) }
fun ReadableMap.getMapOrNull(name: String) = this.invokeOrNull(name) { this.getMap(name) }
fun ReadableMap.getDynamicOrNull(name: String) = this.invokeOrNull(name) { this.getDynamic(name) }
fun ReadableMap.getTypeOrNull(name: String) = this.invokeOrNull(name) { this.getType(name) }

/**
 * Bounds are checked before isNull, so for an array of size 3 both index 3 and index -1 return
 * null without touching the array.
 */
private inline fun <R> ReadableArray.invokeOrNull(index: Int, getter: () -> R) =
    if (index < 0 || index >= this.size() || isNull(index)) null else getter()

/**
 * The as? cast only checks that the copied value is a List; the element type T is erased and is
 * not checked here.
 */
@Suppress("UNCHECKED_CAST")
inline fun <T> ReadableArray.toList(): List<T>? =
    this.toArrayList().toList() as? List<T>

fun ReadableArray.getBooleanOrNull(index: Int) = this.invokeOrNull(index) { this.getBoolean(index) }
fun ReadableArray.getFloatOrNull(index: Int) = this.invokeOrNull(index) { this.getDoubleOrNull(index)?.toFloat() }
fun ReadableArray.getDoubleOrNull(index: Int) = this.invokeOrNull(index) { this.getDouble(index) }
fun ReadableArray.getIntOrNull(index: Int) = this.invokeOrNull(index) { this.getInt(index) }
fun ReadableArray.getStringOrNull(index: Int) = this.invokeOrNull(index) { this.getString(index) }
fun ReadableArray.getArrayOrNull(index: Int) = this.invokeOrNull(index) { this.getArray(index) }
fun ReadableArray.getMapOrNull(index: Int) = this.invokeOrNull(index) { this.getMap(index) }
fun ReadableArray.getDynamicOrNull(index: Int) = this.invokeOrNull(index) { this.getDynamic(index) }
fun ReadableArray.getTypeOrNull(index: Int) = this.invokeOrNull(index) { this.getType(index) }
