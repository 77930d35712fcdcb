/*
 * Packs many unrelated one-argument callbacks into a single Function1. The caseId set at
 * construction picks the branch, and target is the captured object that the branch casts to its
 * own type, so a caseId paired with the wrong target fails with ClassCastException. Branches cover
 * module callbacks, React host launch setup, sign-in results delivered to a promise, header and
 * icon updates from fetch results, image loading, update-check decisions, theme switching and
 * metadata serialization. Cases 3, 4, 5 and 13 and the default forward to static helpers.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.RNAppleAuthentication.AppleAuthenticationAndroidModule;
import com.braze.ui.UserJavascriptInterfaceBase;
import com.braze.ui.actions.brazeactions.steps.RemoveFromCustomAttributeArrayStep;
import com.braze.ui.actions.brazeactions.steps.StepData;
import com.brentvatne.react.VideoManagerModule;
import com.facebook.react.ReactHost;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.devsupport.inspector.FrameTimingSequence;
import com.facebook.react.devsupport.interfaces.DevSupportManager;
import com.facebook.react.runtime.ReactHostImpl;
import com.facebook.react.runtime.ReactHostInspectorTarget;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import net.ixleria.comic.R;

import org.json.JSONObject;

public final class ReactLambda implements Function1 {
    public final int caseId;
    public final Object target;

    public ReactLambda(int caseId, Object target) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override
    public final Object invoke(Object o) {
        // empty, i, manifestFilters and result are scratch locals shared by the branches; result
        // starts null, so a branch that returns it before assignment returns null.
        int caseId = this.caseId;
        EmptyFetchResult empty = EmptyFetchResult.INSTANCE;
        int i = 0;
        JSONObject manifestFilters = null;
        Object result = null;
        Object target = this.target;
        switch (caseId) {
            // Cases 0 and 1 run the same code: the Boolean is null-checked through getClass,
            // handed to the callback, and Unit is returned.
            case 0: {
                ModuleCommandCallback callback = (ModuleCommandCallback) target;
                Boolean value = (Boolean) o;
                value.getClass();
                callback.invoke(value);
                return Unit.INSTANCE;
            }
            case 1: {
                ModuleCommandCallback callback = (ModuleCommandCallback) target;
                Boolean value = (Boolean) o;
                value.getClass();
                callback.invoke(value);
                return Unit.INSTANCE;
            }
            case 2: {
                ReactHostProvider provider = (ReactHostProvider) target;
                LaunchConfiguration configuration = (LaunchConfiguration) o;
                Context context = provider.context;
                ReactHost reactHost = provider.getReactHost();
                // The configuration, context and host are each null-checked before use.
                configuration.getClass();
                context.getClass();
                reactHost.getClass();
                Context applicationContext = context.getApplicationContext();
                DevSupportManager devSupportManager = reactHost.getDevSupportManager();
                // i becomes 1 only when a DevSupportManager exists and reports dev support
                // enabled; with no manager, i stays 0.
                if (devSupportManager != null) {
                    i = devSupportManager.getDevSupportEnabled() ? 1 : 0;
                }
                // With dev support off, a LaunchController is built from the application context
                // with false as its last argument; with dev support on, null is returned.
                return i == 0 ? new LaunchController(configuration, applicationContext, i != 0) : result;
            }
            case 3:
                // Cases 3, 4, 5 and 13 only cast target and argument, forward both to a static
                // helper and return its result.
                return ReactHostImpl.S((ReactHostInspectorTarget) target, (FrameTimingSequence) o);
            case 4:
                return RemoveFromCustomAttributeArrayStep.a((StepData) target, (UserAttributeTarget) o);
            case 5:
                return ValueObserver.handle((ValueObserver) target, (ObservedEvent) o);
            case 6: {
                ViewOwner owner = (ViewOwner) target;
                // The argument is cast but not used; the result is the view's current height as a
                // float.
                Number unusedValue = (Number) o;
                return (float) owner.view().getHeight();
            }
            case 7: {
                AppleSignInCallback callback = (AppleSignInCallback) target;
                // Success resolves the promise with code, id_token, state and an optional nonce
                // and user. Failure rejects with E_SIGNIN_FAILED_ERROR and its error, and
                // cancellation rejects with E_SIGNIN_CANCELLED_ERROR.
                Promise promise = (Promise) callback.promise;
                SignInResult signInResult = (SignInResult) o;
                signInResult.getClass();
                if (signInResult instanceof SignInSuccess) {
                    SignInSuccess success = (SignInSuccess) signInResult;
                    String code = success.code;
                    String idToken = success.idToken;
                    String state = success.state;
                    String user = success.user;
                    WritableMap response = Arguments.createMap();
                    response.putString("code", code);
                    response.putString("id_token", idToken);
                    response.putString("state", state);
                    // The nonce comes from field f of the module and is added only when non-empty.
                    String nonce = AppleAuthenticationAndroidModule.a((AppleAuthenticationAndroidModule) callback.module).f;
                    if (!nonce.isEmpty()) {
                        response.putString("nonce", nonce);
                    }

                    // user details are optional; a malformed payload is ignored
                    try {
                        // user must be a JSON object string. A name map is kept only if it gained
                        // firstName or lastName, and user only if it gained name or email, so
                        // {"name":{}} writes no user key. A throw partway through leaves user out,
                        // because putMap is the last step.
                        JSONObject userJson = new JSONObject(user);
                        WritableMap userMap = Arguments.createMap();
                        if (userJson.has("name")) {
                            JSONObject nameJson = userJson.getJSONObject("name");
                            WritableMap nameMap = Arguments.createMap();
                            if (nameJson.has("firstName")) {
                                nameMap.putString("firstName", nameJson.getString("firstName"));
                            }
                            if (nameJson.has("lastName")) {
                                nameMap.putString("lastName", nameJson.getString("lastName"));
                            }
                            if (nameMap.hasKey("firstName") || nameMap.hasKey("lastName")) {
                                userMap.putMap("name", nameMap);
                            }
                        }
                        if (userJson.has("email")) {
                            userMap.putString("email", userJson.getString("email"));
                        }
                        if (userMap.hasKey("name") || userMap.hasKey("email")) {
                            response.putMap("user", userMap);
                        }
                    } catch (Exception e) {
                    }
                    promise.resolve(response);
                } else if (signInResult instanceof SignInFailure) {
                    promise.reject("E_SIGNIN_FAILED_ERROR", ((SignInFailure) signInResult).error);
                } else {
                    // Any other SignInResult subtype goes to CastErrorReporter.noBranchMatched; if
                    // that call returns, null is returned and the promise is left untouched.
                    if (!(signInResult instanceof SignInCancelled)) {
                        CastErrorReporter.noBranchMatched();
                        return result;
                    }
                    promise.reject("E_SIGNIN_CANCELLED_ERROR");
                }
                result = Unit.INSTANCE;
                return result;
            }
            case 8: {
                HeaderConfigView headerConfig = (HeaderConfigView) target;
                FetchResult fetched = (FetchResult) o;
                fetched.getClass();
                // An empty fetch changes nothing. A FetchedResult sets the back button icon and
                // calls onUpdate only while the config is not destroyed. Any other FetchResult
                // goes to noBranchMatched.
                if (!fetched.equals(empty)) {
                    if (!(fetched instanceof FetchedResult)) {
                        CastErrorReporter.noBranchMatched();
                        return result;
                    }
                    headerConfig.setBackButtonIcon$react_native_screens_release(((FetchedResult) fetched).value);
                    if (!headerConfig.isDestroyed) {
                        headerConfig.onUpdate();
                    }
                }
                result = Unit.INSTANCE;
                return result;
            }
            case 9: {
                ImageLoadCallback callback = (ImageLoadCallback) target;
                Drawable drawable = (Drawable) o;
                // A null drawable maps to MissingImage.INSTANCE, and any other drawable to a new
                // LoadedImage wrapping it.
                callback.invoke(drawable != null ? new LoadedImage(drawable) : MissingImage.INSTANCE);
                return Unit.INSTANCE;
            }
            case 10: {
                UpdateCheckProcedure procedure = (UpdateCheckProcedure) target;
                UpdateResponse response = (UpdateResponse) o;
                DirectiveResponsePart directivePart = response.directivePart;
                UpdateDirective directive;
                // A directive, when present, wins over the manifest: NoUpdateAvailable and
                // RollBack directives give false, and any other directive goes to noBranchMatched
                // with result left null.
                if (directivePart != null) {
                    directive = directivePart.directive;
                } else {
                    directive = null;
                }
                if (directive != null) {
                    if (directive instanceof NoUpdateAvailableDirective || directive instanceof RollBackDirective) {
                        result = new OnUpdateResponseLoadedResult(false);
                    } else {
                        CastErrorReporter.noBranchMatched();
                    }
                } else {
                    // Without a directive, a manifest part lets the selection policy compare the
                    // new update with the launched one under the header's manifest filters; with
                    // no manifest part the result is false.
                    ManifestResponsePart manifestPart = response.manifestPart;
                    if (manifestPart != null) {
                        UpdateManifest manifest = manifestPart.update;
                        SelectionPolicy selectionPolicy = procedure.selectionPolicy;
                        UpdateEntity newUpdate = manifest.updateEntity();
                        UpdateEntity launchedUpdate = procedure.launchedUpdate();
                        ResponseHeaderData headerData = response.headerData;
                        // Without header data, manifestFilters stays null when it is passed to
                        // shouldLoadNewUpdate.
                        if (headerData != null) {
                            manifestFilters = headerData.manifestFilters();
                            result = manifestFilters;
                        }
                        boolean shouldLoad = selectionPolicy.shouldLoadNewUpdate(newUpdate, launchedUpdate, manifestFilters);
                        result = new OnUpdateResponseLoadedResult(shouldLoad);
                    } else {
                        result = new OnUpdateResponseLoadedResult(false);
                    }
                }
                return result;
            }
            case 11: {
                ThemeSwitcher switcher = (ThemeSwitcher) target;
                int uiMode = (Integer) o;
                ThemedActivity activity = switcher.activity;
                // 16 and 32 are the night-mode-off and night-mode-on UI mode values
                if (uiMode != 16) {
                    if (uiMode != 32) {
                        // Any other value, 0 included, falls back to the DayNight theme.
                        activity.setTheme(R.style.Theme_Material3_DayNight_NoActionBar);
                    } else {
                        activity.setTheme(R.style.Theme_Material3_Dark_NoActionBar);
                    }
                } else {
                    activity.setTheme(R.style.Theme_Material3_Light_NoActionBar);
                }
                // Runs after setTheme and receives the activity and the switcher itself.
                switcher.themeApplier.apply(activity, switcher);
                return Unit.INSTANCE;
            }
            case 12: {
                IconHolder holder = (IconHolder) target;
                FetchResult fetched = (FetchResult) o;
                fetched.getClass();
                if (fetched.equals(empty)) {
                    // On an empty fetch, the holder invalidates only when its delegated state,
                    // read through delegatedProperties[1], is not the very readyState object. A
                    // FetchedResult stores the icon and always invalidates.
                    if ((IconState) holder.stateProperty.getValue(holder, IconHolder.delegatedProperties[1]) != holder.readyState) {
                        holder.invalidate();
                    }
                } else {
                    if (!(fetched instanceof FetchedResult)) {
                        CastErrorReporter.noBranchMatched();
                        return result;
                    }
                    holder.icon = ((FetchedResult) fetched).value;
                    holder.invalidate();
                }
                result = Unit.INSTANCE;
                return result;
            }
            case 13:
                return UserJavascriptInterfaceBase.g((JavascriptUserAction) target, (UserAttributeTarget) o);
            case 14: {
                // target is a list of MetadataEntry. Each entry becomes a map of identifier and
                // value, pushed in list order, and the array is stored under metadata in the given
                // map.
                Iterable entries = (ArrayList) target;
                WritableMap writableMap = (WritableMap) o;
                writableMap.getClass();
                WritableArray array = Arguments.createArray();
                for (Object element : entries) {
                    int next = i + 1;
                    // i only goes negative after more than Integer.MAX_VALUE elements, which
                    // triggers throwIndexOverflow.
                    if (i < 0) {
                        BaseMessage.throwIndexOverflow();
                        throw null;
                    }
                    MetadataEntry entry = (MetadataEntry) element;
                    WritableMap entryMap = Arguments.createMap();
                    entryMap.putString("identifier", entry.identifier);
                    entryMap.putString("value", entry.value);
                    array.pushMap(entryMap);
                    i = next;
                }
                writableMap.putArray("metadata", array);
                return Unit.INSTANCE;
            }
            default:
                // Any caseId outside 0 to 14 lands here and expects target to be a Boolean.
                return VideoManagerModule.a((Boolean) target, (VideoViewRef) o);
        }
    }
}
