/*
 * Packs a two-argument call into a no-argument function. The constructor captures two operands and
 * an integer selector, and invoke switches on the selector to decide how to cast the operands and
 * what to compute. The cases fall into a few groups: building converter field specs or name maps
 * from type metadata, notifying registered listener collections, formatting log or error messages,
 * and casting both operands to forward them to a static helper. Each selector expects its own
 * operand types, so a wrongly typed operand fails a cast only when invoke runs, not at
 * construction.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.braze.ui.actions.UriAction;
import com.braze.ui.actions.brazeactions.steps.StepData;
import com.braze.ui.support.ViewUtils;
import com.facebook.common.webp.WebpBitmapFactory;
import com.facebook.imagepipeline.core.ImagePipelineExperiments;
import com.facebook.react.fabric.mounting.MountItemDispatcher;
import com.facebook.react.views.image.ReactImageView;
import com.facebook.react.views.modal.ReactModalHostView;

import dev.hyo.openiap.UserChoiceBillingDetails;
import dev.hyo.openiap.listener.OpenIapDeveloperProvidedBillingListener;
import dev.hyo.openiap.listener.OpenIapUserChoiceBillingListener;

import expo.modules.kotlin.records.Field;

import java.io.File;
import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DispatchingFunction implements Supplier2 {
    /**
     * Picks the branch of invoke. Values 0 to 28 each have their own case, and every other value
     * falls to the default branch.
     */
    public final int selector;
    /**
     * The expected types of the two operands depend on selector. Both are fixed at construction
     * and reused on every invoke.
     */
    public final Object firstArg;
    public final Object secondArg;

    /**
     * The operands come first and the selector last, unlike the field order.
     */
    public DispatchingFunction(Object firstArg, Object secondArg, int selector) {
        this.selector = selector;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0:
                // Cases 0, 4, 5, 11, 12, 16 to 18, 22 to 25, 27 and 28 only cast the two operands
                // and forward them to a static method, returning its result unchanged.
                return ImagePipelineExperiments.Builder.Q(((ImagePipelineExperiments.Builder) firstArg), (WebpBitmapFactory) secondArg);
            case 1: {
                ComponentName componentName = (ComponentName) firstArg;
                Intent cartShortcutIntent = (Intent) secondArg;
                // Only builds a log message from both operands; nothing is sent here.
                return "Sent intent with component " + componentName + " and explicit intent " + cartShortcutIntent;
            }
            case 2: {
                IntrospectableRecordConversionStrategy introspectionConversionStrategy = (IntrospectableRecordConversionStrategy) firstArg;
                ConverterContext sessionContext = (ConverterContext) secondArg;
                // Reads the property list from the target type's descriptor. Without
                // introspectable data no field specs can be built.
                IntrospectableData introspectiveClass = ((NativeType) introspectionConversionStrategy.target).descriptor.introspectableData();
                List result_ = null;
                if (introspectiveClass != null) {
                    PropertyDescriptor[] allProperties = introspectiveClass.properties;
                    ArrayList fieldSpecs = new ArrayList<>();
                    // A property becomes a field spec only when one of its annotations has the
                    // class Field. Unannotated properties are skipped, and the specs keep property
                    // order.
                    for (PropertyDescriptor itProcessed : allProperties) {
                        ArgumentSpec[] annotations = itProcessed.annotations;
                        String name2 = itProcessed.name;
                        ArgumentSpec annotation = null;
                        for (ArgumentSpec element : annotations) {
                            if (((Class) element.annotationClass).equals(Field.class)) {
                                annotation = element;
                                break;
                            }
                        }
                        RecordFieldSpec fieldSpec = null;
                        if (annotation != null) {
                            // The key is looked up in EmptyMaps.EMPTY with the property name as
                            // default, and an empty string also falls back to the name, so the key
                            // is empty only if the name is.
                            String it = (String) EmptyMaps.EMPTY.getOrDefault("key", name2);
                            String keyName_ = it.length() == 0 ? name2 : it;
                            boolean isInternalField = false;
                            // A second pass over the same annotations marks the field internal if
                            // any of them has the class InternalField.
                            for (ArgumentSpec element2 : itProcessed.annotations) {
                                if (((Class) element2.annotationClass).equals(InternalField.class)) {
                                    isInternalField = true;
                                    break;
                                }
                            }
                            KClassDescriptor erasedType = BaseMessage.toDescriptor(itProcessed.type);
                            SpecLambda specs = new SpecLambda(24);
                            NativeType nativeTypeConverterType = new NativeType(erasedType, specs);
                            // Wraps the descriptor's two-argument set method as the field's
                            // writer, and checkArity confirms it takes two arguments before it
                            // goes into the spec.
                            SectionToggleHandler sectionToggleHandler = new SectionToggleHandler(2, itProcessed, PropertyDescriptor.class, "set", "set(Ljava/lang/Object;Ljava/lang/Object;)V", 0, 0);
                            ArityChecks.checkArity(2, sectionToggleHandler);
                            // The converter is resolved through the session context for the
                            // property's erased type, so each field carries its own converter.
                            TypeConverter actualConverter = sessionContext.converterFor(nativeTypeConverterType);
                            fieldSpec = new RecordFieldSpec(keyName_, nativeTypeConverterType, sectionToggleHandler, actualConverter, isInternalField);
                        }
                        if (fieldSpec != null) {
                            fieldSpecs.add(fieldSpec);
                        }
                    }
                    result_ = fieldSpecs;
                } else {
                    // Reports the missing metadata; result_ stays null on this path.
                    CastErrorReporter.fail("Introspectable data is required for IntrospectableRecordConversionStrategy");
                }
                return result_;
            }
            case 3: {
                ElementDescriptor descriptor2 = (ElementDescriptor) firstArg;
                JsonFormat jsonCommon2 = (JsonFormat) secondArg;
                // Maps each alternative name to the index of the element that declares it.
                // LinkedHashMap keeps the order in which names are declared.
                Map map3 = new LinkedHashMap<>();
                UIManagerBridge.checkDescriptor(jsonCommon2, descriptor2);
                int elementsCount = descriptor2.elementsCount();
                for (int index = 0; index < elementsCount; index++) {
                    ArrayList nameAnnotations = new ArrayList<>();
                    for (Object candidate : descriptor2.elementAnnotations(index)) {
                        if (candidate instanceof NamesAnnotation) {
                            nameAnnotations.add(candidate);
                        }
                    }
                    // An element contributes names only when singleOrNull yields an annotation
                    // from the filtered list; otherwise it adds nothing.
                    NamesAnnotation annotation2 = (NamesAnnotation) CollectionUtils.singleOrNull(nameAnnotations);
                    if (annotation2 != null) {
                        String[] names = annotation2.names();
                        if (names != null) {
                            for (String name : names) {
                                String entity = ObjectUtils.areEqual(descriptor2.kind(), KindConstants.ENUM) ? "enum value" : "property";
                                // A name already in the map fails the whole build. Example:
                                // element 0 lists names a and b, and element 2 lists b. At element
                                // 2 the map holds a->0 and b->0, so the message names element 2
                                // and element 0. A name repeated within one element also trips
                                // this check.
                                if (map3.containsKey(name)) {
                                    String message = "The suggested name '" + name + "' for " + entity + " " + descriptor2.elementName(index)
                                            + " is already one of the names for " + entity + " "
                                            + descriptor2.elementName(((Number) MapBuilderKt.getValue(map3, name)).intValue()) + " in " + descriptor2;
                                    throw new JsonFormatException(message);
                                }
                                map3.put(name, index);
                            }
                        }
                    }
                }
                // With no alternative names at all, the shared EmptyMaps.EMPTY is returned instead
                // of the fresh map.
                return map3.isEmpty() ? EmptyMaps.EMPTY : map3;
            }
            case 4:
                return MountItemDispatcher.c((List) firstArg, (SwitchingFunction) secondArg);
            case 5:
                return MountItemDispatcher.b((List) firstArg, (MountItemDispatcher) secondArg);
            case 6: {
                MapSupplierHolder firstHolder = (MapSupplierHolder) firstArg;
                // Both suppliers are invoked anew on every call, first then second, and their maps
                // are combined with MapBuilderKt.plus.
                return MapBuilderKt.plus((Map) firstHolder.supplier.invoke(), (Map) ((MapSupplierHolder) secondArg).supplier.invoke());
            }
            case 7: {
                OpenIapModule module = (OpenIapModule) firstArg;
                UserChoiceBillingDetails details = (UserChoiceBillingDetails) secondArg;
                // Listeners are called in iteration order. An exception from one is logged as a
                // warning and the rest still run.
                Iterator it3 = module.userChoiceListeners.iterator();
                while (it3.hasNext()) {
                    OpenIapUserChoiceBillingListener listener = (OpenIapUserChoiceBillingListener) it3.next();
                    try {
                        listener.onUserChoiceBilling(details);
                    } catch (Exception e5) {
                        String message = StringHelpers.concat("UserChoiceBilling listener error: ", e5.getMessage());
                        OpenIapLog.log(LogLevel.Warn, message, null, "OpenIapModule");
                    }
                }
                return Unit.INSTANCE;
            }
            case 8: {
                OpenIapModule module = (OpenIapModule) firstArg;
                DeveloperProvidedBillingDetails details2 = (DeveloperProvidedBillingDetails) secondArg;
                // Same contract as the previous case, over the developer-provided billing
                // listeners.
                Iterator it4 = module.developerBillingListeners.iterator();
                while (it4.hasNext()) {
                    OpenIapDeveloperProvidedBillingListener listener = (OpenIapDeveloperProvidedBillingListener) it4.next();
                    try {
                        listener.onDeveloperProvidedBilling(details2);
                    } catch (Exception e6) {
                        String message = StringHelpers.concat("DeveloperProvidedBilling listener error: ", e6.getMessage());
                        OpenIapLog.log(LogLevel.Warn, message, null, "OpenIapModule");
                    }
                }
                return Unit.INSTANCE;
            }
            case 9: {
                ArrayList it5 = (ArrayList) firstArg;
                OpenIapModule module = (OpenIapModule) secondArg;
                ArrayList arrayList = new ArrayList<>();
                // The pairs are checked in order, so two pairs with the same key in one batch keep
                // only the first payload. The surviving payloads keep their input order.
                for (Pair pair : (ArrayList<Pair>) it5) {
                    BillingPayload payload = (BillingPayload) pair.getFirst();
                    String str5 = (String) pair.getSecond();
                    // Skip payloads whose key was already delivered.
                    if (!module.deliveredKeys.add(str5)) {
                        payload = null;
                    }
                    if (payload != null) {
                        arrayList.add(payload);
                    }
                }
                return arrayList;
            }
            case 10: {
                ListenerRegistry registry = (ListenerRegistry) firstArg;
                RegistryEvent event = (RegistryEvent) secondArg;
                List listeners = null;
                // The listener list is read under the registry's monitor, and the listeners run
                // after the block ends, so none of them runs while holding that lock.
                synchronized (registry) {
                    Map map4 = (Map) registry.listenersByKey.get(event.key);
                    if (map4 != null) {
                        Collection values = map4.values();
                        if (values != null) {
                            listeners = CollectionUtils.toList(values);
                        }
                    }
                    // An event key with no registered map, or a map whose values come back null,
                    // yields the empty list, and no listener is called.
                    if (listeners == null) {
                        listeners = EmptyLists.EMPTY;
                    }
                }
                // Nothing is caught here: a listener that throws stops the remaining ones, and the
                // exception leaves invoke.
                for (Function1 function : (List<Function1>) listeners) {
                    function.invoke(event);
                }
                return Unit.INSTANCE;
            }
            case 11:
                return ReactImageView.a((ReactImageView) firstArg, (Canvas) secondArg);
            case 12:
                return ReactModalHostView.a((ReactModalHostView) firstArg, (ModalHostEvent) secondArg);
            case 13: {
                NativeType nativeType = (NativeType) firstArg;
                ConverterContext sessionContext2 = (ConverterContext) secondArg;
                // Works like the introspection case but reads the type's member properties by
                // reflection and returns a map from each annotated property to its RecordField.
                ArrayList allProperties = PropertyFilters.toPropertyList(KClassExtensions.memberProperties(nativeType.descriptor.kClass()));
                ArrayList pairs = new ArrayList<>();
                for (PropertyRef property : (ArrayList<PropertyRef>) allProperties) {
                    Field annotation3 = null;
                    Iterator it7 = property.getAnnotations().iterator();
                    while (it7.hasNext()) {
                        Object next2 = it7.next();
                        if (((Annotation) next2) instanceof Field) {
                            annotation3 = (Field) next2;
                            break;
                        }
                    }
                    Pair pair = null;
                    if (annotation3 != null) {
                        TypeConverter actualConverter2 = sessionContext2.converterFor(ExtractorFactory.toNativeType(property.getReturnType()));
                        String key = annotation3.key();
                        // A blank key in the Field annotation falls back to the property name, so
                        // a key of only spaces yields the name.
                        if (TextUtils2.isBlank(key)) {
                            key = null;
                        }
                        if (key == null) {
                            key = property.getName();
                        }
                        InternalField internalMarker = null;
                        Iterator it8 = property.getAnnotations().iterator();
                        while (it8.hasNext()) {
                            Object next3 = it8.next();
                            if (((Annotation) next3) instanceof InternalField) {
                                internalMarker = (InternalField) next3;
                                break;
                            }
                        }
                        // The field is internal when the property also carries an InternalField
                        // annotation.
                        RecordField recordField = new RecordField(actualConverter2, key, internalMarker != null);
                        pair = new Pair<>(property, recordField);
                    }
                    if (pair != null) {
                        pairs.add(pair);
                    }
                }
                return MapBuilderKt.toMap(pairs);
            }
            case 14: {
                RegexWrapper regex = (RegexWrapper) firstArg;
                CharSequence input = (CharSequence) secondArg;
                Matcher matcher2 = regex.pattern.matcher(input);
                // Searches for the first match starting at index 0 of the input.
                return MatchResults.find(matcher2, 0, input);
            }
            case 15: {
                MigrationStep migration = (MigrationStep) firstArg;
                ArrayList<?> arrayList3 = (ArrayList) secondArg;
                // Only formats a log line. With key settings and a list of three items, the text
                // reads Migrated settings with 3 items.
                return "Migrated " + migration.key + " with " + arrayList3.size() + " items.";
            }
            case 16:
                return StepData.b((BaseAction) firstArg, (StepData) secondArg);
            case 17:
                return UriAction.g((Uri) firstArg, (Bundle) secondArg);
            case 18:
                return ViewUtils.f((View) firstArg, (ViewGroup) secondArg);
            case 19: {
                File file_ = (File) firstArg;
                String str8 = (String) secondArg;
                // Builds the error text from the zip file's absolute path and the target path
                // string.
                return "Error during unpack of zip file " + file_.getAbsolutePath() + " to " + str8 + ".";
            }
            case 20:
                // Cases 20, 21, 26 and the default all pass the context with the request's primary
                // and secondary values to the same resolve helper; only the request type differs.
                return ContextUtils.resolve((Context) firstArg, ((ResourceRequest) secondArg).primary, ((ResourceRequest) secondArg).secondary);
            case 21:
                return ContextUtils.resolve((Context) firstArg, ((ResourceQuery) secondArg).primary, ((ResourceQuery) secondArg).secondary);
            case 22:
                return bo.app.b9.a((bo.app.b9) firstArg, (bo.app.ka) secondArg);
            case 23:
                return bo.app.b9.a((bo.app.b9) firstArg, (Set) secondArg);
            case 24:
                return bo.app.c5.a((PairPayload) firstArg, (bo.app.c5) secondArg);
            case 25:
                return bo.app.c5.a((LinkedHashSet) firstArg, (Set) secondArg);
            case 26:
                return ContextUtils.resolve((Context) firstArg, ((ResourceLookup) secondArg).primary, ((ResourceLookup) secondArg).secondary);
            case 27:
                return bo.app.d2.b((String) firstArg, (bo.app.kh) secondArg);
            case 28:
                return bo.app.d2.b((String) firstArg, (String[]) secondArg);
            default:
                // Any selector outside 0 to 28 lands here, so it must be given a Context and a
                // ResourceReference.
                return ContextUtils.resolve((Context) firstArg, ((ResourceReference) secondArg).primary, ((ResourceReference) secondArg).secondary);
        }
    }
}
