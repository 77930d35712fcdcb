/*
 * Pairs a value with the value it replaced, for one change.
 */
package com.jalvinor.reader.core

data class Change<T>(val newValue: T, val oldValue: T)
