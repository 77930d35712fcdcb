/*
 * Logging environments, each carrying the integer code that getCode reports; codes 0 to 3 follow
 * declaration order.
 */
package unnamed;

public enum LogEnvironment implements CodedEnum {
    LOG_ENVIRONMENT_UNKNOWN(0),
    LOG_ENVIRONMENT_AUTOPUSH(1),
    LOG_ENVIRONMENT_STAGING(2),
    LOG_ENVIRONMENT_PROD(3);
    
    public final int code;

    LogEnvironment(int code) {
        this.code = code;
    }

    @Override
    public final int getCode() {
        return this.code;
    }
}
