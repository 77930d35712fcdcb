/*
 * Abstract Binder subclass implementing BinderInterface, whose DEFAULT_CODE a static initializer
 * fixes at zero.
 */
package unnamed;

import android.os.Binder;

public abstract class BinderStub extends Binder implements BinderInterface {

    public static final int DEFAULT_CODE;

    static {
        DEFAULT_CODE = 0;
    }
}
