/*
 * Singleton encoder that writes a BuildIdMapping as three named fields, arch, libraryName and
 * buildId, in that order. The field keys are made once in the static block and shared by every
 * encode call.
 */
package unnamed;

import java.io.IOException;

public final class BuildInfoEncoder implements FieldEncoder {
    public static final BuildInfoEncoder INSTANCE;
    public static final FieldKey archKey;
    public static final FieldKey libraryNameKey;
    public static final FieldKey buildIdKey;

    static {
        INSTANCE = new BuildInfoEncoder();
        archKey = FieldKey.of("arch");
        libraryNameKey = FieldKey.of("libraryName");
        buildIdKey = FieldKey.of("buildId");
    }

    @Override
    public final void encode(final Object object, final Object encoderContext) throws IOException {
        // The object must be a BuildIdMappingImpl, or the casts below throw ClassCastException.
        final BuildIdMapping mapping = (BuildIdMapping) object;
        final EncoderContext context = (EncoderContext) encoderContext;
        context.add(BuildInfoEncoder.archKey, ((BuildIdMappingImpl) mapping).arch);
        context.add(BuildInfoEncoder.libraryNameKey, ((BuildIdMappingImpl) mapping).libraryName);
        context.add(BuildInfoEncoder.buildIdKey, ((BuildIdMappingImpl) mapping).buildId);
    }
}
