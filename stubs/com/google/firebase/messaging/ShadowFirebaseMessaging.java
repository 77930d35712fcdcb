/*
 * Stand-in for the push service (Firebase Cloud Messaging), which is not rebuilt: a Robolectric
 * shadow that the tests and the start load. It hands out this install's push token where the app
 * asks for one; while the service is unavailable, each fetch fails as the real one does offline.
 */
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.events.Subscriber;
import com.google.firebase.iid.internal.FirebaseInstanceIdInternal;
import com.google.firebase.inject.Provider;
import java.io.IOException;
import java.util.UUID;
import java.util.concurrent.Executor;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

@Implements(FirebaseMessaging.class)
public class ShadowFirebaseMessaging {
  private static FirebaseMessaging instance;
  private static String token;
  /** While true, the push service cannot be reached. */
  public static boolean unavailable;

  @Implementation
  protected void __constructor__(FirebaseApp app, FirebaseInstanceIdInternal iid, Provider transport,
      Subscriber subscriber, Metadata metadata, GmsRpc rpc, Executor taskExecutor, Executor initExecutor,
      Executor fileExecutor) {}

  @Implementation
  protected static FirebaseMessaging getInstance() {
    if (instance == null) {
      instance = Shadow.newInstance(FirebaseMessaging.class,
          new Class<?>[] {FirebaseApp.class, FirebaseInstanceIdInternal.class, Provider.class, Subscriber.class,
              Metadata.class, GmsRpc.class, Executor.class, Executor.class, Executor.class},
          new Object[9]);
    }
    return instance;
  }

  @Implementation
  protected Task<String> getToken() {
    if (unavailable) {
      return Tasks.forException(new IOException("SERVICE_NOT_AVAILABLE"));
    }
    if (token == null) {
      token = UUID.randomUUID().toString();
    }
    return Tasks.forResult(token);
  }
}
