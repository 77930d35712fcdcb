/*
 * Single-method interface that supplies a PropsConfig to its callers.
 */
package unnamed;

public interface TextContainer {
    PropsConfig getConfig();
}
