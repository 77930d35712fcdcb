/*
 * Gathers byte and text codecs together with many stand-alone interface implementations on one
 * class that has no instance fields. The static helpers turn data URLs, Base64 text, hex text,
 * Java strings and raw arrays into streams or okio ByteStrings, and the three decoders return null
 * when the input's shape is wrong. Some instance methods do real work: Base256 Data Matrix
 * encoding, window metrics, feature flag parsing, message metadata lookup and component wrapping.
 * The DRM, disk cache and lifecycle methods are no-ops, return fixed, empty or null values, or
 * throw. Nothing is stored between calls, so methods can be called in any order on any shared
 * instance.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.media.MediaDrmException;
import android.os.PersistableBundle;
import android.util.Base64;

import app.sg;

import co.vellezo.g.offerwall.base.VellezoGlobalLoginListener;

import androidx.core.util.Preconditions;
import androidx.media3.decoder.CryptoConfig;
import androidx.media3.exoplayer.drm.ExoMediaDrm;
import androidx.window.core.Bounds;
import androidx.window.layout.WindowMetrics;
import androidx.window.layout.util.BoundsHelper;
import androidx.window.layout.util.DensityCompatHelper;

import com.braze.models.FeatureFlag;
import com.braze.support.BrazeLogger;
import com.braze.support.JsonUtils;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.cache.DiskCache;
import com.bumptech.glide.load.model.ByteArrayLoader;

import com.google.android.material.R;
import com.google.android.material.resources.MaterialResources;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;
import com.google.zxing.datamatrix.encoder.bz2;
import com.google.zxing.datamatrix.encoder.bz2.EncoderState;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import okhttp3.CipherSuite;
import okio.ByteString;

import org.json.JSONObject;

/**
 * One type satisfies every listed interface at once, so any shared instance below can be passed
 * wherever one of those interfaces is expected.
 */
