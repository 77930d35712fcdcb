package unnamed;

public final class ResolvableConnectionException extends Exception {
    public final xu0 connectionResult;

    public ResolvableConnectionException(xu0 result) {

        // Requires b to be nonzero and c to be non-null. Otherwise construction fails before
        // connectionResult is set.
        ArgumentChecks.require("ResolvableConnectionException can only be created with a connection result containing a resolution.", result.b != 0 && result.c != null);
        this.connectionResult = result;
    }
}
