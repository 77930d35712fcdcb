/*
 * Looks up optional full-runtime protocol buffer classes by reflection when the class loads and
 * leaves them null if they are absent, while always providing a lite unknown-field schema.
 * mergeUnknownFields appends the second message's unknown fields to the first message's. It builds
 * a new mutable set when the first holds the shared empty set, and otherwise grows the first set
 * in place.
 */
package unnamed;

import java.util.Arrays;

/**
 * A utility class for getting Schemas used by the runtime.
 */
public abstract class ProtoSchemas {

	public static final Class<?> GENERATED_MESSAGE_CLASS;
	public static final UnknownFieldSchema FULL_SCHEMA;
	public static final UnknownFieldSchema LITE_SCHEMA;

	static {
        Class<?> genMsgClass = null;
        try {
            // Any failure here, including class-not-found and linkage errors, is swallowed, so the
            // field is simply null.
            genMsgClass = Class.forName("com.google.protobuf.GeneratedMessage");
        } catch (Throwable ignore) {
        }
        GENERATED_MESSAGE_CLASS = genMsgClass;
        UnknownFieldSchema fullSchema = null;
        Class<?> fullSchemaClass = null;
        try {
            fullSchemaClass = Class.forName("com.google.protobuf.UnknownFieldSetSchema");
        } catch (Throwable ignore) {
        }
        // The schema is created only when its class was found; a missing or failing public
        // no-argument constructor also leaves it null.
        if(fullSchemaClass != null)
        {
            try {
                fullSchema = (UnknownFieldSchema)fullSchemaClass.getConstructor().newInstance();
            } catch (Throwable ignore) {}
        }
        FULL_SCHEMA = fullSchema;
        LITE_SCHEMA = new UnknownFieldSchema();
    }

    /**
     * Both objects must be LiteMessage instances. The schema is only null-checked and is not
     * otherwise used.
     */
    public static void mergeUnknownFields(UnknownFieldSchema schema, Object arg1, Object arg2)
    {
        schema.getClass();
        LiteMessage message = (LiteMessage)arg1;
        UnknownFields value1 = message.unknownFields;
        UnknownFields value2 = ((LiteMessage)arg2).unknownFields;

        // An empty second set leaves the first message's unknown fields as they were.
        if(UnknownFields.EMPTY.equals(value2))
        {}
        else
        {
            int len;
            if(UnknownFields.EMPTY.equals(value1)) {
                // the shared empty instance is replaced by a new mutable copy holding both sets
                len = value1.count + value2.count;
                // For example, with counts 0 and 3, len is 3 and the new arrays hold the three
                // tags and objects of the second set.
                int[] tags = Arrays.copyOf(value1.tags, len);
                System.arraycopy(value2.tags, 0, tags, value1.count, value2.count);
                Object[] objects = Arrays.copyOf(value1.objects, len);
                System.arraycopy(value2.objects, 0, objects, value1.count, value2.count);
                value1 = new UnknownFields(len, tags, objects, true);
            } else{
                value1.getClass();
                if(value2.equals(UnknownFields.EMPTY))
                {

                }
                else
                {
                    // Appending in place needs a mutable set. An immutable one goes to
                    // throwUnsupported, and the method returns without reassigning the field.
                    if(!value1.isMutable)
                    {
                        ProviderAdapter.throwUnsupported();
                        return;
                    }
                    len = value1.count + value2.count;
                    value1.ensureCapacity(len);
                    System.arraycopy(value2.tags, 0, value1.tags, value1.count, value2.count);
                    System.arraycopy(value2.objects, 0, value1.objects, value1.count, value2.count);
                    // count is raised only after both copies, because the copies use the old count
                    // as their starting offset.
                    value1.count = len;
                }
            }
        }
        message.unknownFields = value1;
    }

    /**
     * Checks two objects for equality. Also returns true if the objects are both null.
     */
    public static boolean equalsNullSafe(Object lhs, Object rhs) {
        return (lhs == rhs)
                ? true // Optimization, includes null==null
                : (lhs != null) && lhs.equals(rhs);
    }
}
