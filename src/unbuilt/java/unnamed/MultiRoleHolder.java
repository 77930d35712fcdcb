package unnamed;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import co.vellezo.offerwall.common.utils.AOImageLoader;

import com.bumptech.glide.load.ImageHeaderParser;
import com.facebook.react.modules.core.PermissionListener;

import expo.modules.filesystem.FileSystemUploadTask;
import expo.modules.filesystem.UploadTaskResult;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import net.ixleria.comic.R;

/**
 * The slot fields are public and mutable, and one instance serves just the role chosen by its
 * constructor; a method written for another role reads slots in shapes they do not have.
 */
public final class MultiRoleHolder implements Loadable, Logger, ErrorLogger, ResourceTransformer, HeaderParser, Provider, CrashReporter, PermissionListener, DataSink, EventListener, Callback, OkCallback {
   /**
    * Built with the no-argument constructor, so kind is 1 and all three slots are null.
    */
   public static final MultiRoleHolder INSTANCE = new MultiRoleHolder();
   /**
    * The three policies are assigned in the static block at the end of the class and differ only
    * in their first constructor argument.
    */
   public static final SizedValue DEFAULT_POLICY;
   public static final SizedValue RETRY_POLICY;
   public static final SizedValue LIMITED_POLICY;
   /**
    * Switched on by get, onFailure, onResponse and toString; a constructor may set it to a value
    * that no method switches on, in which case those methods take their default branch.
    */
   public int kind;
   /**
    * What each slot holds depends on which constructor built the instance; the constructors below
    * document the layout for each role.
    */
   public Object primary;
   public Object secondary;
   public Object tertiary;

   /**
    * Copies the caller's stages and then appends one TrimStage and one RateStage, so a chain of
    * two stages becomes an array of four, with trim at index 2 and rate at index 3. The two
    * appended stages are also kept in secondary and tertiary for direct access.
    */
   public MultiRoleHolder(AudioStage[] stages) {
      this.kind = 6;
      TrimStage trimStage = new TrimStage();
      RateStage rateStage = new RateStage();
      // The rate stage starts at speed and pitch 1.0, with every format NOT_SET, the shared empty
      // buffer, and a pending output rate of -1.
      rateStage.speed = 1.0F;
      rateStage.pitch = 1.0F;
      StageFormat notSet = StageFormat.NOT_SET;
      rateStage.pendingInputFormat = notSet;
      rateStage.pendingOutputFormat = notSet;
      rateStage.inputFormat = notSet;
      rateStage.outputFormat = notSet;
      ByteBuffer emptyBuffer = AudioStage.EMPTY_BUFFER;
      rateStage.buffer = emptyBuffer;
      rateStage.shortBuffer = emptyBuffer.asShortBuffer();
      rateStage.outputBuffer = emptyBuffer;
      rateStage.pendingOutputRate = -1;
      AudioStage[] allStages = new AudioStage[stages.length + 2];
      this.primary = allStages;
      System.arraycopy(stages, 0, allStages, 0, stages.length);
      this.secondary = trimStage;
      this.tertiary = rateStage;
      allStages[stages.length] = trimStage;
      allStages[stages.length + 1] = rateStage;
   }

   /**
    * Kind 14 builds a name-plus-linked-list holder: primary is the name, and secondary and
    * tertiary both point at the same starting Node. Any other value builds a loader role instead,
    * and kind is then overwritten with 2.
    */
   public MultiRoleHolder(String writePath, int executorPrefix) {
      this.kind = executorPrefix;
      switch (executorPrefix) {
         case 14:
            this.tertiary = this.secondary = new Node(22);
            this.primary = writePath;
            break;
         default:
            // The worker thread's name is a fixed prefix joined to writePath, and the executor is
            // single-threaded, so queued loader tasks run one at a time in submission order.
            String threadName = "ExoPlayer:Loader:".concat(writePath);
            int sdkLevel = Platform.API_LEVEL;
            ExecutorService exec = Executors.newSingleThreadExecutor(new NamedThreadFactory(threadName, 1));
            Logger2 callback = new Logger2(23);
            this.kind = 2;
            this.primary = new Executor2(exec, callback, 1);
      }
   }

   /**
    * Index 0 of the tertiary array is the root state with no element; index i+1 holds the state
    * for TagStates.ALL[i]. For example, three elements give an array of four. findEntry relies on
    * this layout by skipping index 0, while reset and toString include it.
    */
   public MultiRoleHolder(ParseInput input) {
      this.kind = 1;
      this.primary = input;
      final TagState state = new TagState(this, null);
      this.secondary = state;
      final TagElement[] elements = TagStates.ALL;
      this.tertiary = new TagState[elements.length + 1];
      int i1 = 0;
      ((TagState[]) this.tertiary)[0] = state;

      for (; i1 < elements.length; ++i1) {
         ((TagState[]) this.tertiary)[i1 + 1] = new TagState(this, elements[i1]);
      }
   }

   /**
    * Wraps an existing executor as a loader; no load is active until startLoading sets secondary.
    */
   public MultiRoleHolder(Executor2 executor) {
      this.kind = 2;
      this.primary = executor;
   }

   /**
    * Lines queued in pending are served before any line is read from the reader; tertiary holds
    * the line peeked by advanceLine and starts out null.
    */
   public MultiRoleHolder(ArrayDeque pending, BufferedReader reader) {
      this.kind = 10;
      this.secondary = pending;
      this.primary = reader;
   }

   public MultiRoleHolder(MethodOwner owner, List[] lists, Method method) {
      this.kind = 20;
      // getClass() is used here only to force an early NullPointerException when owner is null.
      owner.getClass();
      this.primary = owner;
      this.secondary = lists;
      this.tertiary = method;
   }

   public MultiRoleHolder(int kind) {
      this.kind = kind;
   }

   public MultiRoleHolder(int kind, Object first, Object second, Object third) {
      this.kind = kind;
      this.primary = first;
      this.secondary = second;
      this.tertiary = third;
   }

