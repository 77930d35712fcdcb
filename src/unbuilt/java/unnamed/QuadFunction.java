package unnamed;

/**
 * Four-argument function whose arguments and result are untyped Objects.
 */
public interface QuadFunction extends BaseFunction {
    Object invoke(Object obj, Object obj2, Object obj3, Object obj4);
}
