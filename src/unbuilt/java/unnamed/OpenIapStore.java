/*
 * Holds observable UI state for an OpenIapModule and feeds it from module listeners. The
 * constructor creates the state holders and a main-dispatcher scope, then registers connection,
 * product and purchase listeners with the module before constructing its coroutine and observer
 * objects. Helper methods rewrite StoreUiState by copying it, so each update replaces the whole
 * value instead of mutating it. Billing programs are queued on the module, under its lock, for the
 * next connection.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public final class OpenIapStore {
    public final CoroutineScope scope;
    public boolean listenersRegistered;
    public final ModuleBase module;
    public final MutableState purchasesState;
    public final MutableState productsState;
    public final MutableState subscriptionsState;
    public final MutableState errorState;
    public final MutableState storeState;
    public final LinkedHashSet pendingRequests;
    /**
     * Wraps connectedState, which starts as false.
     */
    public final ReadOnlyState connectionState;
    public final MutableState connectedState;
    public final ConnectionListener connectionListener;
    public final PurchaseListener purchaseListener;
    public final ProductListener productListener;
    public String lastRequestId;

    public OpenIapStore(OpenIapModule openIapModule) {
        openIapModule.getClass();
        this.module = openIapModule;
        new LinkedHashMap();
        AtomicBoolean atomicBoolean = AppLogger.enabled;
        AppLogger.log(LogLevel.Info, "Initialized with module: " + OpenIapModule.class.getSimpleName(), null, "OpenIapStore");
        DispatcherPool defaultDispatcher = DispatcherRegistry.DEFAULT;
        // The scope combines the main dispatcher with a job from JobFactory.
        this.scope = CoroutineScopes.create(MainDispatchers.MAIN.plus(JobFactory.create()));
        this.connectedState = StateFactory.mutableStateOf(Boolean.FALSE);
        this.connectionState = new ReadOnlyState(this.connectedState);
        NoAnnotations empty = NoAnnotations.INSTANCE;
        this.purchasesState = StateFactory.mutableStateOf(empty);
        this.productsState = StateFactory.mutableStateOf(empty);
        this.subscriptionsState = StateFactory.mutableStateOf(empty);
        this.errorState = StateFactory.mutableStateOf(null);
        // The initial UI state has all three load flags false, an empty id set, no error entries
        // and an empty list.
        this.storeState = StateFactory.mutableStateOf(new StoreUiState(new LoadState(false, false, false, EmptySet.INSTANCE), null, null, empty));
        this.pendingRequests = new LinkedHashSet();
        this.connectionListener = new ConnectionListener(this);
        this.purchaseListener = new PurchaseListener(this);
        this.productListener = new ProductListener(this);
        // Registration happens only after the three listener fields are assigned, because
        // registerListeners adds those fields to the module's lists.
        registerListeners();
        new StoreCoroutine(2, this);
        new PurchaseCoroutine(this, null, 2);
        new StoreCoroutine(0, this);
        new StoreCoroutine(1, this);
        new ProductObserver(this, null);
        new ErrorObserver(this, null);
    }

    public final void registerListeners() {
        // The flag makes registration idempotent: a second call adds no duplicate listeners to the
        // module's lists.
        if (this.listenersRegistered) {
            return;
        }
        OpenIapModule openIapModule = (OpenIapModule) this.module;
        openIapModule.getClass();
        ConnectionListener connectionListener = this.connectionListener;
        connectionListener.getClass();
        openIapModule.connectionListeners.add(connectionListener);
        openIapModule.getClass();
        ProductListener productListener = this.productListener;
        productListener.getClass();
        openIapModule.productListeners.add(productListener);
        openIapModule.getClass();
        PurchaseListener purchaseListener = this.purchaseListener;
        purchaseListener.getClass();
        openIapModule.purchaseListeners.add(purchaseListener);
        this.listenersRegistered = true;
    }

    public final void queueProgram(BillingProgram billingProgram) {
        billingProgram.getClass();
        ModuleBase moduleBase = this.module;
        moduleBase.getClass();
        OpenIapModule openIapModule = (OpenIapModule) moduleBase;
        // Unspecified is ignored. Any other program is added to queuedPrograms while holding
        // openIapModule.lock, and a debug line is logged.
        if (billingProgram == BillingProgram.Unspecified) {
            return;
        }
        synchronized (openIapModule.lock) {
            openIapModule.queuedPrograms.add(billingProgram);
        }
        AtomicBoolean atomicBoolean = AppLogger.enabled;
        AppLogger.log(LogLevel.Debug, "Billing program queued for next connection: " + billingProgram, null, "OpenIapModule");
    }

    public static final MutableState access$getPurchasesState(OpenIapStore openIapStore) {
        return openIapStore.purchasesState;
    }

    public static final MutableState access$getProductsState(OpenIapStore openIapStore) {
        return openIapStore.productsState;
    }

    public static final void access$removePending(OpenIapStore openIapStore, String str) {
        MutableState mutableState = openIapStore.storeState;
        StoreUiState storeUiState = (StoreUiState) mutableState.getValue();
        // Works on a mutable copy of the id set, so the previous state's set is left unchanged.
        // Removing an id that is not present changes nothing in the set.
        Set mutableSet = SetUtils.toMutableSet(storeUiState.loadState.ids);
        mutableSet.remove(str);
        mutableState.setValue(null, StoreUiState.copy$default(storeUiState, LoadState.copy$default(storeUiState.loadState, mutableSet, 7), null, null, 30));
    }

    public static final void access$setError(OpenIapStore openIapStore, String str) {
        // Mask 28 sets bits 4, 8 and 16, so the error entry gets null for all three optional
        // strings. A null message is logged as "Operation failed".
        access$log$default(openIapStore, str == null ? "Operation failed" : str, ErrorType.Error, null, null, null, 28);
        MutableState mutableState = openIapStore.storeState;
        StoreUiState storeUiState = (StoreUiState) mutableState.getValue();
        // A null message stores no ErrorPayload, which clears any earlier one. Otherwise the
        // payload carries "ERROR" and the message.
        mutableState.setValue(null, StoreUiState.copy$default(storeUiState, null, null, str != null ? new ErrorPayload("ERROR", str) : null, 27));
    }

    public static void access$log$default(OpenIapStore openIapStore, String str, ErrorType errorType, String str2, String str3, String str4, int i) {
        // Each mask bit that is set replaces the matching optional argument with null before the
        // StoreError is built. The message and type are always kept.
        if ((i & 4) != 0) {
            str2 = null;
        }
        if ((i & 8) != 0) {
            str3 = null;
        }
        if ((i & 16) != 0) {
            str4 = null;
        }
        MutableState mutableState = openIapStore.storeState;
        mutableState.setValue(null, StoreUiState.copy$default((StoreUiState) mutableState.getValue(), null, new StoreError(str2, str3, str, errorType, str4), null, 29));
    }
}
