/*
 * Combines several unrelated providers in one class, where the integer mode selects the result of
 * the mode-dependent methods: event names, display strings and default measurement config values.
 * The static constants with modes 18 through 29 each pick one config value in
 * getDefaultConfigValue. The static helpers create a MediaCodec by name under a trace section and
 * map string spellings to SubResponseCode values. createDecoder builds on createCodec to configure
 * and start a decoder and wrap it in a MediaCodecAdapter. The other interface methods ignore mode
 * and either delegate or cast their argument to a platform type.
 */
package unnamed;

import android.content.Context;
import android.media.MediaCodec;
import android.media.MediaCrypto;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.os.Trace;
import android.view.Surface;

import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class CodecConfigProvider implements MediaInitializer, PayloadExtractor, CodecAdapterFactory,
        EventNameProvider, MessageInfoSource, ConfigValueSupplier,
        EventHandlerNameProvider, SourceDescriptor, ComponentCreator, FlagSupplier {
  public static CodecConfigProvider sharedInstance;
  /**
   * Each constant below fixes a mode from 18 to 29, and getDefaultConfigValue turns that mode into
   * one flag read. Modes 18 and 29 both land in its default branch.
   */
  public static final CodecConfigProvider CONFIG_URL_SCHEME = new CodecConfigProvider(18);
  public static final CodecConfigProvider FEATURE_FLAG = new CodecConfigProvider(19);
  public static final CodecConfigProvider EVENTS_CACHED_IN_NO_DATA_MODE = new CodecConfigProvider(20);
  public static final CodecConfigProvider MAX_ERROR_EVENTS_PER_DAY = new CodecConfigProvider(21);
  public static final CodecConfigProvider MAX_STORED_EVENTS_PER_APP = new CodecConfigProvider(22);
  public static final CodecConfigProvider SGTM_BACKOFF_HTTP_CODES = new CodecConfigProvider(23);
  public static final CodecConfigProvider SGTM_BATCH_RETRY_INTERVAL = new CodecConfigProvider(24);
  public static final CodecConfigProvider SGTM_BATCHES_RETRIEVAL_LIMIT = new CodecConfigProvider(25);
  public static final CodecConfigProvider SGTM_LONG_QUEUING_THRESHOLD = new CodecConfigProvider(26);
  public static final CodecConfigProvider UPLOAD_INTERVAL = new CodecConfigProvider(27);
  public static final CodecConfigProvider ALARM_MANAGER_MINIMUM_INTERVAL = new CodecConfigProvider(28);
  public static final CodecConfigProvider CONFIG_URL_SCHEME_FALLBACK = new CodecConfigProvider(29);
  /**
   * Selector read by getEventName, getEventHandlerName, toString and getDefaultConfigValue. It is
   * final, so an instance keeps the same behavior for its lifetime.
   */
  public final int mode;

  /**
   * Ignores the context and sets mode 12. None of the mode switches names 12, so such an instance
   * gets the default branch of each.
   */
  public CodecConfigProvider(Context context) {
    this.mode = 12;
  }

  public CodecConfigProvider(int mode) {
    this.mode = mode;
  }

  /**
   * Looks up the codec by the exact name in the configuration's CodecInfo. The trace section
   * covers only creation, not configuration. An IOException from createByCodecName reaches the
   * caller.
   */
  public static MediaCodec createCodec(CodecConfiguration configuration) throws IOException {
    String name = ((CodecInfo) configuration.codecInfo).name;
    Trace.beginSection("createCodec:" + name);
    MediaCodec mediaCodec = MediaCodec.createByCodecName(name);
    Trace.endSection();
    return mediaCodec;
  }

  /**
   * Switches on the string's hash and then confirms with equals, so another string with one of
   * these hashes still gives no match. Three spellings map to each constant: "user-ineligible",
   * "USER_INELIGIBLE" and "UserIneligible" all give UserIneligible. Any other input is reported
   * through CastErrorReporter and returns null. A null name throws NullPointerException at
   * hashCode.
   */
  public static SubResponseCode parseSubResponseCode(String name) {
    SubResponseCode code = null;
    switch (name.hashCode()) {
      case -2107874038:
        if (name.equals("no-applicable-sub-response-code")) {
          code = SubResponseCode.NoApplicableSubResponseCode;
        }
        break;
      case -985932694:
        if (name.equals("NO_APPLICABLE_SUB_RESPONSE_CODE")) {
          code = SubResponseCode.NoApplicableSubResponseCode;
        }
        break;
      case 1193539502:
        if (name.equals("NoApplicableSubResponseCode")) {
          code = SubResponseCode.NoApplicableSubResponseCode;
        }
        break;
      case -1915272397:
        if (name.equals("PAYMENT_DECLINED_DUE_TO_INSUFFICIENT_FUNDS")) {
          code = SubResponseCode.PaymentDeclinedDueToInsufficientFunds;
        }
        break;
      case -1169878587:
        if (name.equals("payment-declined-due-to-insufficient-funds")) {
          code = SubResponseCode.PaymentDeclinedDueToInsufficientFunds;
        }
        break;
      case 1216720272:
        if (name.equals("PaymentDeclinedDueToInsufficientFunds")) {
          code = SubResponseCode.PaymentDeclinedDueToInsufficientFunds;
        }
        break;
      case -557325241:
        if (name.equals("UserIneligible")) {
          code = SubResponseCode.UserIneligible;
        }
        break;
      case 474673904:
        if (name.equals("USER_INELIGIBLE")) {
          code = SubResponseCode.UserIneligible;
        }
        break;
      case 678565182:
        if (name.equals("user-ineligible")) {
          code = SubResponseCode.UserIneligible;
        }
        break;
      default:
        break;
    }
    if (code != null) {
      return code;
    }
    CastErrorReporter.report("Unknown SubResponseCodeAndroid value: " + name);
    return null;
  }

  /**
   * supports is false for every type and getAdapter throws on every call, so this provider
   * contributes no adapters.
   */
  @Override public boolean supports(Class type) {
    return false;
  }

  @Override public ProtoInfo getAdapter(Class type) {
    throw new IllegalStateException("This should never be called.");
  }

  /**
   * The descriptor must be a ParcelFileDescriptor. Any other object fails with ClassCastException
   * before the extractor is touched, and setRetrieverSource below has the same rule.
   */
  @Override public void setSourceFromDescriptor(MediaExtractor mediaExtractor, Object fileDescriptor)
          throws IOException {
    mediaExtractor.setDataSource(((ParcelFileDescriptor) fileDescriptor).getFileDescriptor());
  }

  @Override public void setRetrieverSource(MediaMetadataRetriever mediaMetadataRetriever,
                                           Object fileDescriptor) {
    mediaMetadataRetriever.setDataSource(
            ((ParcelFileDescriptor) fileDescriptor).getFileDescriptor());
  }

  /**
   * Creates, configures and starts a decoder, then wraps it with the configuration's extension. If
   * an IOException or RuntimeException occurs after creation, the codec is released before the
   * exception is rethrown, so a partly set up codec does not keep its resources.
   */
  @Override public CodecAdapter createDecoder(CodecConfiguration configuration) throws IOException {
    int i;
    MediaCodec mediaCodec = null;
    try {
      mediaCodec = createCodec(configuration);
      Trace.beginSection("configureCodec");
      Surface surface = (Surface) configuration.surface;
      // The detached-surface flag is chosen only when no output surface is given, the codec
      // reports support for it and the device runs API 35 or higher. Every other combination
      // configures with flags 0.
      if (surface == null && ((CodecInfo) configuration.codecInfo).detachedSurfaceSupported
              && Build.VERSION.SDK_INT >= 35) {
        // MediaCodec.CONFIGURE_FLAG_DETACHED_SURFACE
        i = 8;
      } else {
        i = 0;
      }
      mediaCodec.configure(
              (MediaFormat) configuration.mediaFormat, surface, (MediaCrypto) configuration.crypto, i);
      Trace.endSection();
      Trace.beginSection("startCodec");
      mediaCodec.start();
      Trace.endSection();
      return new MediaCodecAdapter(mediaCodec, (CodecExtension) configuration.extension);
    } catch (IOException | RuntimeException e) {
      if (mediaCodec != null) {
        mediaCodec.release();
      }
      throw e;
    }
  }

    /**
     * Casts the event to PayloadEvent, so other Event types throw ClassCastException.
     */
    @Override
    public Object getPayload(Event event) {
        return ((PayloadEvent) event).payload;
    }

    /**
     * Only modes 2 and 5 have their own names, and all other modes return the disappear event.
     * getEventHandlerName below splits on the same modes, so an event name and its handler name
     * stay paired.
     */
    @Override
    public String getEventName() {
        switch (this.mode) {
            case 2: return "topNativeDismissPrevented";
            case 5: return "topTabSelected";
            default: return "topDidDisappear";
        }
    }

    /**
     * If the last type parameter is marked as an annotation parameter, builds a map from each
     * parameter's type constructor to the descriptor at the same position. Otherwise both lists
     * are copied to arrays for an index-based substitution. Example: parameters [T, U] with
     * descriptors [a, b] map T's constructor to a and U's to b.
     */
    public TypeSubstitution buildSignature(TypeConstructor descriptor, List
            descriptors) {
        List parameters = descriptor.getParameters();
        boolean isForAnnotationParameter = false;
        // lastOrNull covers an empty parameter list, which then takes the indexed branch.
        TypeParameter lastParameter = (TypeParameter) ListHelpers.lastOrNull(parameters);
        if (lastParameter != null && lastParameter.isForAnnotationParameter()) {
            isForAnnotationParameter = true;
        }
        if (isForAnnotationParameter) {
            List parameters2 = descriptor.getParameters();
            List<TypeParameter> list = parameters2;
            ArrayList arrayList = new ArrayList(IterableHelpers.collectionSizeOrDefault(list, 10));
            for (TypeParameter parameter : list) {
                arrayList.add(parameter.getConstructor());
            }
            Map map = MapHelpers.toMap(ListHelpers.zip(arrayList, descriptors));
            return new MapTypeSubstitution(1, map);
        }
        return new IndexedTypeSubstitution(
                (TypeParameter[]) parameters.toArray(new TypeParameter[0]),
                (TypeArgument[]) descriptors.toArray(new TypeArgument[0]), false);
    }

    @Override
    public String getEventHandlerName() {
        switch (this.mode) {
            case 2: return "onNativeDismissPrevented";
            case 5: return "onTabSelected";
            default: return "onDidDisappear";
        }
    }

    /**
     * Only modes 0 and 13 have readable names; all other modes use Object's default
     * representation.
     */
    @Override
    public String toString() {
        switch (this.mode) {
            case 0: return "NO_SOURCE";
            case 13: return "NULL_VALUE";
            default: return super.toString();
        }
    }

    @Override
    public Object resolveConnector(ComponentSource componentSource) {
        return AnalyticsConnectorRegistrar.zza(componentSource);
    }

    @Override
    public Object getDefaultConfigValue() {
        // Each FlagFactory case first calls FlagsInitializer.SUPPLIER.get() and then reads one
        // named measurement flag. Cases 21, 22 and 25 narrow the long flag to int and box an
        // Integer, while 24, 26, 27 and 28 box a Long, so callers must cast to the type that
        // matches the mode.
        switch (this.mode) {
            // Mode 19 reads FeatureFlags.FLAG instead of a FlagFactory flag and returns it as a
            // Boolean.
            case 19: {
                FeatureFlags flags = (FeatureFlags) FeatureFlagSupplier.INSTANCE.delegate.value;
                boolean booleanValue = (Boolean) FeatureFlags.FLAG.get();
                return Boolean.valueOf(booleanValue);
            }
            case 20: {
                List list = MeasurementFlags.ALL;
                FlagsInitializer.SUPPLIER.get();
                return (String) FlagFactory.DEFAULT.stringFlag(14, "measurement.edpb.events_cached_in_no_data_mode", "_f,_v,_cmp").get();
            }
            case 21: {
                List list = MeasurementFlags.ALL;
                FlagsInitializer.SUPPLIER.get();
                return (int) ((Long) FlagFactory.DEFAULT.longFlag(1000L, "measurement.upload.max_error_events_per_day", 69).get()).longValue();
            }
            case 22: {
                List list = MeasurementFlags.ALL;
                FlagsInitializer.SUPPLIER.get();
                return (int) ((Long) FlagFactory.DEFAULT.longFlag(100000L, "measurement.store.max_stored_events_per_app", 20).get()).longValue();
            }
            case 23: {
                List list = MeasurementFlags.ALL;
                FlagsInitializer.SUPPLIER.get();
                return (String) FlagFactory.DEFAULT.stringFlag(45, "measurement.sgtm.upload.backoff_http_codes", "404,429,503,504").get();
            }
            case 24: {
                List list = MeasurementFlags.ALL;
                FlagsInitializer.SUPPLIER.get();
                return (Long) FlagFactory.DEFAULT.longFlag(1800000L, "measurement.sgtm.batch.retry_interval", 41).get();
            }
            case 25: {
                List list = MeasurementFlags.ALL;
                FlagsInitializer.SUPPLIER.get();
                return (int) ((Long) FlagFactory.DEFAULT.longFlag(5L, "measurement.sgtm.upload.batches_retrieval_limit", 46).get()).longValue();
            }
            case 26: {
                List list = MeasurementFlags.ALL;
                FlagsInitializer.SUPPLIER.get();
                return (Long) FlagFactory.DEFAULT.longFlag(240000L, "measurement.sgtm.batch.long_queuing_threshold", 40).get();
            }
            case 27: {
                List list = MeasurementFlags.ALL;
                FlagsInitializer.SUPPLIER.get();
                return (Long) FlagFactory.DEFAULT.longFlag(3600000L, "measurement.upload.interval", 65).get();
            }
            case 28: {
                List list = MeasurementFlags.ALL;
                FlagsInitializer.SUPPLIER.get();
                return (Long) FlagFactory.DEFAULT.longFlag(60000L, "measurement.alarm_manager.minimum_interval", 27).get();
            }
            // Reached by mode 18, mode 29 and any mode without its own case, so both URL scheme
            // constants read the same flag.
            default: {
                List list = MeasurementFlags.ALL;
                FlagsInitializer.SUPPLIER.get();
                return (String) FlagFactory.DEFAULT.stringFlag(8, "measurement.config.url_scheme", "https").get();
            }
        }
    }
    
}
