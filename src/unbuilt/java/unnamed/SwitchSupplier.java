/*
 * Implements ValueSupplier as one class whose integer index picks what invoke returns. Most
 * indexes return a type token built through TypeReflection, and two return asset URI prefixes. Two
 * clear shared state and return Unit, and index 0 loads MetadataExtensionProvider services. The
 * static block builds shared instances for indexes 0 to 12; other indexes come only from the
 * public int constructor or, for 16, the placeholder constructor.
 */
package unnamed;

import com.facebook.react.bridge.ReadableArray;

import expo.modules.updates.UpdatesModule;
import expo.modules.updates.reloadscreen.ReloadScreenOptions;

import java.util.List;
import java.util.ServiceLoader;

import kotlin.Unit;

public final class SwitchSupplier implements ValueSupplier
{
    public static final SwitchSupplier METADATA_SERVICES;
    public static final SwitchSupplier STRING_CLASS_A;
    public static final SwitchSupplier STRING_CLASS_B;
    public static final SwitchSupplier READABLE_ARRAY_CLASS;
    public static final SwitchSupplier STRING_CLASS_C;
    public static final SwitchSupplier UNIT_RESET;
    public static final SwitchSupplier RELOAD_SCREEN_OPTIONS_CLASS_A;
    public static final SwitchSupplier RELOAD_SCREEN_OPTIONS_CLASS_B;
    public static final SwitchSupplier STRING_CLASS_D;
    public static final SwitchSupplier STRING_CLASS_E;
    public static final SwitchSupplier LONG_CLASS;
    public static final SwitchSupplier UPDATES_OVERRIDE_PARAM_CLASS;
    public static final SwitchSupplier STRING_LIST_PAIR_TYPE;
    /**
     * Fixed at construction and read on every invoke; values 0 to 16 have their own cases, and any
     * other value falls to default.
     */
    public final int index;

    /**
     * The argument is never read; the instance always gets index 16, so its invoke throws a
     * NullPointerException.
     */
    public SwitchSupplier(final PlaceholderArgument placeholder) {
        this.index = 16;
    }
    
    @Override
    public final Object invoke() {
        // Dispatch uses the index alone. For example, LONG_CLASS was built with 10, reaches case
        // 10 and returns the type token for long.
        final int index = this.index;
        switch (index) {
            case 16: {
                // only reachable through the placeholder constructor
                throw null;
            }
            case 15: {
                // Index 15 gives the two-slash prefix and index 14 the three-slash one, so the
                // index alone decides which form a caller receives.
                return "asset://";
            }
            case 14: {
                return "asset:///";
            }
            case 13: {
                // Clearing the entries and zeroing the size under one lock means no thread holding
                // SharedCache.LOCK sees an emptied list with a stale size.
                synchronized (SharedCache.LOCK) {
                    SharedCache.entries.clear();
                    SharedCache.size = 0;
                }
                return Unit.INSTANCE;
            }
            case 12: {
                final TypeProjectionCompanion companion = TypeProjectionCompanion.INSTANCE;
                // Both type arguments are invariant String projections.
                return TypeReflection.typeWithArguments(TypeProjections.invariant(TypeReflection.typeOf(String.class)), TypeProjections.invariant(TypeReflection.typeOf(String.class)));
            }
            case 11: {
                return TypeReflection.nullableTypeOf(UpdatesModule.UpdatesConfigurationOverrideParam.class);
            }
            case 10: {
                return TypeReflection.typeOf(long.class);
            }
            case 9: {
                return TypeReflection.nullableTypeOf(String.class);
            }
            case 8: {
                return TypeReflection.typeOf(String.class);
            }
            case 7: {
                // Cases 6 and 7 return the same nullable type token, so both RELOAD_SCREEN_OPTIONS
                // instances give equal results.
                return TypeReflection.nullableTypeOf(ReloadScreenOptions.class);
            }
            case 6: {
                return TypeReflection.nullableTypeOf(ReloadScreenOptions.class);
            }
            case 5: {
                // drop the pending value of the active instance, if any
                final InstanceHandle handle = ActiveInstance.current;
                // If either the handle or its state is missing, nothing is cleared and Unit is
                // still returned.
                if (handle != null) {
                    final InstanceState state = handle.getState();
                    if (state != null) {
                        state.pendingValue = null;
                    }
                }

                return Unit.INSTANCE;
            }
            case 4: {
                return TypeReflection.typeOf(String.class);
            }
            case 3: {
                return TypeReflection.typeOf(ReadableArray.class);
            }
            case 2: {
                return TypeReflection.typeOf(String.class);
            }
            case 1: {
                return TypeReflection.typeOf(String.class);
            }
            case 0: {
                final MetadataExtensionsHolder holder = MetadataExtensionsHolder.INSTANCE;
                // Uses the provider interface's own class loader, so lookup does not depend on the
                // thread's context loader.
                final ServiceLoader load = ServiceLoader.load(MetadataExtensionProvider.class, MetadataExtensionProvider.class.getClassLoader());
                // Copying the lazy ServiceLoader into a list runs the lookup and lets emptiness be
                // checked.
                final List extensions = CollectionUtils.toList(load);
                if (extensions.isEmpty()) {
                    // For an empty list the problem is reported and, if report returns, invoke
                    // returns null; a non-empty list is returned as built.
                    CastErrorReporter.report("No MetadataExtensions instances found in the classpath. Please ensure that the META-INF/services/ is not stripped from your application and that the Java virtual machine is not running under a security manager");
                }
                else {
                    return extensions;
                }
                return null;
            }
            default: {
                // Any index outside 0 to 16, such as -1, lands here and does the same
                // pending-value reset as case 5.
                final InstanceHandle handle = ActiveInstance.current;
                if (handle != null) {
                    final InstanceState state = handle.getState();
                    if (state != null) {
                        state.pendingValue = null;
                    }
                }

                return Unit.INSTANCE;
            }
        }
    }
    
    public SwitchSupplier(final int index) {
        // No range check is made here; an out-of-range index only shows up when invoke takes the
        // default branch.
        this.index = index;
    }
    
    static {
        // Creates one shared instance per index 0 to 12 in order; each field must get the index
        // whose case returns the value its name refers to.
        METADATA_SERVICES = new SwitchSupplier(0);
        STRING_CLASS_A = new SwitchSupplier(1);
        STRING_CLASS_B = new SwitchSupplier(2);
        READABLE_ARRAY_CLASS = new SwitchSupplier(3);
        STRING_CLASS_C = new SwitchSupplier(4);
        UNIT_RESET = new SwitchSupplier(5);
        RELOAD_SCREEN_OPTIONS_CLASS_A = new SwitchSupplier(6);
        RELOAD_SCREEN_OPTIONS_CLASS_B = new SwitchSupplier(7);
        STRING_CLASS_D = new SwitchSupplier(8);
        STRING_CLASS_E = new SwitchSupplier(9);
        LONG_CLASS = new SwitchSupplier(10);
        UPDATES_OVERRIDE_PARAM_CLASS = new SwitchSupplier(11);
        STRING_LIST_PAIR_TYPE = new SwitchSupplier(12);
    }
}
