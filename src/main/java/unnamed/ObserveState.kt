package unnamed

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import co.vellezo.offerwall.base.observeValue

/** Observes a view model's state while [owner] is active, passing on each non-null value. */
fun <T> observeState(liveData: LiveData<T>, owner: LifecycleOwner, onChanged: (T) -> Unit) =
    liveData.observeValue(owner, onChanged)
