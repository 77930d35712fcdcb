/*
 * A single-method factory that builds a CreatedObject from a given CreationContext.
 */
package unnamed;

public interface ObjectFactory {
    CreatedObject create(CreationContext context);
}