   /**
    * The argument order differs from the slot order: name goes to primary, where getName reads it;
    * extra goes to secondary; and target goes to tertiary.
    */
   public MultiRoleHolder(Object target, String name, Serializable extra, int kind) {
      this.kind = kind;
      this.tertiary = target;
      this.primary = name;
      this.secondary = extra;
   }

   public MultiRoleHolder(ModuleHost host) {
      this.kind = 0;
      // Mode 0 opens the preferences file as private to the app. The lazy value in tertiary
      // receives this instance, so its initializer can read the preferences and the Bundle once
      // they are set.
      SharedPreferences p = host.getSharedPreferences("expo.modules.kotlin.PersistentDataManager", 0);
      p.getClass();
      this.primary = p;
      this.secondary = new Bundle();
      final LazyInit init = new LazyInit(24, this);
      this.tertiary = new LazyValue(init);
   }

   public MultiRoleHolder(SourceFactory factory, SourceConfig config) {
      // tertiary starts as an empty concurrent map, so several threads can read and write it
      // without holding a lock.
      this.kind = 15;
      this.primary = factory;
      this.secondary = config;
      this.tertiary = new ConcurrentHashMap<>();
   }

   /**
    * This is the type-converter role. primary supplies the type factory and services, secondary
    * resolves Java type parameters in convertParameterizedType, and tertiary is the Resolver used
    * when computing projections for raw types.
    */
   public MultiRoleHolder(ModuleContext box, ModuleRegistry store) {
      this.kind = 12;
      store.getClass();
      this.primary = box;
      this.secondary = store;
      final Lazy2 lazy = new Lazy2(24);
      this.tertiary = new Resolver(lazy);
   }

   /**
    * secondary is a plain object used only as the monitor for logEvent; tertiary stays null until
    * logEvent creates a latch.
    */
   public MultiRoleHolder(AnalyticsBridge bridge) {
      this.kind = 3;
      this.secondary = new Object();
      this.primary = bridge;
   }

   public MultiRoleHolder() {
      this.kind = 1;
      this.primary = null;
      this.secondary = null;
      this.tertiary = null;
   }

   private final void ignoreFailure(CallbackTask task, IOException error) {
   }

   /**
    * Converts a Java array type. A non-void class component that maps to a primitive kind becomes
    * a primitive array type. Any other component is converted recursively and wrapped in a generic
    * array type. With non-flexible usage, both cases return a flexible type whose upper bound is
    * the nullable form.
    */
   public TypeAccess resolveClassType(JavaClassifierType classifierType, TypeUsage usage, final boolean covariant) {
      final ModuleContext context = (ModuleContext) this.primary;
      final Context components = (Context) context.components;
      classifierType.getClass();
      boolean flexible = usage.flexible;
      JavaType component = classifierType.componentType;
      JavaClassType classType;
      if (component instanceof JavaClassType) {
         classType = (JavaClassType) component;
      } else {
         classType = null;
      }

      Class javaClass;
      PrimitiveKind primitiveKind;
      // void is excluded before the lookup, and a null kind() means the component has no primitive
      // mapping, so it falls through to the generic array branch.
      if (classType != null && !(javaClass = classType.javaClass).equals(void.class)) {
         primitiveKind = ClassIds.byName(javaClass.getName()).kind();
      } else {
         primitiveKind = null;
      }

      // This annotation context is built once and attached to whichever array type is produced
      // below.
      final TypeResolutionContext annotations = new TypeResolutionContext(context, classifierType, true);
      if (primitiveKind != null) {
         KotlinType arrayType = components.services.typeFactory().primitiveArrayType(primitiveKind);
         Annotations[] allAnnotations = new Annotations[]{arrayType.getAnnotations(), annotations};
         final KotlinType type = InsetsComparator.withAnnotations(arrayType, new CompositeAnnotations(allAnnotations));
         type.getClass();
         SimpleType simpleType = (SimpleType) type;
         if (flexible) {
            return simpleType;
         }
         // For example, an int[] under non-flexible usage yields the primitive array type as the
         // lower bound and its nullable copy as the upper bound.
         return InsetsUtils.flexible(simpleType, simpleType.markNullable(true));
      } else {
         KotlinType type = this.convertType(component, TypeUsages.of(Variance2.COMMON, flexible, null, 6));
         Variance invariant = Variance.INVARIANT;
         Variance out = Variance.OUT_VARIANCE;
         if (flexible) {
            // Under flexible usage, a covariant request gives an out-projected array and any other
            // request gives an invariant one.
            Variance variance = covariant ? out : invariant;
            return components.services.typeFactory().arrayType(variance, type, annotations);
         } else {
            // Under non-flexible usage, the lower bound is the invariant array and the upper bound
            // is the nullable out-projected array.
            return InsetsUtils.flexible(components.services.typeFactory().arrayType(invariant, type, annotations), components.services.typeFactory().arrayType(out, type, annotations).markNullable(true));
         }
      }
   }

