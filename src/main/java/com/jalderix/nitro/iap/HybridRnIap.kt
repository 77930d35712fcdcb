/*
 * Bridges JS in-app purchase calls to one OpenIapModule. Each public method runs in a
 * Promise.async, converts the Nitro arguments into OpenIAP or Play Billing requests, waits for the
 * answer and maps it back into Nitro types. initConnection and endConnection set the shared
 * connected flag and notify connection listeners. The product, purchase and billing calls check
 * that flag first; the two verification methods do not. Purchase outcomes arrive through the
 * module's update and error listeners, which the init block forwards to the JS listener lists, and
 * calls that show store UI first bind the current activity on the main thread.
 */
package com.jalderix.nitro.iap

import android.app.Activity
import com.android.billingclient.api.BillingChoiceInfo
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingProgramAvailabilityDetails
import com.android.billingclient.api.BillingProgramInformationDialogParams
import com.android.billingclient.api.GetBillingConfigParams
import com.android.billingclient.api.InAppMessageParams
import com.android.billingclient.api.InAppMessageResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.jalderix.nitro.core.HybridObject
import com.jalderix.nitro.core.NitroModules
import com.jalderix.nitro.core.NullType
import com.jalderix.nitro.core.Promise
import dev.hyo.openiap.FetchProductsResultAll
import dev.hyo.openiap.FetchProductsResultProducts
import dev.hyo.openiap.FetchProductsResultSubscriptions
import dev.hyo.openiap.OpenIapError
import dev.hyo.openiap.OpenIapModule
import dev.hyo.openiap.RequestVerifyPurchaseWithIapkitGoogleProps
import dev.hyo.openiap.VerifyPurchaseAppleOptions
import dev.hyo.openiap.VerifyPurchaseGoogleOptions
import dev.hyo.openiap.VerifyPurchaseHorizonOptions
import dev.hyo.openiap.VerifyPurchaseProps
import dev.hyo.openiap.VerifyPurchaseResultAndroid
import dev.hyo.openiap.VerifyPurchaseResultHorizon
import dev.hyo.openiap.RequestVerifyPurchaseWithIapkitProps
import dev.hyo.openiap.fromBillingResponseCode
import dev.hyo.openiap.utils.verifyPurchaseWithIapkit
import dev.hyo.openiap.ProductCommon
import dev.hyo.openiap.ProductOrSubscription
import dev.hyo.openiap.ProductQueryType
import dev.hyo.openiap.ProductRequest
import dev.hyo.openiap.Purchase
import dev.hyo.openiap.PurchaseAndroid
import dev.hyo.openiap.PurchaseOptions
import dev.hyo.openiap.RequestPurchaseAndroidProps
import dev.hyo.openiap.RequestPurchaseProps
import dev.hyo.openiap.RequestPurchasePropsByPlatforms
import dev.hyo.openiap.RequestSubscriptionAndroidProps
import dev.hyo.openiap.RequestSubscriptionPropsByPlatforms
import dev.hyo.openiap.listener.OpenIapPurchaseErrorListener
import dev.hyo.openiap.listener.OpenIapPurchaseUpdateListener
import dev.hyo.openiap.store.OpenIapStorePurchaseRequestResolver
import dev.hyo.openiap.utils.OwnerScopedValueBinding
import dev.hyo.openiap.utils.activityBindingState
import dev.hyo.openiap.utils.findActivity
import dev.hyo.openiap.utils.toOpenIapBillingResult
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import unnamed.BillingCallbackAdapter
import unnamed.BillingChoiceRequest
import unnamed.BillingChoiceTask
import unnamed.BillingModule
import unnamed.CallbackHandler
import unnamed.DetailsCallback
import unnamed.ResultCallback

/**
 * The in-app purchase object that JS holds: each call runs on OpenIAP's module and answers with
 * the Nitro types.
 */
