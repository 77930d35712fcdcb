/*
 * An enum constant that reports its integer code, as LogEnvironment does.
 */
package unnamed;

public interface CodedEnum {
    int getCode();
}
