/*
 * Declares what a DRM backend must offer: building key and provisioning requests, applying server
 * responses, restoring, removing and querying keys, reporting secure-decoder needs and session
 * limits, and closing sessions and releasing resources. onSessionEvent is the only method with a
 * default, and that default does nothing, so implementers may ignore session events.
 */
package unnamed;

import android.media.DeniedByServerException;
import android.media.MediaDrmException;
import android.media.NotProvisionedException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface DrmPlugin {

  default void onSessionEvent(byte[] keyId, SessionEvent event) {}

  Map queryKeyStatus(byte[] sessionId);

  KeyRequest getKeyRequest(byte[] scope, List schemeData, int keyType, HashMap optionalParameters) throws NotProvisionedException;

  byte[] provideKeyResponse(byte[] scope, byte[] response) throws DeniedByServerException, NotProvisionedException;

  byte[] provisionDevice() throws MediaDrmException;

  void restoreKeys(byte[] sessionId, byte[] keySetId);

  void removeKeys(byte[] response) throws DeniedByServerException;

  void setListener(DrmListener listener);

  KeyRequestFactory getKeyRequestFactory();

  ProvisionRequest getProvisionRequest(
    byte[] sessionId
  );

  boolean requiresSecureDecoder(String mimeType, byte[] sessionId);

  void release();

  void closeSession(byte[] sessionId);

  int getMaxSessionCount();
}