class HybridRnIap : HybridObject() {
  /**
   * Building a HybridRnIap throws unless NitroModules.applicationContext was set first, which
   * NitroIapPackage does before it registers the constructor.
   */
  private val context = NitroModules.applicationContext
    ?: throw IllegalStateException("NitroModules.applicationContext is not set")
  /**
   * Each hybrid object has its own module, so every store call and both forwarded event streams
   * belong to this instance alone.
   */
  private val openIap = OpenIapModule(context, false)
  /**
   * Only setConnected writes this, and only initConnection and endConnection call setConnected. It
   * therefore reflects the last of those two calls, not any later change in the store connection.
   */
  private var connected = false

  // The newest live activity of the ones seen is the one that purchase flows start from.
  private val activityBinding = OwnerScopedValueBinding<Activity> { openIap.setActivity(it) }
  /**
   * Activities that already carry a lifecycle observer, so that bindCurrentActivity adds at most
   * one observer per activity. Entries leave on ON_DESTROY. Every caller of bindCurrentActivity
   * runs it inside withContext(Dispatchers.Main).
   */
  private val watchedActivities = HashSet<Activity>()

  /**
   * The copy-on-write lists let a listener be added or removed while an event is being forwarded,
   * without disturbing that pass. Removal matches by equals, so JS must pass back the same
   * function object it added.
   */
  private val connectionListeners = CopyOnWriteArrayList<(Boolean) -> Unit>()
  private val purchaseUpdatedListeners = CopyOnWriteArrayList<(NitroPurchase) -> Unit>()
  private val purchaseErrorListeners = CopyOnWriteArrayList<(String, String) -> Unit>()

  init {
    // Each purchase is converted once and the same NitroPurchase goes to every listener. With no
    // listeners registered, the event is simply dropped.
    openIap.addPurchaseUpdateListener(OpenIapPurchaseUpdateListener { purchase ->
      val nitroPurchase = purchase.toNitro()
      purchaseUpdatedListeners.forEach { it(nitroPurchase) }
    })
    // Errors reach the JS listeners as plain code and message strings.
    openIap.addPurchaseErrorListener(OpenIapPurchaseErrorListener { error ->
      purchaseErrorListeners.forEach { it(error.code, error.message) }
    })
  }

  // Connection

  fun initConnection(config: Variant_NullType_InitConnectionConfig?): Promise<Boolean> = Promise.async {
    // A null config, or a config without its InitConnectionConfig side, leaves no program to
    // enable.
    val program = config?.asSecondOrNull()?.enableBillingProgramAndroid
    // UNSPECIFIED counts as no program at all, so enableBillingProgram is only ever called with
    // one of the four real programs, and it runs before the connection is opened.
    if (program != null && program != BillingProgramAndroid.UNSPECIFIED) {
      openIap.enableBillingProgram(program.toOpenIap())
    }
    // The module's answer serves both as the connected flag and as the promise value.
    val result = openIap.initConnection(null)
    // This runs on failure too, so listeners hear false when the connection could not be made.
    setConnected(result)
    result
  }

  fun endConnection(): Promise<Boolean> = Promise.async {
    // Whatever the module answers, the flag goes to false and listeners are told. The promise
    // still carries the module's own result.
    val result = openIap.endConnection()
    setConnected(false)
    result
  }

  /**
   * Adding the same function twice makes it fire twice per change; each remove call drops one
   * occurrence.
   */
  fun addConnectionStateListener(listener: (Boolean) -> Unit) {
    connectionListeners.add(listener)
  }

  fun removeConnectionStateListener(listener: (Boolean) -> Unit) {
    connectionListeners.remove(listener)
  }

  /**
   * Listeners run synchronously on the thread running the promise. They run on every call, even
   * when the value has not changed.
   */
  private fun setConnected(value: Boolean) {
    connected = value
    connectionListeners.forEach { it(value) }
  }

  /** Calls made before the connection fail with OpenIAP's not-prepared error. */
  private fun requireConnection() {
    if (!connected) throw OpenIapError.NotPrepared
  }

  // Products

