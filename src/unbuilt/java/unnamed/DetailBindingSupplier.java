/*
 * Supplies one of five results for a DetailActivity each time invoke runs, chosen by the kind
 * fixed at construction. Kind 0 inflates the detail layout, checks 34 view IDs in a fixed order,
 * and packs 26 of those views with the root into a DetailBinding. Kind 1 returns a color resource,
 * and kind 2 turns the value from activity.b into a hex color string. Kind 3 and every other kind
 * call an activity method and return Unit. Fields never change, so one supplier can be invoked
 * again and again; kind 0 inflates a new view tree on each call.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import co.vellezo.g.offerwall.base.ui.detail.DetailActivity;
import co.vellezo.g.offerwall.base.ui.view.AOGBaseToolbar;
import co.vellezo.g.offerwall.base.ui.view.AOGNetworkErrorView;
import co.vellezo.g.offerwall.base.ui.view.AOGProgressBar;
import co.vellezo.g.offerwall.base.ui.view.AOGTextView;
import co.vellezo.offerwall.common.ext.IntExtKt;

import kotlin.Unit;

import net.ixleria.comic.R;

/**
 * Each instance ties one activity to one kind, and invoke reads the kind through its switch.
 */
public final class DetailBindingSupplier extends lambda implements Provider {
    public final DetailActivity activity;
    /**
     * 0, 1, 2 and 3 pick their own branch, and any other value takes the default branch.
     */
    public final int kind;

    public DetailBindingSupplier(DetailActivity detailActivity, int i) {
        super(0);
        this.kind = i;
        this.activity = detailActivity;
    }

