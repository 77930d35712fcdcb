package co.vellezo.g.offerwall.base.ui.status

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import co.vellezo.g.offerwall.model.entity.AOGPubAd
import net.ixleria.comic.R
import unnamed.EmptyAdapter
import unnamed.RewardStatusAdapter
import unnamed.StatusFragmentBinding
import unnamed.ViewLookup

class StatusFragment : AOGStatusListFragment() {
  private var _binding: StatusFragmentBinding? = null
  /**
   * Valid only between onCreateView and onDestroyView; access outside that window throws.
   */
  private val binding get() = _binding!!

  private val statusAdapter: RewardStatusAdapter by lazy { RewardStatusAdapter() }
  private val emptyAdapter: EmptyAdapter by lazy { EmptyAdapter() }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    val view = inflater.inflate(R.layout.aog_fragment_status, container, false)
    // Fails fast with the resource name if the layout has no status_recycler.
    val statusRecycler = ViewLookup.findChildViewById(R.id.status_recycler, view) as RecyclerView?
      ?: throw NullPointerException(
        "Missing required view with ID: " + view.resources.getResourceName(R.id.status_recycler)
      )
    // The inflated root must be a ConstraintLayout or this cast throws.
    _binding = StatusFragmentBinding(view as ConstraintLayout, statusRecycler)
    return binding.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Drops the binding so the fragment holds no reference to the destroyed view.
    _binding = null
  }

  override fun setPubAds(pubAds: List<AOGPubAd>) {
    // An empty list swaps in the placeholder adapter; statusAdapter keeps its previous list.
    if (pubAds.isEmpty()) {
      binding.statusRecycler.adapter = emptyAdapter
      return
    }
    binding.statusRecycler.adapter = statusAdapter.apply { submitList(pubAds) }
  }

  companion object
}
