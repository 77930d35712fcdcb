package unnamed;

/** The base that FallbackAdapter extends (written from FallbackAdapter, which adds and calls nothing). */
public abstract class ValueAdapter {
}
