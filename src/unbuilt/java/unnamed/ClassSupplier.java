/*
 * Supplies Kotlin type descriptors for file-system module types on demand. Each shared constant
 * wraps one index, and invoke switches on it to build a non-null type with TypeReflection.typeOf
 * or a nullable one with nullableTypeOf. Different indexes often yield equal types, so a constant
 * stands for a use site, not a distinct type. Index 29 and any value outside 0 to 28 fall into the
 * default branch and describe FileSystemFile.
 */
package unnamed;

import android.net.Uri;

import expo.modules.filesystem.DownloadOptions;
import expo.modules.filesystem.FilePreviewOptions;
import expo.modules.filesystem.FileSystemDownloadTask;
import expo.modules.filesystem.FileSystemFile;
import expo.modules.filesystem.FileSystemPath;
import expo.modules.filesystem.FileSystemUploadTask;
import expo.modules.filesystem.FileSystemWatcher;
import expo.modules.filesystem.PickFileOptions;
import expo.modules.filesystem.RelocationOptions;
import expo.modules.filesystem.WriteOptions;
import expo.modules.kotlin.jni.NativeArrayBuffer;
import expo.modules.kotlin.types.Either;

import java.net.URI;

/**
 * Names can mislead about nullability: STRING_TYPE and ANDROID_URI_TYPE are nullable, while
 * STRING_TYPE_ALT, STRING_TYPE_ALT2 and ANDROID_URI_TYPE_ALT are non-null. The URI, PATH, FILE,
 * PREVIEW_OPTIONS and RELOCATION_OPTIONS variants match their base names.
 */
public final class ClassSupplier implements Supplier2 {
    public static final ClassSupplier UPLOAD_TASK_TYPE = new ClassSupplier(0);
    public static final ClassSupplier DOWNLOAD_TASK_TYPE = new ClassSupplier(1);
    public static final ClassSupplier WATCHER_TYPE = new ClassSupplier(2);
    public static final ClassSupplier URI_TYPE = new ClassSupplier(3);
    public static final ClassSupplier PATH_TYPE = new ClassSupplier(4);
    public static final ClassSupplier DOWNLOAD_OPTIONS_TYPE = new ClassSupplier(5);
    public static final ClassSupplier STRING_TYPE = new ClassSupplier(6);
    public static final ClassSupplier ANDROID_URI_TYPE = new ClassSupplier(7);
    public static final ClassSupplier PICK_OPTIONS_TYPE = new ClassSupplier(8);
    public static final ClassSupplier STRING_TYPE_ALT = new ClassSupplier(9);
    public static final ClassSupplier URI_TYPE_ALT = new ClassSupplier(10);
    public static final ClassSupplier FILE_TYPE = new ClassSupplier(11);
    public static final ClassSupplier PREVIEW_OPTIONS_TYPE = new ClassSupplier(12);
    public static final ClassSupplier FILE_TYPE_ALT = new ClassSupplier(13);
    public static final ClassSupplier PREVIEW_OPTIONS_TYPE_ALT = new ClassSupplier(14);
    public static final ClassSupplier ANDROID_URI_TYPE_ALT = new ClassSupplier(15);
    public static final ClassSupplier FILE_TYPE_ALT2 = new ClassSupplier(16);
    public static final ClassSupplier STRING_TYPE_ALT2 = new ClassSupplier(17);
    public static final ClassSupplier FILE_TYPE_ALT3 = new ClassSupplier(18);
    public static final ClassSupplier PATH_TYPE_ALT = new ClassSupplier(19);
    public static final ClassSupplier RELOCATION_OPTIONS_TYPE = new ClassSupplier(20);
    public static final ClassSupplier FILE_TYPE_ALT4 = new ClassSupplier(21);
    public static final ClassSupplier PATH_TYPE_ALT2 = new ClassSupplier(22);
    public static final ClassSupplier FILE_TYPE_ALT5 = new ClassSupplier(23);
    public static final ClassSupplier RELOCATION_OPTIONS_TYPE_ALT = new ClassSupplier(24);
    public static final ClassSupplier EITHER_TYPE = new ClassSupplier(25);
    public static final ClassSupplier WRITE_OPTIONS_TYPE = new ClassSupplier(26);
    public static final ClassSupplier FILE_TYPE_ALT6 = new ClassSupplier(27);
    public static final ClassSupplier FILE_TYPE_ALT7 = new ClassSupplier(28);
    public static final ClassSupplier FILE_TYPE_ALT8 = new ClassSupplier(29);

