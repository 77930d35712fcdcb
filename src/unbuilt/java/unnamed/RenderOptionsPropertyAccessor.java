/*
 * Describes the render-to-image options record and reads or writes its four properties by index.
 * The static block builds one descriptor per property, pairing each name with a converter and an
 * index. It wraps these, with class annotations and eight providers, into renderOptionsDescriptor.
 * __pika$PropertyGet and __pika$PropertySet switch on that same index: 0 is fontFamily, 1 size, 2
 * lineHeight and 3 color. Reordering the descriptors therefore means changing both switches too.
 */
package unnamed;

import expo.modules.font.RenderToImageOptions;
import expo.modules.kotlin.records.Field;

public final class RenderOptionsPropertyAccessor implements PropertyAccessor {
    public static final ClassDescriptor renderOptionsDescriptor;

    static {
        RenderOptionsPropertyAccessor accessor = new RenderOptionsPropertyAccessor();
        PropertyDescriptor[] properties = new PropertyDescriptor[4];
        ArgumentSpec[] classAnnotations = new ArgumentSpec[]{new ArgumentSpec(18, RecordMetadata.class)};
        // Each property gets its own freshly built annotation array instead of sharing one.
        ArgumentSpec[] fieldAnnotations = new ArgumentSpec[]{new ArgumentSpec(18, Field.class)};
        TypeConverter converter = Converters.stringConverter;
        // The integer after the converter is the index the getter and setter switch on. The same
        // accessor instance serves every property.
        properties[0] = new PropertyDescriptor("fontFamily", Visibility.PUBLIC, fieldAnnotations, converter, 0, accessor);
        fieldAnnotations = new ArgumentSpec[]{new ArgumentSpec(18, Field.class)};
        converter = Converters.floatConverter;
        properties[1] = new PropertyDescriptor("size", Visibility.PUBLIC, fieldAnnotations, converter, 1, accessor);
        fieldAnnotations = new ArgumentSpec[]{new ArgumentSpec(18, Field.class)};
        // Only lineHeight uses the nullable float converter, which matches the setter accepting
        // null for it.
        converter = Converters.nullableFloatConverter;
        properties[2] = new PropertyDescriptor("lineHeight", Visibility.PUBLIC, fieldAnnotations, converter, 2, accessor);
        fieldAnnotations = new ArgumentSpec[]{new ArgumentSpec(18, Field.class)};
        converter = Converters.intConverter;
        properties[3] = new PropertyDescriptor("color", Visibility.PUBLIC, fieldAnnotations, converter, 3, accessor);
        // All eight providers are built with the same argument, each as a separate instance.
        SyncEventProvider[] providers = new SyncEventProvider[8];
        SyncEventProvider provider = new SyncEventProvider(21);
        providers[0] = provider;
        provider = new SyncEventProvider(21);
        providers[1] = provider;
        provider = new SyncEventProvider(21);
        providers[2] = provider;
        provider = new SyncEventProvider(21);
        providers[3] = provider;
        provider = new SyncEventProvider(21);
        providers[4] = provider;
        provider = new SyncEventProvider(21);
        providers[5] = provider;
        provider = new SyncEventProvider(21);
        SyncEventProvider lastProvider = new SyncEventProvider(21);
        providers[6] = provider;
        providers[7] = lastProvider;
        ClassDescriptor descriptor = new ClassDescriptor(RenderToImageOptions.class, classAnnotations, properties, providers);
        renderOptionsDescriptor = descriptor;
    }

    @Override
    public Object __pika$PropertyGet(Object receiver, int index) {
        Object result;
        switch (index) {
            case 0:
                result = ((RenderToImageOptions)receiver).getFontFamily();
                break;
            case 1:
                result = ((RenderToImageOptions)receiver).getSize();
                break;
            case 2:
                result = ((RenderToImageOptions)receiver).getLineHeight();
                break;
            case 3:
                result = ((RenderToImageOptions)receiver).getColor();
                break;
            default:
                // Any index outside 0 to 3 goes to the out-of-bounds reporter with the index as
                // text; the result is null only if that call returns.
                ProviderAdapter2.throwIndexOutOfBounds(String.valueOf(index));
                result = null;
        }

        return result;
    }

    @Override
    public void __pika$PropertySet(Object obj, int index, Object value) {
        switch (index) {
            case 0:
                RenderToImageOptions fontOptions = (RenderToImageOptions)obj;
                // value.getClass() throws a NullPointerException on null, so fontFamily, size and
                // color reject null before the cast and assignment.
                value.getClass();
                String fontFamily = (String)value;
                fontOptions.fontFamily = fontFamily;
                break;
            case 1:
                RenderToImageOptions sizeOptions = (RenderToImageOptions) obj;
                value.getClass();
                Float size = (Float) value;
                sizeOptions.size = size;
                break;
            case 2:
                RenderToImageOptions lineOptions = (RenderToImageOptions) obj;
                // lineHeight has no null check, so passing null clears it.
                Float lineHeight = (Float) value;
                lineOptions.lineHeight = lineHeight;
                break;
            case 3:
                RenderToImageOptions colorOptions = (RenderToImageOptions) obj;
                value.getClass();
                Integer color = (Integer) value;
                colorOptions.color = color;
                break;
            default:
                ProviderAdapter2.throwIndexOutOfBounds(String.valueOf(index));
        }

    }
}
