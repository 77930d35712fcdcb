/*
 * Converts a source value through a Converter on first use and caches the result, holding the
 * converter context only weakly.
 */
package unnamed;

import java.lang.ref.WeakReference;

public final class CachedConversion extends ConversionBase
{
    public Object cachedValue;
    public final Converter converter;
    /**
     * Weak, so this object does not keep the context alive; if it is collected before the first
     * resolve, resolve throws ContextLostException.
     */
    public final WeakReference<ConverterContext> contextRef;
    public final Object source;

    public CachedConversion(Object source, Converter converter, ConverterContext converterContext) {
        super();
        this.source = source;
        this.converter = converter;
        this.contextRef = new WeakReference<>(converterContext);
    }

    @Override
    public final Object resolve() throws ContextLostException {
        // A null conversion result is not cached, so convert runs again on the next call.
        if (this.cachedValue == null) {
            ConverterContext converterContext = (ConverterContext) this.contextRef.get();
            if (converterContext == null) {
                throw new ContextLostException("The converter context has been lost", null);
            }
            this.cachedValue = this.converter.convert(this.source, converterContext, true);
        }
        return this.cachedValue;
    }
}
