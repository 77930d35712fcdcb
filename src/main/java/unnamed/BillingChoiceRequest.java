package unnamed;

/** What a billing-choice-info request asks for: the image layout and the buyer's locale. */
public final class BillingChoiceRequest {
    public final int imageLayout;
    public final String userLocale;

    public BillingChoiceRequest(int imageLayout, String userLocale) {
        this.imageLayout = imageLayout;
        this.userLocale = userLocale;
    }
}
