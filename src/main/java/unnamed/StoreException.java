package unnamed;

/** A store answer that the purchase code cannot use. */
public class StoreException extends Exception {
    public StoreException(String message) {
        super(message);
    }

    /** The store named no country for the account. */
    public static final class NoCountryCode extends StoreException {
        public NoCountryCode(String message) {
            super(message);
        }
    }
}
