/*
 * One Function1 class serves many small callbacks: kind picks a branch of invoke, and first,
 * second and third hold that branch's captured values, cast back on each call. Branches report
 * user-attribute results to a React Native Callback, post reader preview actions, keep a capped
 * set of entries in preferences, start a Play Billing purchase query, deliver a loaded Drawable,
 * emit a screen event, or turn an exception into a React Native error map. Most return Unit; the
 * preference branch returns null.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.QueryPurchasesParams;
import com.braze.ui.UserJavascriptInterfaceBase;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.NativeArray;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.runtime.ReactHostImpl;
import com.facebook.react.runtime.ReactInstance;
import com.facebook.react.uimanager.UIManagerHelper;
import com.facebook.react.uimanager.events.EventDispatcher;
import com.jalvinor.reader.epub.RNEpubReaderViewModule;
import com.jalvinor.reader.epub.core.EpubReaderController;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Collection;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONArray;

public final class DispatchLambda2 implements Function1 {
    /**
     * Selects the branch in invoke; 0 to 11 have explicit cases and any other value falls to the
     * error-map branch.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Kind 4 constructor; the two strings go into second and first in that order, which is how
     * branch 4 reads them.
     */
    public DispatchLambda2(SessionTracker sessionTracker, String str, String str2, PreferenceKey preferenceKey) {
        this.kind = 4;
        this.second = str;
        this.first = str2;
        this.third = preferenceKey;
    }

    @Override
    public final Object invoke(Object input) {
        boolean success;
        int i = this.kind;
        int index = 0;
        Object thirdValue = this.third;
        Unit unit = Unit.INSTANCE;
        Object secondValue = this.second;
        Object firstValue = this.first;
        switch (i) {
            // Kind 0 sets a string-array attribute named by second on the UserAttributeEditor
            // input and passes the boolean outcome to the Callback in first.
            case 0:
                Callback callback = (Callback) firstValue;
                String str = (String) secondValue;
                String[] strArr = (String[]) thirdValue;
                UserAttributeEditor userAttributeEditor = (UserAttributeEditor) input;
                userAttributeEditor.getClass();
                SubscriptionHolder.dispatchResult(callback, userAttributeEditor.setStringArrayAttribute(str, strArr), null, 2);
                return unit;
            case 1:
                Callback callback2 = (Callback) firstValue;
                String str2 = (String) secondValue;
                JSONArray jSONArray = (JSONArray) thirdValue;
                UserAttributeEditor userAttributeEditor2 = (UserAttributeEditor) input;
                userAttributeEditor2.getClass();
                // A thrown exception is reported at category W and counted as failure, so the
                // Callback still receives a result.
                try {
                    success = userAttributeEditor2.setCustomAttribute(jSONArray, str2, false);
                } catch (Exception e) {
                    MultiTaskThunk multiTaskThunk = new MultiTaskThunk(str2, jSONArray, 12);
                    ErrorReporter.report(userAttributeEditor2, ErrorCategory.W, e, false, multiTaskThunk, 4);
                    success = false;
                }
                SubscriptionHolder.dispatchResult(callback2, success, null, 2);
                return unit;
            // Kinds 2 and 3 build a PreviewAction from the integer input through different
            // constructor overloads and capture orders, then post it with UiDispatcher rather than
            // running it here.
            case 2:
                PopoverStyle popoverStyle = (PopoverStyle) firstValue;
                EpubReaderController epubReaderController = (EpubReaderController) secondValue;
                Function1 function1 = (Function1) thirdValue;
                int iIntValue = ((Integer) input).intValue();
                UiDispatcher.post(new PreviewAction(iIntValue, popoverStyle, epubReaderController, function1));
                return unit;
            case 3:
                EpubReaderController epubReaderController2 = (EpubReaderController) firstValue;
                PopoverStyle popoverStyle2 = (PopoverStyle) secondValue;
                FrameMarker frameMarker = (FrameMarker) thirdValue;
                int iIntValue2 = ((Integer) input).intValue();
                UiDispatcher.post(new PreviewAction(epubReaderController2, iIntValue2, popoverStyle2, frameMarker));
                return unit;
            // Kind 4 records the string in second as the latest entry of the set stored under
            // third, keeping a count under COUNT_KEY and the last string under LAST_KEY.
            case 4:
                String str3 = (String) secondValue;
                String str4 = (String) firstValue;
                PreferenceKey preferenceKey = (PreferenceKey) thirdValue;
                PreferenceWriter preferenceWriter = (PreferenceWriter) input;
                Long lValueOf = 0L;
                PreferenceKey preferenceKey2 = SessionTracker.COUNT_KEY;
                PreferenceKey preferenceKey3 = SessionTracker.LAST_KEY;
                String oldestKeyName = "";
                // If the string is already the last one recorded, no count changes; only when
                // findSession returns a session whose name differs from first is that session
                // cleared and the string added back to third's set.
                if (((String) ExtractorFactory.getOrDefault(preferenceWriter, preferenceKey3, "")).equals(str3)) {
                    PreferenceKey preferenceKeyFindSession = SessionTracker.findSession(preferenceWriter, str3);
                    if (preferenceKeyFindSession != null && !preferenceKeyFindSession.name.equals(str4)) {
                        SessionTracker.clearSession(preferenceWriter, str3);
                        HashSet hashSet = new HashSet((Collection) ExtractorFactory.getOrDefault(preferenceWriter, preferenceKey, new HashSet()));
                        hashSet.add(str3);
                        preferenceWriter.put(preferenceKey, hashSet);
                    }
                } else {
                    // A missing count reads as 0.
                    long jLongValue = ((Long) ExtractorFactory.getOrDefault(preferenceWriter, preferenceKey2, lValueOf)).longValue();
                    // At the limit, remove the smallest stored value before adding the new one.
                    if (jLongValue + 1 == 30) {
                        long jLongValue2 = ((Long) ExtractorFactory.getOrDefault(preferenceWriter, preferenceKey2, lValueOf)).longValue();
                        Set oldestSet = new HashSet();
                        String oldestValue = null;
                        // Scans every stored value that is a Set and picks the smallest string
                        // across all of them by compareTo, remembering which key held it; with
                        // sets {"b","d"} and {"c"}, "b" is picked.
                        for (Map.Entry entry : (Set<Map.Entry>) preferenceWriter.getAll().entrySet()) {
                            if (entry.getValue() instanceof Set) {
                                Set value = (Set) entry.getValue();
                                for (String str5 : (Set<String>) value) {
                                    if (oldestValue == null || oldestValue.compareTo(str5) > 0) {
                                        oldestKeyName = ((PreferenceKey) entry.getKey()).name;
                                        oldestSet = value;
                                        oldestValue = str5;
                                    }
                                }
                            }
                        }
                        // The chosen set is copied, the smallest string removed from the copy, and
                        // the copy written back under that key's name.
                        HashSet hashSet2 = new HashSet(oldestSet);
                        hashSet2.remove(oldestValue);
                        preferenceWriter.put(new PreferenceKey(oldestKeyName), hashSet2);
                        // Example: a stored count of 29 meets the limit, drops to 28 here, and the
                        // write below stores 29 again, so this path keeps the count at 29.
                        jLongValue = jLongValue2 - 1;
                        preferenceWriter.put(preferenceKey2, Long.valueOf(jLongValue));
                    }
                    // A copy of third's stored set, or an empty set, gets the string added and is
                    // written back.
                    HashSet hashSet3 = new HashSet((Collection) ExtractorFactory.getOrDefault(preferenceWriter, preferenceKey, new HashSet()));
                    hashSet3.add(str3);
                    preferenceWriter.put(preferenceKey, hashSet3);
                    preferenceWriter.put(preferenceKey2, Long.valueOf(jLongValue + 1));
                    preferenceWriter.put(preferenceKey3, str3);
                }
                // Returns null rather than Unit, unlike the other branches.
                return null;
            case 5:
                // Kind 5 starts an asynchronous purchase query whose listener is a DispatchLambda
                // wrapping the BillingTarget input and the string in second.
                BillingClient billingClient = (BillingClient) firstValue;
                QueryPurchasesParams queryPurchasesParams = (QueryPurchasesParams) thirdValue;
                String str6 = (String) secondValue;
                BillingTarget billingTarget = (BillingTarget) input;
                billingTarget.getClass();
                billingClient.queryPurchasesAsync(queryPurchasesParams, new DispatchLambda(billingTarget, str6, 19));
                return unit;
            case 6:
                String str7 = (String) secondValue;
                DrawableHolder drawableHolder = (DrawableHolder) firstValue;
                Function1 function12 = (Function1) thirdValue;
                Drawable drawable = (Drawable) input;
                // Kind 6 delivers the drawable only while the holder still has the captured key
                // and no result, so a load for a replaced key, or one arriving after a result was
                // set, is dropped.
                if (EqualityUtils.areEqual(str7, drawableHolder.key) && drawableHolder.result == null) {
                    function12.invoke(new DrawableSuccess(drawable));
                }
                return unit;
            case 7:
                // Kinds 7 and 8 forward to static helpers with the input last; kind 8 passes
                // second ahead of first.
                return RNEpubReaderViewModule.previewWithController((Promise) firstValue, (ReadableMap) secondValue, (RNEpubReaderViewModule) thirdValue, (ReaderHost) input);
            case 8:
                return ReactHostImpl.z((String) secondValue, (String) firstValue, (NativeArray) thirdValue, (ReactInstance) input);
            case 9:
                // Kind 9 dispatches a ScreenEvent through the host's event emitter, addressed by
                // the surface id of its React context and its view tag.
                TargetInfo targetInfo = (TargetInfo) firstValue;
                ChangeInfo changeInfo = (ChangeInfo) secondValue;
                PayloadInfo payloadInfo = (PayloadInfo) thirdValue;
                ScreenHost screenHost = (ScreenHost) input;
                screenHost.getClass();
                EventEmitter eventEmitter$react_native_screens_release = screenHost.getEventEmitter$react_native_screens_release();
                eventEmitter$react_native_screens_release.getClass();
                ((EventDispatcher) eventEmitter$react_native_screens_release.eventDispatcher).dispatchEvent(new ScreenEvent(UIManagerHelper.getSurfaceId((ReactContext) eventEmitter$react_native_screens_release.reactContext), eventEmitter$react_native_screens_release.viewTag, targetInfo, changeInfo, payloadInfo));
                return unit;
            case 10:
                // Kinds 10 and 11 forward to static helpers with the editor input last; kind 11
                // also passes second ahead of first.
                return UserJavascriptInterfaceBase.u((Integer) firstValue, (CalendarMonth) secondValue, (Integer) thirdValue, (UserAttributeEditor) input);
            case 11:
                return UserJavascriptInterfaceBase.C((String) secondValue, (Double) firstValue, (Double) thirdValue, (UserAttributeEditor) input);
            default:
                // Default branch: first is the exception, second the message text and third the
                // code. It puts an "error" map into the input holding those strings, the full
                // stack trace text, and a "cause" map with the class simple name, the message when
                // non-null, and one entry per stack frame.
                Exception exc = (Exception) firstValue;
                String str8 = (String) secondValue;
                String str9 = (String) thirdValue;
                WritableMap writableMap = (WritableMap) input;
                writableMap.getClass();
                WritableMap writableMapCreateMap = Arguments.createMap();
                StringWriter stringWriter = new StringWriter();
                exc.printStackTrace(new PrintWriter(stringWriter));
                String string = stringWriter.toString();
                string.getClass();
                writableMapCreateMap.putString("errorString", str8);
                writableMapCreateMap.putString("errorException", exc.toString());
                writableMapCreateMap.putString("errorCode", str9);
                writableMapCreateMap.putString("errorStackTrace", string);
                WritableMap writableMapCreateMap2 = Arguments.createMap();
                writableMapCreateMap2.putString("name", exc.getClass().getSimpleName());
                String message = exc.getMessage();
                if (message != null) {
                    writableMapCreateMap2.putString("message", message);
                }
                WritableArray writableArrayCreateArray = Arguments.createArray();
                StackTraceElement[] stackTrace = exc.getStackTrace();
                stackTrace.getClass();
                int length = stackTrace.length;
                // Each frame keeps class, file, line and method names; getFileName may return null
                // and is put as is.
                while (index < length) {
                    StackTraceElement stackTraceElement = stackTrace[index];
                    WritableMap writableMapCreateMap3 = Arguments.createMap();
                    writableMapCreateMap3.putString("className", stackTraceElement.getClassName());
                    writableMapCreateMap3.putString("fileName", stackTraceElement.getFileName());
                    writableMapCreateMap3.putInt("lineNumber", stackTraceElement.getLineNumber());
                    writableMapCreateMap3.putString("methodName", stackTraceElement.getMethodName());
                    writableArrayCreateArray.pushMap(writableMapCreateMap3);
                    index++;
                }
                writableMapCreateMap2.putArray("stackElements", writableArrayCreateArray);
                writableMapCreateMap.putMap("cause", writableMapCreateMap2);
                writableMap.putMap("error", writableMapCreateMap);
                return unit;
        }
    }

    /**
     * General constructor: the kind, then the three captured values in order.
     */
    public DispatchLambda2(int i, Object obj, Object obj2, Object obj3) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    /**
     * Kind 5 constructor; the purchase params go into third and the string into second, matching
     * branch 5.
     */
    public DispatchLambda2(BillingClient billingClient, QueryPurchasesParams queryPurchasesParams, String str) {
        this.kind = 5;
        this.first = billingClient;
        this.third = queryPurchasesParams;
        this.second = str;
    }

    /**
     * Constructor with the kind last; the string goes into second and obj2 into third.
     */
    public DispatchLambda2(Object obj, Object obj2, String str, int i) {
        this.kind = i;
        this.second = str;
        this.first = obj;
        this.third = obj2;
    }
}
