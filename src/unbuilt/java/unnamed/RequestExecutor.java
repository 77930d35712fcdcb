/*
 * Declares request creation for a URL, plus access to a stored failure.
 */
package unnamed;

public interface RequestExecutor extends Executable {
   Response createRequest(String url, Request request, boolean flag, Listener listener);

   Exception getFailure();
}
