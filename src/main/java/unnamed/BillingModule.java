package unnamed;

import com.android.billingclient.api.GetBillingChoiceInfoParams;

/** The billing module's part that billing-choice requests use. */
public final class BillingModule {
    /** Play's name of an image layout: 0 is four by one, 1 three by one, 2 two by two. */
    public static String imageLayoutName(BillingModule module, int imageLayout) {
        switch (imageLayout) {
            case 1:
                return GetBillingChoiceInfoParams.ImageLayout.RECTANGULAR_THREE_BY_ONE;
            case 2:
                return GetBillingChoiceInfoParams.ImageLayout.RECTANGULAR_TWO_BY_TWO;
            default:
                return GetBillingChoiceInfoParams.ImageLayout.RECTANGULAR_FOUR_BY_ONE;
        }
    }
}
