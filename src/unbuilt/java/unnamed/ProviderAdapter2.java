/*
 * Adapts one int, kind, to several callback interfaces at once. get and createExtractors branch on
 * kind: get maps kinds 0 to 11 onto one MainReactPackage factory each and sends every other value
 * to d(), and createExtractors returns a typed extractor only for kind 18. The other callbacks
 * ignore kind: apply serializes a Payload to bytes, matches checks four frame id codes, getRank
 * scores codec names, and setCallback does nothing. The static helpers always throw, building
 * their messages by plain concatenation.
 */
package unnamed;

import android.os.Build;

import com.facebook.react.shell.MainReactPackage;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.inject.Provider;

public final class ProviderAdapter2 implements
        Provider,
        Function,
        CodecPredicate,
        ExtractorSource,
        CodecSelector,
        ListenerHolder {

    public final int kind;

    /**
     * The message order is message, first, second, value, third, which differs from the parameter
     * order.
     */
    public static void throwIntArgument(int value, Object first, Object second, Object third, String message) {
        throw new IllegalArgumentException(new StringBuilder(message)
                .append(first).append(second).append(value).append(third).toString());
    }

    /**
     * Appends value right after message, then first and second.
     */
    public static void throwIllegalStateWithInt(Object first, Object second, String message, int value) {
        throw new IllegalStateException(
                new StringBuilder(message)
                        .append(value).append(first).append(second).toString());
    }

    public static void throwIllegalState(Object value, String message) {
        throw new IllegalStateException(new StringBuilder(message).append(value).toString());
    }

    public static void throwIOException(Object first, String message, Object second) throws IOException {
        throw new IOException(new StringBuilder(message).append(first).append(second).toString());
    }

    public static void throwIndexOutOfBounds(String message) {
        throw new IndexOutOfBoundsException(message);
    }

    public static void throwIllegalStateMulti(String message, Object first, Object second, Object third, Object fourth) {
        throw new IllegalStateException(new StringBuilder(message)
                .append(first).append(second).append(third).append(fourth).toString());
    }

    /**
     * Uses full String.format syntax, unlike the "%s"-only CompatUtils.format.
     */
    public static void throwIllegalStateFormatted(String message, Object[] args) {
        throw new IllegalStateException(String.format(message, args));
    }

    /**
     * Appends to the caller's builder, so the builder itself is left holding the final message.
     */
    public static void throwIllegalStateAfterSeparator(StringBuilder builder, Object value) {
        builder.append(", "); builder.append(value);
        throw new IllegalStateException(builder.toString());
    }

    public static void throwIllegalArgument(Object value, String message) {
        throw new IllegalArgumentException(new StringBuilder(message).append(value).toString());
    }

    public static void throwUnsupported(String message) {
        throw new UnsupportedOperationException(message);
    }

    public static void throwIllegalArgumentFormatted(String message, Object[] args) {
        throw new IllegalArgumentException(String.format(message, args));
    }

    public ProviderAdapter2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object get() {
        // Kinds 12 and above, and negative kinds, all fall through to d().
        switch (kind) {
            case 0: return MainReactPackage.j();
            case 1: return MainReactPackage.l();
            case 2: return MainReactPackage.n();
            case 3: return MainReactPackage.a();
            case 4: return MainReactPackage.g();
            case 5: return MainReactPackage.f();
            case 6: return MainReactPackage.m();
            case 7: return MainReactPackage.b();
            case 8: return MainReactPackage.q();
            case 9: return MainReactPackage.i();
            case 10: return MainReactPackage.c();
            case 11: return MainReactPackage.h();
            default: return MainReactPackage.d();
        }
    }

    @Override
    public Object apply(Object input) {
        // The cast fails with ClassCastException for anything but a Payload, and a null input
        // fails at getClass.
        Payload payload = (Payload) input;
        payload.getClass();
        Serializer serializer = ModelRegistry.registry;
        serializer.getClass();
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        try {
            serializer.write(payload, outputStream);
        } catch (IOException ignored) {
        }
        return outputStream.toByteArray();
    }

    // accepts "COMM" and "MLLT" frames (any fourth character for version 2)
    @Override
    public boolean matches(int majorVersion, int id0, int id1, int id2, int id3) {
        if (id0 == 67 && id1 == 79 && id2 == 77 && (id3 == 77 || majorVersion == 2)) return true;
        return id0 == 77 && id1 == 76 && id2 == 76 && (id3 == 84 || majorVersion == 2);
    }

    @Override
    public Extractor[] createExtractors() {
        // A fresh array with new extractors is built on every call, so no instance is shared
        // between callers.
        switch (kind) {
            case 18: return new Extractor[]{
                    new TypedExtractor(MimeTypes.DEFAULT_TYPE, 16)
            };
            default: return new Extractor[]{new DefaultExtractor()};
        }
    }

    @Override
    public int getRank(Object codecInfo) {
        String name = ((CodecInfo) codecInfo).name;
        // Names starting with either prefix rank 1. Every other name ranks 0, except one exact
        // decoder name that ranks -1 below API 26. Matching is case-sensitive.
        if (!name.startsWith("OMX.google") && !name.startsWith("c2.android")) {
            if (Build.VERSION.SDK_INT < 26 && name.equals("OMX.MTK.AUDIO.DECODER.RAW")) {
                return -1;
            }
            return 0;
        }
        return 1;
    }

    /**
     * The listener is neither stored nor called.
     */
    @Override
    public void setCallback(Listener listener) {
    }
}
