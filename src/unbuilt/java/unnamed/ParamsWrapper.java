package unnamed;

/**
 * Adds no behaviour of its own; passes params straight to BaseWrapper.
 */
public final class ParamsWrapper extends BaseWrapper {
    public ParamsWrapper(Params params) {
        super(params);
    }
}
