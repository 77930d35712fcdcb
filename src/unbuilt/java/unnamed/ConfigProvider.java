package unnamed;

/** Supplies an {@link ErrorLogger}. */
public interface ConfigProvider {

  ErrorLogger getConfig();
}
