/*
 * Runs one of five deferred operations when invoked, chosen by an integer kind, with up to three
 * untyped operands cast back to the types that kind expects. The operations are building a task
 * handle, parsing a byte stream, finding the Java generic supertype that matches a declared
 * supertype, creating a lazy computation, and running a billing callback. A wrong operand type for
 * the chosen kind shows up as a ClassCastException only at invoke time, not at construction.
 */
package unnamed;

import com.android.billingclient.api.BillingClient;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Type;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DeferredTask implements Supplier2 {
    /**
     * The roles of the three operands differ per kind, so each case documents its own casts.
     */
    public final Object first;
    public final int kind;
    public final Object second;
    public final Object third;

    /**
     * Fixes the kind at 0 and stores the host in third, the context in first and the log in
     * second, the slots the kind 0 case reads back.
     */
    public DeferredTask(TaskHost host, ComputationContext context, Log2 log2) {
        this.kind = 0;
        this.third = host;
        this.first = context;
        this.second = log2;
    }

    public DeferredTask(int i, Object first, Object second, Object third) {
        this.kind = i;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    // unnamed.Supplier2
    public final Object invoke() {
        int i = this.kind;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (i) {
            case 0:
                // The arguments are passed as host, context, log, a different order from the slot
                // names.
                return new TaskHandle((TaskHost) third, (ComputationContext) first, (Log2) second);
            case 1:
                // Parse options come from the parser config held by the context's config holder;
                // that value must be a ParserConfig or the cast fails.
                return ((StreamParser) first).parse((ByteArrayInputStream) second, (ParseOptions) ((ParserConfig) ((ParseContext) third).configHolder.value).parseOptions);
            case 2:
                // Finds the Java generic supertype matching the declared supertype.
                AbstractTypeKey abstractTypeKey = (AbstractTypeKey) first;
                ReflectedType reflectedType = (ReflectedType) second;
                ReflectedClass reflectedClass = (ReflectedClass) third;
                TypeDeclaration declaration = abstractTypeKey.typeConstructor().declaration();
                Type genericSuperclass;
                // Only class declarations can be mapped to a Java class; any other declaration is
                // reported and yields null.
                if (declaration instanceof ClassDeclaration) {
                    Class<?> superClass = JavaClassResolver.toJavaClass((ClassDeclaration) declaration);
                    if (superClass == null) {
                        throw new ReflectionError("Unsupported superclass of " + reflectedType + ": " + declaration);
                    }
                    Class<?> javaClass = reflectedClass.jClass;
                    // A direct superclass match wins, so the generic superclass keeps its type
                    // arguments.
                    if (ObjectChecks.areEqual(javaClass.getSuperclass(), superClass)) {
                        genericSuperclass = javaClass.getGenericSuperclass();
                    } else {
                        Class<?>[] interfaces = javaClass.getInterfaces();
                        // Otherwise the supertype must be one of the directly implemented
                        // interfaces; indirect ones are not searched and fall into the error
                        // below.
                        int index = ArrayHelpers.indexOf(interfaces, superClass);
                        if (index < 0) {
                            throw new ReflectionError("No superclass of " + reflectedType + " in Java reflection for " + declaration);
                        }
                        // getGenericInterfaces lists interfaces in the same order as
                        // getInterfaces, so the index found above selects the matching generic
                        // form.
                        genericSuperclass = javaClass.getGenericInterfaces()[index];
                    }
                } else {
                    // Null is returned here only if reportError returns normally.
                    ErrorHelper.reportError(declaration, "Supertype not a class: ");
                    genericSuperclass = null;
                }
                return genericSuperclass;
            case 3:
                ResolutionScope resolutionScope = (ResolutionScope) first;
                ResolutionTarget resolutionTarget = (ResolutionTarget) second;
                PairPayload pairPayload = (PairPayload) third;
                // The continuation task captures the scope, target and payload and runs within the
                // computation context taken from the scope's components.
                return new LazyComputation(((ResolverComponents) resolutionScope.components.value).computationContext, new ContinuationTask(resolutionScope, resolutionTarget, pairPayload));
            default:
                // The callback sits in the first element of the pair payload; when it is null
                // nothing runs, but Unit is still returned.
                Function1<? super BillingClient, Unit> function1 = (Function1) ((PairPayload) first).first;
                if (function1 != null) {
                    OpenIapModule.runWithClient((OpenIapModule) second, (BillingClient) third, function1);
                }
                return Unit.INSTANCE;
        }
    }
}
