/*
 * Reaches the Facebook SDK's deferred app link lookup through reflection, so the SDK is needed
 * only at run time. fetchDeferredAppLinkData wraps a CompletionHandler in a dynamic proxy that
 * implements the SDK's callback interface, then passes the proxy to the SDK's static fetch method.
 * When the SDK calls back, the proxy routes to CompletionHandler.invoke. That method wraps the raw
 * result in an AppLinkData, whose getTargetUri reads the link reflectively.
 */
package co.ab180.airbridge.core.thirdparty.facebook.applinks;

import android.content.Context;
import android.net.Uri;

import co.ab180.airbridge.core.thirdparty.common.reflection.ReflectionException;
import co.ab180.airbridge.core.thirdparty.common.reflection.ReflectionListener;
import co.ab180.airbridge.core.thirdparty.common.reflection.ReflectionObject;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class AppLinkData extends ReflectionObject {
    private static final String className = "com.facebook.applinks.AppLinkData";
    private static final String fetchMethodName = "fetchDeferredAppLinkData";
    private static final String getTargetUriMethodName = "getTargetUri";

    private AppLinkData(Object rawAppLinkData) {
        super(className, rawAppLinkData);
    }


    public static void fetchDeferredAppLinkData(Context context, final CompletionHandler handler) {
        try {
            Class listenerClass = Class.forName(CompletionHandler.className);
            // The proxy implements the SDK interface loaded above and forwards every call to
            // handler, which is passed here as the InvocationHandler.
            Object listener = Proxy.newProxyInstance(
                    listenerClass.getClassLoader(),
                    new Class[]{listenerClass},
                    handler
            );
            Object[] params = {
                    context,
                    listener
            };

            Class[] paramClasses =
                    {
                            Context.class,
                            listenerClass
                    };

            // Calls the SDK's static fetchDeferredAppLinkData(Context, CompletionHandler).
            // callStaticWithArgs reports and swallows any failure, and in that case handler is
            // never called.
            ReflectionObject.callStaticWithArgs(className, fetchMethodName, paramClasses, params);

        } catch (ClassNotFoundException e) {
            unnamed.CastErrorReporter.report(e);
        }
    }


    public Uri getTargetUri() {
        Uri result = null;
        try {
            // Null when lookup or the call fails, because invokeMethod reports the error and
            // returns null.
            result = (Uri) invokeMethod(getTargetUriMethodName);
        } catch (ReflectionException ignored) { }

        return result;
    }


    abstract public static class CompletionHandler extends ReflectionListener {
        final static String className = "com.facebook.applinks.AppLinkData$CompletionHandler";

        /**
         * Define the behavior after the AppLinkData is fetched.
         *
         * @param appLinkData The AppLinkData, or null if none was fetched.
         */
        abstract public void onDeferredAppLinkDataFetched(AppLinkData appLinkData);

        /**
         * Every proxied method, whatever its name, is treated as the fetch callback, with its
         * first argument as the raw data. A null argument reaches the handler as null. An
         * exception before the callback, such as a type mismatch in the wrapper constructor, is
         * swallowed and the handler is skipped.
         */
        @Override
        public Object invoke(Object proxy, Method method, Object[] args) {
            try {
                Object rawAppLinkData = args[0];
                AppLinkData appLinkData = (rawAppLinkData != null) ? new AppLinkData(rawAppLinkData) : null;
                if (appLinkData == null) {
                    onDeferredAppLinkDataFetched(null);
                } else {
                    onDeferredAppLinkDataFetched(appLinkData);
                }
            } catch (Exception ignored) {
            }

            return null;
        }
    }
}
