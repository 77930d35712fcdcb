/*
 * Adapts several kinds of lifecycle listener to one event observer, with an integer type tag set
 * by the constructor deciding how target and extra are cast and used. Type 0 forwards each event
 * to a DefaultLifecycleObserver and then to an optional chained observer, type 1 places a fragment
 * in its view holder, type 2 cancels a handler runnable on destroy, and type 3 runs an action on
 * start. Other types dispatch through cached per-class callback info. Several branches remove the
 * adapter from the lifecycle so their action happens once.
 */
package unnamed;

import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.DefaultLifecycleObserver;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.WeakHashMap;

public final class LifecycleAdapter implements LifecycleEventObserver
{
    /**
     * Chooses the branch in onStateChanged and fixes how target and extra are cast; a constructor
     * argument of the wrong type fails only when an event arrives.
     */
    public final int type;
    public final Object target;
    public final Object extra;

    @Override
    public final void onStateChanged(LifecycleOwner source, LifecycleEvent event)
    {
        int type = this.type;
        Object target = this.target;
        Object extra = this.extra;
        switch(type)
        {
            case 0:
                DefaultLifecycleObserver observer = (DefaultLifecycleObserver)target;
                switch(event)
                {
                    case ON_CREATE:
                        observer.onCreate(source);
                        break;
                    case ON_START:
                        observer.onStart(source);
                        break;
                    case ON_RESUME:
                        observer.onResume(source);
                        break;
                    case ON_PAUSE:
                        observer.onPause(source);
                        break;
                    case ON_STOP:
                        observer.onStop(source);
                        break;
                    case ON_DESTROY:
                        observer.onDestroy(source);
                        break;
                    case ON_ANY:
                        // ON_ANY is reported as an error and the method returns, so the chained
                        // observer does not see it.
                        CastErrorReporter.illegalArgument("ON_ANY must not been send by anybody");
                        return;
                    default:
                        CastErrorReporter.noWhenBranchMatched();
                        return;
                }
                // The chained observer, if any, receives the same event after the default
                // observer's callback.
                LifecycleEventObserver next = (LifecycleEventObserver)extra;
                if(next != null)
                {
                    next.onStateChanged(source, event);
                    return;
                }
                break;
            case 1:
                FragmentViewHolder holder = (FragmentViewHolder)target;
                FragmentStateAdapter adapter = (FragmentStateAdapter)extra;
                // While the fragment manager has saved its state nothing happens and the adapter
                // stays registered, so a later event retries the placement.
                if(!adapter.mFragmentManager.isStateSaved())
                {
                    // Unregistering first makes this one-shot: if the item view is detached at
                    // this point, the fragment is not placed by this adapter.
                    source.getLifecycle().removeObserver(this);
                    View itemView = (FrameLayout)holder.itemView;
                    WeakHashMap tags = ViewCompat.sViewPropertyAnimatorMap;
                    if(itemView.isAttachedToWindow())
                    {
                        adapter.placeFragmentInViewHolder(holder);
                    }
                    return;
                }
                break;
            case 2:
                if(event == LifecycleEvent.ON_DESTROY)
                {
                    ((Handler)target).removeCallbacks((DispatchRunnable)extra);
                    // Cancels the pending runnable on destroy and unregisters; every other event
                    // is ignored.
                    source.getLifecycle().removeObserver(this);
                }
                break;
            case 3:
                if(event == LifecycleEvent.ON_START)
                {
                    ((Lifecycle)target).removeObserver(this);
                    PendingStartAction action = (PendingStartAction)extra;
                    action.run();
                }
                break;
            default:
                CallbackInfo info = (CallbackInfo)extra;
                HashMap map = info.mEventToHandlers;
                List list = (List)map.get(event);
                CallbackInfo.invokeMethodsForEvent(list, source, event, target);
                // Handlers registered for the exact event run first, then those registered for
                // ON_ANY, on every event.
                CallbackInfo.invokeMethodsForEvent((List)map.get(LifecycleEvent.ON_ANY), source, event, target);
                break;
        }
    }

    /**
     * Rejects a null observer at construction; the chained observer may be null.
     */
    public LifecycleAdapter(DefaultLifecycleObserver observer, LifecycleEventObserver next)
    {
        type = 0;
        Objects.requireNonNull(observer);
        target = observer;
        extra = next;
    }

    public LifecycleAdapter(Object target, Object extra, int type)
    {
        this.type = type;
        this.target = target;
        this.extra = extra;
    }

    public LifecycleAdapter(FragmentStateAdapter adapter, FragmentViewHolder holder)
    {
        type = 1;
        extra = adapter;
        target = holder;
    }

	/**
	 * Reuses the cached callback info for the observer's runtime class and builds it only when the
	 * cache has no entry, so onStateChanged only reads the stored info.
	 */
	public LifecycleAdapter(LifecycleObserver observer) {
        type = 4;
        target = observer;
        ClassesInfoCache cache = ClassesInfoCache.sInstance;
        Class<?> cls = observer.getClass();
        HashMap map = cache.mCallbackMap;
        CallbackInfo info = (CallbackInfo)map.get(cls);
        if(info == null) {
            info = cache.createInfo(cls, null);
        }
        extra = info;
	}
}
