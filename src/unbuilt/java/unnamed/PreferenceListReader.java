/*
 * Rewrites one stored preference: a JSON array of strings read from SharedPreferences is parsed,
 * re-encoded with JsonCodec and written back under the same key through the given
 * PreferenceWriter. Each outcome is reported through ErrorReporter.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;

public final class PreferenceListReader {
    public final void migrateStringList(PreferenceStore preferenceStore, PreferenceWriter preferenceWriter, ConfigKey configKey) {
        String str = configKey.key;
        try {
            SharedPreferences sharedPreferences = preferenceStore.sharedPreferences;
            preferenceStore.trackKey(str);
            String string = sharedPreferences.getString(str, null);
            // A missing or blank value skips the rewrite and only reports with
            // RestoreLambda(configKey, 0).
            if (string != null && !TextUtils2.isBlank(string)) {
                JSONArray jSONArray = new JSONArray(string);
                ArrayList arrayList = new ArrayList();
                int length = jSONArray.length();
                for (int i = 0; i < length; i++) {
                    String string2 = jSONArray.getString(i);
                    string2.getClass();
                    arrayList.add(string2);
                }
                Dispatcher dispatcher = Dispatcher.KIND_5;
                // Stays "[]" if encoding throws, so the key is still written, holding an empty
                // array.
                String str2 = "[]";
                try {
                    JsonCodec jsonCodec = JsonCodec.INSTANCE;
                    str2 = jsonCodec.encode(new CollectionSerializer(StringCodec.INSTANCE, 0), arrayList);
                } catch (Exception e) {
                    ErrorReporter.report(dispatcher, ErrorCategory.E, e, false, ErrorHandlers.LOG_FAILURE, 4);
                    if (arrayList instanceof Map) {
                        str2 = "{}";
                    }
                }
                preferenceWriter.put(new PreferenceKey(str), str2);
                ErrorReporter.report(this, null, null, false, new DispatchingFunction(configKey, arrayList, 15), 7);
            } else {
                ErrorReporter.report(this, null, null, false, new RestoreLambda(configKey, 0), 7);
            }
        } catch (Exception e2) {
            // A malformed array makes JSONArray throw before anything is written; that and any
            // other failure are reported at category E.
            ErrorReporter.report(this, ErrorCategory.E, e2, false, new RestoreLambda(configKey, 1), 4);
        }
    }
}
