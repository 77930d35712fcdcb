/*
 * The config that a TextContainer supplies; its callers read no member of it.
 */
package unnamed;

public interface PropsConfig {
}
