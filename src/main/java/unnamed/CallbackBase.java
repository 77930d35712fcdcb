package unnamed;

/** The callback type that ThrowableCallback narrows to a Throwable argument (written from it; it calls no member). */
public interface CallbackBase {
}
