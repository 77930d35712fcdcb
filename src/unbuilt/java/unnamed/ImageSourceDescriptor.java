/*
 * Index-based accessor for the five ImageSource fields url, width, height, mediaType and
 * isAnimated. DESCRIPTOR registers each field with a converter and an index from 0 to 4 and names
 * this class as the accessor, so __pika$PropertySet and __pika$PropertyGet must use the same
 * numbering. Setting url, width, height or isAnimated to null throws NullPointerException with a
 * Kotlin-style message, while mediaType accepts null. Any index outside 0 to 4 goes to
 * ProviderAdapter2.throwIndexOutOfBounds with the index as text.
 */
package unnamed;

import expo.modules.image.records.ImageSource;
import expo.modules.kotlin.records.Field;

public final class ImageSourceDescriptor implements PropertyAccessor {
    public static final ClassDescriptor DESCRIPTOR;

    static {
        ImageSourceDescriptor accessor = new ImageSourceDescriptor();
        // The order of the properties here sets the indices used by both switches below; width and
        // height share Converters.a.
        DESCRIPTOR = new ClassDescriptor(ImageSource.class, new ArgumentSpec[]{new ArgumentSpec(18, xr4.class)}, new PropertyDescriptor[]{new PropertyDescriptor("url", Visibility.PUBLIC, new ArgumentSpec[]{new ArgumentSpec(18, Field.class)}, Converters.i, 0, accessor), new PropertyDescriptor("width", Visibility.PUBLIC, new ArgumentSpec[]{new ArgumentSpec(18, Field.class)}, Converters.a, 1, accessor), new PropertyDescriptor("height", Visibility.PUBLIC, new ArgumentSpec[]{new ArgumentSpec(18, Field.class)}, Converters.a, 2, accessor), new PropertyDescriptor("mediaType", Visibility.PUBLIC, new ArgumentSpec[]{new ArgumentSpec(18, Field.class)}, Converters.j, 3, accessor), new PropertyDescriptor("isAnimated", Visibility.PUBLIC, new ArgumentSpec[]{new ArgumentSpec(18, Field.class)}, Converters.k, 4, accessor)}, new SyncEventProvider[]{new SyncEventProvider(21), new SyncEventProvider(21), new SyncEventProvider(21), new SyncEventProvider(21), new SyncEventProvider(21), new SyncEventProvider(21), new SyncEventProvider(21), new SyncEventProvider(21), new SyncEventProvider(21)});
    }

    @Override
    public final void __pika$PropertySet(Object target, int propertyIndex, Object value) {
        if (propertyIndex == 0) {
            ImageSource imageSource = (ImageSource) target;
            if (value != null) {
                // A non-null value is cast directly, so a value of the wrong type throws
                // ClassCastException instead of being converted.
                imageSource.url = (String) value;
                return;
            }
            throw new NullPointerException("null cannot be cast to non-null type kotlin.String");
        } else if (propertyIndex == 1) {
            ImageSource imageSource2 = (ImageSource) target;
            if (value != null) {
                imageSource2.width = (Integer) value;
                return;
            }
            throw new NullPointerException("null cannot be cast to non-null type kotlin.Int");
        } else if (propertyIndex == 2) {
            ImageSource imageSource3 = (ImageSource) target;
            if (value != null) {
                imageSource3.height = (Integer) value;
                return;
            }
            throw new NullPointerException("null cannot be cast to non-null type kotlin.Int");
        } else if (propertyIndex == 3) {
            ((ImageSource) target).mediaType = (String) value;
        } else if (propertyIndex == 4) {
            ImageSource imageSource4 = (ImageSource) target;
            if (value != null) {
                imageSource4.isAnimated = (Boolean) value;
                return;
            }
            throw new NullPointerException("null cannot be cast to non-null type kotlin.Boolean");
        } else {
            ProviderAdapter2.throwIndexOutOfBounds(String.valueOf(propertyIndex));
        }
    }

    @Override
    public final Object __pika$PropertyGet(Object obj, int i) {
        if (i == 0) {
            return ((ImageSource) obj).getUrl();
        }
        if (i == 1) {
            return ((ImageSource) obj).getWidth();
        }
        if (i == 2) {
            return ((ImageSource) obj).getHeight();
        }
        if (i == 3) {
            return ((ImageSource) obj).getMediaType();
        }
        if (i == 4) {
            // Only isAnimated is boxed here, through Boolean.valueOf; the other branches return
            // what the ImageSource getters give.
            return Boolean.valueOf(((ImageSource) obj).isAnimated());
        }
        ProviderAdapter2.throwIndexOutOfBounds(String.valueOf(i));
        // Reached only if throwIndexOutOfBounds returns normally.
        return null;
    }
}
