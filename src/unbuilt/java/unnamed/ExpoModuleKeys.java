/*
 * Holds two module keys built once, at class load, from fixed names, so every user shares the same
 * instances.
 */
package unnamed;

public abstract class ExpoModuleKeys {
    public static final ModuleKey tintColorKey = ModuleKey.of("ExpoTintColor");
    public static final ModuleKey svgVariablesKey = ModuleKey.of("ExpoSVGVariables");
}
