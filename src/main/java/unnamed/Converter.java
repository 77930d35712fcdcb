package unnamed;

/** The converter a ConverterKey holds (written from ConverterKey, which calls no member of it). */
public interface Converter {
}
