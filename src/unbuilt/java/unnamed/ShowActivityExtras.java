/*
 * Reads one launch extra from the activity's current intent each time invoke runs, and type picks
 * which extra.
 */
package unnamed;

import co.vellezo.g.offerwall.base.ui.show.AOGShowActivity;

public final class ShowActivityExtras extends KotlinLambda implements Supplier2 {
    public final int type;
    public final AOGShowActivity activity;

    public ShowActivityExtras(AOGShowActivity aOGShowActivity, int i) {
        super(0);
        this.type = i;
        this.activity = aOGShowActivity;
    }

    @Override
    public final Object invoke() {
        // When an extra is absent, campaignId gives -1 and keepParent gives true. Any type other
        // than 0 or 1 reads tabSlug, which is null when missing.
        switch (this.type) {
            case 0:
                return Integer.valueOf(activity.getIntent().getIntExtra("campaignId", -1));
            case 1:
                return Boolean.valueOf(activity.getIntent().getBooleanExtra("keepParent", true));
            default:
                return activity.getIntent().getStringExtra("tabSlug");
        }
    }
}
