/*
 * Coroutine body shared by nine small tasks, where kind picks both the payload type and what
 * invokeSuspend does with it. create builds a fresh instance with the same payload and kind for a
 * new continuation. invoke builds one and runs it at once with Unit. invokeSuspend does the work
 * in one step without suspending: deleting a file, reloading ad detail, closing a resource,
 * draining a source buffer, running a reaper action, removing a view, recycling a holder,
 * returning a session config, or running a dispatch runnable.
 */
package unnamed;

import android.view.ViewGroup;
import android.view.ViewParent;

import co.vellezo.g.offerwall.base.ui.detail.AOGDetailFrom;

import com.facebook.react.bridge.ReactMarker;

import java.io.File;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ConfigUpdateRequest extends SuspendLambda implements Function2 {
	public final int kind;
	public final Object payload;

	public ConfigUpdateRequest(Object obj, Continuation2 cont, int i) {
		// Arity 2 matches Function2: invoke takes a scope and a continuation.
		super(2, cont);
		this.kind = i;
		this.payload = obj;
	}

	@Override
	public final Continuation2 create(Object result, Continuation2 cont) {
		// Kinds above 7 become 8 in the copy, so the default branch keeps handling them.
		switch (this.kind) {
			case 0:
				return new ConfigUpdateRequest((File) this.payload, cont, 0);
			case 1:
				return new ConfigUpdateRequest((PubAdDetailHandler) this.payload, cont, 1);
			case 2:
				return new ConfigUpdateRequest((ClosableResource) this.payload, cont, 2);
			case 3:
				return new ConfigUpdateRequest((SourceReader) this.payload, cont, 3);
			case 4:
				return new ConfigUpdateRequest((ReaperTask) this.payload, cont, 4);
			case 5:
				return new ConfigUpdateRequest((ViewRemover) this.payload, cont, 5);
			case 6:
				return new ConfigUpdateRequest((ViewHolder) this.payload, cont, 6);
			case 7:
				return new ConfigUpdateRequest((SessionConfig) this.payload, cont, 7);
			default:
				return new ConfigUpdateRequest((DispatchRunnable) this.payload, cont, 8);
		}
	}

	@Override
	public final Object invoke(Object scope, Object cont) {
		switch (this.kind) {
			case 0: {
				Continuation2 continuation2 = (Continuation2) cont;
				ConfigUpdateRequest request = (ConfigUpdateRequest) create((CoroutineScope) scope, continuation2);
				Unit unit = Unit.INSTANCE;
				return request.invokeSuspend(unit);
			}
			// Builds the instance directly rather than through create. The result is the same,
			// because create never reads its first argument.
			case 1: {
				Continuation2 continuation2 = (Continuation2) cont;
				ConfigUpdateRequest request = new ConfigUpdateRequest((PubAdDetailHandler) this.payload, continuation2, 1);
				Unit unit = Unit.INSTANCE;
				return request.invokeSuspend(unit);
			}
			case 2: {
				Continuation2 continuation2 = (Continuation2) cont;
				ConfigUpdateRequest request = (ConfigUpdateRequest) create((CoroutineScope) scope, continuation2);
				Unit unit = Unit.INSTANCE;
				return request.invokeSuspend(unit);
			}
			case 3: {
				Continuation2 continuation2 = (Continuation2) cont;
				ConfigUpdateRequest request = (ConfigUpdateRequest) create((CoroutineScope) scope, continuation2);
				Unit unit = Unit.INSTANCE;
				return request.invokeSuspend(unit);
			}
			case 4: {
				Continuation2 continuation2 = (Continuation2) cont;
				ConfigUpdateRequest request = (ConfigUpdateRequest) create((CoroutineScope) scope, continuation2);
				Unit unit = Unit.INSTANCE;
				return request.invokeSuspend(unit);
			}
			case 5: {
				Continuation2 continuation2 = (Continuation2) cont;
				ConfigUpdateRequest request = (ConfigUpdateRequest) create((CoroutineScope) scope, continuation2);
				Unit unit = Unit.INSTANCE;
				return request.invokeSuspend(unit);
			}
			case 6: {
				Continuation2 continuation2 = (Continuation2) cont;
				ConfigUpdateRequest request = (ConfigUpdateRequest) create((CoroutineScope) scope, continuation2);
				Unit unit = Unit.INSTANCE;
				return request.invokeSuspend(unit);
			}
			case 7: {
				Continuation2 continuation2 = (Continuation2) cont;
				// This kind expects the first argument to be a SessionConfig, and any other type
				// fails the cast.
				ConfigUpdateRequest request = (ConfigUpdateRequest) create((SessionConfig) scope, continuation2);
				Unit unit = Unit.INSTANCE;
				return request.invokeSuspend(unit);
			}
			default: {
				Continuation2 continuation2 = (Continuation2) cont;
				ConfigUpdateRequest request = (ConfigUpdateRequest) create((CoroutineScope) scope, continuation2);
				Unit unit = Unit.INSTANCE;
				return request.invokeSuspend(unit);
			}
		}
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		switch (this.kind) {
			case 0: {
				// Each branch first rethrows a failure carried in the resumed result, then does
				// its work and returns without suspending.
				ResultUtils.throwOnFailure(obj);
				File file = (File) this.payload;
				// A missing file is skipped, and an existing one is passed as a one-element list
				// to the batched cleaner.
				if (file.exists()) {
					WeakReference weakReference = FileCleaner.appContextRef;
					FileCleaner.clearFilesInBatches(BaseMessage.listOf(file));
				}
				return Unit.INSTANCE;
			}
			case 1: {
				ResultUtils.throwOnFailure(obj);
				PubAdDetailHandler pubAdDetailHandler = (PubAdDetailHandler) this.payload;
				String from = AOGDetailFrom.RELOAD.getFrom();
				pubAdDetailHandler.load(from);
				return Unit.INSTANCE;
			}
			case 2: {
				ResultUtils.throwOnFailure(obj);
				ClosableResource closableResource = (ClosableResource) this.payload;
				closableResource.close();
				return Unit.INSTANCE;
			}
			case 3: {
				ResultUtils.throwOnFailure(obj);
				SourceReader sourceReader = (SourceReader) this.payload;
				boolean exhausted = sourceReader.isExhausted();
				// Returns null when the source has no more data. Otherwise it reads every byte
				// currently held in the source's buffer as one array.
				if (exhausted) return null;
				Buffer buffer = sourceReader.getBuffer();
				long byteCount = buffer.size;
				byte[] bArray = buffer.readByteArray(byteCount);
				return bArray;
			}
			case 4: {
				ReaperTask reaperTask = (ReaperTask) this.payload;
				ResultUtils.throwOnFailure(obj);
				try {
					String key = reaperTask.key;
					String name = reaperTask.name;
					String event = reaperTask.event;
					Object object = reaperTask.action.invoke();
					ReflectionResult reflectionResult = (ReflectionResult) object;
					Object unwrappedResult = reflectionResult.unwrap();
					String extras = reaperTask.extras;
					Reaper.run(key, name, event, unwrappedResult, extras);
				} catch (CancellationException e) {
					throw e;
				} catch (Exception exception) {
					String msg = "Could not run Reaper.";
					ArgumentSpec spec = reaperTask.spec;
					spec.log(msg, exception, LogTag.Unknown, null);
				}
				return Unit.INSTANCE;
			}
			case 5: {
				ResultUtils.throwOnFailure(obj);
				ViewRemover viewRemover = (ViewRemover) this.payload;
				// Runs only while attached, and clears attached at the end whether or not the view
				// was still reachable.
				if (viewRemover.attached) {
					Reference reference = viewRemover.viewRef;
					if (reference != null) {
						ViewHolder viewHolder = (ViewHolder)reference.get();
						if (viewHolder != null) {
							ViewAnimation viewAnimation = viewRemover.animation;
							// While an animation is running, the view fades out over 300 ms and
							// the IndexedTask end action takes over. Otherwise the view is removed
							// now, the reference is dropped and the ReactMarker listener is
							// unregistered.
							if (viewAnimation != null && viewAnimation.animating) {
								viewHolder.animate().alpha(0.0F).setDuration(300L)
										.withEndAction(new IndexedTask(viewRemover, viewHolder, 26)).start();
							} else {
								ViewParent parent = viewHolder.getParent();
								// If the parent is not a ViewGroup, the view stays in place, but
								// the reference and listener are still cleared.
								ViewGroup parentViewGroup = parent instanceof ViewGroup ? (ViewGroup)parent : null;
								if (parentViewGroup != null) {
									parentViewGroup.removeView(viewHolder);
								}
								viewRemover.viewRef = null;
								ReactMarker.removeListener(viewRemover.listener);
							}
						}
					}
					viewRemover.attached = false;
				}
				return Unit.INSTANCE;
			}
			case 6: {
				ResultUtils.throwOnFailure(obj);
				ViewHolder holder = (ViewHolder)this.payload;
				ViewHolder.recycle(holder);
				return Unit.INSTANCE;
			}
			case 7: {
				ResultUtils.throwOnFailure(obj);
				// Returns the stored payload unchanged as the coroutine's result.
				return this.payload;
			}
			default: {
				ResultUtils.throwOnFailure(obj);
				DispatchRunnable dispatchRunnable = (DispatchRunnable) this.payload;
				dispatchRunnable.run();
				return Unit.INSTANCE;
			}
		}
	}
}
