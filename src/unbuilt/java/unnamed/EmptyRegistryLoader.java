package unnamed;

public final class EmptyRegistryLoader implements RegistryProvider {
    // Resolves the shared empty registry once, preferring the one supplied by the optional factory class.
    static {
        if (RegistryHolder.instance == null) {
            synchronized (RegistryHolder.class) {
                if (RegistryHolder.instance == null) {
                    Class<?> factoryClass = RegistryFactory.implClass;
                    RegistryHolder registryHolder = null;
                    if (factoryClass != null) {
                        try {
                            registryHolder = (RegistryHolder) factoryClass.getDeclaredMethod("getEmptyRegistry").invoke(null);
                        } catch (Exception e) {
                            // Falls back to the built-in empty registry below.
                        }
                    }
                    RegistryHolder.instance = registryHolder == null ? RegistryHolder.empty : registryHolder;
                }
            }
        }
    }
}