  fun fetchProducts(skus: Array<String>, type: ProductType): Promise<Array<NitroProduct>> = Promise.async {
    requireConnection()
    // The ProductType is mapped by queryType, so SUBS asks for subscriptions and every other type
    // asks for in-app products. Each result shape's null list becomes empty. The All shape's
    // wrappers are unwrapped so that products and subscriptions both pass through the same
    // ProductCommon.toNitro.
    val products: List<ProductCommon> = when (val result = openIap.fetchProducts(ProductRequest(skus.toList(), type.queryType()))) {
      is FetchProductsResultProducts -> result.value.orEmpty()
      is FetchProductsResultSubscriptions -> result.value.orEmpty()
      is FetchProductsResultAll -> result.value.orEmpty().map {
        when (it) {
          is ProductOrSubscription.ProductItem -> it.value
          is ProductOrSubscription.ProductSubscriptionItem -> it.value
        }
      }
    }
    products.map { it.toNitro() }.toTypedArray()
  }

  // Purchases

  fun getAvailablePurchases(options: Variant_NullType_NitroAvailablePurchasesIosOptions?): Promise<Array<NitroPurchase>> = Promise.async {
    requireConnection()
    val ios = options?.asSecondOrNull()
    // Both fields come from the Boolean side of their variants. With null or NullType options,
    // both stay null.
    val purchaseOptions = PurchaseOptions(
      alsoPublishToEventListenerIOS = ios?.alsoPublishToEventListener?.asSecondOrNull(),
      onlyIncludeActiveItemsIOS = ios?.onlyIncludeActiveItems?.asSecondOrNull(),
    )
    openIap.getAvailablePurchases(purchaseOptions).map { it.toNitro() }.toTypedArray()
  }

  /** The owned purchases of one product type. */
  fun getAvailableItems(type: ProductType): Promise<Array<NitroPurchase>> = Promise.async {
    requireConnection()
    // This queries one kind only: SUBS lists subscriptions, and any other type lists in-app
    // purchases.
    openIap.getAvailableItems(type.queryType()).map { it.toNitro() }.toTypedArray()
  }

  /** Starts the store's purchase flow; its outcome reaches the purchase listeners. */
  fun requestPurchase(type: NitroPurchaseRequestType, android: Variant_NullType_NitroRequestPurchaseAndroid?): Promise<Unit> = Promise.async {
    requireConnection()
    // Without the Android side of the variant, the call fails before anything is converted or
    // launched.
    val request = android?.asSecondOrNull() ?: throw OpenIapError.DeveloperError("No Android purchase request")
    val props = request.toOpenIap(type)
    // When the resolver finds no SKU in the converted props, the call fails with EmptySkuList
    // before any activity is bound or any flow is started.
    OpenIapStorePurchaseRequestResolver.sku(props) ?: throw OpenIapError.EmptySkuList
    // Binding needs the main thread. A null result is not an error here, unlike in the two dialog
    // methods, so the purchase is requested anyway.
    withContext(Dispatchers.Main) { bindCurrentActivity() }
    openIap.requestPurchase(props)
    // The promise resolves as soon as the flow is requested, not when the purchase completes.
    Unit
  }

  fun addPurchaseUpdatedListener(listener: (NitroPurchase) -> Unit) {
    purchaseUpdatedListeners.add(listener)
  }

  fun removePurchaseUpdatedListener(listener: (NitroPurchase) -> Unit) {
    purchaseUpdatedListeners.remove(listener)
  }

  fun addPurchaseErrorListener(listener: (String, String) -> Unit) {
    purchaseErrorListeners.add(listener)
  }

  fun removePurchaseErrorListener(listener: (String, String) -> Unit) {
    purchaseErrorListeners.remove(listener)
  }

  /** Acknowledges a purchase, or consumes it when it is consumable. */
  fun finishTransaction(android: Variant_NullType_NitroFinishTransactionAndroidParams?): Promise<Boolean> = Promise.async {
    requireConnection()
    val params = android?.asSecondOrNull() ?: throw OpenIapError.DeveloperError("No Android finishTransaction params")
    // Only an explicit true consumes. Null, NullType or false all acknowledge, and the chosen
    // call's result becomes the promise value.
    if (params.isConsumable?.asSecondOrNull() == true) {
      openIap.consumePurchaseAndroid(params.purchaseToken)
    } else {
      openIap.acknowledgePurchaseAndroid(params.purchaseToken)
    }
  }

