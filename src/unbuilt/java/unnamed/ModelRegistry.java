/*
 * Builds the shared EncoderRegistry once, when the class is initialized. It holds an encoder map
 * with entries for three classes, a second map and the default fallback encoder.
 */
package unnamed;

import java.util.HashMap;

public abstract class ModelRegistry {

    public static final EncoderRegistry registry;

    static {
        HashMap map = new HashMap();
        HashMap map2 = new HashMap();
        FallbackEncoder fallbackEncoder = Encoders.DEFAULT_ENCODER;
        // each class gets an encoder in the first map and is dropped from the second
        ModelRegistryEncoder modelRegistryEncoder = ModelRegistryEncoder.INSTANCE;
        map.put(ModelRegistry.class, modelRegistryEncoder);
        map2.remove(ModelRegistry.class);
        EventBatchEncoder eventBatchEncoder = EventBatchEncoder.INSTANCE;
        map.put(EventBatch.class, eventBatchEncoder);
        map2.remove(EventBatch.class);
        EventRecordEncoder eventRecordEncoder = EventRecordEncoder.INSTANCE;
        map.put(EventRecord.class, eventRecordEncoder);
        map2.remove(EventRecord.class);
        // Both maps are copied into fresh HashMaps, so the registry holds no reference to the maps
        // filled above.
        registry = new EncoderRegistry(new HashMap(map), new HashMap(map2), fallbackEncoder);
    }
}
