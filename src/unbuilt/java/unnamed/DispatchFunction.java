/*
 * One Function1 class serves many unrelated single-argument callbacks, and the variant int chooses
 * the branch of invoke. The named constants cover variants 0 to 10, which are mostly checks and
 * casts over members, declarations and types. Other variants need a constructor call with their
 * number and serve module callbacks, most of them taking an Object[] of arguments: a name-based
 * UUID, a random UUID, version numbers, a headset check, web view commands and native response
 * queries. Any variant above 28 runs the default branch. Every throwable raised in a branch leaves
 * invoke unchanged through sneakyThrow.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import expo.modules.blur.ExpoBlurView;
import expo.modules.fetch.NativeResponse;
import expo.modules.kotlin.exception.CodedException;
import expo.modules.webview.DomWebView;
import expo.modules.webview.ScrollToParam;

import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DispatchFunction implements Function1 {
    /**
     * Fixed per instance and used only to select the switch branch, so two instances with equal
     * variants behave the same.
     */
    public final int variant;

    public static final DispatchFunction PARAMETER_CHECK = new DispatchFunction(0);
    public static final DispatchFunction COLLECTION_SIZE = new DispatchFunction(1);
    public static final DispatchFunction IDENTITY_CAST = new DispatchFunction(2);
    public static final DispatchFunction CONSTRUCTOR_CHECK = new DispatchFunction(3);
    public static final DispatchFunction TYPE_CAST = new DispatchFunction(4);
    public static final DispatchFunction NOT_CLASS_CHECK = new DispatchFunction(5);
    public static final DispatchFunction NOT_SPECIAL_CHECK = new DispatchFunction(6);
    public static final DispatchFunction TYPE_PARAMETERS = new DispatchFunction(7);
    public static final DispatchFunction ALIAS_TARGET_CHECK = new DispatchFunction(8);
    public static final DispatchFunction PARAMETER_OR_ALIAS_CHECK = new DispatchFunction(9);
    public static final DispatchFunction EXCEPTION_LOG_CHECK = new DispatchFunction(10);

    public DispatchFunction(int i) {
        this.variant = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        try {
            Object result = null;
            switch (this.variant) {
                case 0: {
                    // Returns true only when all of these hold: the member is built in, its name
                    // is among the erased-parameter names, an overridden member passing
                    // ERASED_PARAMETERS is found, and that member's JVM signature is non-null. Any
                    // of the three SignatureInfo outcomes then counts as true, and a null at any
                    // earlier step gives false.
                    CallableMember member = (CallableMember) obj;
                    member.getClass();
                    Object info = null;
                    if (MemberChecks.isBuiltIn(member)) {
                        int revision = SignatureRegistry.revision;
                        if (ErasedSignatures.erasedParameterNames.contains(member.getName())) {
                            CallableMember overridden = OverrideLookup.firstOverridden(member, OverrideFilters.ERASED_PARAMETERS);
                            if (overridden != null) {
                                String signature = JvmSignatures.computeSignature(overridden);
                                if (signature != null) {
                                    if (ErasedSignatures.erasedCollectionSignatures.contains(signature)) {
                                        info = SignatureInfo.ONE_COLLECTION_PARAMETER;
                                    } else if (((SafeDefault) MapHelpers.getValue(ErasedSignatures.defaultValuesBySignature, signature)) == SafeDefault.NULL) {
                                        info = SignatureInfo.OBJECT_PARAMETER_GENERIC;
                                    } else {
                                        info = SignatureInfo.OBJECT_PARAMETER_NON_GENERIC;
                                    }
                                }
                            }
                        }
                    }
                    return info != null;
                }
                case 1: {
                    // Boxed count of the group's items.
                    ItemGroup group = (ItemGroup) obj;
                    group.getClass();
                    return Integer.valueOf(group.items.size());
                }
                case 2: {
                    // Cases 2 to 4 only check and narrow. A null argument fails at getClass with
                    // NullPointerException, a wrong type fails at the cast with
                    // ClassCastException, and otherwise the same object comes back.
                    ValueNode valueNode = (ValueNode) obj;
                    valueNode.getClass();
                    return valueNode;
                }
                case 3: {
                    ElementNode elementNode = (ElementNode) obj;
                    elementNode.getClass();
                    return elementNode;
                }
                case 4: {
                    ClassDeclaration classDeclaration = (ClassDeclaration) obj;
                    classDeclaration.getClass();
                    return classDeclaration;
                }
                case 5: {
                    Declaration declaration = (Declaration) obj;
                    declaration.getClass();
                    return declaration instanceof ClassDeclaration;
                }
                case 6: {
                    Declaration declaration = (Declaration) obj;
                    declaration.getClass();
                    return !(declaration instanceof SpecialDeclaration);
                }
                case 7: {
                    // The cast to ClassDeclaration means any other kind of declaration fails with
                    // ClassCastException; the type parameter list goes into a new SequenceWrapper.
                    Declaration declaration = (Declaration) obj;
                    declaration.getClass();
                    List typeParameters = ((ClassDeclaration) declaration).getTypeParameters();
                    typeParameters.getClass();
                    return new SequenceWrapper(1, typeParameters);
                }
                case 8: {
                    // True only for an AliasClassifier whose target is a ParameterClassifier. For
                    // example, a plain ParameterClassifier gives false here but true in case 9,
                    // which accepts either kind directly.
                    TypeBase type = (ConcreteType) obj;
                    type.getClass();
                    Classifier classifier = type.getConstructor().getDeclaration();
                    return (classifier == null || !(classifier instanceof AliasClassifier)
                            || !(((AliasClassifier) classifier).getTarget() instanceof ParameterClassifier)) ? Boolean.FALSE : Boolean.TRUE;
                }
                case 9: {
                    TypeBase type = (ConcreteType) obj;
                    type.getClass();
                    Classifier classifier = type.getConstructor().getDeclaration();
                    return (classifier == null
                            || !(classifier instanceof ParameterClassifier) && !(classifier instanceof AliasClassifier)) ? Boolean.FALSE : Boolean.TRUE;
                }
                case 10: {
                    Exception exc = (Exception) obj;
                    // A null exception means success and yields Unit. Any other exception is
                    // wrapped in a CodedException with code ERR_UPDATES_READ_LOGS and thrown.
                    if (exc == null) {
                        return Unit.INSTANCE;
                    }
                    throw new CodedException("ERR_UPDATES_READ_LOGS", "There was an error when clearing the expo-updates log file", exc);
                }
                case 11: {
                    ((ModulesBuilder) obj).getClass();
                    return null;
                }
                case 12: {
                    // The view must be an ExpoBlurView, otherwise the cast throws.
                    View viewManager = (View) obj;
                    viewManager.getClass();
                    ((ExpoBlurView) viewManager).applyTint();
                    return Unit.INSTANCE;
                }
                case 13: {
                    ((Object[]) obj).getClass();
                    // Null when the http.agent property is unset.
                    return System.getProperty("http.agent");
                }
                case 14: {
                    // Builds a name-based UUID string from args[0], the name, and args[1], the
                    // namespace. It SHA-1 hashes the namespace's 16 big-endian bytes followed by
                    // the name's bytes in TextEncoding.DEFAULT_CHARSET.
                    Object[] args = (Object[]) obj;
                    args.getClass();
                    Object nameArg = args[0];
                    String namespace = (String) args[1];
                    String name = (String) nameArg;
                    UUID namespaceUuid;
                    try {
                        // A namespace that UUID.fromString rejects becomes an
                        // InvalidValueException whose message quotes it.
                        namespaceUuid = UUID.fromString(namespace);
                    } catch (IllegalArgumentException e) {
                        namespace.getClass();
                        String message = StringConcat.join("Namespace: `", namespace,
                                "` is not a valid namespace. Namespace should be a valid UUID string");
                        throw new InvalidValueException(message, null);
                    }
                    namespaceUuid.getClass();
                    name.getClass();
                    MessageDigest digest = MessageDigest.getInstance("SHA-1");
                    ByteBuffer namespaceBuffer = ByteBuffer.wrap(new byte[16]);
                    namespaceBuffer.putLong(namespaceUuid.getMostSignificantBits());
                    namespaceBuffer.putLong(namespaceUuid.getLeastSignificantBits());
                    byte[] namespaceBytes = namespaceBuffer.array();
                    namespaceBytes.getClass();
                    digest.update(namespaceBytes);
                    byte[] nameBytes = name.getBytes(TextEncoding.DEFAULT_CHARSET);
                    nameBytes.getClass();
                    digest.update(nameBytes);
                    byte[] hash = digest.digest();
                    // Mark the hash as a version 5 UUID with the RFC 4122 variant.
                    hash[6] = (byte) (hash[6] & 0xf | 0x50);
                    // Byte 6 keeps its low four bits under the version nibble 5, so 0xAB becomes
                    // 0x5B. Byte 8 keeps its low six bits under the bits 10, so 0xFF becomes 0xBF.
                    hash[8] = (byte) (hash[8] & 0x3f | 0x80);
                    ByteBuffer hashBuffer = ByteBuffer.wrap(hash);
                    // SHA-1 yields 20 bytes; only the first 16 are read, as two longs.
                    long mostSignificant = hashBuffer.getLong();
                    long leastSignificant = hashBuffer.getLong();
                    return new UUID(mostSignificant, leastSignificant).toString();
                }
                case 15: {
                    ((Object[]) obj).getClass();
                    // A fresh random UUID string on every call; the argument array is only
                    // null-checked.
                    return UUID.randomUUID().toString();
                }
                case 16: {
                    ((Object[]) obj).getClass();
                    // Splits the fixed version text on "-", then splits its first piece on ".",
                    // and fills a map with the full text and its numeric parts. For "58.0.29" the
                    // pieces are 58, 0 and 29, which give major 58, minor 0 and patch 29.
                    Iterable parts = TextUtils2.split((CharSequence) ListHelpers.first(TextUtils2.split("58.0.29", new String[]{"-"}, 0, 6)),
                            new String[]{"."}, 0, 6);
                    int capacity = IterableHelpers.sizeOrDefault(parts, 10);
                    ArrayList numbers = new ArrayList<>(capacity);
                    for (String part : (Iterable<String>) parts) {
                        // If the text changes, a non-numeric piece throws NumberFormatException
                        // here, and fewer than three pieces fail at the get calls below.
                        numbers.add(Integer.valueOf(Integer.parseInt(part)));
                    }
                    Pair[] pairs = new Pair[4];
                    int major = ((Number) numbers.get(0)).intValue();
                    int minor = ((Number) numbers.get(1)).intValue();
                    int patch = ((Number) numbers.get(2)).intValue();
                    pairs[0] = new Pair<>("version", "58.0.29");
                    pairs[1] = new Pair<>("major", Integer.valueOf(major));
                    pairs[2] = new Pair<>("minor", Integer.valueOf(minor));
                    pairs[3] = new Pair<>("patch", Integer.valueOf(patch));
                    return MapHelpers.mapOf(pairs);
                }
                case 17: {
                    ((Object[]) obj).getClass();
                    // True only when matchText, with its flag set, matches the manufacturer
                    // against "Oculus" or "Meta", and containsText, with its flag cleared, finds
                    // "Quest" in the model.
                    String manufacturer = Build.MANUFACTURER;
                    boolean isQuest = true;
                    if (StringReplaceKt.matchText(manufacturer, "Oculus", true) || StringReplaceKt.matchText(manufacturer, "Meta", true)) {
                        String model = Build.MODEL;
                        model.getClass();
                        if (!TextUtils2.containsText(model, "Quest", false)) {
                            isQuest = false;
                        }
                    } else {
                        isQuest = false;
                    }
                    return isQuest;
                }
                case 18: {
                    CallableMember member = (CallableMember) obj;
                    member.getClass();
                    return OverrideLookup.overriddenBuiltin(member);
                }
                case 19: {
                    ((ScopeOwner) obj).getClass();
                    return SharedConstants.DEFAULT;
                }
                case 20: {
                    Object[] args = (Object[]) obj;
                    args.getClass();
                    // Finds the web view registered under the numeric id in args[0] and injects
                    // the script from args[1]. Returns Unit when a view was found and null
                    // otherwise.
                    Object idArg = args[0];
                    String script = (String) args[1];
                    int viewId = ((Number) idArg).intValue();
                    DomWebView webView;
                    // Only the lookup runs under the registry lock; the injection happens after
                    // the lock is released.
                    synchronized (DomWebViewWeakRegistry.lock) {
                        WebViewEntry entry = (WebViewEntry) DomWebViewWeakRegistry.views.get(viewId);
                        if (entry != null) {
                            // An entry whose reference yields null is handled like a missing
                            // entry.
                            webView = (DomWebView) entry.viewRef.get();
                        } else {
                            webView = null;
                        }
                    }
                    if (webView != null) {
                        webView.injectJavaScript(script);
                        result = Unit.INSTANCE;
                    }
                    return result;
                }
                case 21: {
                    // Cases 21 to 23 take the view itself in args[0], with the scroll parameter or
                    // script in args[1] where needed, and return Unit.
                    Object[] args = (Object[]) obj;
                    args.getClass();
                    ((DomWebView) args[0]).scrollTo((ScrollToParam) args[1]);
                    return Unit.INSTANCE;
                }
                case 22: {
                    Object[] args = (Object[]) obj;
                    args.getClass();
                    ((DomWebView) args[0]).injectJavaScript((String) args[1]);
                    return Unit.INSTANCE;
                }
                case 23: {
                    Object[] args = (Object[]) obj;
                    args.getClass();
                    ((DomWebView) args[0]).forceReload();
                    return Unit.INSTANCE;
                }
                case 24: {
                    // The argument must be a DomWebView; any other View fails the cast.
                    View view = (View) obj;
                    view.getClass();
                    ((DomWebView) view).onViewDestroys$expo_dom_webview_release();
                    return Unit.INSTANCE;
                }
                case 25: {
                    View viewManager = (View) obj;
                    viewManager.getClass();
                    ((DomWebView) viewManager).reload();
                    return Unit.INSTANCE;
                }
                case 26: {
                    Object[] args = (Object[]) obj;
                    args.getClass();
                    return ((NativeResponse) args[0]).P();
                }
                case 27: {
                    Object[] args = (Object[]) obj;
                    args.getClass();
                    Object responseArg = args[0];
                    String reason = (String) args[1];
                    NativeResponse response = (NativeResponse) responseArg;
                    response.getClass();
                    // M is called with BODY_STREAMING_CANCELED only when J returns false for
                    // BODY_STREAMING_STARTED; Unit is returned either way.
                    if (!response.J(ResponseState.BODY_STREAMING_STARTED)) {
                        response.M(ResponseState.BODY_STREAMING_CANCELED);
                    }
                    return Unit.INSTANCE;
                }
                case 28: {
                    Object[] args = (Object[]) obj;
                    args.getClass();
                    return ((NativeResponse) args[0]).d.b;
                }
                default: {
                    // Every variant above 28 lands here. It returns the entries of the response's
                    // g field, or NoAnnotations.EMPTY when g is null.
                    Object[] args = (Object[]) obj;
                    args.getClass();
                    ResponseMetadata metadata = ((NativeResponse) args[0]).g;
                    return metadata != null ? metadata.entries : NoAnnotations.EMPTY;
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow lets checked exceptions, such as the NoSuchAlgorithmException that
            // MessageDigest.getInstance declares, leave invoke as the same object, unwrapped, even
            // though invoke cannot declare them. The throw keyword only satisfies the compiler,
            // because sneakyThrow never returns.
            throw sneakyThrow(thrown);
        }
    }

    public DispatchFunction(DispatchOwner owner, int i) {
        this.variant = i;
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