  // Verification

  /** Verifies a purchase with the store's own server, by the options given for it. */
  fun verifyPurchase(params: NitroPurchaseVerificationParams): Promise<Variant_NitroPurchaseVerificationResultIOS_NitroPurchaseVerificationResultAndroid_NitroPurchaseVerificationResultHorizon> = Promise.async {
    val google = params.google?.asSecondOrNull()
    val horizon = params.horizon?.asSecondOrNull()
    // Only the platforms whose options are present get converted; no connection is needed for this
    // call.
    val props = VerifyPurchaseProps(
      apple = params.apple?.asSecondOrNull()?.let { VerifyPurchaseAppleOptions(it.sku) },
      google = google?.let { VerifyPurchaseGoogleOptions(it.accessToken, it.isSub?.asSecondOrNull(), it.packageName, it.purchaseToken, it.sku) },
      horizon = horizon?.let { VerifyPurchaseHorizonOptions(it.accessToken, it.sku, it.userId) },
    )
    // Only Android and Horizon results are mapped. Any other shape, including an Apple result,
    // fails with a DeveloperError that names its class.
    when (val result = openIap.verifyPurchase(props)) {
      // A refunded or cancelled purchase is not valid; an answer that lacks a field is a failed verification.
      is VerifyPurchaseResultAndroid -> try { Variant_NitroPurchaseVerificationResultIOS_NitroPurchaseVerificationResultAndroid_NitroPurchaseVerificationResultHorizon.create(
        NitroPurchaseVerificationResultAndroid(
          result.cancelDate == null && result.cancelReason == null, result.autoRenewing, result.betaProduct,
          result.cancelDate?.let { Variant_NullType_Double.create(it) }, result.cancelReason?.let { Variant_NullType_String.create(it) },
          result.deferredDate?.let { Variant_NullType_Double.create(it) }, result.deferredSku?.let { Variant_NullType_String.create(it) },
          result.freeTrialEndDate, result.gracePeriodEndDate, result.parentProductId, result.productId, result.productType,
          result.purchaseDate, result.quantity.toDouble(), result.receiptId, result.renewalDate, result.term, result.termSku,
          result.testTransaction,
        )
      ) } catch (e: NullPointerException) { throw OpenIapError.InvalidPurchaseVerification }
      is VerifyPurchaseResultHorizon -> Variant_NitroPurchaseVerificationResultIOS_NitroPurchaseVerificationResultAndroid_NitroPurchaseVerificationResultHorizon.create(
        NitroPurchaseVerificationResultHorizon(result.success, result.grantTime?.let { Variant_NullType_Double.create(it) }, result.success)
      )
      else -> throw OpenIapError.DeveloperError("Unexpected verification result ${result::class.simpleName}")
    }
  }

  /** Verifies a purchase with the provider's server: IAPKit at baseUrl, or its own host when none is given. */
  fun verifyPurchaseWithProvider(provider: PurchaseVerificationProvider, iapkit: Variant_NullType_NitroVerifyPurchaseWithIapkitProps?): Promise<NitroVerifyPurchaseWithIapkitResult> = Promise.async {
    val options = iapkit?.asSecondOrNull()
    // Both conditions are required: another provider, or IAPKIT without options, fails before any
    // request is built.
    if (provider != PurchaseVerificationProvider.IAPKIT || options == null) {
      throw OpenIapError.DeveloperError("Verification needs the IAPKit provider and its options")
    }
    val props = RequestVerifyPurchaseWithIapkitProps(
      apiKey = options.apiKey?.asSecondOrNull(),
      google = options.google?.asSecondOrNull()?.let { RequestVerifyPurchaseWithIapkitGoogleProps(it.purchaseToken) },
    )
    // The provider's URL keeps its path and goes to baseUrl's host when one is given.
    val baseUrl = options.baseUrl?.asSecondOrNull()?.trimEnd('/')
    // The lambda is the connection factory for each provider URL. Trailing slashes are trimmed
    // from baseUrl first, so a base of "X/" plus the path "/v" gives "X/v" rather than "X//v".
    // Only the path of the provider URL is kept, which also drops its query string.
    val result = verifyPurchaseWithIapkit(props, "HybridRnIap") { url ->
      URL(if (baseUrl == null) url else baseUrl + URL(url).path).openConnection() as HttpURLConnection
    }
    // The state and store enums cross to JS as their raw strings.
    NitroVerifyPurchaseWithIapkitResult(result.isValid, result.state.rawValue, result.store.rawValue)
  }