   /**
    * Dispatches on the runtime subtype of gm in the order written, so a value that matches several
    * of the checked types takes the first matching branch. A null gm and an unbounded wildcard
    * both map to the factory's default bound.
    */
   public KotlinType convertType(JavaType gm, TypeUsage mf) {
      ModuleContext context = (ModuleContext) this.primary;
      Context context1 = (Context) context.components;
      KotlinType result;

      if (gm instanceof JavaClassType) {
         Class clazz = ((JavaClassType) gm).javaClass;
         PrimitiveKind primitiveKind = null;
         // Only a non-void class whose name has a primitive mapping becomes a primitive type;
         // void, and any class without such a mapping, becomes the unit type.
         if (!clazz.equals(void.class)) {
            primitiveKind = ClassIds.byName(clazz.getName()).kind();
         }
         if (primitiveKind != null) {
            result = context1.services.typeFactory().primitiveType(primitiveKind);
         } else {
            result = context1.services.typeFactory().unitType();
         }
      } else if (gm instanceof JavaParameterizedType) {
         JavaParameterizedType vl = (JavaParameterizedType) gm;
         Type a = vl.reflectType;
         // Two separate bounds are built when the type is raw, or when usage is neither flexible
         // nor SUPERTYPE; otherwise a single conversion suffices.
         boolean nullableUsage = !mf.flexible && mf.kind != Variance2.SUPERTYPE;
         boolean d = vl.isRaw();
         if (d || nullableUsage) {
            SimpleType lower = convertParameterizedType(vl, TypeUsage.copy(mf, BoundKind.FLEXIBLE_LOWER_BOUND, false, null, null, 61), null);
            if (lower != null) {
               // The lower bound is passed in as yc, so the upper pass can reuse its scope and,
               // when the constructors match, simply return the lower bound marked nullable.
               SimpleType upper = convertParameterizedType(vl, TypeUsage.copy(mf, BoundKind.FLEXIBLE_UPPER_BOUND, false, null, null, 61), lower);
               if (upper != null) {
                  // A raw type becomes a FlexibleType built directly and then checked; a non-raw
                  // type goes through the flexible-type helper instead.
                  if (d) {
                     result = new FlexibleType(lower, upper, 0);
                     FlexibleChecker.INSTANCE.check(lower, upper);
                  } else {
                     result = InsetsUtils.flexible(lower, upper);
                  }
               } else {
                  // If either bound fails to resolve, the result is an unresolved-class error type
                  // named after the reflected Java type.
                  result = ErrorTypes.create(ErrorKind.UNRESOLVED_JAVA_CLASS, a.toString());
               }
            } else {
               result = ErrorTypes.create(ErrorKind.UNRESOLVED_JAVA_CLASS, a.toString());
            }
         } else {
            SimpleType simpleType = convertParameterizedType(vl, mf, null);
            if (simpleType != null) {
               result = simpleType;
            } else {
               result = ErrorTypes.create(ErrorKind.UNRESOLVED_JAVA_CLASS, a.toString());
            }
         }
      } else if (gm instanceof JavaClassifierType) {
         result = resolveClassType((JavaClassifierType) gm, mf, false);
      } else if (gm instanceof JavaWildcardType) {
         // A bounded wildcard is converted through its bound under the same usage.
         JavaType gm1 = ((JavaWildcardType) gm).bound();
         if (gm1 != null) {
            result = convertType(gm1, mf);
         } else {
            result = context1.services.typeFactory().defaultBound();
         }
      } else if (gm == null) {
         result = context1.services.typeFactory().defaultBound();
      } else {
         // Any other JavaType subtype is reported as unsupported; null is returned only if
         // failWith returns normally.
         CastErrorReporter.failWith(gm, "Unsupported type: ");
         result = null;
      }

      return result;
   }

   @Override
   public Bitmap decodeBitmap(BitmapFactory.Options options) {
      // The buffer is rewound first so decoding starts at position 0, whatever earlier readers
      // consumed; this instance is passed along with the options.
      ByteBuffer buffer = ByteBufferUtil.rewind((ByteBuffer) this.primary);
      return StreamBitmapDecoder.decode(new ByteBufferBitmapDecoder(buffer), options, this);
   }

   @Override
   public void accept(Object client, Object result) {
      ResultSink sink = (ResultSink) result;
      BinderProxy service = (ServiceProxy) ((ServiceClient) client).getService();
      ResultCallback callback = new ResultCallback((ResultHandler) this.primary, (ListenerHolder) this.tertiary);
      String value = (String) this.secondary;
      Parcel parcel = service.obtainData();
      parcel.writeString(value);
      ParcelWriter.writeBinder(parcel, callback);
      service.transact(28, parcel);
   }

   @Override
   public void onCleared() {
      // onCleared, onStarted and onStopped all enqueue a work item with null arguments; the item's
      // type comes from secondary, so the three events look the same in the queue.
      this.post2((Object[]) null);
   }

   @Override
   public void onStarted(String p) {
      this.post2((Object[]) null);
   }

   /**
    * If the entry is required and not found, null is returned without recording anything.
    * Otherwise the entry, even a null one, is stored in the root state, and a found entry is also
    * stored in the first per-element state whose element matches.
    */
   public HtmlChars findEntry(int index, boolean required) {
      ParseInput state = (ParseInput) this.primary;
      TagToken defaultToken = HtmlChars.DEFAULT_TOKEN;
      HtmlChars entry = TagElement.find(state, index, required);
      if (required && entry == null) {
         return entry;
      } else {
         ((TagState) this.secondary).put(index, entry);
         if (entry != null) {
            TagElement element = entry.element();

            // The loop starts at 1 because index 0 is the root state, which was already updated
            // above.
            for (int i = 1; i < ((TagState[]) this.tertiary).length; ++i) {
               TagState other = ((TagState[]) this.tertiary)[i];
               if (element == (TagElement) other.element) {
                  other.put(index, entry);
                  break;
               }
            }
         }

         return entry;
      }
   }

   @Override
   public void flush() {
      try {
         final IOException pending = (IOException) this.tertiary;
         if (pending != null) {
            throw pending;
         } else {
            final LoadResult context = (LoadResult) this.secondary;
            if (context != null) {
               final int minRetryCount = context.minRetryCount;
               final IOException error = context.currentError;
               if (error != null && context.errorCount > minRetryCount) {
                  throw error;
               }
            }
         }
      } catch (Throwable undeclared) {
         // rethrowUnchecked lets the checked IOException leave this method even though flush does
         // not declare it.
         throw rethrowUnchecked(undeclared);
      }
   }

   @Override
   public void onStopped(String p) {
      this.post2((Object[]) null);
   }

   @Override
   public void onComplete(String reqId, int msgId, Throwable throwable, byte[] binderWrapper, Map headers) {
      ((EventSink) this.tertiary).deliver(true, msgId, throwable, binderWrapper, (String) this.primary, (ArrayList) this.secondary, headers);
   }

   @Override
   public void onEvent(Bundle params, String name) {
      // Counts down only while logEvent is waiting, that is while tertiary holds a latch, and only
      // for the matching event name; this releases logEvent's await before its timeout.
      CountDownLatch latch = (CountDownLatch) this.tertiary;
      if (latch != null && "_ae".equals(name)) {
         latch.countDown();
      }

   }