public final class BytesCodecHelper implements
        y37,
        DiskCache,
        Releasable,
        VellezoGlobalLoginListener,
        TimeAdjuster,
        ScreenMeasurer,
        ResultFactory,
        Resettable,
        bz2,
        ByteArrayLoader.Converter,
        ExoMediaDrm {

    /**
     * Seven shared instances; the class has no instance fields, so they behave identically and
     * each can serve any of the interfaces.
     */
    public static final BytesCodecHelper defaultInstance = new BytesCodecHelper();
    public static final BytesCodecHelper secondInstance = new BytesCodecHelper();
    public static final BytesCodecHelper thirdInstance = new BytesCodecHelper();
    public static final BytesCodecHelper fourthInstance = new BytesCodecHelper();
    public static final BytesCodecHelper fifthInstance = new BytesCodecHelper();
    public static final BytesCodecHelper sixthInstance = new BytesCodecHelper();
    public static final BytesCodecHelper seventhInstance = new BytesCodecHelper();

    // Creates a CipherSuite and registers it under its Java name
    public static final CipherSuite cacheByName(BytesCodecHelper helper, String javaName) {
        // The result depends only on javaName, which is passed to okhttp's
        // CipherSuite.forJavaName.
        return CipherSuite.forJavaName(javaName);
    }

    // Reads the calendar item style attributes from the given style resource
    public static BytesCodecHelper createCalendarItemStyle(Context context, int styleResId) {
        // A zero style id fails here with IllegalArgumentException before any attribute is read.
        Preconditions.checkArgument(styleResId != 0, "Cannot create a CalendarItemStyle with a styleResId of 0");

        // Every read below must happen before recycle returns the TypedArray to the system.
        TypedArray typedArray = context.obtainStyledAttributes(styleResId, R.styleable.MaterialCalendarItem);
        int d = typedArray.getDimensionPixelOffset(0, 0);
        int f = typedArray.getDimensionPixelOffset(2, 0);
        int i = typedArray.getDimensionPixelOffset(1, 0);
        int j = typedArray.getDimensionPixelOffset(3, 0);
        // The Rect takes left from attribute index 0, top from 2, right from 1 and bottom from 3,
        // each defaulting to 0 when unset.
        Rect bounds = new Rect(d, f, i, j);

        MaterialResources.getColorStateList(context, typedArray, 4);
        MaterialResources.getColorStateList(context, typedArray, 9);
        MaterialResources.getColorStateList(context, typedArray, 7);

        int q = typedArray.getDimensionPixelSize(8, 0);
        int r = typedArray.getResourceId(5, 0);
        int s = typedArray.getResourceId(6, 0);

        ShapeAppearanceModel.builder(context, r, s).build();
        typedArray.recycle();

        BytesCodecHelper result = new BytesCodecHelper();
        // A negative offset on any side throws IllegalArgumentException here, after the array has
        // already been recycled.
        Preconditions.checkArgumentNonnegative(bounds.left);
        Preconditions.checkArgumentNonnegative(bounds.top);
        Preconditions.checkArgumentNonnegative(bounds.right);
        Preconditions.checkArgumentNonnegative(bounds.bottom);
        return result;
    }

    // Data URL image decoder
    public static ByteArrayInputStream decodeImageDataUrl(String url) {
        // The URL must begin with the image prefix, and its header must end with the Base64
        // marker. For data:image/png;base64,TWFu the header is data:image/png;base64 and TWFu is
        // what gets decoded.
        String dataStr = "data:image";
        if (!url.startsWith(dataStr)) {
            CastErrorReporter.report("Not a valid image data URL.");
            return null;
        }

        // Only the first comma splits header from payload, so any later comma is passed on to the
        // decoder as part of the payload.
        int firstCommaIndex = url.indexOf(',');
        if (firstCommaIndex == -1) {
            CastErrorReporter.report("Missing comma in data URL.");
            return null;
        }

        String indexOfFirstComma = url.substring(0, firstCommaIndex);
        String str = ";base64";

        boolean endsWithStr = indexOfFirstComma.endsWith(str);

        if (!endsWithStr) {
            CastErrorReporter.report("Not a base64 image data URL.");
            return null;
        }

        // Flag 0 selects the default alphabet. A payload with bad padding makes Base64.decode
        // throw IllegalArgumentException instead of returning null.
        byte[] base64Decoded = Base64.decode(url.substring(firstCommaIndex + 1), 0);
        return new ByteArrayInputStream(base64Decoded);
    }

    // Base64 decoder accepting both the standard and the URL-safe alphabet
    public static ByteString decodeBase64(String str) {
        byte[] outDecodeBase64 = Base64Tables.DECODE;
        int limit = str.length();
        // Trailing padding and whitespace are trimmed first, so limit stops at the last data
        // character; whitespace inside the text still counts toward it.
        while (limit > 0) {
            char a = str.charAt(limit - 1);
            if (a != '=' && a != '\n' && a != '\r' && a != ' ' && a != '\t') {
                break;
            }
            limit--;
        }
        // Long arithmetic keeps limit * 6 from overflowing int. For TWE= the limit is 3 and
        // outSize is 3 * 6 / 8 = 2. Because skipped whitespace counts in limit, outSize is an
        // upper bound.
        int outSize = (int) (limit * 6L / 8L);
        byte[] out = new byte[outSize];
        int outCount = 0;
        int inCount = 0;
        int word = 0;
        for (int pos = 0; pos < limit; pos++) {
            char c = str.charAt(pos);
            int bits;
            if (c >= 'A' && c <= 'Z') {
                bits = c - 'A';
            } else if (c >= 'a' && c <= 'z') {
                bits = c - 'a' + 26;
            } else if (c >= '0' && c <= '9') {
                bits = c - '0' + 52;
            } else if (c == '+' || c == '-') {
                bits = 62;
            } else if (c == '/' || c == '_') {
                bits = 63;
            } else if (c == '\n' || c == '\r' || c == ' ' || c == '\t') {
                continue;
            } else {
                // Any other character, including an = before the trimmed end, rejects the whole
                // input.
                return null;
            }
            // Only the low 24 bits of word are used. Every fourth symbol completes 24 bits and
            // emits three bytes, high byte first.
            word = (word << 6) | bits;
            inCount++;
            if (inCount % 4 == 0) {
                out[outCount++] = (byte) (word >> 16);
                out[outCount++] = (byte) (word >> 8);
                out[outCount++] = (byte) word;
            }
        }
        int tail = inCount % 4;
        // One leftover symbol carries only 6 bits, which is too few for a byte, so the input is
        // rejected.
        if (tail == 1) {
            return null;
        } else if (tail == 2) {
            // Two leftover symbols hold 12 bits; shifting left by 12 and then right by 16 keeps
            // their top 8 bits as one byte.
            out[outCount++] = (byte) ((word << 12) >> 16);
        } else if (tail == 3) {
            // Three leftover symbols hold 18 bits; shifting left by 6 aligns them to 24 bits, and
            // the top 16 become two bytes, as with TWE giving 2 bytes.
            int shifted = word << 6;
            out[outCount++] = (byte) (shifted >> 16);
            out[outCount++] = (byte) (shifted >> 8);
        }
        // Skipped whitespace leaves outCount below outSize, so the array is trimmed to the bytes
        // actually written.
        if (outCount != outSize) {
            out = Arrays.copyOf(out, outCount);
        }
        return new ByteString(out);
    }

    // Hex string decoder
    public static ByteString decodeHex(String string) {
        // An odd length is logged and rejected before any digit is read.
        if (string.length() % 2 != 0) {
            LogUtils.error("Unexpected hex string: " + string);
            return null;
        }
        int bytesize = string.length() / (2 * 1);
        byte[] obj = new byte[bytesize];
        int ordinal = 0;
        while (ordinal < bytesize) {
            int res1 = ordinal * 2;
            int res1a = HexUtils.digit(string.charAt(res1 + 0));
            int res1b = HexUtils.digit(string.charAt(res1 + 1));
            // The high nibble comes first: digits 10 and 15 give 10 * 16 + 15 = 175, which is
            // stored as the byte -81.
            obj[ordinal] = (byte)((res1a << 4) + res1b);
            ++ordinal;
        }
        return new ByteString(obj);
    }

    // String to ByteString, keeping the source string as cache
    public static ByteString fromString(String string) {
        ByteString byteStr = new ByteString(Objects.requireNonNull(string.getBytes(StandardCharsets.UTF_8)));
        byteStr.setUtf8$okio(string);
        return byteStr;
    }

    // byte[] copy to ByteString
    public static ByteString copyBytes(byte[] byteArray) {
        ByteString EMPTY = ByteString.EMPTY;
        int byteArraySize = byteArray.length;
        PascalStrings.checkOffsetAndCount(byteArray.length, 0L, byteArraySize);
        DimensionUtils.checkRange(byteArraySize, byteArray.length);
        // copyOfRange gives the ByteString a separate array, so later writes to byteArray do not
        // change it.
        byte[] binByteArray = Arrays.copyOfRange(byteArray, 0, byteArraySize);
        return new ByteString((byte[])Objects.requireNonNull(binByteArray));
    }

    /**
     * Reads a required string and the required enabled flag, then the properties object and an
     * optional string. A missing required value throws inside the try; the catch logs it at error
     * priority and returns null.
     */
    public FeatureFlag fromJson(JSONObject json) {
        try {
            String string = Objects.requireNonNull(json.getString(""));
            boolean enabled = json.getBoolean("enabled");
            JSONObject optJSONObject = json.optJSONObject("properties");
            // Properties become an empty object when absent or not a JSON object, so FeatureFlag
            // never receives null for them.
            if (optJSONObject == null) {
                optJSONObject = new JSONObject();
            }
            return new FeatureFlag(string, enabled, optJSONObject, JsonUtils.getOptionalString(json, ""));
        } catch (Exception e) {
            BrazeLogger.INSTANCE.brazelog((Object) this, BrazeLogger.Priority.E, e, false, new ReasonSupplier(json, 7));
            return null;
        }
    }

    // Looks up a cached suite, also trying the TLS_/SSL_ alias, and caches the result
    public synchronized CipherSuite cipherSuiteForName(String javaName) {
        // The method is synchronized on this instance, so calls through one shared instance run
        // one at a time.
        return CipherSuite.forJavaName(javaName);
    }

    /**
     * Returns true only when sessionState passes N and then M; M is not called when N fails. Each
     * of the three outcomes logs at info priority with its own ReasonSupplier.
     */
    public boolean validateState(sg sessionState) {
        if (!sessionState.N()) {
            BrazeLogger.INSTANCE.brazelog((Object) this, BrazeLogger.Priority.I, (Throwable) null, false, new ReasonSupplier(20));
            return false;
        } else if (!sessionState.M()) {
            BrazeLogger.INSTANCE.brazelog((Object) this, BrazeLogger.Priority.I, (Throwable) null, false, new ReasonSupplier(19));
            return false;
        } else {
            BrazeLogger.INSTANCE.brazelog((Object) this, BrazeLogger.Priority.I, (Throwable) null, false, new ReasonSupplier(18));
            return true;
        }
    }

    // Wraps the factory of every named component
    public List wrapComponents(ComponentRegistrar componentRegistrar) {
        List components = componentRegistrar.getComponents();
        ArrayList arrayList = new ArrayList();
        // Components keep their order. Unnamed ones pass through as they are, while named ones are
        // copied with a ComponentFactoryWrapper built from the name and the original component.
        for (Component component : (List<Component>) components) {
            String str = component.getName();
            if (str == null) {
                arrayList.add(component);
            } else {
                arrayList.add(component.withFactory(new ComponentFactoryWrapper(str, component, 1)));
            }
        }
        return arrayList;
    }

    @Override
    public Class getDataClass() {
        // This matches convert below, which wraps the bytes in a ByteArrayInputStream without
        // copying them.
        return InputStream.class;
    }

    @Override
    public boolean isSupported(Class type) {
        return LiteMessage.class.isAssignableFrom(type);
    }

    @Override
    public MessageMetadata messageInfoFor(Class type) {
        // The type must be LiteMessage or a subclass. The metadata comes from its default instance
        // through invokeMethod(3), and any failure there is reported and yields null.
        if (LiteMessage.class.isAssignableFrom(type)) {
            try {
                return (MessageMetadata) LiteMessage.defaultInstanceOf(type.asSubclass(LiteMessage.class)).invokeMethod(3);
            } catch (Exception e) {
                CastErrorReporter.reportFailure("Unable to get message info for ".concat(type.getName()), e);
                return null;
            }
        }
        // A type outside LiteMessage is reported and yields null instead of throwing.
        CastErrorReporter.report("Unsupported message type: ".concat(type.getName()));
        return null;
    }

    @Override
    public void clear() {}

    @Override
    public Map queryKeyStatus(byte[] sessionId) {
        throw new IllegalStateException();
    }

    @Override
    public long adjustTime(long time) {
        return time;
    }

    @Override
    public ExoMediaDrm.ProvisionRequest getProvisionRequest() {
        throw new IllegalStateException();
    }

    @Override
    public TaskHandle createHandle(TaskSpec spec, TaskOptions options) {
        return new SimpleTaskHandle(spec, options);
    }

    @Override
    public EntryType getType() {
        throw new IllegalStateException("This method should not be called");
    }

    @Override
    public byte[] openSession() throws MediaDrmException {
        // Opening a session always fails with the checked MediaDrmException. The key, provisioning
        // and crypto methods here throw IllegalStateException.
        throw new MediaDrmException("Attempting to open a session using a dummy ExoMediaDrm.");
    }

    @Override
    public void restoreKeys(byte[] sessionId, byte[] keySetId) {
        throw new IllegalStateException();
    }

    @Override
    public File get(Key key) {
        // Every lookup misses, and put drops the writer without calling it, so nothing is ever
        // stored.
        return null;
    }

    @Override
    public void setOnEventListener(ExoMediaDrm.OnEventListener listener) {}

    @Override
    public void provideProvisionResponse(byte[] response) {
        throw new IllegalStateException();
    }

    @Override
    public Object convert(byte[] bytes) {
        return new ByteArrayInputStream(bytes);
    }

    @Override
    public int getCryptoType() {
        return 1;
    }

    @Override
    public TaskHandle createDefaultHandle() {
        // The default handle uses TaskSpec.DEFAULT with null options, while createHandle passes
        // both given arguments through.
        return new SimpleTaskHandle(TaskSpec.DEFAULT, null);
    }

    @Override
    public void delete(Key key) {}

    @Override
    public WindowMetrics computeWindowMetrics(Activity activity, DensityCompatHelper provider) {
        // The bounds come from the activity's current window and the density from the provider.
        // Both are read on each call, so nothing is cached.
        Rect rect = BoundsHelper.Companion.getInstance().currentWindowBounds(activity);
        Bounds bounds = new Bounds(rect);
        float density = provider.density(activity);
        return new WindowMetrics(bounds, density);
    }

    @Override
    public void release() {}

    @Override
    public void requestLogin(Context context) {
        // The positive button has a null listener, so pressing it only dismisses the dialog.
        new AlertDialog.Builder(context).setTitle("Sign in required")
                .setMessage("Please sign in to Lumora to join this offer.").setPositiveButton("", null).show();
    }

    @Override
    public ResolveResult resolve(ResolveRequest request) {
        return null;
    }

    @Override
    public CryptoConfig createCryptoConfig(byte[] sessionId) {
        throw new IllegalStateException();
    }

    @Override
    public void closeSession(byte[] sessionId) {}

    @Override
    public void setOnKeyStatusChangeListener(ExoMediaDrm.OnKeyStatusChangeListener listener) {}

    @Override
    public void setOnExpirationUpdateListener(ExoMediaDrm.OnExpirationUpdateListener listener) {}

    @Override
    public void acquire() {}

    @Override
    public PersistableBundle getMetrics() {
        return null;
    }

    @Override
    public String getPropertyString(String propertyName) {
        // Property reads return an empty string or a new empty array rather than null, and the
        // setters below ignore their input.
        return "";
    }

    @Override
    public byte[] getPropertyByteArray(String propertyName) {
        return new byte[0];
    }

    @Override
    public void setPropertyString(String propertyName, String value) {}

    @Override
    public void setPropertyByteArray(String propertyName, byte[] value) {}

    @Override
    public byte[] provideKeyResponse(byte[] scope, byte[] response) {
        throw new IllegalStateException();
    }

    @Override
    public ExoMediaDrm.KeyRequest getKeyRequest(byte[] scope, List schemeDatas, int keyType, HashMap optionalParameters) {
        throw new IllegalStateException();
    }

    @Override
    public void put(Key key, DiskCache.Writer writer) {}

    @Override
    public boolean requiresSecureDecoder(byte[] sessionId, String mimeType) {
        throw new IllegalStateException();
    }

    @Override
    public int getEncodingMode() {
        // encode compares lookAheadTest against this same value to decide whether to keep taking
        // characters.
        return 5;
    }

    // Base256 encodation: a length prefix followed by the data, each codeword randomized by its position
    @Override
    public void encode(EncoderState state) {
        StringBuilder buffer = new StringBuilder();
        int index = 0;
        // The first char is a placeholder for the length codeword, which is filled in once the
        // data count is known.
        buffer.append('\0');
        StringBuilder codewords;
        // Characters are taken while input remains. When the look-ahead picks a mode other than 5,
        // the encoder switches to mode 0 and stops, after the current character has already been
        // taken.
        while (true) {
            boolean hasMore = state.hasMoreCharacters();
            codewords = state.getCodewords();
            if (!hasMore) {
                break;
            }
            buffer.append(state.currentChar());
            int position = state.advance();
            if (state.lookAheadTest(position, 5) != 5) {
                state.signalEncoderChange(0);
                break;
            }
        }
        // dataCount leaves out the placeholder. currentSize adds the codewords already written and
        // one length codeword, and updateSymbolInfo picks a symbol for that size.
        int dataCount = buffer.length() - 1;
        int currentSize = codewords.length() + dataCount + 1;
        state.updateSymbolInfo(currentSize);
        boolean mustPad = state.getSymbolInfo().getDataCapacity() - currentSize > 0;
        // The length is filled in only when input remains or the symbol has spare capacity;
        // otherwise the placeholder 0 stays.
        if (state.hasMoreCharacters() || mustPad) {
            // Up to 249 fits in one codeword, and 250 to 1555 takes two: 300 gives 300 / 250 + 249
            // = 250 and then 300 % 250 = 50, while 1555 gives 255 and then 55.
            if (dataCount <= 249) {
                buffer.setCharAt(0, (char) dataCount);
            } else {
                if (dataCount > 1555) {
                    // Above 1555 the count cannot be encoded, so it is reported and this call
                    // writes no codewords.
                    CastErrorReporter.reportError("Message length not in valid ranges: ".concat(String.valueOf(dataCount)));
                    return;
                }
                buffer.setCharAt(0, (char) (dataCount / 250 + 249));
                buffer.insert(1, (char) (dataCount % 250));
            }
        }
        int length = buffer.length();
        for (; index < length; index++) {
            char ch = buffer.charAt(index);
            // Each codeword is offset by a value from its 1-based position. With 10 codewords
            // already written, 11 * 149 % 255 + 1 = 110, so ch 65 gives 175, and ch 200 gives 310,
            // which wraps by subtracting 256 to 54.
            int randomized = (codewords.length() + 1) * 149 % 255 + 1 + ch;
            if (randomized > 255) {
                randomized -= 256;
            }
            state.writeCodeword((char) randomized);
        }
    }
}
