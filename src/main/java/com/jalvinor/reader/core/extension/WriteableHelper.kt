/*
 * Converts Kotlin maps, pair lists, arrays, lists and Android Bundles into React Native writable
 * maps and arrays for the bridge. The builders call one another recursively, with nested arrays
 * and lists going to writableArrayOf and nested maps and Bundles going to a writableMapOf
 * overload, so nesting of any depth is copied. An optional keyTransfer renames map keys and is
 * handed down to every nested level. Any value type not listed, such as Long, raises
 * IllegalArgumentException.
 */
package com.jalvinor.reader.core.extension

import android.os.Bundle

import com.facebook.react.bridge.WritableArray
import com.facebook.react.bridge.WritableMap
import com.facebook.react.bridge.WritableNativeArray
import com.facebook.react.bridge.WritableNativeMap

/**
 * If keyTransfer returns null for a key, the original key is kept, so a transfer of { if (it ==
 * "id") "uid" else null } renames only "id". The error message still reports the original key.
 */
fun writableMapOf(map: Map<String, Any?>, keyTransfer: ((key: String) -> String?)? = null): WritableMap = WritableNativeMap().apply {
    map.forEach { (key, value) ->
        val transferedKey = keyTransfer?.invoke(key) ?: key

        when (value) {
            null -> {
                putNull(transferedKey)
            }
            is Boolean -> putBoolean(transferedKey, value)
            is Float -> putDouble(transferedKey, value.toDouble())
            is Double -> putDouble(transferedKey, value)
            is Int -> putInt(transferedKey, value)
            is String -> putString(transferedKey, value)
            is Array<*> -> putArray(transferedKey, writableArrayOf(*value, keyTransfer = keyTransfer))
            is List<*> -> putArray(transferedKey, writableArrayOf(*value.toTypedArray(), keyTransfer = keyTransfer))
            is Map<*, *> -> putMap(transferedKey, writableMapOf(value as Map<String, Any?>, keyTransfer))
            is Bundle -> putMap(transferedKey, writableMapOf(value, keyTransfer))
            is WritableMap -> putMap(transferedKey, value)
            is WritableArray -> putArray(transferedKey, value)
            else -> throw IllegalArgumentException("Unsupported value type ${value::class.java.name} for key [$key]")
        }
    }
}

/**
 * The pairs go through toMap, so when keys repeat the last pair wins: ("a" to 1, "a" to 2) gives a
 * = 2.
 */
fun writableMapOf(vararg values: Pair<String, Any?>, keyTransfer: ((key: String) -> String?)? = null): WritableMap =
    writableMapOf(values.toMap(), keyTransfer)

/**
 * Array elements have no keys, so keyTransfer is only passed on to the maps and Bundles nested
 * inside.
 */
fun writableArrayOf(vararg values: Any?, keyTransfer: ((key: String) -> String?)? = null): WritableArray = WritableNativeArray().apply {
    values.forEach {
        when (it) {
            null -> pushNull()
            is Boolean -> pushBoolean(it)
            is Float -> pushDouble(it.toDouble())
            is Double -> pushDouble(it)
            is Int -> pushInt(it)
            is String -> pushString(it)
            is Array<*> -> pushArray(writableArrayOf(*it, keyTransfer = keyTransfer))
            is List<*> -> pushArray(writableArrayOf(*it.toTypedArray(), keyTransfer = keyTransfer))
            is Map<*, *> -> pushMap(writableMapOf(it as Map<String, Any?>, keyTransfer))
            is Bundle -> pushMap(writableMapOf(it, keyTransfer))
            is WritableArray -> pushArray(it)
            is WritableMap -> pushMap(it)
            else -> throw IllegalArgumentException("Unsupported type ${it::class.java.name}")
        }
    }
}

/**
 * A null Bundle yields an empty map. Unlike the Map overload, this one throws on nested plain Maps
 * and on ready-made WritableMaps or WritableArrays.
 */
fun writableMapOf(bundle: Bundle?, keyTransfer: ((key: String) -> String?)? = null): WritableMap = WritableNativeMap().apply {
    if (bundle != null) {
        bundle.keySet().forEach {
            val key = if (keyTransfer != null) {
                keyTransfer.invoke(it) ?: it
            } else {
                it
            }

            when (val obj = bundle.get(it)) {
                null -> putNull(key)
                is Boolean -> putBoolean(key, obj)
                is Float -> putDouble(key, obj.toDouble())
                is Double -> putDouble(key, obj)
                is Int -> putInt(key, obj)
                is String -> putString(key, obj)
                is Array<*> -> putArray(key, writableArrayOf(*obj, keyTransfer = keyTransfer))
                is List<*> -> putArray(key, writableArrayOf(*obj.toTypedArray(), keyTransfer = keyTransfer))
                is Bundle -> putMap(key, writableMapOf(obj, keyTransfer))
                else -> throw IllegalArgumentException("Unsupported type ${obj::class.java.name}")
            }
        }
    }
}