   @Override
   public boolean hasAlphaChannel() throws HeaderParseException {
      List readers = (List) this.secondary;
      ByteBuffer buffer = ByteBufferUtil.rewind((ByteBuffer) this.primary);
      ArrayPool pool = (ArrayPool) this.tertiary;
      if (buffer != null) {
         int size = readers.size();

         for (int i = 0; i < size; ++i) {
            HeaderParserEntry reader = (HeaderParserEntry) readers.get(i);

            boolean hasAlpha;
            try {
               hasAlpha = reader.hasAlpha(buffer, pool);
            } finally {
               ((Buffer) buffer).position(0);
            }

            if (hasAlpha) {
               return true;
            }
         }
      }

      return false;
   }

   @Override
   public Object get() {
      // Kind 18 builds a ConfigFetcher from three providers. Every other kind builds an image
      // loader factory from two new counters and three providers, casting the slots to different
      // provider types.
      switch (kind) {
         case 18:
            ContextProvider provider = (ContextProvider) ((ImageCallbacks) primary).get();
            Clock clock = (Clock) ((ImageCallbacks) secondary).get();
            ConfigDataStore provider2 = (ConfigDataStore) ((ImageCallbacks) tertiary).get();
            return new ConfigFetcher(provider, clock, provider2);
         default:
            LruCounter lruCounter = new LruCounter(12);
            BitmapCounter bitmapCounter = new BitmapCounter(9);
            SetProvider setProvider = (SetProvider) ((TagState) this.primary).get();
            ImageDownloadConfig downloadConfig = (ImageDownloadConfig) ((ConfigProvider) this.secondary).get();
            ModuleContext moduleContext = (ModuleContext) ((Provider2) this.tertiary).get();
            return new ImageLoaderFactory(lruCounter, bitmapCounter, setProvider, downloadConfig, moduleContext);
      }
   }

   @Override
   public String getName() {
      return (String) this.primary;
   }

   @Override
   public void onRelease() {
   }

   @Override
   public int getImageOrientation() {
      List readers = (List) this.secondary;
      ByteBuffer buffer = ByteBufferUtil.rewind((ByteBuffer) this.primary);
      ArrayPool pool = (ArrayPool) this.tertiary;
      if (buffer != null) {
         int size = readers.size();

         for (int i = 0; i < size; ++i) {
            HeaderParserEntry reader = (HeaderParserEntry) readers.get(i);

            int orientation;
            try {
               orientation = reader.getOrientation(buffer, pool);
            } finally {
               ((Buffer) buffer).position(0);
            }

            if (orientation != -1) {
               return orientation;
            }
         }
      }

      return -1;
   }

   @Override
   public ImageHeaderParser.ImageType getImageType() {
      // The buffer is rewound before it is handed to the type lookup, just as in the other header
      // queries.
      List readers = (List) this.secondary;
      return ImageTypes.typeOf(ByteBufferUtil.rewind((ByteBuffer) this.primary), readers);
   }

   @Override
   public boolean isErrorEnabled() {
      // Error and warning logging are always enabled for this logger role.
      return true;
   }

   @Override
   public boolean isWarnEnabled() {
      return true;
   }

   @Override
   public Resource transcode(Resource resource, Options options) {
      Drawable drawable = (Drawable) resource.get();
      if (drawable instanceof BitmapDrawable) {
         BitmapPool bitmapTranscoder = (BitmapPool) this.secondary;
         Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
         return bitmapTranscoder.transcode(BitmapResource.obtain((Pool) this.primary, bitmap), options);
      } else if (drawable instanceof GifDrawable) {
         return ((ResourceTranscoder) this.tertiary).transcode(resource, options);
      } else {
         return null;
      }
   }

   /**
    * Requires an active load; calling this with none fails the not-null check. The load is
    * cancelled with a false flag.
    */
   public void cancelLoad() {
      LoadResult loadResult = (LoadResult) this.secondary;
      Checks.checkNotNull(loadResult);
      loadResult.cancel(false);
   }

   /**
    * First resets the token of every entry reachable from the root state to the default. Then, for
    * every state including the root, it marks the root frame inactive and puts the current frame
    * back at depth 1, unflagged, in stack slot 1.
    */
   public void reset() {
      TagState root = (TagState) this.secondary;
      root.getClass();
      StateCursor cursor = new StateCursor(root);
      while (cursor.hasNext()) {
         // The entry is captured before advance() moves the cursor, so its token is reset after
         // the cursor has already moved past it.
         HtmlChars entry = (HtmlChars) cursor.current;
         cursor.advance();
         entry.token = HtmlChars.DEFAULT_TOKEN;
      }

      int i = 0;
      while (true) {
         TagState[] states = (TagState[]) this.tertiary;
         if (i >= states.length) {
            return;
         }

         TagState state = states[i];
         ((StateFrame) state.root).active = false;
         StateFrame current = (StateFrame) state.current;
         current.depth = 1;
         current.flagged = false;
         ((StateFrame[]) state.stack)[1] = current;
         ++i;
      }
   }