    /**
     * Selects the branch in invoke and is fixed at construction, so an instance always yields the
     * same kind of type.
     */
    public final int index;

    /**
     * The constructor is public and does no range check, so new ClassSupplier(99) behaves like
     * FILE_TYPE_ALT8.
     */
    public ClassSupplier(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        // Nothing is cached here; each call asks TypeReflection again.
        switch (this.index) {
            case 0:
                return TypeReflection.typeOf(FileSystemUploadTask.class);
            case 1:
                return TypeReflection.typeOf(FileSystemDownloadTask.class);
            case 2:
                return TypeReflection.typeOf(FileSystemWatcher.class);
            case 3:
                // Cases 3 and 10 describe java.net.URI, while cases 7 and 15 describe
                // android.net.Uri, which is a different class.
                return TypeReflection.typeOf(URI.class);
            case 4:
                return TypeReflection.typeOf(FileSystemPath.class);
            case 5:
                // Cases 5 to 8, 12, 14, 20, 24 and 26 are the only nullable results; every other
                // case is non-null.
                return TypeReflection.nullableTypeOf(DownloadOptions.class);
            case 6:
                return TypeReflection.nullableTypeOf(String.class);
            case 7:
                return TypeReflection.nullableTypeOf(Uri.class);
            case 8:
                return TypeReflection.nullableTypeOf(PickFileOptions.class);
            case 9:
                return TypeReflection.typeOf(String.class);
            case 10:
                return TypeReflection.typeOf(URI.class);
            case 11:
                return TypeReflection.typeOf(FileSystemFile.class);
            case 12:
                return TypeReflection.nullableTypeOf(FilePreviewOptions.class);
            case 13:
                return TypeReflection.typeOf(FileSystemFile.class);
            case 14:
                return TypeReflection.nullableTypeOf(FilePreviewOptions.class);
            case 15:
                return TypeReflection.typeOf(Uri.class);
            case 16:
                return TypeReflection.typeOf(FileSystemFile.class);
            case 17:
                return TypeReflection.typeOf(String.class);
            case 18:
                return TypeReflection.typeOf(FileSystemFile.class);
            case 19:
                return TypeReflection.typeOf(FileSystemPath.class);
            case 20:
                return TypeReflection.nullableTypeOf(RelocationOptions.class);
            case 21:
                return TypeReflection.typeOf(FileSystemFile.class);
            case 22:
                return TypeReflection.typeOf(FileSystemPath.class);
            case 23:
                return TypeReflection.typeOf(FileSystemFile.class);
            case 24:
                return TypeReflection.nullableTypeOf(RelocationOptions.class);
            // Builds Either with String first and NativeArrayBuffer second, both non-null and
            // invariant.
            case 25: {
                ProjectionFactory companion = ProjectionFactory.INSTANCE;
                return TypeReflection.typeOfGeneric(Either.class, Projections.invariant(TypeReflection.typeOf(String.class)), Projections.invariant(TypeReflection.typeOf(NativeArrayBuffer.class)));
            }
            case 26:
                return TypeReflection.nullableTypeOf(WriteOptions.class);
            case 27:
                return TypeReflection.typeOf(FileSystemFile.class);
            case 28:
                return TypeReflection.typeOf(FileSystemFile.class);
            // Reached by index 29 (FILE_TYPE_ALT8) and by any unlisted index, including negative
            // ones.
            default:
                return TypeReflection.typeOf(FileSystemFile.class);
        }
    }
}
