package co.vellezo.offerwall.base

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

// Observes the LiveData and forwards only non-null values.
fun <T> LiveData<T>.observeValue(lifecycleOwner: LifecycleOwner, onChanged: (T) -> Unit) {
    observe(lifecycleOwner, FunctionObserverAdapter2(NonNullObserverFunction(onChanged)))
}
