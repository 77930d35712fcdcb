/*
 * Shares one CodecConfigProvider, built with zero, as an interface constant.
 */
package unnamed;

public interface ConstantsHolder {
    CodecConfigProvider ZERO_VALUE = new CodecConfigProvider(0);
}
