/*
 * One class stands in for many small callbacks from media, Facebook, Firebase, Glide, protobuf and
 * React Native code. Each instance carries an integer variant, fixed at construction. The methods
 * that switch on it use the variant to pick what they build or enable, while the other callbacks
 * act the same for every instance. A set of static helpers only builds an exception from their
 * arguments and throws it, so a call site can fail in a single call. The variant is final and
 * nothing else is stored, so instances share no mutable state.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.activity.result.ActivityResultCallback;
import androidx.media3.exoplayer.drm.DummyExoMediaDrm;
import androidx.media3.exoplayer.drm.ExoMediaDrm;
import androidx.media3.exoplayer.drm.FrameworkMediaDrm;
import androidx.media3.exoplayer.drm.UnsupportedDrmException;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.metadata.id3.Id3Decoder;
import androidx.media3.extractor.mp4.FragmentedMp4Extractor;
import androidx.media3.extractor.mp4.Mp4Extractor;

import com.bumptech.glide.util.GlideSuppliers;
import com.facebook.CallbackManager;
import com.facebook.cache.common.CacheKey;
import com.facebook.common.internal.Predicate;
import com.facebook.hermes.intl.JSRangeErrorException;
import com.facebook.internal.FeatureManager;
import com.facebook.internal.instrument.ExceptionAnalyzer;
import com.facebook.internal.instrument.anrreport.ANRHandler;
import com.facebook.internal.instrument.crashreport.CrashHandler;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;
import com.facebook.internal.instrument.errorreport.ErrorReportHandler;
import com.facebook.internal.instrument.threadcheck.ThreadCheckHandler;
import com.facebook.react.views.safeareaview.ReactSafeAreaViewManager;
import com.facebook.react.views.textinput.ReactTextInputManager;
import com.facebook.react.views.unimplementedview.ReactUnimplementedViewManager;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.sessions.FirebaseSessionsRegistrar;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;

import java.io.IOException;
import java.util.UUID;
import java.util.function.Consumer;
import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

import net.ixleria.comic.MainApplication;

public final class MultiModuleHandler implements
  ExtractorsFactory, Id3Decoder.FramePredicate, ComponentFactory, ExoMediaDrm.Provider, MessageSerializer, Continuation,
  OnFailureListener, Predicate, FeatureManager.Callback,
  Consumer, ActivityResultCallback, GlideSuppliers.GlideSupplier, Provider {

  // Selects which of the shared callbacks this instance performs.
  public final int variant;

  /**
   * A value that matches no case falls into each method's default branch, so variant 9 yields
   * Mp4Extractor, ReactSafeAreaViewManager, ANR reports and the registrar's first component.
   */
  public MultiModuleHandler(int variant) {
    this.variant = variant;
  }

  /**
   * The context argument is ignored; this constructor only fixes the variant at 9, which reaches
   * the default branch of every switch in the class.
   */
  public MultiModuleHandler(Context self) {
    this.variant = 9;
  }

  /**
   * Always throws and never returns; the message is prefix then arg, so a null arg with prefix
   * "bad: " gives "bad: null".
   */
  public static void throwIllegalArgument(Object arg, String prefix) {
    throw new IllegalArgumentException(
      prefix + arg);
  }

  /**
   * The message puts prefix first and then arg1 and arg2, which is not the parameter order.
   */
  public static void throwIllegalArgumentPair(Object arg1, String prefix, Object arg2) {
    throw new IllegalArgumentException(
      prefix + arg1 + arg2);
  }

  public static void throwRangeError(String message) throws JSRangeErrorException {
    throw new JSRangeErrorException(message);
  }

  /**
   * The four values are appended in order with no separators between them.
   */
  public static void throwIllegalArgumentFields(String prefix, Object first, Object second, Object third, Object fourth) {
    throw new IllegalArgumentException(prefix + first + second + third + fourth);
  }

  public static void throwIllegalStateCause(String msg, Throwable cause) {
    throw new IllegalStateException(msg, cause);
  }

  /**
   * The caller's builder is changed by both appends before the throw, and its whole text,
   * including anything already in it, becomes the message.
   */
  public static void throwIllegalStateBuilder(StringBuilder sb, Object first, Object second) {
    sb.append(first);
    sb.append(second);
    throw new IllegalStateException(sb.toString());
  }

  /**
   * Wraps any throwable, checked ones included, so callers without a throws clause can still pass
   * it on.
   */
  public static void rethrowUnchecked(Throwable cause) {
    throw new RuntimeException(cause);
  }

  public static void throwIllegalState(Object value, String prefix) {
    throw new IllegalStateException(prefix + value);
  }

  /**
   * AssertionError is an Error, so handlers that catch only Exception will not stop it.
   */
  public static void throwAssertion(Object first, String prefix, Object second) {
    throw new AssertionError(prefix + first + second);
  }

  public static void throwDataExceptionFor(Object value, String prefix) {
    throw new DataException(prefix + value);
  }

  public static void throwDataException(Object value, String prefix) {
    throw new DataException(prefix + value);
  }

  /**
   * A non-ExecutorService argument throws ClassCastException; shutdown lets already submitted
   * tasks run but refuses new ones.
   */
  @Override
  public void accept(Object obj) {
    ((ExecutorService) obj).shutdown();
  }

  @Override
  public Object serialize(Object target) {
    GeneratedMessageLite msg = (GeneratedMessageLite) target;
    AbstractMessageLite writeable = msg;
    try {
      // The buffer is sized exactly from getSerializedSize, so a stream that ends with space left
      // means fewer bytes were written than computed.
      byte[] buffer = new byte[writeable.getSerializedSize()];
      CodedOutputStream stream = CodedOutputStream.newInstance(buffer, 0, buffer.length);
      writeable.writeTo(stream);
      if (stream.spaceLeft() != 0) {
        throw new IllegalStateException("Did not write as much data as expected.");
      }
      return buffer;
    } catch (IOException e) {
      // IOException is checked and serialize declares none, so it is rethrown unchecked with the
      // cause kept.
      throw new RuntimeException("Serializing " + GeneratedMessageLite.class.getName()
        + " to a byte array threw an IOException (should never happen).", e);
    }
  }

  /**
   * Rejects every frame, whatever its major version and ID bytes.
   */
  @Override
  public boolean evaluate(int s, int e, int c, int m1, int m2) {
    return false;
  }

  @Override
  public Object then(Task task) throws IOException {
    // getResult rethrows the task's IOException if it failed with one; a successful null result is
    // treated as service unavailable.
    Bundle bundle = (Bundle) ((Task<?>) task).getResult(IOException.class);
    if (bundle == null) {
      throw new IOException("SERVICE_NOT_AVAILABLE");
    }
    // A registration id wins over an unregistered value, and either one is returned before the
    // error field is read.
    String token = bundle.getString("registration_id");
    if (token != null) {
      return token;
    }
    String unregistered = bundle.getString("unregistered");
    if (unregistered != null) {
      return unregistered;
    }
    String error = bundle.getString("error");
    // "RST" is mapped to INSTANCE_ID_RESET, and any other non-null error text becomes the
    // exception message as it is.
    if ("RST".equals(error)) {
      throw new IOException("INSTANCE_ID_RESET");
    }
    if (error != null) {
      throw new IOException(error);
    }
    // Reached only when the bundle has none of the three keys; the new Throwable puts the caller's
    // stack into the log.
    Log.w("FirebaseMessaging",
      "Unexpected response: " + bundle, new Throwable());
    throw new IOException("SERVICE_NOT_AVAILABLE");
  }

  @Override
  public Extractor[] createExtractors() {
    // Only variant 2 gets FragmentedMp4Extractor; every other variant gets Mp4Extractor.
    switch (variant) {
      case 2:
        return new Extractor[] {new FragmentedMp4Extractor()};
      default:
        return new Extractor[] {new Mp4Extractor()};
    }
  }

  @Override
  public Object get() {
    // Variant 8 returns a Boolean rather than a view manager, so callers must know which variant
    // they hold.
    switch (variant) {
      case 28:
        return new ReactUnimplementedViewManager();
      case 27:
        return new ReactTextInputManager();
      case 8: {
        int apiLevel = Build.VERSION.SDK_INT;
        // Only API level 34 can need the workaround; every other level returns false without
        // creating a bitmap.
        boolean needsWorkaround = (apiLevel == 34);
        if (apiLevel == 34) {
          // A failed hardware copy of a tiny bitmap marks devices that need the workaround.
          Bitmap src = Bitmap.createBitmap(1, 1, Bitmap.Config.ALPHA_8);
          Bitmap test = src.copy(Bitmap.Config.HARDWARE, false);
          // The source is recycled right after the copy attempt, and the copy too when it exists,
          // so the probe keeps no bitmap alive.
          src.recycle();
          needsWorkaround = (test == null);
          // Level 2 is Log.VERBOSE, so the result is logged only when verbose logging is enabled
          // for this tag.
          if (Log.isLoggable("GainmapWorkaroundCalc", 2)) {
            Log.v("GainmapWorkaroundCalc", "calculateNeedsGainmapDecodeWorkaround=" + needsWorkaround);
          }
          if (test != null) {
            test.recycle();
          }
        }
        return needsWorkaround;
      }
      default:
        return new ReactSafeAreaViewManager();
    }
  }

  @Override
  public ExoMediaDrm acquireExoMediaDrm(UUID arg) {
    UnsupportedDrmException failure;
    try {
      // Only UnsupportedDrmException is caught here; any other exception from newInstance passes
      // up to the caller.
      return FrameworkMediaDrm.newInstance(arg);
    } catch (UnsupportedDrmException e) {
      failure = e;
    }
    androidx.media3.common.util.Log.w("FrameworkMediaDrm",
      "Failed to instantiate a FrameworkMediaDrm for uuid: " + arg + ".");
    // Any exception while creating FrameworkMediaDrm is logged, and a DummyExoMediaDrm is returned
    // instead of throwing.
    ExoMediaDrm result = new DummyExoMediaDrm();
    return result;
  }

  @Override
  public void onActivityResult(Object obj) {
    // The login button's result callback has nothing to do.
    CallbackManager.ActivityResultParameters result = (CallbackManager.ActivityResultParameters) obj;
  }

  @Override
  public void onCompleted(boolean success) {
    // Variant 15 enables error reports, 16 crash reports, and every other variant ANR reports.
    if (!success) {
      // A false result enables nothing for any variant.
      return;
    }
    switch (variant) {
      case 15:
        ErrorReportHandler.enable();
        break;
      case 16:
        CrashHandler.Companion.enable();
        // Crash shield and thread checks are turned on only in variant 16, after the crash
        // handler, and each needs its own feature flag.
        if (FeatureManager.isEnabled(FeatureManager.Feature.CrashShield)) {
          ExceptionAnalyzer.enable();
          CrashShieldHandler.enable();
        }
        if (FeatureManager.isEnabled(FeatureManager.Feature.ThreadCheck)) {
          ThreadCheckHandler.enable();
        }
        break;
      default:
        ANRHandler.enable();
        break;
    }
  }

  @Override
  public void onFailure(Exception e) {
    int flag = MainApplication.defaultFlag;
    // The failure is only logged with its exception; no retry is made here.
    Log.w("ComicApp", "Failed to get FCM token for Braze registration", e);
  }

  @Override
  public Object create(ComponentContainer container) {
    // Variant 0 uses the registrar's second component factory; every other variant its first.
    switch (variant) {
      case 0:
        // A new registrar is built on every call and only the chosen component's factory is used;
        // index 1 needs the registrar to list at least two components.
        return new FirebaseSessionsRegistrar().getComponents().get(1).getFactory().create(container);
      default:
        return new FirebaseSessionsRegistrar().getComponents().get(0).getFactory().create(container);
    }
  }

  @Override
  public boolean apply(Object ref) {
    // Throws ClassCastException unless the argument is a CacheKey; every key matches.
    CacheKey key = (CacheKey) ref;
    return true;
  }
}
