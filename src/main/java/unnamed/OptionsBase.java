package unnamed;

/** One of the two types an OptionsBuilder extends (written from OptionsBuilder; no member is called). */
public interface OptionsBase {
}
