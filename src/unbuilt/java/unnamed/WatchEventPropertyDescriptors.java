/*
 * Reads and writes the six properties of a file-system watch event payload by numeric index
 * through direct calls, and publishes a class descriptor listing them. The descriptor pairs each
 * property name with a converter and with the index that the getter and setter switch on, so the
 * descriptor and both switches must stay in step. Indices run 0 to 5 in the order type, path,
 * isDirectory, nativeEventFlags, newPath, newPathIsDirectory.
 */
package unnamed;

import expo.modules.filesystem.WatchEventPayload;
import expo.modules.filesystem.WatchEventType;
import expo.modules.kotlin.records.Field;

public final class WatchEventPropertyDescriptors implements PropertyAccessor {
    /**
     * Built once in the static initializer, which shares a single accessor instance across all six
     * property descriptors.
     */
    public static final ClassDescriptor PROPERTIES;

    @Override
    public Object __pika$PropertyGet(Object target, int index) {
        // Example: index 4 returns getNewPath() and index 3 returns the native event flags. Any
        // index outside 0 to 5 goes to the out-of-bounds error with the index as text, and the
        // null return follows only if that call returns.
        if (index != 0) {
            if (index != 1) {
                if (index != 2) {
                    if (index != 3) {
                        if (index == 4) {
                            return ((WatchEventPayload) target).getNewPath();
                        }
                        if (index != 5) {
                            ProviderAdapter2.throwIndexOutOfBounds(String.valueOf(index));
                            return null;
                        }
                        return ((WatchEventPayload) target).getNewPathIsDirectory();
                    }
                    return ((WatchEventPayload) target).getNativeEventFlags();
                }
                return ((WatchEventPayload) target).isDirectory();
            }
            return ((WatchEventPayload) target).getPath();
        }
        return ((WatchEventPayload) target).getType();
    }

    @Override
    public void __pika$PropertySet(Object target, int index, Object value) {
        // Each value is cast to the field's type, so a value of the wrong class fails with
        // ClassCastException. Index 0 needs a WatchEventType, 2 and 5 need a Boolean, 3 needs an
        // Integer, and 1 and 4 need a String.
        if (index != 0) {
            if (index != 1) {
                if (index != 2) {
                    if (index != 3) {
                        if (index == 4) {
                            ((WatchEventPayload) target).newPath = (String) value;
                            return;
                        }
                        if (index != 5) {
                            ProviderAdapter2.throwIndexOutOfBounds(String.valueOf(index));
                            return;
                        }
                        ((WatchEventPayload) target).newPathIsDirectory = (Boolean) value;
                        return;
                    }
                    ((WatchEventPayload) target).nativeEventFlags = (Integer) value;
                    return;
                }
                ((WatchEventPayload) target).isDirectory = (Boolean) value;
                return;
            }
            ((WatchEventPayload) target).path = (String) value;
            return;
        }
        ((WatchEventPayload) target).type = (WatchEventType) value;
    }

    static {
        WatchEventPropertyDescriptors watchEventPropertyDescriptors = new WatchEventPropertyDescriptors();
        // Only newPath and newPathIsDirectory use nullable converters, so only those two accept
        // null during conversion. The other four use STRING, BOOLEAN, INT or a converter built for
        // WatchEventType. Every property is public and carries an ArgumentSpec naming Field.
        PROPERTIES = new ClassDescriptor(WatchEventPayload.class, new ArgumentSpec[]{new ArgumentSpec(18, RecordMarker.class)}, new PropertyDescriptor[]{new PropertyDescriptor("type", Visibility.PUBLIC, new ArgumentSpec[]{new ArgumentSpec(18, Field.class)}, Converters.forClass(WatchEventType.class, false, null), 0, watchEventPropertyDescriptors), new PropertyDescriptor("path", Visibility.PUBLIC, new ArgumentSpec[]{new ArgumentSpec(18, Field.class)}, Converters.STRING, 1, watchEventPropertyDescriptors), new PropertyDescriptor("isDirectory", Visibility.PUBLIC, new ArgumentSpec[]{new ArgumentSpec(18, Field.class)}, Converters.BOOLEAN, 2, watchEventPropertyDescriptors), new PropertyDescriptor("nativeEventFlags", Visibility.PUBLIC, new ArgumentSpec[]{new ArgumentSpec(18, Field.class)}, Converters.INT, 3, watchEventPropertyDescriptors), new PropertyDescriptor("newPath", Visibility.PUBLIC, new ArgumentSpec[]{new ArgumentSpec(18, Field.class)}, Converters.NULLABLE_STRING, 4, watchEventPropertyDescriptors), new PropertyDescriptor("newPathIsDirectory", Visibility.PUBLIC, new ArgumentSpec[]{new ArgumentSpec(18, Field.class)}, Converters.NULLABLE_BOOLEAN, 5, watchEventPropertyDescriptors)}, new SyncEventProvider[]{new SyncEventProvider(21), new SyncEventProvider(21), new SyncEventProvider(21), new SyncEventProvider(21), new SyncEventProvider(21), new SyncEventProvider(21), new SyncEventProvider(21), new SyncEventProvider(21), new SyncEventProvider(21), new SyncEventProvider(21)});
    }
}
