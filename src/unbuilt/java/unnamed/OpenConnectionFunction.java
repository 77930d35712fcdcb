/*
 * Function reference wrapping ConnectionHelper.openConnection. invoke parses the string as a URL,
 * opens a connection, wraps it with Firebase Performance instrumentation and returns it as an
 * HttpURLConnection.
 */
package unnamed;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.google.gson.Gson;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

import kotlin.jvm.functions.Function1;

public final class OpenConnectionFunction extends BaseFunctionReference implements Function1 {
	public static final OpenConnectionFunction OPEN_CONNECTION = new OpenConnectionFunction(1, ConnectionHelper.class, "openConnection", "openConnection(Ljava/lang/String;)Ljava/net/HttpURLConnection;", 1);

	@Override
	public final Object invoke(Object obj) {
		try {
			String spec = (String)obj;
			// getClass forces a NullPointerException for a null spec before parsing.
			spec.getClass();
			Gson gson = ConnectionHelper.gson;
			URL url = new URL(spec);
			URLConnection connection = (URLConnection)FirebasePerfUrlConnection.instrument(url.openConnection());
			connection.getClass();
			// A URL whose connection is not an HttpURLConnection fails this cast. Checked errors
			// such as MalformedURLException are rethrown undeclared.
			return (HttpURLConnection)connection;
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	public OpenConnectionFunction(int i, Class cls, String str, String str2, int i2) {
		super(i, cls, str, str2, i2);
	}

	// Rethrows checked exceptions without declaring them.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
