/*
 * Runs one of three suspending store operations, chosen by a fixed variant: fetching products,
 * reading available purchases, or opening the connection. Each handler raises its own loadState
 * flag, calls the store's module and writes the result into the store's state holders. A finally
 * block then clears the flag whether the call returned or threw. On an exception the message is
 * recorded as the store's error and the exception is rethrown to the caller. Fetched products and
 * subscriptions are merged by id into the stored lists rather than replacing them.
 */
package unnamed

import dev.hyo.openiap.FetchProductsResult
import dev.hyo.openiap.FetchProductsResultAll
import dev.hyo.openiap.FetchProductsResultProducts
import dev.hyo.openiap.FetchProductsResultSubscriptions
import dev.hyo.openiap.InitConnectionConfig
import dev.hyo.openiap.Purchase
import dev.hyo.openiap.PurchaseOptions

class StoreCoroutine(
    private val variant: Int,
    private val store: OpenIapStore
) {
    /**
     * The argument is cast to the type the variant expects, so a mismatched argument fails with a
     * cast exception before any state changes. Any variant other than 0 or 1 runs the connection
     * handler.
     */
    suspend operator fun invoke(arg: Any?): Any? = when (variant) {
        0 -> handleFetchProducts(arg as FetchProductsParams)
        1 -> handleGetAvailablePurchases(arg as PurchaseOptions?)
        else -> handleInitConnection(arg as InitConnectionConfig?)
    }

    /**
     * Connects through the module and stores whether the connection succeeded.
     */
    suspend fun handleInitConnection(config: InitConnectionConfig?): Boolean {
        // The loadState object is copied before the flag is set, so the previous state object is
        // never mutated.
        store.storeState.value = store.storeState.value.let { it.copy(loadState = it.loadState.copy().apply { connecting = true }) }
        
        return try {
            OpenIapLog.log(OpenIapLogLevel.Info, "OpenIapStore.initConnection: Calling module.initConnection...", null, "OpenIapStore")
            val result = store.module.initConnection(config)
            OpenIapLog.log(OpenIapLogLevel.Info, "OpenIapStore.initConnection: module.initConnection returned: $result", null, "OpenIapStore")
            // Listeners are registered after any returned result, false included. When the module
            // throws, neither connectedState nor the listeners are touched.
            store.connectedState.value = result
            
            store.registerListeners()
            
            result
        } catch (error: Exception) {
            OpenIapLog.log(OpenIapLogLevel.Error, "OpenIapStore.initConnection: Exception", error, "OpenIapStore")
            OpenIapStore.`access$setError`(store, error.message)
            throw error
        } finally {
            // The state is read again here rather than reusing the earlier copy, so changes made
            // to it while the module call was suspended are kept and only the flag is cleared.
            store.storeState.value = store.storeState.value.let { it.copy(loadState = it.loadState.copy().apply { connecting = false }) }
        }
    }

    suspend fun handleGetAvailablePurchases(options: PurchaseOptions?): List<Purchase> {
        OpenIapLog.log(OpenIapLogLevel.Info, "getAvailablePurchases called, module type: ${store.module.javaClass.simpleName}", null, "OpenIapStore")
        
        store.storeState.value = store.storeState.value.let { it.copy(loadState = it.loadState.copy().apply { purchasing = true }) }
        
        return try {
            OpenIapLog.log(OpenIapLogLevel.Info, "Calling module.getAvailablePurchases(options)", null, "OpenIapStore")
            val result = store.module.getAvailablePurchases(options)
            OpenIapLog.log(OpenIapLogLevel.Info, "module.getAvailablePurchases returned ${result.size} purchases", null, "OpenIapStore")
            
            // Unlike fetched products, purchases replace the stored list as a whole, so an empty
            // result clears it.
            store.purchasesState.value = result
            result
        } catch (error: Exception) {
            OpenIapLog.log(OpenIapLogLevel.Error, "getAvailablePurchases exception: ${error.message}", error, "OpenIapStore")
            OpenIapStore.`access$setError`(store, error.message)
            throw error
        } finally {
            store.storeState.value = store.storeState.value.let { it.copy(loadState = it.loadState.copy().apply { purchasing = false }) }
        }
    }

    suspend fun handleFetchProducts(params: FetchProductsParams): FetchProductsResult {
        OpenIapLog.log(OpenIapLogLevel.Info, "fetchProducts called with SKUs: ${params.skus}, type: ${params.type}", null, "OpenIapStore")
        
        store.storeState.value = store.storeState.value.let { it.copy(loadState = it.loadState.copy().apply { loading = true }) }
        
        return try {
            OpenIapLog.log(OpenIapLogLevel.Info, "Calling module.fetchProducts", null, "OpenIapStore")
            val result = store.module.fetchProducts(params)
            OpenIapLog.log(OpenIapLogLevel.Info, "module.fetchProducts returned: $result", null, "OpenIapStore")
            
            // Only items whose ids are not stored yet are appended
            when (result) {
                is FetchProductsResultSubscriptions -> {
                    val incomingSubscriptions = result.value
                    // Matching is by id against what is already stored. With stored ids {a} and
                    // incoming a and b, only b is appended and a keeps its old entry.
                    val existingSubscriptionIds = store.subscriptionsState.value.map { it.id }.toSet()
                    val newSubscriptions = incomingSubscriptions.filter { it.id !in existingSubscriptionIds }
                    store.subscriptionsState.value = store.subscriptionsState.value + newSubscriptions
                    
                    // Subscriptions are also listed as products
                    val convertedProducts = incomingSubscriptions
                        .filterIsInstance<SubscriptionProduct>()
                        .map { toProduct(it) }
                    // Only SubscriptionProduct entries are converted, and the converted items are
                    // compared by id with the product list, not with the subscription list.
                    val existingProductIds = store.productsState.value.map { it.id }.toSet()
                    val newProducts = convertedProducts.filter { it.id !in existingProductIds }
                    store.productsState.value = store.productsState.value + newProducts
                }
                is FetchProductsResultProducts -> {
                    val incomingProducts = result.value
                    val currentProducts = store.productsState.value
                    val existingIds = currentProducts.map { it.id }.toSet()
                    val newProducts = incomingProducts.filter { it.id !in existingIds }
                    store.productsState.value = currentProducts + newProducts
                }
                is FetchProductsResultAll -> {
                    // For type 'all', merge both products and subscriptions
                    val incoming = result.value
                    // Each entry is split by the two safe casts into a product or a subscription.
                    // An entry of neither wrapper kind is dropped from both lists.
                    val incomingProducts = incoming.mapNotNull { (it as? ProductOrSubscriptionProductItem)?.value }
                    val incomingSubscriptions = incoming.mapNotNull { (it as? ProductOrSubscriptionSubscriptionItem)?.value }
                    
                    val existingProductIds = store.productsState.value.map { it.id }.toSet()
                    val newProducts = incomingProducts.filter { it.id !in existingProductIds }
                    store.productsState.value = store.productsState.value + newProducts
                    
                    val existingSubscriptionIds = store.subscriptionsState.value.map { it.id }.toSet()
                    val newSubscriptions = incomingSubscriptions.filter { it.id !in existingSubscriptionIds }
                    store.subscriptionsState.value = store.subscriptionsState.value + newSubscriptions
                    
                    // Subscriptions are also listed as products
                    val convertedProducts = incomingSubscriptions
                        .filterIsInstance<SubscriptionProduct>()
                        .map { toProduct(it) }
                    // Product ids are read again after the append above, so a converted
                    // subscription whose id matches a product from this same result is skipped.
                    val currentProductIds = store.productsState.value.map { it.id }.toSet()
                    val newConvertedProducts = convertedProducts.filter { it.id !in currentProductIds }
                    store.productsState.value = store.productsState.value + newConvertedProducts
                }
            }
            // The module's result is returned unchanged, including entries that the merge skipped.
            result
        } catch (error: Exception) {
            // Unlike the other two handlers, this path records the error without logging it first.
            OpenIapStore.`access$setError`(store, error.message)
            throw error
        } finally {
            store.storeState.value = store.storeState.value.let { it.copy(loadState = it.loadState.copy().apply { loading = false }) }
        }
    }
}
