/*
 * Holds a descriptor that is produced lazily. Both constructors hand their arguments to
 * DescriptorBase and set up the same Lazy value from a FunctionWrapper given this object.
 * getDescriptor returns that Lazy's value cast to Descriptor.
 */
package unnamed;

import kotlin.Lazy;

public final class LazyDescriptorHolder extends DescriptorBase
    implements DescriptorProvider {
  public final Lazy lazyDescriptor;

  public LazyDescriptorHolder(
      DescriptorRegistry registry, String name, String uid, Object symbolTable) {
    super(registry, name, uid, symbolTable);
    lazyDescriptor = EnumEntriesFactory.lazy(LazyThreadSafetyMode.PUBLICATION,
        new FunctionWrapper(23, this));
  }

  @Override
  public final Descriptor getDescriptor() {
    return (Descriptor) lazyDescriptor.getValue();
  }

  public LazyDescriptorHolder(DescriptorRegistry registry, SequenceStream deps) {
    super(registry, deps);
    lazyDescriptor = EnumEntriesFactory.lazy(LazyThreadSafetyMode.PUBLICATION,
        new FunctionWrapper(23, this));
  }
}
