/*
 * Runs one deferred task, chosen by the integer taskType, against the object held in target, which
 * each switch case casts to the type it needs. Several cases keep themselves running by posting
 * this same instance again: the auto-scroll and drag-scroll cases on the next animation frame, the
 * scroll-stop check every 100 ms, the keep-screen-on check every 200 ms and the spinner every
 * second. Case 19 gets its table ids from queryInvalidatedTableIds inside a transaction, and case
 * 24 delegates to signInSilently. Any Throwable raised inside run leaves through sneakyThrow, so
 * checked exceptions pass out of run unchanged.
 */
package unnamed;

import android.accounts.Account;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.StatFs;
import android.os.SystemClock;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.WritableMap;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.firebase.perf.metrics.AppStartTrace;
import com.reactnativegooglesignin.RNGoogleSigninModule;
import com.jalvinor.reader.epub.core.EpubReaderController;
import com.jalvinor.reader.epub.core.EpubReaderLayout;

import java.io.File;
import java.io.IOException;
import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.Delayed;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Lock;

import kotlin.Unit;

/**
 * Runnable whose work is chosen by {@code taskType}; each type runs one deferred task on {@code target}.
 */
public final class DispatchRunnable implements Runnable {
	/**
	 * Fixed at construction and selects the switch case in run: the activity constructor sets 18
	 * and the no-argument constructor sets 0. Any value without its own case falls to default,
	 * which treats target as a PendingCall.
	 */
	public final int taskType;
	/**
	 * Not final because case 0 sets it to null on its first run, so a second run of the same
	 * instance finds no future and does nothing.
	 */
	public Object target;

	/**
	 * Holds the activity only through a WeakReference, so the 200 ms keep-screen-on loop in case
	 * 18 ends by itself once the reference has been cleared.
	 */
	public DispatchRunnable(FullscreenPlayerActivity activity) {
		this.taskType = 18;
		this.target = new WeakReference<>(activity);
	}

	/**
	 * Collects the first-column ints of every log row flagged invalidated = 1. When at least one
	 * is found, it runs the tracker's cleanupStatement before returning the set. Case 19 calls it
	 * inside a write transaction while holding the database read lock. When no rows match, the
	 * statement is not executed and the empty set is returned.
	 */
	public BuildableSet queryInvalidatedTableIds() throws IOException {
		TableChangeTracker tracker = (TableChangeTracker) this.target;
		BuildableSet tableIds = new BuildableSet();
		// The query uses SELECT *, so reading column 0 depends on the column order of the log
		// table.
		Cursor cursor = tracker.database.query(new SqlQuery("SELECT * FROM room_table_modification_log WHERE invalidated = 1;", 2));
		try {
			while (cursor.moveToNext()) {
				tableIds.add(cursor.getInt(0));
			}
		} catch (Throwable error) {
			// Rethrows the original error after closeFinally has closed the cursor with that error
			// attached; the normal path closes the cursor further down.
			try {
				throw error;
			} finally {
				Closeables.closeFinally(cursor, error);
			}
		}
		cursor.close();
		BuildableSet invalidatedIds = SetBuilders.build(tableIds);
		// The cleanup statement is executed only when some table was found, so a refresh that
		// finds nothing does no write.
		if (!invalidatedIds.backing.isEmpty()) {
			// When cleanupStatement is null, a required-value failure helper is called instead of
			// executing anything.
			if (((TableChangeTracker) this.target).cleanupStatement != null) {
				SqlStatement statement = ((TableChangeTracker) this.target).cleanupStatement;
				if (statement != null) {
					statement.executeUpdateDelete();
					return invalidatedIds;
				}
				NullChecks.failNull("Required value was null.");
				return null;
			}
			NullChecks.failMissing("Required value was null.");
			return null;
		}
		return invalidatedIds;
	}

