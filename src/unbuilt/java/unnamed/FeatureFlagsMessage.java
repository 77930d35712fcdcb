/*
 * Holds seven boolean flags and a bit mask recording which of them were set. A single shared
 * default instance is created and registered when the class loads, and newBuilder derives builders
 * from it. Each setter writes its flag and ORs one bit into zzb. dynamicMethod answers the base
 * class's numbered requests for field info, a new instance, a builder, the default instance or the
 * shared parser.
 */
package unnamed;

public final class FeatureFlagsMessage extends ProtoLiteBase {
   private static final FeatureFlagsMessage defaultInstance;
   /**
    * Presence mask: setFlagOne sets bit 1, setFlagTwo bit 2, and so on up to setFlagSeven at bit
    * 64. For example, setting flags one and three leaves 5. A bit stays set even when its flag is
    * set back to false.
    */
   private int zzb;
   private boolean zze;
   private boolean zzf;
   private boolean zzg;
   private boolean zzh;
   private boolean zzi;
   private boolean zzj;
   private boolean zzk;
   /**
    * Created on first request in dynamicMethod. It is volatile so that the unlocked first read
    * sees a fully constructed parser.
    */
   private static volatile ProtoParser defaultParser;

    static {
        FeatureFlagsMessage instance = new FeatureFlagsMessage();
        defaultInstance = instance;
        ProtoLiteBase.registerDefaultInstance(FeatureFlagsMessage.class, instance);
    }

    public static FeatureFlagsBuilder newBuilder() {
        return (FeatureFlagsBuilder) defaultInstance.createBuilder();
    }

    public static FeatureFlagsMessage getDefaultInstance() {
        return defaultInstance;
    }

    /**
     * Getters return the stored value whether or not its presence bit is set, so an unset flag
     * reads false.
     */
    public final boolean getFlagOne() {
        return this.zze;
    }

    public final boolean getFlagTwo() {
        return this.zzf;
    }

    public final boolean getFlagThree() {
        return this.zzg;
    }

    public final boolean getFlagFour() {
        return this.zzh;
    }

    public final boolean getFlagFive() {
        return this.zzi;
    }

    public final boolean getFlagSix() {
        return this.zzj;
    }

    public final boolean getFlagSeven() {
        return this.zzk;
    }

    public final void setFlagOne(boolean value) {
        this.zzb |= 1;
        this.zze = value;
    }

    public final void setFlagTwo(boolean value) {
        this.zzb |= 2;
        this.zzf = value;
    }

    public final void setFlagThree(boolean value) {
        this.zzb |= 4;
        this.zzg = value;
    }

    public final void setFlagFour(boolean value) {
        this.zzb |= 8;
        this.zzh = value;
    }

    public final void setFlagFive(boolean value) {
        this.zzb |= 16;
        this.zzi = value;
    }

    public final void setFlagSix(boolean value) {
        this.zzb |= 32;
        this.zzj = value;
    }

    public final void setFlagSeven(boolean value) {
        this.zzb |= 64;
        this.zzk = value;
    }

    @Override
    public final Object dynamicMethod(int method) {
        Object result;
        // Requests are numbered from 1, so method 1 maps to case 0. Method 2, and any value
        // outside 1 to 7, throws a NullPointerException.
        switch(method - 1) {
            case 0:
                result = Byte.valueOf((byte)1);
                break;
            case 1:
            default:
                throw null;
            case 2:
                Object[] fieldInfo = new Object[]{"", "", "", "", "", "", "", ""};
                FeatureFlagsMessage instance = defaultInstance;
                result = new ProtoInfo(instance, "", fieldInfo);
                break;
            case 3:
                result = new FeatureFlagsMessage();
                break;
            case 4:
                result = new FeatureFlagsBuilder(defaultInstance);
                break;
            case 5:
                result = defaultInstance;
                break;
            case 6:
                // Lazily create the shared parser
                ProtoParser parser = defaultParser;
                result = parser;
                // Double-checked: the field is read again inside the class lock, so two racing
                // callers still create only one parser.
                if (parser == null) {
                    synchronized(FeatureFlagsMessage.class) {
                        parser = defaultParser;
                        if (parser == null) {
                            parser = new ProtoParserImpl(defaultInstance);
                            defaultParser = parser;
                        }
                    }
                    result = parser;
                }
                break;
        }

        return result;
    }
}
