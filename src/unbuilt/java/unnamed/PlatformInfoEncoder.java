/*
 * Singleton encoder that writes an OperatingSystemInfo as four named fields: platform, version,
 * buildVersion and jailbroken. The keys are made once in the static block.
 */
package unnamed;

import java.io.IOException;

public final class PlatformInfoEncoder implements FieldEncoder {
    public static final PlatformInfoEncoder INSTANCE;
    public static final FieldKey platformKey;
    public static final FieldKey versionKey;
    public static final FieldKey buildVersionKey;
    public static final FieldKey jailbrokenKey;

    static {
        INSTANCE = new PlatformInfoEncoder();
        platformKey = FieldKey.of("platform");
        versionKey = FieldKey.of("version");
        buildVersionKey = FieldKey.of("buildVersion");
        jailbrokenKey = FieldKey.of("jailbroken");
    }

    @Override
    public final void encode(final Object object, final Object encoderContext) throws IOException {
        // The object must be an OperatingSystemInfoImpl, or the casts below throw
        // ClassCastException.
        final OperatingSystemInfo info = (OperatingSystemInfo) object;
        final EncoderContext context = (EncoderContext) encoderContext;
        // platform goes through addInt and jailbroken through addBoolean, so each keeps its
        // primitive type; the two version fields go through the generic add.
        context.addInt(PlatformInfoEncoder.platformKey, ((OperatingSystemInfoImpl) info).platform);
        context.add(PlatformInfoEncoder.versionKey, ((OperatingSystemInfoImpl) info).version);
        context.add(PlatformInfoEncoder.buildVersionKey, ((OperatingSystemInfoImpl) info).buildVersion);
        context.addBoolean(PlatformInfoEncoder.jailbrokenKey, ((OperatingSystemInfoImpl) info).jailbroken);
    }
}
