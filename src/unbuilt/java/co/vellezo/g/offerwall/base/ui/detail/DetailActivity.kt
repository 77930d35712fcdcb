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
import unnamed.ConstraintSetBuilder
import unnamed.DetailBinding
import unnamed.RewardAdapter
import unnamed.SystemWindowInsets

class DetailActivity : AOGDetailActivity() {

  /**
   * The binding is inflated on first access. onCreate touches it first, so every setter works on
   * the inflated content view.
   */
  private val bindingLazy = lazy { DetailBinding.inflate(layoutInflater) }
  private val accentColor = lazy {
    helper.contextGetColor(R.color.aog_accent)
  }
  private val accentColorHex = lazy {
    accentColor.value.aoToColorHex()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(bindingLazy.value.root)
    setBaseToolbar(bindingLazy.value.toolbar)
    // Setup listener.
    bindingLazy.value.detailActionButton.setOnAODebounceClickListener {
      actionHandler.onActionBtnClicked()
    }
    // Retry just fetches the data again through the handler.
    bindingLazy.value.errorView.onRetryClick = { actionHandler.fetchData() }
    bindingLazy.value.subtitleButton.setOnAODebounceClickListener {
      actionHandler.onSubtitleClicked()
    }
  }

  override fun hideNetworkErrorView() {
    bindingLazy.value.errorView.visibility = GONE
  }

