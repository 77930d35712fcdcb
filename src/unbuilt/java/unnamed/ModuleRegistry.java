/*
 * Loading the class calls a() once on a fresh ug2.
 */
package unnamed;

public final class ModuleRegistry extends BaseModule {

    static {
        new ug2().a();
    }

    public ModuleRegistry(ug2 imageServiceRegistry) {
        super(imageServiceRegistry);
    }

}
