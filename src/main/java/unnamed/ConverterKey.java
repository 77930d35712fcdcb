/*
 * Holds a converter together with the source and target classes it is paired with.
 */
package unnamed;

public final class ConverterKey {
    public final Class sourceClass;
    public final Class targetClass;
    public final Converter converter;

    public ConverterKey(Class cls, Class cls2, Converter converter) {
        this.sourceClass = cls;
        this.targetClass = cls2;
        this.converter = converter;
    }
}
