package unnamed;

/** The options an OptionsBuilder applies (written from OptionsBuilder, which calls no member of it). */
public interface OptionSet {
}
