/*
 * Routes one callable to fifteen behaviours chosen by caseIndex at construction: indexes 0 to 13
 * each have a case, and any other index reaches the default branch. Each call casts captured and
 * the argument to the types its case expects, so pairing an index with the wrong types fails with
 * ClassCastException. Cases 2, 5, 6, 8, 11 and 12 return a computed value, and the rest act
 * through side effects and return Unit.
 */
package unnamed

import android.adservices.measurement.MeasurementManager
import android.content.Context
import android.view.View

import co.vellezo.g.offerwall.base.ui.detail.AOGDetailFrom
import co.vellezo.g.offerwall.base.ui.dialog.VellezoDialog
import co.vellezo.g.offerwall.base.ui.list.ListPagerActivity
import co.vellezo.g.offerwall.base.ui.status.StatusFragment
import co.vellezo.g.offerwall.model.entity.AOGPubAd
import co.vellezo.g.offerwall.model.entity.AOGSection
import co.vellezo.g.offerwall.model.entity.ProgressEmpty
import co.vellezo.g.offerwall.model.entity.PubAds

import java.io.File
import java.io.IOException
import java.util.Objects
import java.util.concurrent.CancellationException

import net.ixleria.comic.R

class DispatchLambda (
    private val caseIndex: Int,
    private val captured: Any?
): (Any?) -> Any? {

    override fun invoke(it: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val captured = captured as StatusFragment
                val p0: AOGPubAd = it as AOGPubAd
                // The request session is opened before the detail screen is shown, and the status
                // screen is passed as the source.
                captured.openRequestSession()
                captured.aogBaseActivity.showDetail(
                    p0,
                    AOGDetailFrom.STATUS.from,
                    true
                )
                return Unit
            }

            1 -> {
                val captured = captured as StreamSession
                val cause: Throwable? = it as Throwable?
                val other = captured.sync
                // A non-null cause is reported to the handler first. The resource is closed
                // whether or not there was a cause, but its value is only read after
                // isInitialized() returns true.
                if (cause != null) {
                    captured.handler.send(FailureEvent(cause))
                }
                if (other.isInitialized()) {
                    (other.value as SessionResource).close()
                }
                return Unit
            }

            2 -> {
                val captured = captured as Collection<String?>
                val entry: Map.Entry<*, *> = it as Map.Entry<*, *>
                // Returns true when the transitionName of the View stored as the entry's value is
                // in the collection.
                return captured.contains((entry.value as View).transitionName)
            }

            3 -> {
                val captured = captured as JournalStore
                val e: IOException = it as IOException
                // Only a flag is recorded, and the exception itself is not kept.
                captured.hasIoErrors = true
                return Unit
            }

            4 -> {
                val captured = captured as JobFuture
                val storedException: Throwable? = it as Throwable?
                val result = captured.entry
                // A null throwable means success, so the entry must already be done or require
                // throws IllegalArgumentException. A cancellation cancels the entry, and any other
                // throwable is unwrapped one level: a wrapper whose cause is an IOException stores
                // that IOException.
                if (storedException == null) {
                    require(result.isDone())
                } else if (storedException is CancellationException) {
                    result.cancel(true)
                } else {
                    result.setException(storedException.cause ?: storedException)
                }

                return Unit
            }

            5 -> {
                val captured = captured as Context
                val context: Context = it as Context
                return MeasurementManagerAdapter(Objects.requireNonNull(MeasurementManager.get(captured)))
            }

            6 -> {
                val captured = captured as FileStoreProvider
                val file: File = it as File
                return FileConnection(captured.lock, file)
            }

            7 -> {
                val captured = captured as WebViewAdController
                val index: Int = (it as Number).toInt()
                captured.reconnectWebViewAd.invoke()
                return Unit
            }

            8 -> {
                val captured = captured as List<PubAds>
                val aog_section: AOGSection = it as AOGSection
                // Looks up the stored section with the same slug, and returns an empty list if
                // none matches.
                val firstOrNull = captured.firstOrNull {
                    it is AOGSection && it.slug == aog_section.slug
                } as? AOGSection

                if (firstOrNull == null) {
                    return emptyList<Any?>()
                } else {
                    val ad_list: List<*>
                    // An in-progress section keeps only ads whose isInProgress is true. Otherwise
                    // all ads of the stored section are kept.
                    if (aog_section.inProgress) {
                        ad_list = firstOrNull.pubAds.filter {
                            it.isInProgress
                        }
                    } else {
                        ad_list = firstOrNull.pubAds
                    }
                    val section =
                        firstOrNull.copy(inProgress = aog_section.inProgress)
                    // For example, three stored ads with one in progress and inProgress set give
                    // [section, thatAd], while none in progress gives [section, ProgressEmpty].
                    val list = ArrayList<Any?>()
                    list.add(section)
                    if (ad_list.isNotEmpty()) {
                        list.addAll(ad_list)
                    } else {
                        list.add(ProgressEmpty)
                    }
                    return list
                }
            }

            9 -> {
                val captured = captured
                // captured is cast to a function and called only for a non-null argument, so null
                // does nothing.
                val e: Any? = it as Any?
                if (e != null) {
                    (captured as Function1<Any?, Any?>).invoke(e)
                }
                return Unit
            }

            10 -> {
                val captured = captured as DialogSpec
                val td: VellezoDialog = it as VellezoDialog
                val aog_message = captured.message
                if (aog_message != null) {
                    td.setMessage(aog_message)
                }
                // A null button text falls back to the string resource. A blank text, such as an
                // empty or space-only string, skips the positive button entirely.
                val aog_positive_button_text =
                    captured.positiveButtonText ?: captured.context
                        .getString(R.string.aog_dialog_ok_btn_text)
                if (!aog_positive_button_text.isBlank()) {
                    td.setPositiveButton(
                        aog_positive_button_text,
                        PositiveButtonClickListener(captured, td)
                    )
                }
                td.setCancelable(captured.cancel)
                return Unit
            }

            11 -> {
                val captured = captured as io.sentry.android.replay.y
                val items = it as ArrayList<Nothing>
                val lock = captured.b
                lock.f()

                // The lock is closed once the items have been added.
                return lock.use {
                    // The same collection captured.d is returned after appending, not a copy.
                    val result = captured.d
                    result.addAll(items)
                    result
                }
            }

            12 -> {
                val captured = captured as AOGPubAd
                val aog_placement_id: String = it as String
                return captured.macro(aog_placement_id)
            }

            13 -> {
                val captured = captured as ListPagerActivity
                val p0: View = it as View
                captured.showTerms()
                return Unit
            }

            else -> {
                val captured = captured as PubAdListAdapter
                val position: Int = (it as Number).toInt()
                // The item at position may be null and is still passed to the callback. Nothing
                // happens when no callback is set.
                val pub_ad: AOGPubAd? = captured.consumed(position) as AOGPubAd?
                val aog_callback = captured.callback
                if (aog_callback != null) {
                    aog_callback.invoke(pub_ad)
                }
                return Unit
            }
        }
    }
}