  override fun afterSetPubAd(pubAd: AOGPubAd) {
    super.afterSetPubAd(pubAd)
    // Show rest of views.
    bindingLazy.value.detailGroup.visibility = VISIBLE
  }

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
    // Every message type passes through applyMacroAssets before the dialog is shown.
    showDialog(message)
  }

  override fun setCta(
    isMultiReward: Boolean,
    reward: String,
    isCompleted: Boolean,
    isExpired: Boolean
  ) {
    // Expired is checked before completed, and both before the reward variants. The button is
    // disabled in exactly those two states.
    val message = if (isExpired) {
      getString(R.string.aog_detail_cta_btn_expired_text)
    } else if (isCompleted) {
      getString(R.string.aog_detail_cta_btn_completed_text)
    } else if (isMultiReward) {
      getString(R.string.aog_detail_cta_btn_multi_reward_text).format(reward)
    } else {
      getString(R.string.aog_detail_cta_btn_single_text).format(reward)
    }

    bindingLazy.value.detailActionButton.text = message.applyMacroAssets()
    bindingLazy.value.detailActionButton.isEnabled = !(isCompleted || isExpired)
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
    // This shadows the lazy property with a freshly computed copy of the same hex value.
    val accentColorHex = accentColor.value.aoToColorHex()

    // Placeholders are replaced after getString has inserted the accent hex twice. The finished
    // string is then parsed as HTML below.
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

    bindingLazy.value.conversionDescription.text = message.aoFromHtml()
  }

  override fun setEventExpireDate(expireDate: String) {
    bindingLazy.value.conversionExpireDate.apply {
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

    bindingLazy.value.conversionEventTitle.text = title
  }

  override fun setEvents(events: List<AOGDetailReward>, assets: AOGPubAppAssets) {
    bindingLazy.value.conversionEventContainer.visibility = VISIBLE
    // The adapter is built once, with the assets from the first call. Later calls only submit a
    // new list, so changed assets are not picked up.
    if (bindingLazy.value.conversionEventList.adapter == null) {
      bindingLazy.value.conversionEventList.adapter = RewardAdapter(
        assets.rewardIcon,
        assets.rewardName,
        assets.rewardUnitInitial,
        eventCallback = {
          actionHandler.onEventClicked(event = it)
        },
      )
    }
    (bindingLazy.value.conversionEventList.adapter as RewardAdapter).submitList(events)
  }

  override fun setInstructions(instructions: String) {
    bindingLazy.value.missionInstructions.text = SpannableString
      .valueOf(instructions.aoApplyMarkdown(withEllipsis = true))
      .aoApplyMarkMacro(color = accentColor.value)
  }

  override fun setNavigationTitle(title: String) {
    bindingLazy.value.toolbar.title = title
  }

  override fun setNotice(notice: String) {
    bindingLazy.value.inAppNotice.text = SpannableString
      .valueOf(notice.aoApplyMarkdown(withEllipsis = true))
      .aoApplyMarkMacro(color = accentColor.value)
  }

  override fun setProgress(
    maxProgress: Int,
    progress: Int,
    hasReward: Boolean,
    isCompleted: Boolean,
    isExpired: Boolean
  ) {
    bindingLazy.value.apply {
      progressGroup.visibility = VISIBLE
      progressBarMax.text = "$maxProgress"
      progressBarCurrent.text = "$progress"
      progressBar.max = maxProgress
      progressBar.progress = progress
      // Progress views are disabled once the state is expired or completed. The max label keeps
      // its state.
      val enabled = !isExpired && !isCompleted
      progressBar.isEnabled = enabled
      progressBarBefore.isEnabled = enabled
      progressBarCurrent.isEnabled = enabled
    }
  }

  override fun setPubAppNotice(notice: String) {
    // The view is only ever made visible here, never hidden. An empty notice after a non-empty one
    // leaves it shown with empty text.
    if (notice.isNotEmpty()) {
      bindingLazy.value.publisherNotice.visibility = VISIBLE
    }
    bindingLazy.value.publisherNotice.text = notice.aoApplyMarkdown()
  }

  override fun setSharingNotice(notice: String) {
    bindingLazy.value.sharingNotice.apply {
      text = notice.aoApplyMarkdown(
        accentColor = accentColor.value,
        onAction = actionHandler::onSharingNoticeClicked,
      )
      // Clickable spans from the markdown only react to taps when this movement method is set.
      movementMethod = LinkMovementMethod.getInstance()
    }
  }

  override fun setSubTitle(
    subTitle: String,
    isMultiReward: Boolean,
    applyMacroOnClient: (text: String) -> String
  ) {
    bindingLazy.value.applyButtonSubtitle.text = applyMacroOnClient(
      if (isMultiReward) {
        getString(R.string.aog_detail_multi_reward_subtitle)
      } else {
        subTitle
      },
    ).aoApplyMarkMacro(color = accentColorHex.value)
  }

  override fun setSystemWindowInset(insets: SystemWindowInsets) {
    super.setSystemWindowInset(insets)
    (bindingLazy.value.toolbar.layoutParams as ViewGroup.MarginLayoutParams).apply {
      topMargin = insets.top
    }.let {
      bindingLazy.value.toolbar.layoutParams = it
    }
    bindingLazy.value.detailActionButtonContainer.let {
      // Start, top and end padding are kept. Only the bottom becomes the inset plus 25 converted
      // by aoDp.
      it.setPadding(
        it.paddingStart,
        it.paddingTop,
        it.paddingEnd,
        insets.bottom + 25.aoDp(),
      )
    }
  }

  override fun setTerms(terms: String) {
    bindingLazy.value.notice.text = terms.aoApplyMarkdown(
      accentColor = accentColor.value,
      onAction = actionHandler::onTermsClicked,
    )
    // Same as for the sharing notice: the term links need this to be tappable.
    bindingLazy.value.notice.movementMethod = LinkMovementMethod.getInstance()
  }

  override fun setThumbnail(isCompound: Boolean, iconUrl: String?, thumbnailUrl: String) {
    // Here iconUrl may be null. The placeholder is passed so the image view still shows something.
    if (isCompound) {
      AOImageLoader.downloadFileAsync(
        iconUrl,
        bindingLazy.value.detailInAppImage,
        R.drawable.aog_ic_feed_placeholder,
      )
    } else {
      // Switch the image to a 15:8 ratio for the non-compound layout.
      ConstraintSetBuilder().apply {
        clone(bindingLazy.value.detailGroup)
        getConstraint(bindingLazy.value.detailInAppImage.id).layout.dimensionRatio = "15:8"
      }.applyTo(bindingLazy.value.detailGroup)
      bindingLazy.value.detailGroup.also {
        it.setConstraintSet(null)
        it.requestLayout()
      }

      if (iconUrl != null) {
        AOImageLoader.downloadFileAsync(iconUrl, bindingLazy.value.detailInAppImage)
      } else {
        // Without an icon, the thumbnail path shows the overlay and rounds the container corners
        // to 4 converted by aoDp. The CTA tint changes only once the thumbnail download invokes
        // its callback.
        bindingLazy.value.transparentView.visibility = VISIBLE
        bindingLazy.value.detailInAppImageContainer.apply {
          clipToOutline = true
          outlineProvider = AOCornerOutlineProvider(cornerRadius = 4f.aoDp())
        }
        AOImageLoader.downloadFileAsync(thumbnailUrl) {
          bindingLazy.value.videoCTABtn.apply {
            setCompoundDrawableTintList(
              ColorStateList.valueOf(
                helper.contextGetColor(R.color.aog_text_button_text_disabled_color),
              ),
            )
          }
        }
      }
    }
  }

  override fun setTitle(title: String) {
    bindingLazy.value.detailTitle.text = title.aoApplyMarkMacro(color = accentColorHex.value)
  }

  override fun showNetworkErrorView() {
    bindingLazy.value.errorView.visibility = VISIBLE
  }
}
