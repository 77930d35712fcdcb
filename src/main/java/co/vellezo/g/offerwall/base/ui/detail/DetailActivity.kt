/*
 * Builds and fills the detail screen for one offerwall ad. onCreate attaches the root of a lazily
 * built binding and wires the CTA, retry and support buttons to listener objects that wrap this
 * activity. After that, the base class drives the screen by calling the setter overrides. Each
 * setter fills one area: CTA label and enabled state, mission or event description, progress,
 * event list, markdown notices and terms, and thumbnail. All of them read the same three lazy
 * fields. Resource text passes through applyMacroAssets or aoApplyMarkMacro before it is shown.
 */
package co.vellezo.g.offerwall.base.ui.detail

import android.content.res.ColorStateList
import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import co.vellezo.g.offerwall.base.ui.ext.setBaseToolbar
import co.vellezo.g.offerwall.model.entity.AOGPubAd
import co.vellezo.g.offerwall.model.entity.AOGPubAppAssets
import co.vellezo.offerwall.common.ext.aoApplyMarkMacro
import co.vellezo.offerwall.common.ext.aoApplyMarkdown
import co.vellezo.offerwall.common.ext.aoCommaSeparated
import co.vellezo.offerwall.common.ext.aoFromHtml
import co.vellezo.offerwall.common.ext.aoToColorHex
import co.vellezo.offerwall.common.utils.AOImageLoader
import co.vellezo.offerwall.ui.common.ext.aoDp
import co.vellezo.offerwall.ui.common.view.AOCornerOutlineProvider
import co.vellezo.offerwall.ui.common.view.setOnAODebounceClickListener
import net.ixleria.comic.R
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.graphics.Insets
import co.vellezo.g.offerwall.model.entity.AOGEvent
import co.vellezo.offerwall.base.ui.BlurImageConsumer
import co.vellezo.offerwall.base.ui.ColorHexProvider
import co.vellezo.offerwall.base.ui.DetailBindingFactory
import co.vellezo.offerwall.base.ui.EventAdapter
import co.vellezo.offerwall.base.ui.ParticipateClickListener
import co.vellezo.offerwall.base.ui.ParticipateInvoker
import co.vellezo.offerwall.base.ui.PrimaryColorProvider
import co.vellezo.offerwall.base.ui.PubAdInvoker
import co.vellezo.offerwall.base.ui.SupportClickListener
import co.vellezo.offerwall.base.ui.UrlActionHandler
import co.vellezo.offerwall.base.ui.UrlLinkHandler

class DetailActivity : AOGDetailActivity() {