   @Override
   public boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
      PermissionRequester requester = (PermissionRequester) this.tertiary;
      if (requestCode != 1) {
         return false;
      } else {
         // A permission counts as granted only when the first result equals 0, Android's granted
         // value; an empty result array counts as a denial and shows the message from secondary.
         if (grantResults.length > 0 && grantResults[0] == 0) {
            if (requester.callback != null) {
               requester.onGranted((String) this.primary);
            }
         } else {
            Toast.makeText(requester.context, (String) this.secondary, 1).show();
         }

         return true;
      }
   }

   @Override
   public void onFailure(CallbackTask task, IOException error) {
      switch (kind) {
         case 9:
            // When the upload task's flag is set, the failure is reported as a cancellation, not
            // as an upload error.
            if (((FileSystemUploadTask) primary).d) {
               CancelledException cancelled = new CancelledException("Upload was cancelled", null);
               if (((AtomicBoolean) secondary).compareAndSet(false, true)) {
                  ((CancellableContinuation) tertiary).resumeWith(new Failure(cancelled));
               }
            } else {
               // An IOException with no message falls back to a fixed text so the UploadException
               // always carries one.
               String message = error.getMessage();
               if (message == null) {
                  message = "Upload failed";
               }

               UploadException failure = new UploadException(message);
               if (((AtomicBoolean) secondary).compareAndSet(false, true)) {
                  ((CancellableContinuation) tertiary).resumeWith(new Failure(failure));
               }
            }
            return;

         default:
            return;
      }
   }

   @Override
   public void onResponse(CallbackTask task, Response response) throws IOException {
      switch (kind) {
         case 9:
            CancellableContinuation continuation = (CancellableContinuation) tertiary;
            AtomicBoolean atomicBoolean = (AtomicBoolean) secondary;
            try {
               ResponseBody body = response.body;
               String bodyString;
               // A missing body, or a null body string, becomes an empty string.
               if (body == null || (bodyString = body.string()) == null) {
                  bodyString = "";
               }
               // Each header keeps only its first value, and an empty value list becomes an empty
               // string. For example, {A: [x, y], B: []} becomes {A: x, B: ""}. The LinkedHashMap
               // keeps the TreeMap's key order.
               TreeMap headerMap = response.headers.toMultimap();
               Map headers = new LinkedHashMap<>(MapCapacity.capacity(headerMap.size()));

               for (Object entry : headerMap.entrySet()) {
                  Object key = ((Map.Entry) entry).getKey();
                  String first = (String) Joiner.firstOrNull((List) ((Map.Entry) entry).getValue());
                  if (first == null) {
                     first = "";
                  }
                  headers.put(key, first);
               }

               UploadTaskResult result = new UploadTaskResult();
               result.setBody(bodyString);
               result.setStatus(response.code);
               result.setHeaders(headers);

               UploadTaskCompanion companion = FileSystemUploadTask.g;
               // The compare-and-set pairs with onFailure, so only the first outcome resumes the
               // continuation.
               if (atomicBoolean.compareAndSet(false, true)) {
                  continuation.resumeWith(result);
               }
            } catch (Exception e) {
               // An exception while reading the response fails the upload, using a fixed text when
               // the exception has no message.
               String message = e.getMessage();
               UploadException exception = new UploadException(message != null ? message : "Failed to read response");
               UploadTaskCompanion companion = FileSystemUploadTask.g;
               if (atomicBoolean.compareAndSet(false, true)) {
                  continuation.resumeWith(new Failure(exception));
               }
            }
            return;
         default:
            ImageView imageView = (ImageView) tertiary;
            String imageUrl = (String) secondary;
            ImageLoadRequest request = (ImageLoadRequest) primary;
            if (response.isSuccessful()) {
               ResponseBody body = response.body;
               InputStream in = new BufferedInputStream(body != null ? body.byteStream() : null);
               ByteArrayOutputStream out = new ByteArrayOutputStream();
               // The whole body is read into memory in 4096-byte chunks before decoding, and the
               // stream is closed in finally even if a read throws.
               byte[] buffer = new byte[4096];
               int bytesRead;
               try {
                  while ((bytesRead = in.read(buffer)) != -1) {
                     out.write(buffer, 0, bytesRead);
                  }
               } finally {
                  in.close();
               }
               byte[] data = out.toByteArray();
               request.bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
               if (request.bitmap != null) {
                  AOImageLoader.cache.put(imageUrl, request.bitmap);
                  // The bitmap is cached under the URL no matter what, but it is posted to the
                  // main thread only if the view's tag still equals that URL; a view that was
                  // rebound to another URL in the meantime is left alone.
                  if (InsetsComparator.areEqual(imageView.getTag(), imageUrl)) {
                     // Refresh the ImageView
                     new Handler(Looper.getMainLooper()).post(new ImageApplyTask(imageView, request, 1));
                     return;
                  }
               }
               return;
            }
            // A non-successful response is closed before the failure is reported.
            response.close();
            CastErrorReporter.failResponse(response, "Failed to download file: ");
            return;
      }
   }

   @Override
   public void logEvent(Bundle params) {
      synchronized (secondary) {
         ErrorReporter reporter = ErrorReporter.LOGGER;
         reporter.debug("Logging event _ae to Firebase Analytics with params " + params);
         tertiary = new CountDownLatch(1);
         ((AnalyticsBridge) primary).logEvent(params);
         reporter.debug("Awaiting app exception callback from Analytics...");

         try {
            if (((CountDownLatch) tertiary).await(500L, TimeUnit.MILLISECONDS)) {
               reporter.debug("App exception callback received from Analytics listener.");
            } else {
               reporter.warn("Timeout exceeded while awaiting app exception callback from Analytics listener.", null);
            }
         } catch (InterruptedException e) {
            Log.e("FirebaseCrashlytics", "Interrupted while awaiting app exception callback from Analytics listener.", null);
         }

         tertiary = null;
      }
   }

   /**
    * Builds a simple type for a parameterized Java type: it first finds a type constructor from
    * the classifier and then builds one projection per declared parameter. yc, when given, is the
    * already-built lower bound, and its scope is reused.
    */
   public SimpleType convertParameterizedType(JavaParameterizedType vl, TypeUsage mf, SimpleType yc) {
      Variance2 usageKind = mf.kind;
      BoundKind bound = mf.bound;
      boolean isFlexible = mf.flexible;
      ModuleContext context = (ModuleContext) this.primary;
      Context context1 = (Context) context.components;
      TypeScope scope;
      if (yc == null || (scope = yc.scope()) == null) {
         scope = ClassBuilder.fromAnnotations(new TypeResolutionContext(context, vl, false));
      }

      ClassifierId classifier = vl.classifier;
      Type a = vl.reflectType;
      // A null classifier is reported as not found and yields null.
      if (classifier != null) {
         Variance out = Variance.OUT_VARIANCE;
         Variance2 supertype = Variance2.SUPERTYPE;
         BoundKind lowerBound = BoundKind.FLEXIBLE_LOWER_BOUND;
         TypeConstructor constructor;
         if (classifier instanceof JavaClassId) {
            JavaClassId classId = (JavaClassId) classifier;
            FqName fqName = classId.fqName();
            if (fqName == null) {
               String message = "Class type should have a FQ name: " + classifier;
               throw new AssertionError(message);
            }

            ClassDescriptor descriptor;
            // With flexible usage, the MARKER name is looked up in the module's descriptor scope
            // under a capitalized property name; if it is absent, a class is created in the root
            // package.
            if (isFlexible && fqName.equals(StandardNames.MARKER)) {
               ModuleDescriptors descriptors = context1.moduleDescriptors;
               Lazy2 delegate = descriptors.delegate;
               KProperty property = ModuleDescriptors.PROPERTIES[0];
               delegate.getClass();
               property.getClass();
               ClassIdentifier identifier = ClassIdentifier.of(JvmNames.capitalize(property.getName()));
               ClassifierDescriptor found = ((Cache) descriptors.scope.getValue()).lookup(identifier, FromReflection.FROM_REFLECTION);
               if (found instanceof ClassDescriptor) {
                  descriptor = (ClassDescriptor) found;
               } else {
                  descriptor = null;
               }

               if (descriptor == null) {
                  Provider2 provider = descriptors.provider;
                  FqName root = Names.ROOT;
                  descriptor = provider.getOrCreateClass(new ClassRef(root, identifier), Lists.listOf(1));
               }
            } else {
               TypeFactory factory = context1.services.typeFactory();
               factory.getClass();
               ClassRef ref = JavaMapping.mapJavaToKotlin(fqName);
               if (ref != null) {
                  descriptor = factory.classByName(ref.toFqName());
               } else {
                  descriptor = null;
               }

               if (descriptor == null) {
                  descriptor = null;
               } else {
                  ClassId mappedId = LongNames.fqNameOf(descriptor);
                  HashMap readOnlyMap = JavaMapping.MUTABLE_TO_READ_ONLY;
                  // A mapped class that appears in the mutable-to-read-only map is switched to its
                  // read-only form always under lower-bound or supertype usage. Under other usage,
                  // the switch happens only when all three conditions below hold.
                  if (readOnlyMap.containsKey(mappedId)) {
                     if (bound != lowerBound && usageKind != supertype) {
                        JavaType lastArgument = (JavaType) Joiner.lastOrNull(vl.typeArguments());
                        JavaWildcardType wildcard;
                        if (lastArgument instanceof JavaWildcardType) {
                           wildcard = (JavaWildcardType) lastArgument;
                        } else {
                           wildcard = null;
                        }

                        // The last type argument must be a bounded wildcard whose reflected upper
                        // bounds are exactly Object, as for a super-bounded wildcard, and the
                        // read-only type's last parameter must have a variance other than OUT.
                        if (wildcard != null && wildcard.bound() != null) {
                           Type[] upperBounds = wildcard.reflectType.getUpperBounds();
                           upperBounds.getClass();
                           if (InsetsComparator.areEqual(Arrays2.singleOrNull(upperBounds), Object.class)) {
                              ClassId mappedId1 = LongNames.fqNameOf(descriptor);
                              String mappingName = JavaMapping.NAME;
                              FqName readOnlyName = (FqName) readOnlyMap.get(mappedId1);
                              if (readOnlyName == null) {
                                 io.sentry.z1.m(descriptor, "Given class ", " is not a read-only collection");
                                 return null;
                              }

                              List parameters = Descriptors.builtInsOf(descriptor).classByName(readOnlyName).typeConstructor().getParameters();
                              parameters.getClass();
                              TypeParameter parameter = (TypeParameter) Joiner.lastOrNull(parameters);
                              if (parameter != null) {
                                 Variance variance = parameter.variance();
                                 if (variance != null && variance != out) {
                                    descriptor = Wildcards.toReadOnly(descriptor);
                                 }
                              }
                           }
                        }
                     } else {
                        descriptor = Wildcards.toReadOnly(descriptor);
                     }
                  }
               }
            }

            // A class with no built-in mapping is resolved through the finder's resolver; an
            // uninitialized resolver throws here instead of returning null.
            if (descriptor == null) {
               ErrorResolver finder = context1.finder;
               finder.getClass();
               ErrorResolver resolver = (ErrorResolver) finder.resolver;
               if (resolver == null) {
                  InsetsComparator.throwUninitialized("resolver");
                  throw null;
               }

               descriptor = resolver.resolve(classId);
            }

            if (descriptor == null || (constructor = descriptor.typeConstructor()) == null) {
               Object root = FqName.ROOT;
               CastErrorReporter.failWith(a, "Type not found: ");
               return null;
            }
         } else {
            // Any classifier kind other than a class or a type parameter is reported and yields
            // null.
            if (!(classifier instanceof JavaTypeParameter)) {
               Logger2.fail(classifier, "Unknown classifier kind: ");
               return null;
            }

            // Type parameters are resolved through the registry in secondary; if none is found,
            // the constructor is null and the method returns null.
            ClassifierDescriptor found = ((ModuleRegistry) this.secondary).resolveTypeParameter((JavaTypeParameter) classifier);
            if (found != null) {
               constructor = found.typeConstructor();
            } else {
               constructor = null;
            }
         }

         if (constructor == null) {
            return null;
         }

         boolean nullable;
         // The result is nullable only for a non-flexible upper bound outside SUPERTYPE usage;
         // lower bounds, flexible usage and supertypes are non-null.
         if (bound == lowerBound || isFlexible || usageKind == supertype) {
            nullable = false;
         } else {
            nullable = true;
         }

         // When the upper-bound pass sees the same constructor as the lower bound, and the type is
         // not raw, it reuses the lower bound marked nullable and skips rebuilding the arguments.
         if (InsetsComparator.areEqual(yc != null ? yc.constructor() : null, constructor) && !vl.isRaw() && nullable) {
            return yc.markNullable(true);
         }

         // Raw use: no type arguments given although the constructor declares parameters
         boolean raw = true;
         // For example, a bare List with no arguments, whose constructor declares one parameter,
         // is raw; Map<K, V> with both arguments given is not raw; and a class with no parameters
         // used without arguments is not raw.
         if (!vl.isRaw()) {
            if (vl.typeArguments().isEmpty()) {
               Collection declared = constructor.getParameters();
               declared.getClass();
               if (declared.isEmpty()) {
                  raw = false;
               }
            } else {
               raw = false;
            }
         }

         List parameters = constructor.getParameters();
         parameters.getClass();
         List list;
         if (raw) {
            int size = Collections2.collectionSizeOrDefault(parameters, 10);
            ArrayList projections = new ArrayList<>(size);
            list = projections;
            for (TypeParameter parameter : (List<TypeParameter>) parameters) {
               TypeProjection projection;
               // A parameter already in visitedParameters gets a direct projection, which stops
               // recursion through self-referencing bounds. Any other parameter's projection is
               // computed lazily through storage, with the usage copied and the raw flag carried
               // over.
               if (InsetsComparator.isVisited(parameter, null, mf.visitedParameters)) {
                  projection = TypeProjections.forParameter(parameter, mf);
               } else {
                  Storage storage = context1.storage;
                  ParamResolver paramResolver = new ParamResolver(this, parameter, mf, constructor, vl);
                  LazyStorage lazyStorage = new LazyStorage(storage, paramResolver);
                  projection = Lazy2.computeProjection(parameter, TypeUsage.copy(mf, null, vl.isRaw(), null, null, 59), (Resolver) this.tertiary, lazyStorage);
               }
               projections.add(projection);
            }
         } else if (parameters.size() == vl.typeArguments().size()) {
            IndexedIterable indexed = Joiner.withIndex(vl.typeArguments());
            int size = Collections2.collectionSizeOrDefault(indexed, 10);
            ArrayList projections = new ArrayList<>(size);
            Iterator iterator = indexed.iterator();
            while (true) {
               IndexingIterator indexing = (IndexingIterator) iterator;
               if (!indexing.source.hasNext()) {
                  break;
               }

               IndexedValue indexedValue = (IndexedValue) indexing.next();
               int index = indexedValue.index;
               JavaType argument = (JavaType) indexedValue.value;
               parameters.size();
               TypeParameter parameter = (TypeParameter) parameters.get(index);
               Variance2 common = Variance2.COMMON;
               TypeUsage argumentUsage = TypeUsages.of(common, false, null, 7);
               parameter.getClass();
               boolean isWildcard = argument instanceof JavaWildcardType;
               Variance invariant = Variance.INVARIANT;
               TypeProjection projection;
               if (isWildcard) {
                  JavaWildcardType wildcard = (JavaWildcardType) argument;
                  JavaType wildcardBound = wildcard.bound();
                  Type[] upperBounds = wildcard.reflectType.getUpperBounds();
                  upperBounds.getClass();
                  Variance boundVariance;
                  // A wildcard whose single upper bound is not Object is treated as
                  // extends-bounded and gives OUT; otherwise it gives IN.
                  if (!InsetsComparator.areEqual(Arrays2.singleOrNull(upperBounds), Object.class)) {
                     boundVariance = out;
                  } else {
                     boundVariance = Variance.IN_VARIANCE;
                  }

                  // A bounded wildcard keeps its own variance only when the parameter is invariant
                  // or already has that variance. For example, List<? extends Number> against an
                  // OUT parameter becomes an OUT projection of Number; any other combination falls
                  // back to the parameter's default projection.
                  if (wildcardBound != null && (parameter.variance() == invariant || boundVariance == parameter.variance())) {
                     if (wildcard.bound() == null) {
                        CastErrorReporter.fail("Nullability annotations on unbounded wildcards aren't supported");
                        return null;
                     }

                     Iterator annotations = new TypeResolutionContext(context, wildcard, false).iterator();
                     Object found;
                     // Finds the first annotation on the wildcard whose name is one of the
                     // nullability annotation names; continue search moves on to the next
                     // annotation when the current one matches none of the names.
                     search:
                     while (true) {
                        AnnotationIterator annotationIterator = (AnnotationIterator) annotations;
                        if (!annotationIterator.hasNext()) {
                           found = null;
                           break;
                        }

                        found = annotationIterator.next();
                        Annotation annotation = (Annotation) found;
                        FqName[] names = Nullability.ANNOTATION_NAMES;
                        int length = names.length;
                        int i = 0;
                        while (true) {
                           if (i >= length) {
                              continue search;
                           }

                           FqName name = names[i];
                           if (InsetsComparator.areEqual(annotation.fqName(), name)) {
                              break;
                           }
                           i++;
                        }
                        break;
                     }

                     Annotation nullabilityAnnotation = (Annotation) found;
                     KotlinType boundType = this.convertType(wildcardBound, TypeUsages.of(common, false, null, 7));
                     // A nullability annotation found on the wildcard is appended to the converted
                     // bound's own annotations.
                     if (nullabilityAnnotation != null) {
                        ArrayList combined = Joiner.plus(boundType.getAnnotations(), nullabilityAnnotation);
                        boundType = InsetsComparator.withAnnotations(boundType, combined.isEmpty() ? InsetsEmpty.INSTANCE : new CompositeAnnotations(0, combined));
                     }

                     projection = InsetsComparator.projectionOf(boundType, boundVariance, parameter);
                  } else {
                     projection = TypeProjections.forParameter(parameter, argumentUsage);
                  }
               } else {
                  // A non-wildcard argument is converted and projected invariantly.
                  KotlinType type = this.convertType(argument, argumentUsage);
                  projection = new TypeProjectionBase(type, invariant);
               }

               projections.add(projection);
            }

            list = Joiner.toList(projections);
         } else {
            // When the argument count does not match, every parameter gets an error projection
            // naming the missing argument; for example, two parameters with one argument produce
            // two error projections.
            int size = Collections2.collectionSizeOrDefault(parameters, 10);
            ArrayList projections = new ArrayList<>(size);
            Iterator iterator = parameters.iterator();
            while (iterator.hasNext()) {
               String[] names = {((TypeParameter) iterator.next()).getName().asString()};
               ErrorType errorType = ErrorTypes.create(ErrorKind.MISSED_TYPE_ARGUMENT_FOR_TYPE_PARAMETER, names);
               projections.add(new TypeProjectionBase(errorType));
            }

            list = Joiner.toList(projections);
         }

         return InsetsUtils.simpleType(scope, constructor, list, nullable);
      } else {
         Object root = FqName.ROOT;
         CastErrorReporter.failWith(a, "Type not found: ");
         return null;
      }
   }

   public EditText findSearchEditText() {
      // Returns null when the view is missing or is not an EditText.
      View view = ((SearchBox) primary).findViewById(R.id.search_src_text);
      return view instanceof EditText ? (EditText) view : null;
   }

   public boolean hasError() {
      // True once a fatal IOException has been recorded in tertiary; startLoading clears it.
      return (IOException) tertiary != null;
   }

   /**
    * Peeks without consuming: if a line is already held in tertiary, it returns true at once.
    * Queued lines come first and are used as they are. Lines from the reader are trimmed and blank
    * ones skipped, so a reader holding a blank line and then " a " leaves "a" in tertiary. It
    * returns false at end of stream.
    */
   public boolean advanceLine() throws IOException {
      ArrayDeque pending = (ArrayDeque) this.secondary;
      if ((String) tertiary == null) {
         if (!pending.isEmpty()) {
            String line = (String) pending.poll();
            line.getClass();
            tertiary = line;
         } else {
            do {
               tertiary = ((BufferedReader) primary).readLine();
               if ((String) tertiary == null) {
                  return false;
               }

               tertiary = ((String) tertiary).trim();
            } while (((String) tertiary).isEmpty());
         }
      }

      return true;
   }

   public boolean isLoading() {
      // True while a LoadResult sits in secondary; startLoading refuses to start another load
      // while this is true.
      return (LoadResult) secondary != null;
   }

   @Override
   public String toString() {
      // Kind 1 concatenates every tag state, root first. Kind 14 prints the name followed by the
      // list values after the starting node, for example f{x, y}. Other kinds use Object.toString.
      switch (kind) {
         case 1:
            StringBuilder text = new StringBuilder();
            int i1 = 0;

            while (true) {
               TagState[] states = (TagState[]) tertiary;
               if (i1 >= states.length) {
                  return text.toString();
               }

               states[i1].appendTo(text);
               ++i1;
            }

         case 14:
            StringBuilder builder = new StringBuilder(32);
            builder.append((String) primary);
            builder.append('{');
            Node node = (Node) ((Node) secondary).next;
            String s1 = "";
            while (node != null) {
               BaseEvaluator e = (BaseEvaluator) node.value;
               builder.append(s1);
               if (e != null && BaseEvaluator.class.isArray()) {
                  String tempStr = Arrays.deepToString(new Object[]{e});
                  builder.append(tempStr, 1, tempStr.length() - 1);
               } else {
                  builder.append(e);
               }
               node = (Node) node.next;
               // The separator is empty before the first value and a comma with a space after it.
               s1 = ", ";
            }
            return builder.append('}').toString();

         default:
            return super.toString();
      }
   }

   /**
    * Consumes the line peeked by advanceLine; clearing tertiary makes the next call fetch a fresh
    * line. At end of input, Assertions.fail runs, and null is returned only if it returns
    * normally.
    */
   public String readNextLine() throws IOException {
      if (this.advanceLine()) {
         String line = (String) this.tertiary;
         tertiary = null;
         return line;
      } else {
         Assertions.fail();
         return null;
      }
   }

   /**
    * Appends a work item, whose type is taken from secondary, to the queue in tertiary; several
    * calls queue the items in call order.
    */
   public void post2(Object[] args) {
      WorkItem wo = new WorkItem();
      System.currentTimeMillis();
      wo.type = (WorkType) this.secondary;
      wo.args = args;
      Thread.currentThread().getName();
      ((Queue) this.tertiary).add(wo);
   }

   /**
    * Cancels the active load, if any, with a true flag. It then queues the notifier on the
    * executor, when one is given, before handing the executor to its callback.
    */
   public void cancelAndNotify(Notifier darkHidden) {
      Executor2 loadable = (Executor2) this.primary;
      LoadResult loadContext = (LoadResult) this.secondary;
      if (loadContext != null) {
         loadContext.cancel(true);
      }
      if (darkHidden != null) {
         loadable.execute(new DispatchRunnable(22, darkHidden));
      }
      ((Logger2) loadable.callback).accept(loadable.executor);
   }

   /**
    * Must run on a thread that has a Looper, and only while no load is active; otherwise the
    * checks fail. Any earlier fatal error is cleared, and the start time is recorded before the
    * load begins.
    */
   public void startLoading(TransferTask kw, TransferCallback iw, int i1) {
      final Looper myLooper;
      myLooper = Looper.myLooper();
      Checks.checkNotNull(myLooper);
      tertiary = null;
      final long elapsedRealtime = SystemClock.elapsedRealtime();
      final LoadResult loadResult = new LoadResult(this, myLooper, kw, iw, i1, elapsedRealtime);
      Checks.checkState((LoadResult) secondary == null);
      secondary = loadResult;
      loadResult.start();
   }

   // Throws a checked exception without declaring it
   private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable obj) throws T {
      // The cast is unchecked and erased, so the original throwable propagates unchanged. The
      // RuntimeException return type lets callers write throw rethrowUnchecked(...) so the
      // compiler sees the path end.
      throw (T) obj;
   }

   static {
      // The three policies share the same second and third arguments and differ only in the first
      // value: 0, 2 and 3.
      DEFAULT_POLICY = new SizedValue(0, -9223_3720_3685_4775_807L, false);
      RETRY_POLICY = new SizedValue(2, -9223_3720_3685_4775_807L, false);
      LIMITED_POLICY = new SizedValue(3, -9223_3720_3685_4775_807L, false);
   }
}
