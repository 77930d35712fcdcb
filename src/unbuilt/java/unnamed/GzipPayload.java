/*
 * Holds a keyed payload whose data is a byte array when type is 0 and a File for any other type,
 * and gzip-compresses it into NamedBytes under the key. For the file case, gzip reads through
 * openInputStream, which opens the same data as a stream. Empty data, a missing file or an
 * IOException makes gzip return null rather than throw.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.zip.GZIPOutputStream;

public final class GzipPayload {
    public final int type;
    public final String key;
    public final String name;
    public final Serializable data;

    public GzipPayload(String key, String name, Serializable data, int type) {
        this.type = type;
        this.key = key;
        this.name = name;
        this.data = data;
    }

    public final NamedBytes gzip() {
        NamedBytes result;
        byte[] bytes = null;
        switch (this.type) {
            case 0:
                try {
                    byte[] input = (byte[])this.data;
                    if (input != null) {
                        // An empty array is treated like a null one, so no compressed empty
                        // payload is produced.
                        byte[] it = input.length == 0 ? null : input;
                        if (it != null) {
                            try (ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
                                 GZIPOutputStream gzipOut = new GZIPOutputStream(byteOut)) {
                                gzipOut.write(it);
                                // finish writes the gzip trailer before toByteArray, because
                                // try-with-resources only closes the stream after the bytes have
                                // been taken.
                                gzipOut.finish();
                                bytes = byteOut.toByteArray();
                            }
                        }
                    }
                } catch (IOException e) {
                    bytes = null;
                }

                result = bytes != null ? new NamedBytes(this.key, bytes) : null;
                break;
            default:
                // The file is copied in chunks of at most 8192 bytes.
                byte[] buffer = new byte[8192];
                // openInputStream may return null; try-with-resources skips closing a null
                // resource, and the null check below then leaves bytes null.
                try (InputStream input = this.openInputStream();
                     ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
                     GZIPOutputStream gzipOut = new GZIPOutputStream(byteOut)) {
                    if (input != null) {
                        int read;
                        // read returns -1 at end of stream, so the loop stops there.
                        while ((read = input.read(buffer)) > 0) {
                            gzipOut.write(buffer, 0, read);
                        }

                        // As in the byte-array case, finish must come before toByteArray for the
                        // output to be complete.
                        gzipOut.finish();
                        bytes = byteOut.toByteArray();
                    }
                } catch (IOException e) {
                    bytes = null;
                }

                result = bytes != null ? new NamedBytes(this.key, bytes) : null;
        }

        return result;
    }

    public final InputStream openInputStream() {
        switch (this.type) {
            case 0:
                byte[] bytes = (byte[])this.data;
                // Null or empty arrays give no stream, matching what gzip treats as no data.
                return bytes != null && bytes.length != 0 ? new ByteArrayInputStream(bytes) : null;
            default:
                File file = (File)this.data;
                InputStream stream = null;
                // A missing path or a directory gives a null stream.
                if (file.exists() && file.isFile()) {
                    try {
                        stream = new FileInputStream(file);
                    } catch (FileNotFoundException e) {
                        // An unreadable file yields no stream
                    }
                }

                return stream;
        }
    }
}
