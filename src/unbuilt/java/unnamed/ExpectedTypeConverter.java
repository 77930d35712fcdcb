/*
 * Converts an incoming argument in one of three ways, chosen by a kind fixed at construction. Kind
 * 0 accepts a JavaScript function, kind 1 turns an integer view tag into the resolved Android
 * View, and any other kind (2 from the SerializableConverter constructor) turns a value into a
 * Worklet. The delegate field holds a TypeInfo for kinds 0 and 1 and a SerializableConverter
 * otherwise, and each method casts it by kind, so kind and delegate must match. expectedType
 * reports the accepted native type kinds for each case, and convert rethrows every failure
 * unchanged through sneakyThrow.
 */
package unnamed;

import android.os.Looper;
import android.view.View;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.UIManager;
import com.facebook.react.uimanager.UIManagerHelper;

import expo.modules.kotlin.jni.ExpectedType;
import expo.modules.kotlin.jni.JavaScriptFunction;
import expo.modules.kotlin.jni.worklets.Serializable;
import expo.modules.kotlin.jni.worklets.Worklet;

import java.util.ArrayList;
import java.util.List;

public final class ExpectedTypeConverter extends ArgumentConverter {
    public final int kind;
    public final Object delegate;

    public ExpectedTypeConverter(TypeInfo delegate, int kind) {
        super();
        this.kind = kind;
        // Throws NullPointerException at once if delegate is null, so a missing TypeInfo fails at
        // construction rather than during conversion.
        delegate.getClass();
        this.delegate = delegate;
    }

    public ExpectedTypeConverter(SerializableConverter delegate) {
        super();
        // Kind 2 sends expectedType and convert to their default branches, which cast delegate to
        // SerializableConverter.
        this.kind = 2;
        this.delegate = delegate;
    }

    @Override
    public final boolean isOptional() {
        // Every kind, including the default, reports the argument as not optional.
        switch (this.kind) {
            case 0:
                return false;
            case 1:
                return false;
            default:
                return false;
        }
    }

    @Override
    public final ExpectedType expectedType() {
        switch (this.kind) {
            case 0:
                return new ExpectedType(new NativeTypeKind[]{NativeTypeKind.JS_FUNCTION});
            case 1:
                // A view tag arrives as an integer, so both INT and VIEW_TAG are listed.
                return new ExpectedType(new NativeTypeKind[]{NativeTypeKind.INT, NativeTypeKind.VIEW_TAG});
            default:
                SerializableConverter converter = (SerializableConverter) this.delegate;
                // Defers to the wrapped converter, so the Worklet case accepts exactly what that
                // converter accepts.
                return converter.expectedType();
        }
    }

    @Override
    public final Object convert(Object value, AppContextHolder appContextHolder, boolean forceCopy) {
        try {
            Object result = null;
            switch (this.kind) {
                case 0: {
                    JavaScriptFunction function = (JavaScriptFunction) value;
                    TypeInfo typeInfo = (TypeInfo) this.delegate;
                    TypeShape shape = typeInfo.type;
                    // SimpleShape and EmptyShape keep this default list; only a GenericShape
                    // replaces it with its own arguments.
                    List typeArguments = EmptyListHolder.INSTANCE;
                    if (!(shape instanceof SimpleShape)) {
                        if (shape instanceof GenericShape) {
                            ArrayList arguments = ((GenericShape) shape).typeArguments;
                            // Presizes the list from IterableSizes.sizeOrDefault, with 10 as the
                            // fallback.
                            ArrayList list = new ArrayList<>(IterableSizes.sizeOrDefault(arguments, 10));
                            typeArguments = list;
                            int index = 0;
                            for (Object argument : arguments) {
                                int next = index + 1;
                                // index only goes negative after int overflow, that is, once more
                                // than Integer.MAX_VALUE arguments have been counted.
                                if (index < 0) {
                                    IndexChecks.throwIndexOverflow();
                                    throw null;
                                }
                                TypeShape argumentShape = (TypeShape) argument;
                                // Each argument becomes its own TypeInfo whose provider records
                                // the parent type and the argument's position; for example, the
                                // second argument gets index 1.
                                IndexedTypeProvider provider = new IndexedTypeProvider(typeInfo, index, 1);
                                list.add(new TypeInfo(argumentShape, provider));
                                index = next;
                            }
                        } else if (!InsetsComparator.areEqual(shape, EmptyShape.INSTANCE)) {
                            Failures.failNoBranch();
                            return result;
                        }
                    }
                    // Only the presence of a first type argument is checked; the function value
                    // itself is returned as is.
                    Object first = CollectionExtensions.firstOrNull(typeArguments);
                    if (first != null) {
                        TypeInfo firstArgument = (TypeInfo) first;
                        result = function;
                    } else {
                        Failures.failWith("Required value was null.");
                    }
                    return result;
                }
                case 1:
                    // View lookup is allowed only on the main thread, detected by comparing the
                    // current thread with the main Looper's thread.
                    if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
                        int viewTag = (Integer) value;
                        // A null appContext raises LostContextException below.
                        ModuleAppContext appContext = appContextHolder.appContext;
                        if (appContext != null) {
                            ReactApplicationContext reactContext = appContext.getReactContext();
                            View v;
                            if (reactContext != null) {
                                // Picks the UIManager that owns this tag; if none is found or it
                                // cannot resolve the tag, v ends up null.
                                UIManager uiManager = UIManagerHelper.getUIManagerForReactTag(reactContext, viewTag);
                                v = uiManager != null ? uiManager.resolveView(viewTag) : null;

                                if (v == null) {
                                    v = null;
                                }
                            } else {
                                v = null;
                            }

                            if (v == null) {
                                // The error names the expected view class; for tag 42 the message
                                // reads "Unable to find the class <view class name> view with tag
                                // 42".
                                Class viewClass = ((TypeInfo) this.delegate).type.getJavaClass();
                                viewClass.getClass();
                                String message = "Unable to find the " + viewClass + " view with tag ";
                                throw new ViewLookupException(message + viewTag, (Throwable) null);
                            } else {
                                return v;
                            }
                        } else {
                            throw new LostContextException();
                        }
                    } else {
                        // The exception carries both thread names, so the caller sees which thread
                        // made the call and which one was required.
                        String currentName = Thread.currentThread().getName();
                        currentName.getClass();
                        Thread mainThread = Looper.getMainLooper().getThread();
                        String mainName = mainThread.getName();
                        mainName.getClass();
                        throw new WrongThreadException(currentName, mainName);
                    }
                default: {
                    SerializableConverter converter = (SerializableConverter) this.delegate;
                    // forceCopy is passed through to the wrapped converter unchanged.
                    Serializable serializable = (Serializable) converter.convert(value, appContextHolder, forceCopy);
                    SerializedKind valueKind = serializable.a;
                    // Only a Serializable whose kind is Worklet is wrapped; any other kind goes
                    // with the message pieces to io.sentry.z1.m, and result stays null if that
                    // call returns.
                    if (valueKind == SerializedKind.Worklet) {
                        result = new Worklet(serializable);
                    } else {
                        io.sentry.z1.m(valueKind, "Expected Serializable of type Worklet but got ", ".");
                    }
                    return result;
                }
            }
        } catch (Throwable thrown) {
            // Every Throwable, checked or not, leaves convert unchanged; sneakyThrow always
            // throws, so this throw statement only satisfies the compiler.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates with its own
        // type and stack trace.
        throw (T) thrown;
    }
}