  /**
   * Built on the first read of value and reused afterwards, so every setter writes into the same
   * views that onCreate attached with setContentView.
   */
  val binding = lazy(DetailBindingFactory(this))
  /**
   * Color int used for link text and for marked spans in instructions and notices;
   * setEventDescription also turns it into the hex inserted into its HTML.
   */
  val highlightColor = lazy(PrimaryColorProvider(this))
  /**
   * Used only by setTitle and setSubTitle; setEventDescription has a local of the same name that
   * comes from highlightColor instead.
   */
  private val accentColorHex = lazy(ColorHexProvider(this))

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(binding.value.root)
    setBaseToolbar(binding.value.toolbar)
    // Setup listener.
    binding.value.detailCta.setOnAODebounceClickListener(listenerBlock = ParticipateClickListener(this))
    // Retry just fetches the data again.
    binding.value.detailNetworkErrorView.setOnRetryClick(PubAdInvoker(this))
    // The support button uses the same debounced click helper as the CTA, so rapid repeated taps
    // are filtered the same way.
    binding.value.detailSupport.setOnAODebounceClickListener(listenerBlock = SupportClickListener(this))
  }

  override fun hideNetworkErrorView() {
    binding.value.detailNetworkErrorView.visibility = GONE
  }

  /**
   * The wrapper stays in its layout state until an ad has been set and the base handling has run
   * first.
   */
  override fun afterSetPubAd(pubAd: AOGPubAd) {
    super.afterSetPubAd(pubAd)
    // Show rest of views.
    binding.value.detailWrapper.visibility = VISIBLE
  }

  /**
   * Because when is used as an expression here, it must cover every error type, so adding an enum
   * constant requires a message before this compiles.
   */
  override fun errorMessageType(type: AOGDetailErrorMessageType) {
    val message = when (type) {
      AOGDetailErrorMessageType.ALREADY_DONE -> {
        getString(R.string.aog_detail_participating_completed_campaign_error_message)
      }
      AOGDetailErrorMessageType.EXPIRED -> {
        getString(R.string.aog_detail_participating_ended_campaign_error_message)
      }
      AOGDetailErrorMessageType.NOT_VISIBLE -> {
        getString(R.string.aog_detail_participating_not_available_campaign_error_message)
      }
      AOGDetailErrorMessageType.UNKNOWN_ERROR -> {
        getString(R.string.aog_detail_default_error_message)
      }
      AOGDetailErrorMessageType.NOT_FOUND_PLAYSTORE -> {
        getString(R.string.aog_detail_participating_not_found_play_store_error_message)
      }
      AOGDetailErrorMessageType.LANDING_ERROR -> {
        getString(R.string.aog_detail_participating_landing_error_message)
      }
    }.applyMacroAssets()
    showDialog(message)
  }

  override fun setCta(
    isMultiReward: Boolean,
    reward: String,
    isCompleted: Boolean,
    isExpired: Boolean
  ) {
    // Expired is checked before completed, so an ad that is both shows the expired label; the
    // reward string is inserted with format only for the two active labels.
    val message = if (isExpired) {
      getString(R.string.aog_detail_cta_btn_expired_text)
    } else if (isCompleted) {
      getString(R.string.aog_detail_cta_btn_completed_text)
    } else if (isMultiReward) {
      getString(R.string.aog_detail_cta_btn_multi_reward_text).format(reward)
    } else {
      getString(R.string.aog_detail_cta_btn_single_text).format(reward)
    }

    binding.value.detailCta.text = message.applyMacroAssets()
    // The button is clickable only while the ad is neither completed nor expired, which matches
    // the label choice above.
    binding.value.detailCta.isEnabled = !(isCompleted || isExpired)
  }

  override fun setEventDescription(
    isEvent: Boolean,
    promotionCount: Int,
    duration: Int,
    remainingDays: Int?,
    isCompleted: Boolean,
    isExpired: Boolean,
    completedRewardValue: Int,
    totalRewardValue: Int,
    assets: AOGPubAppAssets
  ) {
    val accentColorHex = highlightColor.value.aoToColorHex()

    // For a plain mission, duration 0 picks the singular resource and anything else the plural
    // one; with promotionCount 3 and duration 7 the placeholders become "3" and "7".
    val message = if (!isEvent) {
      (
        if (duration == 0) {
          getString(R.string.aog_detail_conversion_duration_text, accentColorHex, accentColorHex)
        } else {
          getString(R.string.aog_detail_conversion_durations_text, accentColorHex, accentColorHex)
        }
        )
        .replace("{MISSION_COUNT}", "$promotionCount")
        .replace("{DURATION}", "$duration")
        .applyMacroAssets()
    } else {
      (
        if (isCompleted || isExpired) {
          getString(R.string.aog_detail_event_ended_text, accentColorHex)
        } else if (remainingDays != 0 && remainingDays != 1) {
          getString(R.string.aog_detail_event_days_left_text, accentColorHex, accentColorHex)
        } else if (remainingDays == 0) {
          getString(R.string.aog_detail_event_ends_text, accentColorHex, accentColorHex)
        } else {
          getString(R.string.aog_detail_event_day_left_text, accentColorHex, accentColorHex)
        }
        )
        .replace("{COMPLETED_REWARD}", completedRewardValue.aoCommaSeparated())
        .replace("{TOTAL_REWARD}", totalRewardValue.aoCommaSeparated())
        .replace("{REWARD_UNIT_PLURAL}", assets.rewardUnitPlural)
        .replace("{DURATION}", remainingDays?.toString().orEmpty())
    }

    // The resources carry the color hex as format arguments, so the result is parsed as HTML to
    // apply those colors.
    binding.value.eventDescription.text = message.aoFromHtml()
  }

  /**
   * The expiry line becomes visible only when this is called.
   */
  override fun setEventExpireDate(expireDate: String) {
    binding.value.eventExpireDate.apply {
      visibility = VISIBLE
      text = getString(R.string.aog_detail_event_expires_text, expireDate)
    }
  }

  override fun setEventTitle(isProgress: Boolean) {
    val title = if (isProgress) {
      getString(R.string.aog_detail_progress_title)
    } else {
      getString(R.string.aog_detail_event_list_header_text)
    }.applyMacroAssets()

    binding.value.eventTitle.text = title
  }

  override fun setEvents(events: List<AOGEvent>, assets: AOGPubAppAssets) {
    binding.value.eventGroup.visibility = VISIBLE
    // The adapter is created on the first call only, so reward icon, name and unit from later
    // calls are ignored; later calls just submit a new list.
    if (binding.value.events.adapter == null) {
      binding.value.events.adapter = EventAdapter(
        assets.rewardIcon,
        assets.rewardName,
        assets.rewardUnitInitial,
        ParticipateInvoker(this),
      )
    }
    (binding.value.events.adapter as EventAdapter).submitList(events)
  }

  /**
   * Markdown is rendered first, then the mark macro colors spans with the highlight color;
   * setNotice follows the same order.
   */
  override fun setInstructions(instructions: String) {
    binding.value.instructions.text = SpannableString
      .valueOf(instructions.aoApplyMarkdown())
      .aoApplyMarkMacro(highlightColor.value)
  }

  override fun setNavigationTitle(title: String) {
    binding.value.toolbar.setTitle(title)
  }

  override fun setNotice(notice: String) {
    binding.value.notice.text = SpannableString
      .valueOf(notice.aoApplyMarkdown())
      .aoApplyMarkMacro(highlightColor.value)
  }

  /**
   * Progress bar, count and label are disabled together once the ad is expired or completed.
   */
  override fun setProgress(
    maxProgress: Int,
    progress: Int,
    hasReward: Boolean,
    isCompleted: Boolean,
    isExpired: Boolean
  ) {
    binding.value.apply {
      progressGroup.visibility = VISIBLE
      total.text = "$maxProgress"
      completed.text = "$progress"
      // max is set before progress because ProgressBar clamps progress to the current max; setting
      // 150 against an old max of 100 would store 100.
      this.progress.max = maxProgress
      this.progress.progress = progress
      val enabled = !isExpired && !isCompleted
      this.progress.isEnabled = enabled
      progressText.isEnabled = enabled
      completed.isEnabled = enabled
    }
  }

  override fun setPubAppNotice(notice: String) {
    // An empty notice leaves visibility as it is rather than hiding the view.
    if (notice.isNotEmpty()) {
      binding.value.pubAppNotice.visibility = VISIBLE
    }
    binding.value.pubAppNotice.text = notice.aoApplyMarkdown()
  }

  override fun setSharingNotice(notice: String) {
    binding.value.sharingNotice.apply {
      text = notice.aoApplyMarkdown(
        linkTextColor = this@DetailActivity.highlightColor.value,
        onLinkClick = UrlLinkHandler(this@DetailActivity),
      )
      // Without LinkMovementMethod the link spans would not receive taps, so the handler would
      // never run; setTerms does the same with a different handler.
      movementMethod = LinkMovementMethod.getInstance()
    }
  }

  override fun setSubTitle(
    subTitle: String,
    isMultiReward: Boolean,
    applyMacroOnClient: (text: String) -> String
  ) {
    // For multi-reward ads the resource subtitle replaces the given one, and the caller's macro
    // function runs before the accent-color marking.
    binding.value.subTitle.text = applyMacroOnClient(
      if (isMultiReward) {
        getString(R.string.aog_detail_multi_reward_subtitle)
      } else {
        subTitle
      },
    ).aoApplyMarkMacro(accentColorHex.value)
  }

  override fun setSystemWindowInset(insets: Insets) {
    super.setSystemWindowInset(insets)
    (binding.value.toolbar.layoutParams as ViewGroup.MarginLayoutParams).apply {
      // The toolbar drops below the top system inset; layoutParams is assigned again so the view
      // picks up the change.
      topMargin = insets.top
    }.let {
      binding.value.toolbar.layoutParams = it
    }
    binding.value.footer.let {
      // Bottom padding is set, not added, so repeated inset calls do not stack; it is the inset
      // plus 25 converted by aoDp.
      it.setPadding(
        it.paddingStart,
        it.paddingTop,
        it.paddingEnd,
        insets.bottom + 25.aoDp(),
      )
    }
  }

  override fun setTerms(terms: String) {
    binding.value.terms.text = terms.aoApplyMarkdown(
      linkTextColor = highlightColor.value,
      onLinkClick = UrlActionHandler(this),
    )
    binding.value.terms.movementMethod = LinkMovementMethod.getInstance()
  }

  override fun setThumbnail(isDirectAd: Boolean, detailImage: String?, thumbnailIcon: String?) {
    // Here detailImage may be null. The placeholder is passed so the image view still shows something.
    if (isDirectAd) {
      // Direct ads keep the layout's thumbnail ratio and show the placeholder until, or instead
      // of, the download.
      AOImageLoader.downloadFileAsync(
        detailImage,
        binding.value.thumbnail,
        R.drawable.aog_ic_feed_placeholder,
      )
    } else {
      // Switch the image to a 15:8 ratio for the layout of an ad that isn't direct.
      ConstraintSet().apply {
        clone(binding.value.root)
        // Width to height of 15:8, so a 360-pixel-wide thumbnail gets 192 pixels of height.
        getConstraint(binding.value.thumbnail.id).layout.dimensionRatio = "15:8"
      }.applyTo(binding.value.root)
      binding.value.root.also {
        // After applyTo, any stored constraint set on the layout is cleared and a new layout pass
        // is requested so the ratio takes effect.
        it.setConstraintSet(null)
        it.requestLayout()
      }

      if (detailImage != null) {
        // No placeholder is passed on this path, unlike the direct-ad path.
        AOImageLoader.downloadFileAsync(detailImage, binding.value.thumbnail)
      } else {
        // Without a detail image, the thumbnail icon shows the overlay and rounds the container corners
        // to 4 converted by aoDp. The CTA tint changes only once the icon download invokes
        // its callback.
        binding.value.iconGroup.visibility = VISIBLE
        binding.value.icon.apply {
          clipToOutline = true
          outlineProvider = AOCornerOutlineProvider(cornerRadius = 4f.aoDp())
        }
        // The icon is delivered to BlurImageConsumer rather than to an image view, so this method
        // does not fill the icon view directly.
        AOImageLoader.downloadFileAsync(thumbnailIcon, BlurImageConsumer(this))
      }
    }
  }

  override fun setTitle(title: String) {
    // The title is marked with the accent hex, like the subtitle.
    binding.value.detailTitle.text = title.aoApplyMarkMacro(accentColorHex.value)
  }

  /**
   * hideNetworkErrorView reverses this; neither touches the detail wrapper.
   */
  override fun showNetworkErrorView() {
    binding.value.detailNetworkErrorView.visibility = VISIBLE
  }
}
