/*
 * Inflates the detail screen layout and builds a DetailActivityBinding from it by hand. Each child
 * is looked up by id with ViewBindings.findChildViewById, and the var id always holds the id being
 * searched. When a lookup fails, control leaves the labeled run block, and the code after it turns
 * that id into a resource name for the thrown exception. Some children are only checked for
 * presence and are not passed into the binding. The root must be a ConstraintLayout, or the cast
 * in the constructor call fails.
 */
package co.vellezo.offerwall.base.ui

import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import co.vellezo.g.offerwall.base.ui.detail.DetailActivity
import co.vellezo.g.offerwall.base.ui.view.AOGBaseToolbar
import co.vellezo.g.offerwall.base.ui.view.AOGNetworkErrorView
import co.vellezo.g.offerwall.base.ui.view.AOGProgressBar
import co.vellezo.g.offerwall.base.ui.view.AOGTextView

internal class DetailBindingFactory(private val activity: DetailActivity) : () -> DetailActivityBinding {
    override fun invoke(): DetailActivityBinding {
        // With a null parent, the root gets no parent-derived layout params, and it is returned
        // unattached to any view hierarchy.
        val view = activity.layoutInflater.inflate(R.layout.aog_activity_detail, null, false)
        // Required children are looked up in turn; the id of the first missing one is reported
        var id = R.id.completed
        // The label lets each "?: return@bind" leave only this block, so a missing view falls
        // through to the exception below. When all lookups succeed, the plain return inside the
        // lambda returns the binding from invoke itself, which is a non-local return that is
        // allowed because run is inline.
        run bind@{
            val completed = ViewBindings.findChildViewById<AOGTextView>(view, id) ?: return@bind
            id = R.id.detail_cta
            val detailCta = ViewBindings.findChildViewById<AOGTextView>(view, id) ?: return@bind
            id = R.id.detail_network_error_view
            val detailNetworkErrorView = ViewBindings.findChildViewById<AOGNetworkErrorView>(view, id) ?: return@bind
            id = R.id.detail_scroll_view
            // This result is discarded. detail_scroll_view, divider, divider2, icon_label,
            // instructions_title, notice_wrapper, slash and terms_title are looked up only to
            // confirm they exist.
            ViewBindings.findChildViewById<NestedScrollView>(view, id) ?: return@bind
            id = R.id.detail_support
            val detailSupport = ViewBindings.findChildViewById<AOGTextView>(view, id) ?: return@bind
            id = R.id.detail_title
            val detailTitle = ViewBindings.findChildViewById<AOGTextView>(view, id) ?: return@bind
            id = R.id.detail_wrapper
            val detailWrapper = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@bind
            id = R.id.divider
            ViewBindings.findChildViewById<View>(view, id) ?: return@bind
            id = R.id.divider2
            ViewBindings.findChildViewById<View>(view, id) ?: return@bind
            id = R.id.event_description
            val eventDescription = ViewBindings.findChildViewById<AOGTextView>(view, id) ?: return@bind
            id = R.id.event_expire_date
            val eventExpireDate = ViewBindings.findChildViewById<AOGTextView>(view, id) ?: return@bind
            id = R.id.event_group
            val eventGroup = ViewBindings.findChildViewById<Group>(view, id) ?: return@bind
            id = R.id.event_title
            val eventTitle = ViewBindings.findChildViewById<AOGTextView>(view, id) ?: return@bind
            id = R.id.events
            val events = ViewBindings.findChildViewById<RecyclerView>(view, id) ?: return@bind
            id = R.id.footer
            val footer = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@bind
            id = R.id.icon
            val icon = ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@bind
            id = R.id.icon_group
            val iconGroup = ViewBindings.findChildViewById<Group>(view, id) ?: return@bind
            id = R.id.icon_label
            ViewBindings.findChildViewById<AOGTextView>(view, id) ?: return@bind
            id = R.id.instructions
            val instructions = ViewBindings.findChildViewById<AOGTextView>(view, id) ?: return@bind
            id = R.id.instructions_title
            ViewBindings.findChildViewById<AOGTextView>(view, id) ?: return@bind
            id = R.id.notice
            val notice = ViewBindings.findChildViewById<AOGTextView>(view, id) ?: return@bind
            id = R.id.notice_wrapper
            ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@bind
            id = R.id.progress
            val progress = ViewBindings.findChildViewById<AOGProgressBar>(view, id) ?: return@bind
            id = R.id.progress_group
            val progressGroup = ViewBindings.findChildViewById<Group>(view, id) ?: return@bind
            id = R.id.progress_text
            val progressText = ViewBindings.findChildViewById<AOGTextView>(view, id) ?: return@bind
            id = R.id.pub_app_notice
            val pubAppNotice = ViewBindings.findChildViewById<AOGTextView>(view, id) ?: return@bind
            id = R.id.sharing_notice
            val sharingNotice = ViewBindings.findChildViewById<AOGTextView>(view, id) ?: return@bind
            id = R.id.slash
            ViewBindings.findChildViewById<AOGTextView>(view, id) ?: return@bind
            id = R.id.sub_title
            val subTitle = ViewBindings.findChildViewById<AOGTextView>(view, id) ?: return@bind
            id = R.id.terms
            val terms = ViewBindings.findChildViewById<AOGTextView>(view, id) ?: return@bind
            id = R.id.terms_title
            ViewBindings.findChildViewById<AOGTextView>(view, id) ?: return@bind
            id = R.id.thumbnail
            val thumbnail = ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@bind
            id = R.id.toolbar
            val toolbar = ViewBindings.findChildViewById<AOGBaseToolbar>(view, id) ?: return@bind
            id = R.id.total
            val total = ViewBindings.findChildViewById<AOGTextView>(view, id) ?: return@bind
            // The 26 child arguments after the root are positional and must keep the
            // DetailActivityBinding constructor's order. The root cast throws ClassCastException
            // if the layout's top element is not a ConstraintLayout.
            return DetailActivityBinding(
                view as ConstraintLayout, completed,
                detailCta, detailNetworkErrorView, detailSupport, detailTitle, detailWrapper,
                eventDescription, eventExpireDate, eventGroup, eventTitle, events,
                footer, icon, iconGroup, instructions, notice,
                progress, progressGroup, progressText, pubAppNotice, sharingNotice,
                subTitle, terms, thumbnail, toolbar, total
            )
        }
        // This point is reached only after a failed lookup, and getResourceName gives the full
        // package:type/entry name. For example, if footer is missing, every lookup through events
        // succeeds, id was last set to R.id.footer, and the message names that entry.
        val resourceName = view.resources.getResourceName(id)
        // On failure nothing is returned, so whoever invokes the factory receives this
        // NullPointerException.
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
