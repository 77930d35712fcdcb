package unnamed;

/** The shared part of BrazeEventBridge, one for all bridges. */
public final class SubscriptionHolder {
}
