/*
 * Gives index-based get and set access to the four fields of DownloadOptionsLegacy, together with
 * a descriptor listing those fields. Each property descriptor carries the same index that the
 * accessor switches on: md5 0, cache 1, headers 2, sessionType 3. A caller that looks up a
 * property in DESCRIPTOR can then read or write it through this accessor, and reordering either
 * side breaks the pairing.
 */
package unnamed;

import expo.modules.filesystem.legacy.DownloadOptionsLegacy;
import expo.modules.filesystem.legacy.SessionType;
import expo.modules.kotlin.records.Field;

import java.util.Map;

public final class DownloadOptionsPropertyAccessor implements PropertyAccessor {
    /**
     * Built once in the static initializer and shared. Every property points back to the same
     * accessor instance.
     */
    public static final ClassDescriptor DESCRIPTOR;

    @Override
    public final Object __pika$PropertyGet(Object o, int i) {
        switch (i) {
            case 0: {
                DownloadOptionsLegacy obj = (DownloadOptionsLegacy) o;
                // getClass here throws on a null target before the getter runs, and the other
                // getters follow the same pattern.
                obj.getClass();
                return obj.getMd5();
            }
            case 1: {
                DownloadOptionsLegacy obj = (DownloadOptionsLegacy) o;
                obj.getClass();
                return obj.getCache();
            }
            case 2: {
                DownloadOptionsLegacy obj = (DownloadOptionsLegacy) o;
                obj.getClass();
                return obj.getHeaders();
            }
            case 3: {
                DownloadOptionsLegacy obj = (DownloadOptionsLegacy) o;
                obj.getClass();
                return obj.getSessionType();
            }
            default:
                // Any index outside 0 to 3 is reported through throwIndexOutOfBounds with the
                // index as text.
                ProviderAdapter2.throwIndexOutOfBounds(String.valueOf(i));
                return null;
        }
    }

    @Override
    public final void __pika$PropertySet(Object o, int i, Object obj) {
        switch (i) {
            case 0: {
                DownloadOptionsLegacy obj2 = (DownloadOptionsLegacy) o;
                // md5 and sessionType reject a null value through getClass, but cache and headers
                // accept null and store it directly.
                obj.getClass();
                obj2.md5 = (Boolean) obj;
                return;
            }
            case 1: {
                ((DownloadOptionsLegacy) o).cache = (Boolean) obj;
                return;
            }
            case 2: {
                ((DownloadOptionsLegacy) o).headers = (Map) obj;
                return;
            }
            case 3: {
                DownloadOptionsLegacy obj2 = (DownloadOptionsLegacy) o;
                obj.getClass();
                obj2.sessionType = (SessionType) obj;
                return;
            }
            default:
                ProviderAdapter2.throwIndexOutOfBounds(String.valueOf(i));
                return;
        }
    }

    static {
        DownloadOptionsPropertyAccessor accessor = new DownloadOptionsPropertyAccessor();
        // The property types match the setters: md5 uses the non-null boolean type, while cache
        // uses the nullable boolean type. Headers is a map from string to string and sessionType
        // is typed as the SessionType class.
        DESCRIPTOR = new ClassDescriptor(DownloadOptionsLegacy.class,
                new ArgumentSpec[]{new ArgumentSpec(18, RecordMarker.class)},
                new PropertyDescriptor[]{
                        new PropertyDescriptor("md5", Visibility.PUBLIC,
                                new ArgumentSpec[]{new ArgumentSpec(18, Field.class)},
                                Converters.BOOLEAN_TYPE, 0, accessor),
                        new PropertyDescriptor("cache", Visibility.PUBLIC,
                                new ArgumentSpec[]{new ArgumentSpec(18, Field.class)},
                                Converters.NULLABLE_BOOLEAN_TYPE, 1, accessor),
                        new PropertyDescriptor("headers", Visibility.PUBLIC,
                                new ArgumentSpec[]{new ArgumentSpec(18, Field.class)},
                                Converters.genericTypeOf(Map.class, true,
                                        ListFactory.of(new TypeDescriptor[]{Converters.STRING_TYPE, Converters.STRING_TYPE})), 2, accessor),
                        new PropertyDescriptor("sessionType", Visibility.PUBLIC,
                                new ArgumentSpec[]{new ArgumentSpec(18, Field.class)},
                                Converters.typeOf(SessionType.class, false, null), 3, accessor)
                },
                new SyncEventProvider[]{
                        new SyncEventProvider(21), new SyncEventProvider(21),
                        new SyncEventProvider(21), new SyncEventProvider(21),
                        new SyncEventProvider(21), new SyncEventProvider(21),
                        new SyncEventProvider(21), new SyncEventProvider(21)
                });
    }
}
