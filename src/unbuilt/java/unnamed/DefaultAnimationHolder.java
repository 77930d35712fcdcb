/*
 * Exposes mk6.z as one static constant, fixed at class load.
 */
package unnamed;

public abstract class DefaultAnimationHolder {

    public static final ql2 defaultAnimation = mk6.z;
}