  // Billing programs and choice

  /** The country of the buyer's store account. */
  fun getStorefront(): Promise<String> = Promise.async {
    val client = billingClient()
    // The call waits until the callback adapter resumes this continuation. Whatever value it
    // resumes with is cast to String, and any other type fails the promise.
    suspendCancellableCoroutine<Any?> { continuation ->
      client.getBillingConfigAsync(GetBillingConfigParams.newBuilder().build(), BillingCallbackAdapter(CallbackHandler(continuation), 2))
    } as String
  }

  fun isBillingProgramAvailable(program: BillingProgramAndroid): Promise<NitroBillingProgramAvailabilityResultAndroid> = Promise.async {
    val client = billingClient()
    // Only an OK response code counts as available. The availability details are ignored, and the
    // isActive check stops a callback from resuming a cancelled call.
    val available = suspendCancellableCoroutine { continuation ->
      client.isBillingProgramAvailableAsync(program.toPlay()) { result, _: BillingProgramAvailabilityDetails? ->
        if (continuation.isActive) continuation.resume(result.responseCode == BillingClient.BillingResponseCode.OK)
      }
    }
    // The answer echoes the program and leaves the other two fields null.
    NitroBillingProgramAvailabilityResultAndroid(program, null, available, null)
  }

  /** The external transaction token to report a purchase made through the program with. */
  fun createBillingProgramReportingDetails(program: BillingProgramAndroid, developerBillingType: DeveloperBillingTypeAndroid?): Promise<String> = Promise.async {
    val client = billingClient()
    // A null billing type stays null. Each of the three constants maps to its own fixed integer.
    val type = when (developerBillingType) {
      null -> null
      DeveloperBillingTypeAndroid.DEVELOPER_BILLING_TYPE_UNSPECIFIED -> 0
      DeveloperBillingTypeAndroid.IN_APP -> 1
      DeveloperBillingTypeAndroid.EXTERNAL_LINK -> 2
    }
    // The callback picks only the external transaction token out of the details it is given.
    val details = DetailsCallback { it.externalTransactionToken }
    // awaitResult suspends until the task reports through its ResultCallback. Success must carry a
    // String, and an error fails the promise with that exception.
    awaitResult { BillingChoiceTask(program.toPlay(), type, client, details).invoke(it) } as String
  }

  fun getBillingChoiceInfo(params: NitroGetBillingChoiceInfoParamsAndroid): Promise<NitroBillingChoiceInfoAndroid> = Promise.async {
    val client = billingClient()
    // The layout crosses as its numeric value; a missing or NullType locale becomes null.
    val request = BillingChoiceRequest(params.playBillingChoiceImageLayout.value, params.userLocale?.asSecondOrNull())
    val info = awaitResult { BillingChoiceTask(params.billingProgram.toPlay(), BillingModule(), request, client).invoke(it) } as BillingChoiceInfo
    // A missing loyalty info becomes the NullType side of the variant, never a Kotlin null.
    NitroBillingChoiceInfoAndroid(
      info.playBillingChoiceImageUrl,
      info.playBillingLoyaltyInfo?.let { Variant_NullType_String.create(it) } ?: Variant_NullType_String.create(NullType),
    )
  }

