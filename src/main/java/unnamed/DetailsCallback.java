package unnamed;

import com.android.billingclient.api.BillingProgramReportingDetails;

/** Turns the store's reporting details into the answer of the request. */
public interface DetailsCallback {
    Object onDetails(BillingProgramReportingDetails details);
}
