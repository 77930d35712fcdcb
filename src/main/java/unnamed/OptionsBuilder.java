/*
 * Combines OptionsBase and ConfigBase, adding one method that takes an OptionSet.
 */
package unnamed;

public interface OptionsBuilder extends OptionsBase, ConfigBase {
    OptionsBuilder withOptions(OptionSet options);
}
