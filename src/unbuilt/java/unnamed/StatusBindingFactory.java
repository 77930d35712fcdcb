/*
 * Produces one of three results for a status pager activity, depending on kind. Kind 0 inflates
 * the status layout and binds its views into an ActivityStatusBinding. Kind 1 calls the activity's
 * getStatusTabsInfo and returns Unit. Any other kind creates a StatusPagerAdapter for the
 * activity. The activity and kind are fixed at construction and read again on each invoke.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import co.vellezo.g.offerwall.base.ui.status.StatusPagerActivity;
import co.vellezo.g.offerwall.base.ui.view.AOGBaseToolbar;
import co.vellezo.g.offerwall.base.ui.view.AOGNetworkErrorView;
import co.vellezo.g.offerwall.base.ui.view.AOGTextView;

import com.google.android.material.tabs.TabLayout;

import kotlin.Unit;

import net.ixleria.comic.R;

public final class StatusBindingFactory extends KotlinLambda implements Supplier2 {
    public final int kind;
    public final StatusPagerActivity activity;

    public StatusBindingFactory(StatusPagerActivity statusPagerActivity, int kind) {
        super(0);
        this.kind = kind;
        this.activity = statusPagerActivity;
    }

    @Override
    public final Object invoke() {
        final int i = this.kind;
        final StatusPagerActivity statusPagerActivity = this.activity;
        switch (i) {
            case 0:
                // Inflates with no parent and without attaching, so the inflated root stands alone
                // as the binding's root view.
                LayoutInflater layoutInflater = statusPagerActivity.getLayoutInflater();
                // Holds the ID being looked up; each step sets it before its lookup, so the error
                // below names the first view that was not found.
                int i2 = R.id.aog_status_divider;
                View inflate = layoutInflater.inflate(R.layout.aog_activity_status, null, false);
                View findChildViewById = ViewBindingHelper.findChildViewById(R.id.aog_status_divider, inflate);
                if (findChildViewById != null) {
                    i2 = R.id.aog_status_footer;
                    AOGTextView aOGTextView = (AOGTextView) ViewBindingHelper.findChildViewById(R.id.aog_status_footer, inflate);
                    if (aOGTextView != null) {
                        i2 = R.id.aog_status_footer_bg;
                        // The divider and footer background must exist, but the binding does not
                        // keep them.
                        if (ViewBindingHelper.findChildViewById(R.id.aog_status_footer_bg, inflate) != null) {
                            i2 = R.id.aog_status_pager;
                            ViewPager2 viewPager2 = (ViewPager2) ViewBindingHelper.findChildViewById(R.id.aog_status_pager, inflate);
                            if (viewPager2 != null) {
                                i2 = R.id.aog_status_tab;
                                TabLayout tabLayout = (TabLayout) ViewBindingHelper.findChildViewById(R.id.aog_status_tab, inflate);
                                if (tabLayout != null) {
                                    i2 = R.id.status_network_error_view;
                                    AOGNetworkErrorView aOGNetworkErrorView = (AOGNetworkErrorView) ViewBindingHelper.findChildViewById(R.id.status_network_error_view, inflate);
                                    if (aOGNetworkErrorView != null) {
                                        i2 = R.id.toolbar;
                                        AOGBaseToolbar aOGBaseToolbar = (AOGBaseToolbar) ViewBindingHelper.findChildViewById(R.id.toolbar, inflate);
                                        if (aOGBaseToolbar != null) {
                                            // The root is cast to ConstraintLayout, so the
                                            // layout's top element must be one.
                                            return new ActivityStatusBinding((ConstraintLayout) inflate, viewPager2, aOGBaseToolbar, aOGNetworkErrorView, aOGTextView, tabLayout);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached when any required view is missing; the message ends with that ID's
                // resource name, so a missing toolbar reports the toolbar's ID name.
                CastErrorReporter.throwMissingView("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
                return null;
            case 1:
                statusPagerActivity.getStatusTabsInfo();
                // Returns Unit whatever getStatusTabsInfo yields.
                return Unit.INSTANCE;
            default:
                return new StatusPagerAdapter(statusPagerActivity);
        }
    }
}
