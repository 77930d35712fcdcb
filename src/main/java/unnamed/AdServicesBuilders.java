/*
 * Static helpers that create empty Android ad services builders and fixed values: an AdData
 * builder with set metadata, empty selection signals, one fixed ad tech identifier, and builders
 * for custom audiences, join requests and trusted bidding data. Each call returns a new builder or
 * value, and no state is kept between calls. Four of the methods have empty bodies. setLifecycle
 * passes a fixed value to SurfaceView.setSurfaceLifecycle.
 */
package unnamed;

import android.adservices.common.AdData;
import android.adservices.common.AdSelectionSignals;
import android.adservices.common.AdTechIdentifier;
import android.adservices.customaudience.CustomAudience;
import android.adservices.customaudience.JoinCustomAudienceRequest;
import android.adservices.customaudience.TrustedBiddingData;
import android.view.SurfaceView;

public abstract class AdServicesBuilders {
    public static AdData.Builder newAdDataBuilder() {
        return new AdData.Builder();
    }

    public static AdData.Builder withMetadata(AdData.Builder builder) {
        // Sets the same fixed metadata string on whatever builder is passed, and returns that same
        // builder so calls can be chained.
        return builder.setMetadata("{'isRealAd': false}");
    }

    public static AdSelectionSignals emptySelectionSignals() {
        // The string "{}" gives selection signals with no entries.
        return AdSelectionSignals.fromString("{}");
    }

    public static AdTechIdentifier facebookAdTechIdentifier() {
        return AdTechIdentifier.fromString("facebook.com");
    }

    public static CustomAudience.Builder newCustomAudienceBuilder() {
        return new CustomAudience.Builder();
    }

    public static JoinCustomAudienceRequest.Builder newJoinRequestBuilder() {
        return new JoinCustomAudienceRequest.Builder();
    }

    public static TrustedBiddingData.Builder newTrustedBiddingBuilder() {
        return new TrustedBiddingData.Builder();
    }

    /**
     * This method and the next three have empty bodies, so calling any of them has no effect.
     */
    public static void doNothing() {
    }

    public static void skip() {
    }

    public static void ignore() {
    }

    public static void pass() {
    }

    public static void setLifecycle(SurfaceView surfaceView) {
        surfaceView.setSurfaceLifecycle(2);
    }
}