	/**
	 * Settles a saved sign-in result, a required-mode failure or a network silent sign-in into a
	 * pending result, converts it into a task, and hands that task to the module either at once or
	 * through a completion callback.
	 */
	private final void signInSilently() {
		SignInClient client = RNGoogleSigninModule.a((RNGoogleSigninModule) this.target);
		ApiClient apiClient = client.apiClient;
		Context context = client.context;
		GoogleSignInOptions options = (GoogleSignInOptions) client.apiOptions;
		// Set to 1 only when the client's sign-in mode equals 3. When no saved result is usable,
		// this flag selects an immediate result with status code 4 instead of a network call.
		int signInRequired = client.getSignInMode() == 3 ? 1 : 0;
		SignInLogger logger = SignInHelper.logger;
		logger.debug("silentSignIn()");
		logger.debug("getEligibleSavedSignInResult()");
		Checks.checkNotNull(options);
		SignInStorage optionsStorage = SignInStorage.getInstance(context);
		GoogleSignInOptions savedOptions;
		// The saved options are read while holding the storage instance's lock; the account read
		// below uses the same lock.
		synchronized (optionsStorage) {
			savedOptions = (GoogleSignInOptions) optionsStorage.savedOptions;
		}
		SignInResult savedResult;
		if (savedOptions != null) {
			Account savedOptionsAccount = savedOptions.c;
			Account requestedAccount = options.c;
			// The saved sign-in is reusable only if it covers the requested account, server auth code and scopes
			if ((savedOptionsAccount == null ? requestedAccount == null : savedOptionsAccount.equals(requestedAccount)) && !options.e
					&& ((!options.d || savedOptions.d && ObjectUtil.equal(options.g, savedOptions.g))
					&& new HashSet<>(new ArrayList(savedOptions.b)).containsAll(new HashSet<>(new ArrayList(options.b))))) {
				SignInStorage accountStorage = SignInStorage.getInstance(context);
				GoogleSignInAccount signedInAccount;
				synchronized (accountStorage) {
					signedInAccount = (GoogleSignInAccount) accountStorage.savedAccount;
				}
				// Token must stay valid for at least five more minutes
				if (signedInAccount != null && System.currentTimeMillis() / 1000L < signedInAccount.g + -300L) {
					savedResult = new SignInResult(signedInAccount, Status.e);
				} else {
					savedResult = null;
				}
			} else {
				savedResult = null;
			}
		} else {
			savedResult = null;
		}
		OptionalResult pending;
		if (savedResult != null) {
			logger.debug("Eligible saved sign in result found");
			// The saved result is wrapped in a pending result that is resolved right away, so no
			// network call is made.
			BasePendingResult result = new ImmediatePendingResult(apiClient, 1);
			result.M(savedResult);
			pending = new OptionalResult(result);
		} else if (signInRequired != 0) {
			// With no reusable saved result and the flag set, the result carries a null account.
			SignInResult requiredResult = new SignInResult(null, new Status(4, null, null, null));
			BasePendingResult result = new ImmediatePendingResult(apiClient, 1);
			result.M(requiredResult);
			pending = new OptionalResult(result);
		} else {
			logger.debug("trySilentSignIn()");
			// Otherwise a silent sign-in call is queued on the API manager and its pending result
			// is used directly.
			SilentSignInCall call = new SilentSignInCall(apiClient, context, options);
			apiClient.apiManager.execute(0, call);
			pending = new OptionalResult(call);
		}
		ResultConverter converter = SignInClient.resultConverter;
		TaskSource taskSource = new TaskSource();
		// The listener turns the pending result into the task of taskSource through the client's
		// result converter.
		StatusToTaskListener listener = new StatusToTaskListener(pending, taskSource, converter);
		pending.result.I(listener);
		PendingTask task = taskSource.task;
		// When the task has already completed by this point, the result goes straight to the
		// module; otherwise TaskCallback(21, this) delivers it once the task finishes.
		if (task.isComplete()) {
			RNGoogleSigninModule.d((RNGoogleSigninModule) this.target, task);
			return;
		}
		task.addCompletionListener(new TaskCallback(21, this));
	}