  /** Shows Play's information dialog of a billing program and answers with the store's result. */
  fun showBillingProgramInformationDialog(params: NitroBillingProgramInformationDialogParamsAndroid): Promise<NitroBillingResultAndroid> = Promise.async {
    val client = billingClient()
    val dialogParams = BillingProgramInformationDialogParams.newBuilder()
      .setBillingProgram(params.billingProgram.toPlay())
      .setExternalTransactionToken(params.externalTransactionToken)
      .build()
    // The activity lookup, the binding and the dialog launch all run on the main thread.
    withContext(Dispatchers.Main) {
      // Without an activity the dialog cannot be shown, so the call fails. On success the activity
      // is also bound for later purchase flows.
      val activity = bindCurrentActivity() ?: throw OpenIapError.MissingCurrentActivity
      suspendCancellableCoroutine { continuation ->
        client.showBillingProgramInformationDialog(activity, dialogParams) { billingResult ->
          val result = billingResult.toOpenIapBillingResult()
          // The OpenIAP sub-code's ordinal is matched against each SubResponseCodeAndroid value; a
          // null sub-code stays null.
          val subResponseCode = result.subResponseCode?.let { code -> SubResponseCodeAndroid.values().first { it.value == code.ordinal } }
          // If the call was cancelled while the dialog was open, its result is dropped.
          if (continuation.isActive) {
            continuation.resume(NitroBillingResultAndroid(
              result.responseCode.toDouble(),
              result.debugMessage?.let { Variant_NullType_String.create(it) } ?: Variant_NullType_String.create(NullType),
              subResponseCode,
            ))
          }
        }
      }
    }
  }

  /** Shows the store's messages of the given categories (all when none are given) over the app. */
  fun showInAppMessages(params: Variant_NullType_NitroInAppMessageParamsAndroid?): Promise<NitroInAppMessageResultAndroid> = Promise.async {
    val client = billingClient()
    val categories = params?.asSecondOrNull()?.categories?.asSecondOrNull()
    val builder = InAppMessageParams.newBuilder()
    // With no categories given, every category is added. An empty array adds none, and each listed
    // category adds one entry.
    if (categories == null) {
      builder.addAllInAppMessageCategoriesToShow()
    } else {
      categories.forEach {
        builder.addInAppMessageCategoryToShow(if (it == InAppMessageCategoryAndroid.TRANSACTIONAL) 2 else 0)
      }
    }
    withContext(Dispatchers.Main) {
      val activity = bindCurrentActivity() ?: throw OpenIapError.MissingCurrentActivity
      suspendCancellableCoroutine { continuation ->
        val launched = client.showInAppMessages(activity, builder.build()) { result ->
          val code = if (result.responseCode == InAppMessageResult.InAppMessageResponseCode.SUBSCRIPTION_STATUS_UPDATED) {
            InAppMessageResponseCodeAndroid.SUBSCRIPTION_STATUS_UPDATED
          } else {
            InAppMessageResponseCodeAndroid.NO_ACTION_NEEDED
          }
          if (continuation.isActive) {
            continuation.resume(NitroInAppMessageResultAndroid(code, result.purchaseToken?.let { Variant_NullType_String.create(it) }))
          }
        }
        // A launch that Play refuses fails the call at once with the error for that response code.
        // The isActive check keeps it from resuming a continuation the callback already finished.
        if (launched.responseCode != BillingClient.BillingResponseCode.OK && continuation.isActive) {
          continuation.resumeWithException(OpenIapError.fromBillingResponseCode(launched.responseCode, launched.debugMessage))
        }
      }
    }
  }

  /** The module's Play client, which it keeps to itself; present once connected. */
  private fun billingClient(): BillingClient {
    requireConnection()
    // The private field is read by reflection. A null value, or one of another type, becomes
    // NotPrepared rather than a cast error.
    return billingClientField.get(openIap) as? BillingClient ?: throw OpenIapError.NotPrepared
  }

