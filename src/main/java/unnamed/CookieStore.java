package unnamed;

import java.util.List;

import okhttp3.HttpUrl;

/** Cookie storage keyed by request URL. */
public interface CookieStore {

    /** Shared default instance. */
    SubscriptionHolder NO_COOKIES = new SubscriptionHolder();

    /** Returns the cookie values to include in a request. */
    List loadForRequest(HttpUrl url);

    /** Stores cookies sent in a response. */
    void saveFromResponse(HttpUrl url, List cookies);
}
