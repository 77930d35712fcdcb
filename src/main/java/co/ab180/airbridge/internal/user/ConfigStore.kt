package co.ab180.airbridge.internal.user

/** The SDK's own flags that outlive a start: whether the first open was sent. */
interface ConfigStore {
    fun isFirstOpen(): Boolean

    fun setFirstOpen(firstOpen: Boolean)
}
