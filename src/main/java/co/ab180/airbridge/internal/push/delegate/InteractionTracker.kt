/*
 * Records click and impression interactions for an event category, reporting the outcome through
 * optional callbacks and returning a Boolean.
 */
package co.ab180.airbridge.internal.push.delegate

import co.ab180.airbridge.common.OnFailure
import co.ab180.airbridge.common.OnSuccess

internal interface InteractionTracker {
    fun click(eventCategory: String, onSuccess: OnSuccess<Unit>? = null, onFailure: OnFailure? = null): Boolean

    fun impression(eventCategory: String, onSuccess: OnSuccess<Unit>? = null, onFailure: OnFailure? = null): Boolean
}
