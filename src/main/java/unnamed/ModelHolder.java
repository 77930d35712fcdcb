/*
 * Mutable box for a Model; model stays null until it is assigned.
 */
package unnamed;

public final class ModelHolder {
    public Model model;

    public ModelHolder() {}
}
