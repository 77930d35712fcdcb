/*
 * Persists SessionData as JSON text. readFrom parses the full contents of a stream, writeTo
 * encodes a value and writes it, and getDefaultValue builds a fresh session when nothing is stored
 * yet.
 */
package unnamed;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Objects;

import kotlin.Unit;

public final class SessionStorageHandler implements StoreSerializer {
    public final SessionSource sessionSource;

    public SessionStorageHandler(SessionSource sessionSource) {
        Objects.requireNonNull(sessionSource);
        this.sessionSource = sessionSource;
    }

    @Override
    public final Object getDefaultValue() {
        // The default wraps createSession(null), with the two other values set to null.
        return new SessionData(this.sessionSource.createSession(null), null, null);
    }

    @Override
    public final Object readFrom(FileInputStream fileInputStream) throws DataCorruptionException {
        try {
            JsonFormat json = JsonFormat.DEFAULT;
            byte[] bytes = StreamUtils.readBytes(fileInputStream);
            String str = new String(bytes, TextCharsets.DEFAULT);
            return (SessionData) json.decodeFromString(SessionData.Companion.serializer(), str);
        } catch (Exception e) {
            throw new DataCorruptionException("Cannot parse session data", e);
        }
    }

    @Override
    public final Unit writeTo(Object obj, OutputStreamHolder output) throws IOException {
        SessionData sessionData = (SessionData) obj;
        // Uses the same JsonFormat and charset as readFrom, so written bytes read back.
        // output.stream must be a FileOutputStream, or the cast fails.
        byte[] bytes = JsonFormat.DEFAULT.encodeToString(SessionData.Companion.serializer(), sessionData).getBytes(TextCharsets.DEFAULT);
        ((FileOutputStream) output.stream).write(bytes);
        return Unit.INSTANCE;
    }
}
