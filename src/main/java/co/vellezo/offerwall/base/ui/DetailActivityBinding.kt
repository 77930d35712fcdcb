package co.vellezo.offerwall.base.ui

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import co.vellezo.g.offerwall.base.ui.view.AOGBaseToolbar
import co.vellezo.g.offerwall.base.ui.view.AOGNetworkErrorView
import co.vellezo.g.offerwall.base.ui.view.AOGProgressBar
import co.vellezo.g.offerwall.base.ui.view.AOGTextView

/** The views of the layout aog_activity_detail, as DetailBindingFactory binds them. */
class DetailActivityBinding(
    val root: ConstraintLayout,
    val completed: AOGTextView,
    val detailCta: AOGTextView,
    val detailNetworkErrorView: AOGNetworkErrorView,
    val detailSupport: AOGTextView,
    val detailTitle: AOGTextView,
    val detailWrapper: ConstraintLayout,
    val eventDescription: AOGTextView,
    val eventExpireDate: AOGTextView,
    val eventGroup: Group,
    val eventTitle: AOGTextView,
    val events: RecyclerView,
    val footer: ConstraintLayout,
    val icon: AppCompatImageView,
    val iconGroup: Group,
    val instructions: AOGTextView,
    val notice: AOGTextView,
    val progress: AOGProgressBar,
    val progressGroup: Group,
    val progressText: AOGTextView,
    val pubAppNotice: AOGTextView,
    val sharingNotice: AOGTextView,
    val subTitle: AOGTextView,
    val terms: AOGTextView,
    val thumbnail: AppCompatImageView,
    val toolbar: AOGBaseToolbar,
    val total: AOGTextView,
)
