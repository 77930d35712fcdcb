/*
 * Base for campaigns that records its creation time and can extract a campaign id from a Base64
 * value.
 */
package app;

import android.util.Base64;

import unnamed.ContextUtils;
import unnamed.TimeSource;
import unnamed.SdkLogger;

public abstract class BaseCampaign implements Campaign {
    public static final String TAG = SdkLogger.getTag(BaseCampaign.class);
    public final long createdAtMillis = TimeSource.nowMillis();
    /**
     * Fields initialize in declaration order, so createdAtMillis is already set here; integer
     * division truncates, so 1699 ms gives 1.
     */
    public final long createdAtSeconds = this.createdAtMillis / 1000;
    public Session session;

    public static String decodeCampaignId(String str) {
        if (ContextUtils.isNullOrBlank(str)) {
            return null;
        }
        try {
            // Flag 0 is the default Base64 mode. The id is the decoded text before the first "_",
            // so "abc_123" gives "abc", and text without "_" is returned whole.
            return new String(Base64.decode(str, 0)).split("_")[0];
        } catch (Exception e) {
            // Malformed input is logged and turned into null instead of propagating.
            SdkLogger.logThrowable(TAG, "Unexpected error decoding Base64 encoded campaign Id " + str, e);
            return null;
        }
    }
}
