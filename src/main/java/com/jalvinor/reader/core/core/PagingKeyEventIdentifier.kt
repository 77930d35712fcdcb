/*
 * Decides whether a key event asks for the previous or next page or for scrolling up or down. Only
 * key-down events match; keys fall into left, right, up and down groups, a reverse flag swaps one
 * pair, and volume keys join in only when the subclass turns on isVolumeKeyPagingEnabled.
 */
package com.jalvinor.reader.core.core

import android.view.KeyEvent
import android.view.KeyEvent.ACTION_DOWN
import android.view.KeyEvent.KEYCODE_A
import android.view.KeyEvent.KEYCODE_D
import android.view.KeyEvent.KEYCODE_DPAD_DOWN
import android.view.KeyEvent.KEYCODE_DPAD_LEFT
import android.view.KeyEvent.KEYCODE_DPAD_RIGHT
import android.view.KeyEvent.KEYCODE_DPAD_UP
import android.view.KeyEvent.KEYCODE_H
import android.view.KeyEvent.KEYCODE_J
import android.view.KeyEvent.KEYCODE_K
import android.view.KeyEvent.KEYCODE_L
import android.view.KeyEvent.KEYCODE_MOVE_END
import android.view.KeyEvent.KEYCODE_MOVE_HOME
import android.view.KeyEvent.KEYCODE_PAGE_DOWN
import android.view.KeyEvent.KEYCODE_PAGE_UP
import android.view.KeyEvent.KEYCODE_S
import android.view.KeyEvent.KEYCODE_SPACE
import android.view.KeyEvent.KEYCODE_VOLUME_DOWN
import android.view.KeyEvent.KEYCODE_VOLUME_UP
import android.view.KeyEvent.KEYCODE_W

internal abstract class PagingKeyEventIdentifier {

    protected abstract val isVolumeKeyPagingEnabled: Boolean

    /**
     * Up-group keys always mean the previous page whatever isHorizontalReverse says; with reverse
     * set, right keys go back and left keys go forward.
     */
    fun isForViewingPrevPage(event: KeyEvent, isHorizontalReverse: Boolean): Boolean {
        val action = event.action
        val keyCode = event.keyCode
        return action == ACTION_DOWN && (
            (isVolumeKeyPagingEnabled && keyCode == KEYCODE_VOLUME_UP) ||
            (isLeftKey(keyCode) && !isHorizontalReverse) ||
            (isRightKey(keyCode) && isHorizontalReverse) ||
            (isUpKey(keyCode))
        )
    }

    fun isForViewingNextPage(event: KeyEvent, isHorizontalReverse: Boolean): Boolean {
        val action = event.action
        val keyCode = event.keyCode
        return action == ACTION_DOWN && (
            (isVolumeKeyPagingEnabled && keyCode == KEYCODE_VOLUME_DOWN) ||
            (isRightKey(keyCode) && !isHorizontalReverse) ||
            (isLeftKey(keyCode) && isHorizontalReverse) ||
            (isDownKey(keyCode))
        )
    }

    /**
     * Left and right keys never scroll, and volume up scrolls up even when isVerticalReverse is
     * set, since only the direction keys swap.
     */
    fun isForScrollingUp(event: KeyEvent, isVerticalReverse: Boolean): Boolean {
        val action = event.action
        val keyCode = event.keyCode
        return action == ACTION_DOWN && (
            (isVolumeKeyPagingEnabled && keyCode == KEYCODE_VOLUME_UP) ||
            (isUpKey(keyCode) && !isVerticalReverse) ||
            (isDownKey(keyCode) && isVerticalReverse)
        )
    }

    fun isForScrollingDown(event: KeyEvent, isVerticalReverse: Boolean): Boolean {
        val action = event.action
        val keyCode = event.keyCode
        return action == ACTION_DOWN && (
            (isVolumeKeyPagingEnabled && keyCode == KEYCODE_VOLUME_DOWN) ||
            (isDownKey(keyCode) && !isVerticalReverse) ||
            (isUpKey(keyCode) && isVerticalReverse)
        )
    }

    /**
     * Page up is grouped with left and page down with right, so in reversed horizontal mode page
     * up turns forward.
     */
    private fun isLeftKey(keyCode: Int): Boolean {
        return keyCode in arrayOf(KEYCODE_PAGE_UP, KEYCODE_DPAD_LEFT, KEYCODE_A, KEYCODE_H)
    }

    private fun isRightKey(keyCode: Int): Boolean {
        return keyCode in arrayOf(KEYCODE_PAGE_DOWN, KEYCODE_DPAD_RIGHT, KEYCODE_D, KEYCODE_L)
    }

    private fun isUpKey(keyCode: Int): Boolean {
        return keyCode in arrayOf(KEYCODE_MOVE_HOME, KEYCODE_DPAD_UP, KEYCODE_W, KEYCODE_K)
    }

    /**
     * Space is a down key, so it turns to the next page and scrolls down unless vertical reverse
     * is set.
     */
    private fun isDownKey(keyCode: Int): Boolean {
        return keyCode in arrayOf(KEYCODE_SPACE, KEYCODE_MOVE_END, KEYCODE_DPAD_DOWN, KEYCODE_S, KEYCODE_J)
    }

    /**
     * Checks only the key code and ignores isVolumeKeyPagingEnabled.
     */
    companion object {
        fun isVolumeKey(keyCode: Int) = keyCode == KEYCODE_VOLUME_UP ||
            keyCode == KEYCODE_VOLUME_DOWN
    }
}
