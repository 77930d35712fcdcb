/*
 * Concrete status list page. It inflates the status layout, binds the recycler by hand, and shows
 * either the ads adapter or an empty-state adapter, depending on whether the list it gets is
 * empty.
 */
package co.vellezo.g.offerwall.base.ui.status

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import co.vellezo.g.offerwall.model.entity.AOGPubAd
import net.ixleria.comic.R
import co.vellezo.offerwall.base.ui.AdListAdapter
import co.vellezo.offerwall.base.ui.EmptyMessageProvider
import co.vellezo.offerwall.base.ui.EmptyStateAdapter
import co.vellezo.offerwall.base.ui.StatusListBinding
import co.vellezo.offerwall.base.ui.StatusViewModelLambda
import androidx.viewbinding.ViewBindings

class StatusFragment : AOGStatusListFragment() {
  private var _binding: StatusListBinding? = null
  /**
   * Valid only between onCreateView and onDestroyView; any access outside that window throws
   * NullPointerException.
   */
  private val binding get() = _binding!!

  /**
   * Both adapters are created lazily on first use and belong to the fragment, so they outlive a
   * destroyed and recreated view.
   */
  private val statusAdapter: AdListAdapter by lazy(StatusViewModelLambda(this))
  private val emptyAdapter: EmptyStateAdapter by lazy(EmptyMessageProvider(this))

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    val view = inflater.inflate(R.layout.aog_fragment_status, container, false)
    // A missing status_recycler fails at once, with its resource name in the message, rather than
    // later as a bare null.
    val statusRecycler = ViewBindings.findChildViewById<View>(view, R.id.status_recycler) as RecyclerView?
      ?: throw NullPointerException(
        "Missing required view with ID: " + view.resources.getResourceName(R.id.status_recycler)
      )
    _binding = StatusListBinding(view as ConstraintLayout, statusRecycler)
    return binding.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Cleared so the fragment does not hold the destroyed view tree.
    _binding = null
  }

  override fun setPubAds(pubAds: List<AOGPubAd>) {
    // An empty list swaps in emptyAdapter; the ads adapter keeps its last list until a non-empty
    // one arrives.
    if (pubAds.isEmpty()) {
      binding.recycler.adapter = emptyAdapter
      return
    }
    binding.recycler.adapter = statusAdapter.apply { submitList(pubAds) }
  }

  companion object
}
