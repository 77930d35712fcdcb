/*
 * Exception that carries an integer errorCode set by its constructors, along with a message and,
 * in one constructor, a NetworkException cause passed to BaseException.
 */
package unnamed;

public class NetworkException extends BaseException {
    
    public final int errorCode;
    
    public NetworkException(String message, int errorCode) {
        super(message, errorCode);
        this.errorCode = -1;
    }
    
    public NetworkException(int errorCode, String message, NetworkException cause) {
        super(message, cause);
        this.errorCode = errorCode;
    }

    public NetworkException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public NetworkException(int errorCode, int messageCode, String message) {
        super(message, 2);
        this.errorCode = errorCode;
    }

}
