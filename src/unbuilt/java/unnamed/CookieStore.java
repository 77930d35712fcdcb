package unnamed;

import java.util.List;

/** Cookie storage keyed by request URL. */
public interface CookieStore {

    /** Shared default instance. */
    SubscriptionHolder NO_COOKIES = new SubscriptionHolder();

    /** Returns the cookie values to include in a request. */
    List loadForRequest(RequestUrl url);

    /** Stores cookies sent in a response. */
    void saveFromResponse(RequestUrl url, List cookies);
}