	/**
	 * Dispatches on taskType. The outer catch passes every Throwable through sneakyThrow, so
	 * checked exceptions, such as IOException from queryInvalidatedTableIds in case 19, leave run
	 * unwrapped.
	 */
	@Override
	public final void run() {
		try {
			int type = this.taskType;
			// Shared locals: gravityRight is the right-drawer gravity used in case 10, noElapsed
			// is the elapsed time case 20 uses before a drag scroll has started, and delta is the
			// fallback offset in case 10 and the vertical scroll amount in case 20.
			int gravityRight = 5;
			long noElapsed = 0L;
			int delta = 0;
			switch (type) {
				case 0: {
					// The timeout task of a future that wraps a delegate. It runs at most once
					// because target is cleared before any work.
					TimedFuture future = (TimedFuture) this.target;
					if (future != null) {
						ObservableFuture delegate = future.delegate;
						if (delegate != null) {
							this.target = null;
							// If the delegate finished before the timer fired, its outcome is
							// propagated instead of a timeout.
							if (delegate.isDone()) {
								Object value = future.value;
								if (value == null) {
									if (delegate.isDone()) {
										Object futureValue = TimedFuture.getFutureValue(delegate);
										// The compare-and-set expects null, so a value that
										// another thread has already stored wins and this one is
										// dropped.
										if (AbstractResultFuture.ATOMIC_HELPER.casValue(future, null, futureValue)) {
											TimedFuture.complete(future);
										}
										return;
									}
									// When the delegate is not yet done, a SetFutureTask is
									// installed and registered as a listener on the delegate. If
									// registering throws, the future is failed with that error, or
									// with FailureValue.FALLBACK_INSTANCE when even wrapping the
									// error fails.
									SetFutureTask setFuture = new SetFutureTask(future, delegate);
									if (AbstractResultFuture.ATOMIC_HELPER.casValue(future, null, setFuture)) {
										try {
											delegate.addListener(setFuture, DirectExecutor.INSTANCE);
											return;
										} catch (Throwable error) {
											FailureValue failure;
											try {
												failure = new FailureValue(error);
											} catch (Exception | Error fallbackError) {
												failure = FailureValue.FALLBACK_INSTANCE;
											}
											AbstractResultFuture.ATOMIC_HELPER.casValue(future, setFuture, failure);
											return;
										}
									}
									value = future.value;
								}
								// If the outer future was cancelled, the cancellation is forwarded
								// to the delegate with the same interrupt flag.
								if (value instanceof CancellationValue) {
									delegate.cancel(((CancellationValue) value).wasInterrupted);
								}
							} else {
								try {
									Delayed timer = future.timer;
									// The timer is cleared so that the future no longer references
									// it.
									future.timer = null;
									String message = "Timed out";
									String fullMessage;
									try {
										if (timer != null) {
											// A due Delayed reports a negative remaining delay, so
											// its absolute value is how late the timer fired. For
											// example, a delay of -25 gives overdue 25, which
											// exceeds 10 and produces "Timed out (timeout delayed
											// by 25 ms after scheduled time)".
											long overdue = Math.abs(timer.getDelay(TimeUnit.MILLISECONDS));
											if (overdue > 10L) {
												message = "Timed out (timeout delayed by " + overdue
														+ " ms after scheduled time)";
											}
										}
										fullMessage = message + ": " + delegate.toString();
									} catch (Throwable error) {
										FutureTimeoutException timeout = new FutureTimeoutException(message);
										FailureValue failure = new FailureValue(timeout);
										if (AbstractResultFuture.ATOMIC_HELPER.casValue(future, null, failure)) {
											TimedFuture.complete(future);
										}
										throw error;
									}
									FutureTimeoutException timeout = new FutureTimeoutException(fullMessage);
									FailureValue failure = new FailureValue(timeout);
									if (AbstractResultFuture.ATOMIC_HELPER.casValue(future, null, failure)) {
										TimedFuture.complete(future);
									}
								} finally {
									// The delegate is cancelled with interruption on every timeout
									// path, including when building the message threw.
									delegate.cancel(true);
								}
							}
						}
					}
					return;
				}
				case 1: {
					// Never returns. It blocks on the reference queue and passes each enqueued
					// reference to cleanUp. An interrupt only restores the thread's interrupt
					// flag, and the loop then continues.
					ReferenceCleaner cleaner = (ReferenceCleaner) this.target;
					while (true) {
						try {
							while (true) {
								cleaner.cleanUp((TrackedReference) ((ReferenceQueue) cleaner.queue).remove());
							}
						} catch (InterruptedException e) {
							Thread.currentThread().interrupt();
						}
					}
				}
				case 2: {
					ConnectivityMonitor monitor = (ConnectivityMonitor) this.target;
					// Each run sends the connectivity-check broadcast and schedules checkTask
					// again 10 seconds later. Clearing running stops the cycle at the next run.
					if (monitor.running) {
						Intent intent = new Intent("com.amazon.tv.networkmonitor.CONNECTIVITY_CHECK");
						((Context) monitor.context).sendBroadcast(intent);
						((Handler) monitor.handler).postDelayed((DispatchRunnable) monitor.checkTask, 10000L);
					}
					return;
				}
				case 3: {
					AppStartTrace trace = (AppStartTrace) this.target;
					if (trace.i == null) {
						trace.j = new TraceTimer();
					}
					return;
				}
				case 4: {
					AppleSignInLauncher launcher = (AppleSignInLauncher) this.target;
					AuthenticationAttemptCreator creator = AuthenticationAttempt.CREATOR;
					// The getClass calls below throw NullPointerException when creator or
					// configuration is null, so they act as null checks.
					AppleSignInConfiguration configuration = (AppleSignInConfiguration) launcher.configuration;
					creator.getClass();
					configuration.getClass();
					Uri.Builder builder = Uri.parse("https://appleid.apple.com/auth/authorize").buildUpon();
					builder.appendQueryParameter("client_id", configuration.clientId);
					String redirectUri = configuration.redirectUri;
					builder.appendQueryParameter("redirect_uri", redirectUri);
					builder.appendQueryParameter("response_type", configuration.responseType);
					builder.appendQueryParameter("scope", configuration.scope);
					builder.appendQueryParameter("response_mode", "form_post");
					String state = configuration.state;
					builder.appendQueryParameter("state", state);
					String nonce = configuration.nonce;
					// The nonce parameter is added only when it is not blank; all other parameters
					// are always appended.
					if (!StringUtil.isBlank(nonce)) {
						builder.appendQueryParameter("nonce", nonce);
					}
					String authenticationUri = builder.build().toString();
					authenticationUri.getClass();
					// The attempt carries the built URI, the redirect URI and the state, and
					// reaches the dialog as a parcelable argument under the key
					// authenticationAttempt.
					AuthenticationAttempt attempt = new AuthenticationAttempt(authenticationUri, redirectUri, state);
					SignInWebViewDialogFragment dialog = new SignInWebViewDialogFragment();
					Bundle bundle = new Bundle();
					bundle.putParcelable("authenticationAttempt", attempt);
					dialog.setArguments(bundle);
					dialog.callback = (SignInCallback) launcher.callback;
					dialog.show((androidx.fragment.app.FragmentManager) launcher.fragmentManager,
							"SignInWithAppleButton-$id-SignInWebViewDialogFragment");
					return;
				}
				case 5: {
					// One frame of the list auto-scroller. While animating is set, it scrolls the
					// list by an eased amount and posts itself for the next animation frame.
					ListAutoScroller autoScroller = (ListAutoScroller) this.target;
					DropDownList targetView = autoScroller.targetView;
					ScrollRamp scroller = autoScroller.scroller;
					if (autoScroller.animating) {
						// A pending reset restarts the ramp from the current time, with no stop
						// time yet.
						if (autoScroller.needsReset) {
							autoScroller.needsReset = false;
							long startTime = scroller.startTime = AnimationUtils.currentAnimationTimeMillis();
							scroller.stopTime = -1L;
							scroller.deltaTime = startTime;
							scroller.stopValue = 0.5F;
						}
						// Stops once the ramp-down has fully elapsed after stopTime, or as soon as
						// shouldAnimate reports false.
						if (scroller.stopTime > 0L
								&& AnimationUtils.currentAnimationTimeMillis() > scroller.stopTime + scroller.rampDownDuration
								|| !autoScroller.shouldAnimate()) {
							autoScroller.animating = false;
						} else {
							if (autoScroller.needsCancel) {
								autoScroller.needsCancel = false;
								long uptimeMillis;
								// Cancels the touch gesture the list is tracking
								MotionEvent event = MotionEvent.obtain(uptimeMillis = SystemClock.uptimeMillis(),
										uptimeMillis, 3, 0.0F, 0.0F, 0);
								targetView.onTouchEvent(event);
								event.recycle();
							}
							// A deltaTime of zero means the ramp was never started, and that case
							// is reported as an error.
							if (scroller.deltaTime != 0L) {
								long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
								float value = scroller.getValueAt(currentAnimationTimeMillis);
								long elapsed = currentAnimationTimeMillis - scroller.deltaTime;
								scroller.deltaTime = currentAnimationTimeMillis;
								// The eased factor 4v(1 - v) peaks at 1 when v is 0.5. For
								// example, 16 ms elapsed, v = 0.5 and a target velocity of 2 give
								// 16 * 1 * 2 = 32 px.
								int deltaY = (int) (elapsed * (value * 4.0F + -4.0F * value * value) * scroller.targetVelocityY);
								autoScroller.listView.scrollListBy(deltaY);
								WeakHashMap viewAnimators = ViewCompatHelper.viewPropertyAnimators;
								targetView.postOnAnimation(this);
							} else {
								ErrorHelper.raise("Cannot compute scroll delta before calling start()");
							}
						}
					}
					return;
				}
				case 6: {
					SettleTracker tracker = (SettleTracker) this.target;
					// Cleared first so that continueSettling can post another settle step.
					tracker.settlingPosted = false;
					BottomSheetBehavior behavior = (BottomSheetBehavior) tracker.behavior;
					DragHelper dragHelper = behavior.O;
					// While the drag helper is still moving the sheet, settling continues toward
					// targetState.
					if (dragHelper != null && dragHelper.continueSettling()) {
						tracker.continueSettling(tracker.targetState);
					} else if (behavior.N == 2) {
						behavior.Q(tracker.targetState);
					}
					return;
				}
				case 7: {
					// Sets up a realtime connection if one may be made. Both the check and the
					// connecting flag are set under the client's lock, so two runs cannot both
					// start a connection.
					RealtimeConfigClient client = (RealtimeConfigClient) this.target;
					boolean canConnect;
					synchronized (client) {
						canConnect = client.canMakeConnection();
						if (canConnect) {
							synchronized (client) {
								client.connecting = true;
							}
						}
					}
					if (canConnect) {
						BackoffMetadata backoff = client.metadata.getBackoffMetadata();
						client.clock.getClass();
						long currentTimeMillis = System.currentTimeMillis();
						// During a backoff window, nothing connects and the client retries later.
						if (new Date(currentTimeMillis).before(backoff.backoffEndTime)) {
							client.retryLater();
						} else {
							InstallationsApi installations = (InstallationsApi) client.installations;
							// The ID and token requests run in parallel. The connection task
							// continues on the client executor only after both complete, and a
							// listener on that same executor then receives the connection task's
							// outcome.
							PendingTask idTask = installations.getId();
							PendingTask tokenTask = installations.getToken();
							PendingTask connectionTask = TaskUtil.whenAllComplete(idTask, tokenTask)
									.continueWithTask(client.executor, new TaskContinuation(3, client, idTask, tokenTask));
							TaskUtil.whenAllComplete(connectionTask).addCompletionListenerOn(client.executor,
									new TaskCompleteListener(client, connectionTask, 5));
						}
					}
					return;
				}
				case 8: {
					androidx.fragment.app.DialogFragment dialogFragment = (androidx.fragment.app.DialogFragment) this.target;
					// Calls the fragment's dismiss listener with its current dialog.
					dialogFragment.mOnDismissListener.onDismiss(dialogFragment.mDialog);
					return;
				}
				case 9: {
					BackgroundJob job = (BackgroundJob) this.target;
					try {
						// A normal run and a failed run both deliver the same result object to the
						// handler; on failure, the Exception is stored in result.error first.
						BackgroundJob.execute(job, job.owner, job.result);
						job.owner.resultHandler.deliver(job.result);
					} catch (Exception e) {
						JobResult result = job.result;
						result.error = e;
						job.owner.resultHandler.deliver(result);
					}
					return;
				}
				case 10: {
					// Slides an edge drawer out to its peek position. Gravity 3 is left and 5 is
					// right, following the Android Gravity constants.
					DrawerDragCallback callback = (DrawerDragCallback) this.target;
					DrawerContainer drawerLayout = callback.drawerLayout;
					int edgeSize = callback.dragHelper.edgeSize;
					int gravity = callback.gravity;
					int leftEdge;
					if (gravity == 3) {
						leftEdge = 1;
					} else {
						leftEdge = 0;
					}
					View drawer;
					int peekLeft;
					if (leftEdge != 0) {
						drawer = drawerLayout.findDrawerWithGravity(3);
						// A left drawer peeks with only edgeSize pixels showing: width 300 and
						// edgeSize 20 give peekLeft -280. When no left drawer exists, delta (0)
						// stands in for the width, but no slide follows because drawer is null.
						peekLeft = (drawer != null ? -drawer.getWidth() : delta) + edgeSize;
					} else {
						drawer = drawerLayout.findDrawerWithGravity(5);
						// A right drawer peeks at the parent width minus the edge: width 1080 and
						// edge 20 give 1060.
						peekLeft = drawerLayout.getWidth() - edgeSize;
					}
					// Slide the drawer out to peek only if it is still hidden and not locked
					if (drawer != null && (leftEdge != 0 && drawer.getLeft() < peekLeft || leftEdge == 0 && drawer.getLeft() > peekLeft)
							&& drawerLayout.getDrawerLockMode(drawer) == 0) {
						DrawerLayoutParams layoutParams = (DrawerLayoutParams) drawer.getLayoutParams();
						callback.dragHelper.smoothSlideViewTo(drawer, peekLeft, drawer.getTop());
						// The drawer is marked as peeking, the opposite drawer is closed, and
						// child touches are cancelled so that content under the drawer does not
						// keep the gesture.
						layoutParams.isPeeking = true;
						drawerLayout.invalidate();
						View otherDrawer = drawerLayout.findDrawerWithGravity(gravity != 3 ? 3 : gravityRight);
						if (otherDrawer != null) {
							drawerLayout.closeDrawer(otherDrawer);
						}
						drawerLayout.cancelChildViewTouch();
					}
					return;
				}
				case 11: {
					DropDownList list = (DropDownList) this.target;
					// Cleared before refreshing so that a later hover change can post a new
					// resolve task.
					list.resolveHoverRunnable = null;
					list.drawableStateChanged();
					return;
				}
				case 12: {
					// Polls every 100 ms until the scroll position stops changing, then runs the
					// reader's scroll-stopped handling once.
					ObservableScrollView scrollView = (ObservableScrollView) this.target;
					if (scrollView.scrollChecking) {
						scrollView.getScrollX();
						int scrollY = scrollView.getScrollY();
						// Scrolling has stopped once the position no longer changes between checks
						if (scrollView.lastScrollY - scrollY == 0) {
							scrollView.scrollChecking = false;
							ScrollStopListener listener = scrollView.scrollListener;
							if (listener != null) {
								EpubReaderController controller = (EpubReaderController) listener.owner;
								ReaderWebView webView = controller.webView;
								if (webView == null) {
									LateInit.throwUninitialized("webView");
									throw null;
								}
								// Visibility 0 is View.VISIBLE; only a visible view reports its
								// scroll position, minus the web view's scroll offset.
								if (webView.view.getVisibility() == 0) {
									ReaderWebView visibleWebView = controller.webView;
									if (visibleWebView == null) {
										LateInit.throwUninitialized("webView");
										throw null;
									}
									controller.updateScrollPosition(scrollY - visibleWebView.getScrollOffset(), true);
								}
								ReaderWebView layoutWebView = controller.webView;
								EpubReaderLayout readerLayout = controller.readerLayout;
								if (layoutWebView == null) {
									LateInit.throwUninitialized("webView");
									throw null;
								}
								// Visibility 4 is View.INVISIBLE. An invisible web view skips the
								// edge and spine-item switching check.
								if (layoutWebView.view.getVisibility() != 4) {
									ReaderWebView heightWebView = controller.webView;
									if (heightWebView == null) {
										LateInit.throwUninitialized("webView");
										throw null;
									}
									int height = heightWebView.view.getHeight();
									ReaderWebView contentWebView = controller.webView;
									if (contentWebView == null) {
										LateInit.throwUninitialized("webView");
										throw null;
									}
									float contentHeight = Dimens.dpToPx(contentWebView.view.getContentHeight());
									ReaderWebView offsetWebView = controller.webView;
									if (offsetWebView == null) {
										LateInit.throwUninitialized("webView");
										throw null;
									}
									int scrollOffset = offsetWebView.getScrollOffset();
									ReaderWebView pageWebView = controller.webView;
									if (pageWebView == null) {
										LateInit.throwUninitialized("webView");
										throw null;
									}
									int pageHeight = pageWebView.getPageHeight();
									int halfOffset = scrollOffset / 2;
									float maxScroll = contentHeight - height;
									// Near the top or bottom edge: switch to the adjacent spine item
									if (halfOffset + 1 > scrollY || scrollY >= (int) (maxScroll - pageHeight * 0.1)) {
										SpineItem currentItem = controller.currentSpineItem;
										if (currentItem == null) {
											NullChecks.failNull("Required value was null.");
											return;
										}
										BookContent book = controller.book;
										if (book == null) {
											NullChecks.failNull("Required value was null.");
											return;
										}
										SpineItem adjacentItem;
										if (scrollY < halfOffset + 1) {
											adjacentItem = controller.getPreviousSpineItem();
										} else {
											adjacentItem = controller.getNextSpineItem();
										}
										if (adjacentItem != null) {
											int adjacentIndex = adjacentItem.index;
											// Only indices inside the book's spine list start a
											// transition; otherwise the code falls through to the
											// location query below.
											if (adjacentIndex >= 0 && adjacentIndex < ((ArrayList) book.spineItems).size()) {
												ReaderWebView transitionWebView = controller.webView;
												if (transitionWebView == null) {
													LateInit.throwUninitialized("webView");
													throw null;
												}
												// The web view is disabled and a snapshot of the
												// layout is taken before the new item loads, so the
												// transition animates from the old page image.
												transitionWebView.view.setEnabled(false);
												controller.transitioning = true;
												Bitmap bitmap = ViewSnapshots.capture(readerLayout);
												bitmap.getClass();
												readerLayout.prepareTransition();
												FloatHolder startOffset = new FloatHolder();
												float currentScroll = startOffset.value = scrollY;
												float position;
												// Moving forward opens the next item at position 0
												// and starts from minus the distance left to the
												// bottom: scrollY 3950 with maxScroll 4000 gives
												// -50. Moving backward opens at position 1 with the
												// start offset left at scrollY.
												if (adjacentIndex > currentItem.index) {
													startOffset.value = -(maxScroll - currentScroll);
													position = 0.0F;
												} else {
													position = 1.0F;
												}
												controller.loadSpineItem(adjacentIndex, position, null);
												readerLayout.startTransition(bitmap, new IndexedCallback(9, startOffset));
												return;
											}
										}
									}
								}
								ReaderWebView locationWebView = controller.webView;
								if (locationWebView == null) {
									LateInit.throwUninitialized("webView");
									throw null;
								}
								ControllerCallback locationCallback = new ControllerCallback(controller, 2);
								JsResultCallback jsCallback = new JsResultCallback(0, locationCallback);
								// The location script is evaluated only when the web view reports
								// ready; otherwise no location update happens on this stop.
								if (locationWebView.ready) {
									locationWebView.evaluate("reader.getContent().getCurrentNodeLocation()", jsCallback);
								}
								// On the last spine item, report reaching the end once
								if (controller.getNextSpineItem() == null) {
									ReaderHost host = controller.host;
									if (host != null) {
										ReaderHost screen = (ReaderScreen) host;
										float scrollDp = Dimens.pxToDp(scrollY);
										ReaderWebView endWebView = controller.webView;
										if (endWebView == null) {
											LateInit.throwUninitialized("webView");
											throw null;
										}
										// The position is compared in dp: the scroll position
										// counts as the end once it is within 10 dp of the content
										// height minus the container height.
										if (scrollDp > endWebView.view.getContentHeight()
												- screen.getContainerView().getHeight() / DisplayMetricsUtil.density() - 10.0F) {
											if (!controller.reachedEnd) {
												controller.reachedEnd = true;
												ReaderEventView eventView = (ReaderEventView) ((ReaderEventBridge) controller.eventBridge).view;
												ReactEvents.dispatch(eventView.reactContext, eventView.getId(), "onReach", null);
											}
										} else {
											// Scrolling back from the end resets the flag, so a
											// later return to the end fires onReach again.
											controller.reachedEnd = false;
										}
									} else {
										NullChecks.failNull("Required value was null.");
									}
								}
							}
						} else {
							// The position is still changing, so it is stored and checked again
							// 100 ms later.
							scrollView.lastScrollY = scrollY;
							scrollView.postDelayed(this, 100L);
						}
					}
					return;
				}
				case 13: {
					// Starts the hide animation from wherever the animator currently is. In state
					// 1 the running animation is cancelled first, state 2 proceeds directly, and
					// every other state leaves the fader unchanged.
					ScrollbarFader fader = (ScrollbarFader) this.target;
					ValueAnimator animator = fader.showHideAnimator;
					int state = fader.animationState;
					if (state != 1) {
						if (state != 2) {
							return;
						}
					} else {
						animator.cancel();
					}
					fader.animationState = 3;
					// Animates from the current animated value down to 0 over 500 ms, with the
					// state set to 3.
					animator.setFloatValues((Float) animator.getAnimatedValue(), 0.0F);
					animator.setDuration(500L);
					animator.start();
					return;
				}
				case 14: {
					androidx.fragment.app.h controller = (androidx.fragment.app.h) this.target;
					if (!controller.b.isEmpty()) {
						controller.e();
					}
					return;
				}
				case 15: {
					((androidx.fragment.app.FragmentManager) this.target).z(true);
					return;
				}
				case 16: {
					DeferredUpdater updater = (DeferredUpdater) this.target;
					// Cleared before update so that update can post another deferred run.
					updater.updatePosted = false;
					updater.update();
					return;
				}
				case 17:
					((InvalidatingDrawable) this.target).invalidateSelf();
					return;
				case 18:
					try {
						// Rechecks the player every 200 ms. The repost sits inside the try, so an
						// exception ends the loop after it is logged, and a cleared activity
						// reference ends it silently.
						FullscreenPlayerActivity activity = (FullscreenPlayerActivity) ((WeakReference) this.target).get();
						if (activity != null) {
							Window window = activity.getWindow();
							if (window != null) {
								VideoPlayer player = activity.binding.playerView.getPlayer();
								if (player != null) {
									VideoPlayerImpl playerImpl = (VideoPlayerImpl) player;
									// Keep the screen on only while playback is actually running
									if (playerImpl.getPlaybackState() == 3 && playerImpl.getPlayWhenReady()) {
										playerImpl.verifyApplicationThread();
										if (playerImpl.playbackInfo.playbackSuppressionReason == 0) {
											window.addFlags(128);
										} else {
											window.clearFlags(128);
										}
									} else {
										window.clearFlags(128);
									}
								} else {
									window.clearFlags(128);
								}
							}
							// The repost happens whenever the activity is still reachable, even
							// when it has no window.
							activity.handler.postDelayed(this, 200L);
						}
					} catch (Exception e) {
						DebugLog.log("ExoPlayer Exception", "Failed to flag FLAG_KEEP_SCREEN_ON on fullscreen.");
						DebugLog.log("ExoPlayer Exception", e.toString());
					}
					return;
				case 19: {
					// The read lock is held across the whole check, and the finally block releases
					// it on every path, including the early return when no refresh is due.
					Lock lock = ((TableChangeTracker) this.target).database.readWriteLock.readLock();
					lock.getClass();
					lock.lock();
					Set invalidatedIds;
					check: {
						try {
							// Refreshes only after initialization succeeds and the pending flag
							// moves from true to false, so concurrent refresh requests merge into
							// one. The refresh is skipped when the database is already inside a
							// transaction.
							if (((TableChangeTracker) this.target).ensureInitialization()
									&& ((TableChangeTracker) this.target).pendingRefresh.compareAndSet(true, false)
									&& !((TableChangeTracker) this.target).database.getOpenHelper().getWritableDatabase().inTransaction()) {
								SqlDatabase db = ((TableChangeTracker) this.target).database.getOpenHelper().getWritableDatabase();
								db.beginTransaction();
								try {
									invalidatedIds = queryInvalidatedTableIds();
									db.setTransactionSuccessful();
								} finally {
									db.endTransaction();
								}
								break check;
							}
						} catch (IllegalStateException e) {
							// When the database is closed or fails, the refresh yields an empty
							// set, so no observer is notified.
							Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", e);
							invalidatedIds = EmptyTableSet.INSTANCE;
							break check;
						} catch (SQLiteException e) {
							Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", e);
							invalidatedIds = EmptyTableSet.INSTANCE;
							break check;
						} finally {
							lock.unlock();
						}
						return;
					}
					// Observers are notified after the lock is released, while holding the
					// observer map's monitor, so they cannot be added or removed mid-iteration.
					if (!invalidatedIds.isEmpty()) {
						TableChangeTracker tracker = (TableChangeTracker) this.target;
						synchronized (tracker.observerMap) {
							Iterator iterator = tracker.observerMap.iterator();
							while (true) {
								ObserverIterator entries = (ObserverIterator) iterator;
								if (!entries.hasNext()) {
									break;
								}
								((ObserverWrapper) ((Map.Entry) entries.next()).getValue()).notifyTables(invalidatedIds);
							}
						}
					}
					return;
				}
				case 20: {
					// One frame of auto-scroll while an item is dragged. It scrolls the list when
					// the dragged view passes an edge and posts itself again for the next
					// animation frame.
					DragTouchHelper helper = (DragTouchHelper) this.target;
					TouchCallback callback = helper.callback;
					if (helper.selected != null) {
						long currentTimeMillis = System.currentTimeMillis();
						long scrollStartTime = helper.dragScrollStartTime;
						// Long.MIN_VALUE marks that no drag scroll is in progress, so elapsed is
						// then 0.
						long elapsed = scrollStartTime != Long.MIN_VALUE ? currentTimeMillis - scrollStartTime : noElapsed;
						RecyclerView.LayoutManager layoutManager = helper.recyclerView.getLayoutManager();
						if (helper.tmpRect == null) {
							helper.tmpRect = new Rect();
						}
						View itemView = helper.selected.itemView;
						Rect rect = helper.tmpRect;
						RecyclerView attachedView = layoutManager.b;
						if (attachedView == null) {
							rect.set(0, 0, 0, 0);
						} else {
							rect.set(attachedView.O(itemView));
						}
						int scrollX;
						if (layoutManager.d()) {
							int left = (int) (helper.selectedStartX + helper.dX);
							scrollX = left - helper.tmpRect.left - helper.recyclerView.getPaddingLeft();
							float dX = helper.dX;
							// Negative overflow is kept only when dragging left past the left
							// edge; dragging right measures how far the item passes the right
							// edge, and every other case gives 0.
							if (!(dX < 0.0F) || scrollX >= 0) {
								if (!(dX > 0.0F)) {
									scrollX = 0;
								} else {
									scrollX = helper.selected.itemView.getWidth() + left + helper.tmpRect.right
											- (helper.recyclerView.getWidth() - helper.recyclerView.getPaddingRight());
									if (scrollX <= 0) {
										scrollX = 0;
									}
								}
							}
						} else {
							scrollX = 0;
						}
						if (layoutManager.e()) {
							int top = (int) (helper.selectedStartY + helper.dY);
							int scrollY = top - helper.tmpRect.top - helper.recyclerView.getPaddingTop();
							float dY = helper.dY;
							if (!(dY < 0.0F) || scrollY >= 0) {
								if (dY > 0.0F) {
									// Worked example: top 900 + 150 = 1050, item height 200,
									// recycler height 1200 with no padding and a zero rect give
									// 200 + 1050 - 1200 = 50 px of downward scroll before
									// interpolation.
									scrollY = helper.selected.itemView.getHeight() + top + helper.tmpRect.bottom
											- (helper.recyclerView.getHeight() - helper.recyclerView.getPaddingBottom());
									if (scrollY > 0) {
										delta = scrollY;
									}
								}
							} else {
								delta = scrollY;
							}
						}
						// The callback eases each non-zero overflow by how long scrolling has
						// lasted; zero axes are not passed to it.
						int scrolledX = scrollX != 0
								? callback.interpolateOutOfBoundsScroll(helper.recyclerView, helper.selected.itemView.getWidth(), scrollX,
								helper.recyclerView.getWidth(), elapsed) : scrollX;
						if (delta != 0) {
							delta = callback.interpolateOutOfBoundsScroll(helper.recyclerView, helper.selected.itemView.getHeight(), delta,
									helper.recyclerView.getHeight(), elapsed);
						}
						// With no scroll on either axis, the start time resets, and this instance
						// is not reposted.
						if (scrolledX == 0 && delta == 0) {
							helper.dragScrollStartTime = Long.MIN_VALUE;
						} else {
							if (helper.dragScrollStartTime == Long.MIN_VALUE) {
								helper.dragScrollStartTime = currentTimeMillis;
							}
							helper.recyclerView.scrollBy(scrolledX, delta);
							RecyclerView.ViewHolder selected = helper.selected;
							if (selected != null) {
								helper.moveIfNecessary(selected);
							}
							// Any queued copy of the scroll runnable is removed before posting
							// this instance, so only one scroll step is pending at a time.
							helper.recyclerView.removeCallbacks(helper.scrollRunnable);
							View recyclerView = helper.recyclerView;
							WeakHashMap viewAnimators = ViewCompatHelper.viewPropertyAnimators;
							recyclerView.postOnAnimation(this);
						}
					}
					return;
				}
				case 21: {
					Object pendingData;
					// The pending value is taken and reset to NOT_SET under the lock, and setValue
					// runs outside it, so several posts before this run deliver only the latest
					// value.
					synchronized (((ObservableData) this.target).dataLock) {
						pendingData = ((ObservableData) this.target).pendingData;
						((ObservableData) this.target).pendingData = ObservableData.NOT_SET;
					}
					((ObservableData) this.target).setValue(pendingData);
					return;
				}
				case 22:
					((ScheduledAction) this.target).execute();
					return;
				case 23: {
					SpinnerAnimator spinner = (SpinnerAnimator) this.target;
					// Advances 50 degrees and wraps at 360, for example 330 becomes 20.
					spinner.rotation = (spinner.rotation + 50) % 360;
					SpinnerDrawable drawable = spinner.drawable;
					if (drawable.running) {
						// Reschedules itself one second later only while the drawable is running;
						// refresh still happens on the last tick.
						drawable.scheduleSelf(this, SystemClock.uptimeMillis() + 1000L);
					}
					drawable.refresh();
					return;
				}
				case 24:
					this.signInSilently();
					return;
				case 25: {
					// Resumes the continuation only on the main looper's thread; any other thread
					// gets WrongThreadException naming both threads.
					if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
						((ResumableContinuation) this.target).resumeWith(Unit.INSTANCE);
						return;
					}
					String name = Thread.currentThread().getName();
					name.getClass();
					String mainName = Looper.getMainLooper().getThread().getName();
					mainName.getClass();
					throw new WrongThreadException(name, mainName);
				}
				case 26: {
					Callback callback = (Callback) this.target;
					Context context = AppContext.context;
					String path = context.getFilesDir().getPath();
					StatFs internalStats = new StatFs(path);
					WritableMap map = Arguments.createMap();
					// Byte counts are sent as strings, and "-1" marks both external values when no
					// external files directory exists.
					map.putString("internal_free", String.valueOf(internalStats.getFreeBytes()));
					map.putString("internal_total", String.valueOf(internalStats.getTotalBytes()));
					File externalFilesDir = context.getExternalFilesDir(null);
					if (externalFilesDir != null) {
						String externalPath = externalFilesDir.getPath();
						StatFs externalStats = new StatFs(externalPath);
						map.putString("external_free", String.valueOf(externalStats.getFreeBytes()));
						map.putString("external_total", String.valueOf(externalStats.getTotalBytes()));
					} else {
						map.putString("external_free", "-1");
						map.putString("external_total", "-1");
					}
					// The first callback argument is null and the map is the second.
					callback.invoke(null, map);
					return;
				}
				case 27: {
					DownloadTask download = (DownloadTask) this.target;
					Handler handler = download.handler;
					Message message = handler.obtainMessage();
					Bundle bundle = new Bundle();
					// The handler receives message code 1314 with this task's download id in the
					// bundle.
					bundle.putLong("downloadManagerId", download.downloadId);
					message.setData(bundle);
					message.what = 1314;
					handler.sendMessage(message);
					return;
				}
				default: {
					PendingCall call = (PendingCall) this.target;
					call.dispatcher.dispatch(call);
					return;
				}
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * General constructor. The target must have the type that the taskType case casts it to;
	 * otherwise run fails with a ClassCastException.
	 */
	public DispatchRunnable(int taskType, Object target) {
		this.taskType = taskType;
		this.target = target;
	}

	/**
	 * Leaves target null. Case 0 checks for a null future and returns.
	 */
	public DispatchRunnable() {
		this.taskType = 0;
	}

	// Rethrows checked exceptions from the task bodies without wrapping them
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is unchecked and erased, so the original Throwable is thrown as is. The
		// RuntimeException return type only lets callers write throw sneakyThrow(...).
		throw (T) thrown;
	}
}
