/*
 * Runs key and provisioning requests for a managed DRM session on a background looper. It posts
 * the response, or the error, to the session's response handler under the same message code. A
 * failed load may be retried by sending a copy of the message again after a delay taken from the
 * session's retry policy. The released flag is checked under this handler's lock before both
 * retries and delivery, so once it is set nothing further is sent.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.util.Pair;

import java.io.IOException;

public final class DrmRequestHandler extends Handler {

        public boolean released;

        public final ManagedDrmSession session;

        public DrmRequestHandler(ManagedDrmSession session, Looper backgroundLooper) {
            super(backgroundLooper);
            this.session = session;
        }

        @Override
        public final void handleMessage(Message msg) {
            // msg.obj must be a RequestTask, and msg.what decides how its request field is cast.
            RequestTask request = (RequestTask) msg.obj;
            Object responseOrError;
            try {
                switch (msg.what) {
                    case 1: // provisioning request
                        responseOrError =
                                session.drmCallback.executeProvisionRequest(
                                        (ProvisionRequest) request.request);
                        break;
                    case 2: // key request
                        responseOrError =
                                session.drmCallback.executeKeyRequest(
                                        session.schemeUuid,
                                        (KeyRequest) request.request);
                        break;
                    default:
                        // An unknown code is caught by the generic catch below, logged, and
                        // delivered as the error.
                        throw new RuntimeException();
                }
            } catch (LoadFailedException e) {
                // When a retry has been scheduled, this run delivers nothing; the resent copy
                // delivers later.
                if (shouldRetry(msg, e)) {
                    return;
                }
                responseOrError = e;
            } catch (Exception e) {
                Coroutines.warn("DefaultDrmSession", "Key/provisioning request produced an unexpected exception. Not retrying.", e);
                responseOrError = e;
            }

            // getClass throws if the session has no retry policy, before any result is posted.
            session.retryPolicy.getClass();
            synchronized (this) {
                if (!released) {
                    // The original request is paired with its outcome so the receiver can match
                    // them.
                    session.responseHandler.obtainMessage(msg.what,
                            Pair.create(request.request, responseOrError)).sendToTarget();
                }
            }
        }

        private boolean shouldRetry(Message msg, LoadFailedException e) {
            RequestTask request = (RequestTask) msg.obj;
            // Tasks not marked retryable fail on their first error.
            if (!request.allowRetry) {
                return false;
            }
            // The count lives on the shared task, so it keeps growing across resent copies. If the
            // policy returns 3, errors 1 to 3 can be retried and the fourth is delivered.
            int errorCount = ++request.errorCount;
            if (errorCount > session.retryPolicy.getMinimumRetryCount(3)) {
                return false;
            }

            // The event id source is touched and the timestamps are read, but none of them is used.
            Object idSource = LoadEvent.idSource;
            SystemClock.elapsedRealtime();
            SystemClock.elapsedRealtime();

            // Non-IO causes are wrapped so the policy always gets an IOException.
            IOException ioException =
                    e.getCause() instanceof IOException
                            ? (IOException) e.getCause()
                            : new UnexpectedRequestException(e.getCause());
            long retryDelayMs =
                    session.retryPolicy.getRetryDelayMs(
                            new RetryInfo(
                                    ioException,
                                    errorCount,
                                    8));
            // The policy returns this value to stop retrying.
            if (retryDelayMs == -9223372036854775807L) {
                return false;
            }

            synchronized (this) {
                if (!released) {
                    // The looper recycles msg once handleMessage returns, so a fresh copy that
                    // points to the same task is queued.
                    sendMessageDelayed(Message.obtain(msg), retryDelayMs);
                    return true;
                }
            }
            // Once released, no retry is sent, and the caller's own released check also drops the
            // result.
            return false;
        }
    }
