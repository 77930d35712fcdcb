/*
 * Describes the PathInfo record to a property system without reflection. The static descriptor
 * lists two properties, exists at index 0 and isDirectory at index 1. The accessor routes
 * index-based reads and writes to PathInfo's getters and setters.
 */
package unnamed;

import expo.modules.filesystem.PathInfo;
import expo.modules.kotlin.records.Field;

public final class PathInfoClass implements PropertyAccessor {
    public static final ClassDescriptor classDescriptor;

    static {
        PathInfoClass accessor = new PathInfoClass();
        // The indices 0 and 1 given to each PropertyDescriptor must match the switch branches in
        // the get and set methods below.
        classDescriptor = new ClassDescriptor(
                PathInfo.class,
                new ArgumentSpec[]{
                        new ArgumentSpec(18, RecordType.class)
                },
                new PropertyDescriptor[]{
                        new PropertyDescriptor("exists", Visibility.PUBLIC, new ArgumentSpec[]{new ArgumentSpec(18, Field.class)}, Converters.BOOLEAN, 0, accessor),
                        new PropertyDescriptor("isDirectory", Visibility.PUBLIC, new ArgumentSpec[]{new ArgumentSpec(18, Field.class)}, Converters.NULLABLE_BOOLEAN, 1, accessor)
                },
                new SyncEventProvider[]{
                        new SyncEventProvider(21),
                        new SyncEventProvider(21),
                        new SyncEventProvider(21),
                        new SyncEventProvider(21),
                        new SyncEventProvider(21),
                        new SyncEventProvider(21)
                }
        );
    }

    @Override
    public Object __pika$PropertyGet(Object obj, int index) {
        if (index != 0) {
            if (index != 1) {
                // Any index other than 0 or 1 is passed, as text, to throwIndexOutOfBounds.
                ProviderAdapter2.throwIndexOutOfBounds(String.valueOf(index));
                return null;
            }
            // getClass forces a NullPointerException on a null record before the cast.
            obj.getClass();
            return ((PathInfo) obj).isDirectory();
        }
        obj.getClass();
        return ((PathInfo) obj).getExists();
    }

    @Override
    public void __pika$PropertySet(Object obj, int index, Object value) {
        if (index != 0) {
            if (index != 1) {
                ProviderAdapter2.throwIndexOutOfBounds(String.valueOf(index));
                return;
            } else {
                ((PathInfo) obj).setDirectory((Boolean) value);
                return;
            }
        }
        PathInfo pathInfo = (PathInfo) obj;
        // exists is non-nullable, so a null value throws here before the setter runs.
        value.getClass();
        pathInfo.setExists((Boolean) value);
    }
}
