/*
 * Describes ContentPosition for a property layer. A static ClassDescriptor lists four Object-typed
 * properties named top, bottom, right and left, each tagged with a Field annotation spec and given
 * this accessor plus an index. Reads and writes come back through the get and set methods, which
 * switch on that index. The index given to each PropertyDescriptor must therefore match the switch
 * case that touches the same field.
 */
package unnamed;

import expo.modules.image.records.ContentPosition;
import expo.modules.kotlin.records.Field;

public final class ContentPositionDescriptor implements PropertyAccessor {

    /**
     * Built once in the static block; its property array order top, bottom, right, left matches
     * indices 0 to 3.
     */
    public static final ClassDescriptor descriptor;

    static {
        // The accessor has no fields, so one instance serves all four properties.
        ContentPositionDescriptor accessor = new ContentPositionDescriptor();
        ArgumentSpec[] classAnnotations = new ArgumentSpec[]{new ArgumentSpec(18, xr4.class)};

        ArgumentSpec[] topAnnotations = new ArgumentSpec[]{
                new ArgumentSpec(18, Field.class)
        };
        // All four properties use a converter built from identical arguments for Object.
        TypeConverter topType = Converters.forType(Object.class, true, null);
        PropertyDescriptor top = new PropertyDescriptor(
                "top", Visibility.PUBLIC, topAnnotations, topType, 0, accessor
        );

        ArgumentSpec[] bottomAnnotations = new ArgumentSpec[]{
                new ArgumentSpec(18, Field.class)
        };
        TypeConverter bottomType = Converters.forType(Object.class, true, null);
        PropertyDescriptor bottom = new PropertyDescriptor(
                "bottom", Visibility.PUBLIC, bottomAnnotations, bottomType, 1, accessor
        );

        ArgumentSpec[] rightAnnotations = new ArgumentSpec[]{
                new ArgumentSpec(18, Field.class)
        };
        TypeConverter rightType = Converters.forType(Object.class, true, null);
        PropertyDescriptor right = new PropertyDescriptor(
                "right", Visibility.PUBLIC, rightAnnotations, rightType, 2, accessor
        );

        ArgumentSpec[] leftAnnotations = new ArgumentSpec[]{
                new ArgumentSpec(18, Field.class)
        };
        TypeConverter leftType = Converters.forType(Object.class, true, null);
        PropertyDescriptor left = new PropertyDescriptor(
                "left", Visibility.PUBLIC, leftAnnotations, leftType, 3, accessor
        );

        // Four entries, equal in number to the properties, all constructed alike.
        SyncEventProvider[] providers = new SyncEventProvider[]{
                new SyncEventProvider(21),
                new SyncEventProvider(21),
                new SyncEventProvider(21),
                new SyncEventProvider(21)
        };

        descriptor = new ClassDescriptor(
                ContentPosition.class,
                classAnnotations,
                new PropertyDescriptor[]{top, bottom, right, left},
                providers
        );
    }

    @Override
    public final Object __pika$PropertyGet(Object target, int index) {
        switch (index) {
            case 0:
                // Forces a NullPointerException on a null target before the cast and getter call.
                target.getClass();
                return ((ContentPosition) target).getTop();
            case 1:
                target.getClass();
                return ((ContentPosition) target).getBottom();
            case 2:
                target.getClass();
                return ((ContentPosition) target).getRight();
            case 3:
                target.getClass();
                return ((ContentPosition) target).getLeft();
            default:
                // Any index outside 0 to 3 is passed as text to
                // ProviderAdapter2.throwIndexOutOfBounds; the null return follows only if that
                // call comes back.
                ProviderAdapter2.throwIndexOutOfBounds(String.valueOf(index));
                return null;
        }
    }

    @Override
    public final void __pika$PropertySet(Object target, int index, Object value) {
        // Stores value directly in the public field with no conversion or null check; the index
        // mapping must stay identical to the get method's.
        switch (index) {
            case 0:
                ((ContentPosition) target).top = value;
                break;
            case 1:
                ((ContentPosition) target).bottom = value;
                break;
            case 2:
                ((ContentPosition) target).right = value;
                break;
            case 3:
                ((ContentPosition) target).left = value;
                break;
            default:
                ProviderAdapter2.throwIndexOutOfBounds(String.valueOf(index));
        }
    }
}