    @Override // unnamed.Provider
    public final Object invoke() {
        // Every branch returns a value; only kind 0 can return null, and only when a required view
        // is missing.
        switch (this.kind) {
            case 0:
                // Uses the activity's own inflater, so inflated views use the activity as their
                // context.
                LayoutInflater layoutInflater = this.activity.getLayoutInflater();
                // Inflated with no parent and not attached; the root is cast to ConstraintLayout
                // when the binding is built, so the layout's root must be that type.
                View root = layoutInflater.inflate(R.layout.aog_activity_detail, null, false);
                // missingId is set to each ID just before its lookup, so when a lookup returns
                // null it still names that view for the error report after the nested checks.
                int missingId = R.id.completed;
                // The first null result ends the chain, and no later ID is looked up. The casts
                // run before the null checks, so a view of the wrong class under an ID throws
                // ClassCastException and never reaches the missing-view report.
                AOGTextView completedView = (AOGTextView) ViewBindingHelper.findChildViewById(R.id.completed, root);
                if (completedView != null) {
                    missingId = R.id.detail_cta;
                    // Looked up only after completed is found; a layout missing both views reports
                    // completed, the earlier one in the order.
                    AOGTextView detailCtaView = (AOGTextView) ViewBindingHelper.findChildViewById(R.id.detail_cta, root);
                    if (detailCtaView != null) {
                        missingId = R.id.detail_network_error_view;
                        AOGNetworkErrorView networkErrorView = (AOGNetworkErrorView) ViewBindingHelper.findChildViewById(R.id.detail_network_error_view, root);
                        if (networkErrorView != null) {
                            missingId = R.id.detail_scroll_view;
                            // The scroll view must exist but is only checked, not kept, so a
                            // layout without it still fails to bind and reports this ID.
                            if (((NestedScrollView) ViewBindingHelper.findChildViewById(R.id.detail_scroll_view, root)) != null) {
                                missingId = R.id.detail_support;
                                AOGTextView detailSupportView = (AOGTextView) ViewBindingHelper.findChildViewById(R.id.detail_support, root);
                                if (detailSupportView != null) {
                                    missingId = R.id.detail_title;
                                    AOGTextView detailTitleView = (AOGTextView) ViewBindingHelper.findChildViewById(R.id.detail_title, root);
                                    if (detailTitleView != null) {
                                        missingId = R.id.detail_wrapper;
                                        ConstraintLayout detailWrapper = (ConstraintLayout) ViewBindingHelper.findChildViewById(R.id.detail_wrapper, root);
                                        if (detailWrapper != null) {
                                            missingId = R.id.divider;
                                            // Both dividers are checked as plain Views with no
                                            // cast, so a view of any type with these IDs passes.
                                            if (ViewBindingHelper.findChildViewById(R.id.divider, root) != null) {
                                                missingId = R.id.divider2;
                                                if (ViewBindingHelper.findChildViewById(R.id.divider2, root) != null) {
                                                    missingId = R.id.event_description;
                                                    AOGTextView eventDescriptionView = (AOGTextView) ViewBindingHelper.findChildViewById(R.id.event_description, root);
                                                    if (eventDescriptionView != null) {
                                                        missingId = R.id.event_expire_date;
                                                        AOGTextView eventExpireDateView = (AOGTextView) ViewBindingHelper.findChildViewById(R.id.event_expire_date, root);
                                                        if (eventExpireDateView != null) {
                                                            missingId = R.id.event_group;
                                                            // event_group, icon_group and progress_group are the
                                                            // three ConstraintLayout Group lookups, and all
                                                            // three go into the binding.
                                                            Group eventGroup = (Group) ViewBindingHelper.findChildViewById(R.id.event_group, root);
                                                            if (eventGroup != null) {
                                                                missingId = R.id.event_title;
                                                                AOGTextView eventTitleView = (AOGTextView) ViewBindingHelper.findChildViewById(R.id.event_title, root);
                                                                if (eventTitleView != null) {
                                                                    missingId = R.id.events;
                                                                    // Only the reference is bound; no adapter or layout
                                                                    // manager is set on the RecyclerView here.
                                                                    RecyclerView eventsView = (RecyclerView) ViewBindingHelper.findChildViewById(R.id.events, root);
                                                                    if (eventsView != null) {
                                                                        missingId = R.id.footer;
                                                                        ConstraintLayout footer = (ConstraintLayout) ViewBindingHelper.findChildViewById(R.id.footer, root);
                                                                        if (footer != null) {
                                                                            missingId = R.id.icon;
                                                                            AppCompatImageView iconView = (AppCompatImageView) ViewBindingHelper.findChildViewById(R.id.icon, root);
                                                                            if (iconView != null) {
                                                                                missingId = R.id.icon_group;
                                                                                Group iconGroup = (Group) ViewBindingHelper.findChildViewById(R.id.icon_group, root);
                                                                                if (iconGroup != null) {
                                                                                    missingId = R.id.icon_label;
                                                                                    // icon_label must exist but is not passed on, and
                                                                                    // the same holds for instructions_title,
                                                                                    // notice_wrapper, slash and terms_title.
                                                                                    if (((AOGTextView) ViewBindingHelper.findChildViewById(R.id.icon_label, root)) != null) {
                                                                                        missingId = R.id.instructions;
                                                                                        AOGTextView instructionsView = (AOGTextView) ViewBindingHelper.findChildViewById(R.id.instructions, root);
                                                                                        if (instructionsView != null) {
                                                                                            missingId = R.id.instructions_title;
                                                                                            if (((AOGTextView) ViewBindingHelper.findChildViewById(R.id.instructions_title, root)) != null) {
                                                                                                missingId = R.id.notice;
                                                                                                AOGTextView noticeView = (AOGTextView) ViewBindingHelper.findChildViewById(R.id.notice, root);
                                                                                                if (noticeView != null) {
                                                                                                    missingId = R.id.notice_wrapper;
                                                                                                    if (((ConstraintLayout) ViewBindingHelper.findChildViewById(R.id.notice_wrapper, root)) != null) {
                                                                                                        missingId = R.id.progress;
                                                                                                        // The progress bar, its group and its text are
                                                                                                        // checked one after another and all three are kept.
                                                                                                        AOGProgressBar progressBar = (AOGProgressBar) ViewBindingHelper.findChildViewById(R.id.progress, root);
                                                                                                        if (progressBar != null) {
                                                                                                            missingId = R.id.progress_group;
                                                                                                            Group progressGroup = (Group) ViewBindingHelper.findChildViewById(R.id.progress_group, root);
                                                                                                            if (progressGroup != null) {
                                                                                                                missingId = R.id.progress_text;
                                                                                                                AOGTextView progressTextView = (AOGTextView) ViewBindingHelper.findChildViewById(R.id.progress_text, root);
                                                                                                                if (progressTextView != null) {
                                                                                                                    missingId = R.id.pub_app_notice;
                                                                                                                    AOGTextView pubAppNoticeView = (AOGTextView) ViewBindingHelper.findChildViewById(R.id.pub_app_notice, root);
                                                                                                                    if (pubAppNoticeView != null) {
                                                                                                                        missingId = R.id.sharing_notice;
                                                                                                                        AOGTextView sharingNoticeView = (AOGTextView) ViewBindingHelper.findChildViewById(R.id.sharing_notice, root);
                                                                                                                        if (sharingNoticeView != null) {
                                                                                                                            missingId = R.id.slash;
                                                                                                                            if (((AOGTextView) ViewBindingHelper.findChildViewById(R.id.slash, root)) != null) {
                                                                                                                                missingId = R.id.sub_title;
                                                                                                                                AOGTextView subTitleView = (AOGTextView) ViewBindingHelper.findChildViewById(R.id.sub_title, root);
                                                                                                                                if (subTitleView != null) {
                                                                                                                                    missingId = R.id.terms;
                                                                                                                                    AOGTextView termsView = (AOGTextView) ViewBindingHelper.findChildViewById(R.id.terms, root);
                                                                                                                                    if (termsView != null) {
                                                                                                                                        missingId = R.id.terms_title;
                                                                                                                                        if (((AOGTextView) ViewBindingHelper.findChildViewById(R.id.terms_title, root)) != null) {
                                                                                                                                            missingId = R.id.thumbnail;
                                                                                                                                            AppCompatImageView thumbnailView = (AppCompatImageView) ViewBindingHelper.findChildViewById(R.id.thumbnail, root);
                                                                                                                                            if (thumbnailView != null) {
                                                                                                                                                missingId = R.id.toolbar;
                                                                                                                                                // Bound as AOGBaseToolbar; it is only stored in the
                                                                                                                                                // binding and is not set up as the activity's action
                                                                                                                                                // bar here.
                                                                                                                                                AOGBaseToolbar toolbar = (AOGBaseToolbar) ViewBindingHelper.findChildViewById(R.id.toolbar, root);
                                                                                                                                                if (toolbar != null) {
                                                                                                                                                    missingId = R.id.total;
                                                                                                                                                    // total is the last of the 34 IDs checked, so
                                                                                                                                                    // getting past this check means every required view
                                                                                                                                                    // exists.
                                                                                                                                                    AOGTextView totalView = (AOGTextView) ViewBindingHelper.findChildViewById(R.id.total, root);
                                                                                                                                                    if (totalView != null) {
                                                                                                                                                        // The root comes first, then the 26 kept views in
                                                                                                                                                        // lookup order, passed by position. Many are
                                                                                                                                                        // AOGTextView, so swapping two arguments would still
                                                                                                                                                        // compile and bind the wrong views.
                                                                                                                                                        return new DetailBinding((ConstraintLayout) root, completedView, detailCtaView, networkErrorView, detailSupportView, detailTitleView, detailWrapper, eventDescriptionView, eventExpireDateView, eventGroup, eventTitleView, eventsView, footer, iconView, iconGroup, instructionsView, noticeView, progressBar, progressGroup, progressTextView, pubAppNoticeView, sharingNoticeView, subTitleView, termsView, thumbnailView, toolbar, totalView);
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only after a lookup returns null. getResourceName turns missingId into
                // its full resource name; for example, if footer is absent, every check before it
                // passes, missingId is R.id.footer, and the message names that resource.
                CastErrorReporter.report("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
                // After the report, kind 0 returns null instead of a binding, so callers must
                // handle a null result.
                return null;
            case 1:
                // Kind 1 returns the color resource as a boxed Integer, resolved through the
                // activity's Context.getColor.
                return Integer.valueOf(this.activity.getColor(R.color.aogColorPrimaryVariant));
            case 2:
                DetailActivity detailActivity = this.activity;
                // Kind 2 casts the value from activity.b to Number; a value that is not numeric
                // throws ClassCastException before aoToColorHex runs.
                return IntExtKt.aoToColorHex(((Number) detailActivity.b.getValue()).intValue());
            case 3:
                // Kind 3 calls the activity only for its effect and returns Unit.INSTANCE, as a
                // Kotlin function returning Unit would.
                this.activity.getPubAd();
                return Unit.INSTANCE;
            default:
                // Kind 4 and every other kind not handled above end up here.
                this.activity.requestParticipate();
                return Unit.INSTANCE;
        }
    }
}