  private fun ProductType.queryType() = if (this == ProductType.SUBS) ProductQueryType.Subs else ProductQueryType.InApp

  /**
   * Whichever of success or error arrives first completes the call. Later reports, and reports
   * after cancellation, are ignored because of the isActive checks.
   */
  private suspend fun awaitResult(start: (ResultCallback) -> Unit): Any? = suspendCancellableCoroutine { continuation ->
    start(object : ResultCallback {
      override fun onSuccess(data: Any?) {
        if (continuation.isActive) continuation.resume(data)
      }

      override fun onError(exception: Exception) {
        if (continuation.isActive) continuation.resumeWithException(exception)
      }
    })
  }

  // Activity: the flows start from the current activity, held while its lifecycle keeps it bound.

  private fun bindCurrentActivity(): Activity? {
    // The context's current activity is preferred, and the context's own activity is the fallback.
    // With neither, nothing is bound and null is returned.
    val activity = context.currentActivity ?: context.findActivity() ?: return null
    // add returns false for an activity already watched, so each LifecycleOwner activity gets
    // exactly one observer; other activities get none.
    if (activity is LifecycleOwner && watchedActivities.add(activity)) {
      activity.lifecycle.addObserver(object : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
          // Events that map to true bind the activity and events that map to false unbind it.
          // Events that map to null leave the binding as it is.
          when (event.activityBindingState()) {
            true -> activityBinding.set(activity, activity)
            false -> activityBinding.set(activity, null)
            null -> Unit
          }
          // Removing the observer and the set entry on destroy keeps neither one holding the
          // finished activity.
          if (event == Lifecycle.Event.ON_DESTROY) {
            source.lifecycle.removeObserver(this)
            watchedActivities.remove(activity)
          }
        }
      })
    }
    // The binding is set at once, without waiting for a lifecycle event, so the flow that called
    // this sees the activity bound right away.
    activityBinding.set(activity, activity)
    return activity
  }

  // Conversions

  private fun BillingProgramAndroid.toOpenIap(): dev.hyo.openiap.BillingProgramAndroid = when (this) {
    BillingProgramAndroid.UNSPECIFIED -> dev.hyo.openiap.BillingProgramAndroid.Unspecified
    BillingProgramAndroid.USER_CHOICE_BILLING -> dev.hyo.openiap.BillingProgramAndroid.UserChoiceBilling
    BillingProgramAndroid.EXTERNAL_CONTENT_LINK -> dev.hyo.openiap.BillingProgramAndroid.ExternalContentLink
    BillingProgramAndroid.EXTERNAL_OFFER -> dev.hyo.openiap.BillingProgramAndroid.ExternalOffer
    BillingProgramAndroid.EXTERNAL_PAYMENTS -> dev.hyo.openiap.BillingProgramAndroid.ExternalPayments
  }

  /** Play's number of a billing program. */
  private fun BillingProgramAndroid.toPlay(): Int = when (this) {
    BillingProgramAndroid.UNSPECIFIED -> BillingClient.BillingProgram.UNSPECIFIED_BILLING_PROGRAM
    // This is the only constant whose Play name differs: user choice billing maps to
    // BILLING_CHOICE.
    BillingProgramAndroid.USER_CHOICE_BILLING -> BillingClient.BillingProgram.BILLING_CHOICE
    BillingProgramAndroid.EXTERNAL_CONTENT_LINK -> BillingClient.BillingProgram.EXTERNAL_CONTENT_LINK
    BillingProgramAndroid.EXTERNAL_OFFER -> BillingClient.BillingProgram.EXTERNAL_OFFER
    BillingProgramAndroid.EXTERNAL_PAYMENTS -> BillingClient.BillingProgram.EXTERNAL_PAYMENTS
  }

  private fun NitroRequestPurchaseAndroid.toOpenIap(type: NitroPurchaseRequestType): RequestPurchaseProps {
    val accountId = obfuscatedAccountIdAndroid?.asSecondOrNull()
    val profileId = obfuscatedProfileIdAndroid?.asSecondOrNull()
    val personalized = isOfferPersonalized?.asSecondOrNull()
    // Only SUBS builds subscription props. Every other request type builds in-app props, which
    // carry no purchase token, replacement mode or offers even when those are given.
    return if (type == NitroPurchaseRequestType.SUBS) {
      RequestPurchaseProps(
        request = RequestPurchaseProps.Request.Subscription(
          RequestSubscriptionPropsByPlatforms(
            google = RequestSubscriptionAndroidProps(
              isOfferPersonalized = personalized,
              obfuscatedAccountId = accountId,
              obfuscatedProfileId = profileId,
              purchaseToken = purchaseTokenAndroid?.asSecondOrNull(),
              replacementMode = replacementModeAndroid?.asSecondOrNull()?.toInt(),
              skus = skus.toList(),
              subscriptionOffers = subscriptionOffers?.asSecondOrNull()?.map {
                // Each offer keeps only its token and SKU.
                dev.hyo.openiap.AndroidSubscriptionOfferInput(offerToken = it.offerToken, sku = it.sku)
              },
            )
          )
        ),
        type = ProductQueryType.Subs,
      )
    } else {
      RequestPurchaseProps(
        request = RequestPurchaseProps.Request.Purchase(
          RequestPurchasePropsByPlatforms(
            google = RequestPurchaseAndroidProps(
              isOfferPersonalized = personalized,
              obfuscatedAccountId = accountId,
              obfuscatedProfileId = profileId,
              skus = skus.toList(),
            )
          )
        ),
        type = ProductQueryType.InApp,
      )
    }
  }

  /**
   * A missing displayName or price becomes the NullType side of its variant, never null. The type
   * and platform cross as raw strings.
   */
  private fun ProductCommon.toNitro(): NitroProduct = NitroProduct(
    id = id,
    title = title,
    description = description,
    type = type.rawValue,
    displayName = displayName?.let { Variant_NullType_String.create(it) } ?: Variant_NullType_String.create(NullType),
    displayPrice = displayPrice,
    currency = currency,
    price = price?.let { Variant_NullType_Double.create(it) } ?: Variant_NullType_Double.create(NullType),
    platform = platform.rawValue,
  )

  /**
   * Purchases that are not PurchaseAndroid get null for all three Android fields. Unlike products,
   * missing values here become Kotlin null rather than NullType, and the order id comes from
   * transactionId.
   */
  private fun Purchase.toNitro(): NitroPurchase {
    val android = this as? PurchaseAndroid
    return NitroPurchase(
      id = id,
      productId = productId,
      transactionDate = transactionDate,
      purchaseToken = purchaseToken?.let { Variant_NullType_String.create(it) },
      platform = platform.rawValue,
      quantity = quantity.toDouble(),
      purchaseState = purchaseState.rawValue,
      isAutoRenewing = isAutoRenewing,
      isAcknowledgedAndroid = android?.isAcknowledgedAndroid?.let { Variant_NullType_Boolean.create(it) },
      orderIdAndroid = android?.transactionId?.let { Variant_NullType_String.create(it) },
      packageNameAndroid = android?.packageNameAndroid?.let { Variant_NullType_String.create(it) },
      ids = ids?.let { Variant_NullType_Array_String_.create(it.toTypedArray()) },
    )
  }

  companion object {
    /**
     * The field is looked up once, on first use of the companion object. If OpenIapModule declares
     * no such field, that first use throws. isAccessible lets billingClient read the private
     * field.
     */
    private val billingClientField = OpenIapModule::class.java.getDeclaredField("billingClient").apply { isAccessible = true }

    /** The failure handlers DispatchFunction2 runs (cases 25 and 26): the error goes on to the caller. */
    @JvmStatic
    fun f(error: Throwable): Nothing = throw error

    /**
     * Like f, this rethrows the given error unchanged. The Nothing return type lets a caller use
     * it wherever a value is expected.
     */
    @JvmStatic
    fun h(error: Throwable): Nothing = throw error
  }
}
