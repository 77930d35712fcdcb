/*
 * Bundles two untyped slots and a boolean flag whose meaning depends on an integer kind chosen at
 * construction, and each method casts the slots to what its kind stores. Kind 8 keeps request sets
 * for unregister, kind 9 an event name and view for dispatchEvent, kind 10 a lock and queue for
 * enqueue and drain, kind 2 a context and codec factory for createRenderers, and the connectivity
 * kind a monitor and listener set for registerNetworkCallback. Calling a method meant for another
 * kind fails with a ClassCastException or NullPointerException. The flag is reused per kind as
 * registration state, paused state, draining guard, validated marker or precomputed setting.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.UIManagerHelper;
import com.facebook.react.uimanager.events.EventDispatcher;

import expo.modules.adapters.react.NativeModulesProxy;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import kotlin.Unit;

public class ServiceHolder implements TypeConstructorEquality, EventCallback
{
    /**
     * Volatile so a thread that sees a non-null instance in getInstance's unlocked check also sees
     * it fully constructed.
     */
    public static volatile ServiceHolder instance;
    public static final ServiceHolder EMPTY = new ServiceHolder(1, null, null, true);

    public final int kind;
    public boolean connected;
    public Object primary;
    public Object secondary;

    public ServiceHolder(int kind, Object primary, Object secondary, boolean connected)
    {
        this.kind = kind;
        this.connected = connected;
        this.primary = primary;
        this.secondary = secondary;
    }
    
    /**
     * Lazily creates one connectivity-kind holder (kind 0 falls to the default branch of the
     * Context constructor); the second null check inside the lock stops two racing threads from
     * both creating one. The application context is stored, not the caller's context.
     */
    public static ServiceHolder getInstance(Context context)
    {
        if(instance == null)
        {
            synchronized(ServiceHolder.class)
            {
                if(instance == null)
                {
                    instance = new ServiceHolder(context.getApplicationContext(), 0);
                }
            }
        }
        return instance;
    }

    public static ServiceHolder ofMessage(String message)
    {
        return new ServiceHolder(1, message, null, false);
    }

    /**
     * Same as ofMessage but keeps the exception in secondary; both leave the flag false.
     */
    public static ServiceHolder ofException(String message, Exception exception)
    {
        return new ServiceHolder(1, message, exception, false);
    }

    /**
     * A null listener counts as removed. The listener is cleared only when it was present in at
     * least one of the two sets; otherwise the method returns false and leaves it untouched.
     */
    public boolean unregister(Request listener)
    {   
        if(listener == null)
        {
            return true;
        }

        // Both removals run before the check, so a listener held in both sets leaves both.
        boolean removed1 = ((Set)primary).remove(listener);
        boolean removed2 = ((HashSet)secondary).remove(listener);

        if(removed1 || removed2)
        {
            listener.clear();
            return true;
        }

        else
        {
            return false;
        }
    }

    /**
     * Builds renderers in a fixed order: video, audio, text, two metadata, camera motion, image.
     * The flag turns on decoder fallback for both the video and audio renderers, which share the
     * codec adapter factory from secondary.
     */
    public Renderer[] createRenderers(
        Handler handler, 
        ComponentListener videoListener,
        ComponentListener audioListener,
        ComponentListener textListener,
        ComponentListener metadataListener)
    {
        ArrayList list = new ArrayList();

        Context context = (Context)primary;

        boolean connectedSame = connected;
        MediaCodecVideoRendererBuilder videoBuilder = new MediaCodecVideoRendererBuilder(context);
        DefaultMediaCodecAdapterFactory codecAdapterFactory = (DefaultMediaCodecAdapterFactory)secondary;

        videoBuilder.codecAdapterFactory = codecAdapterFactory;
        videoBuilder.allowedJoiningTimeMs = 5000;
        videoBuilder.enableDecoderFallback = connectedSame;
        videoBuilder.eventHandler = handler;
        videoBuilder.eventListener = videoListener;
        videoBuilder.maxDroppedFramesToNotify = 50;
        // The builder must not have been built, and handler and listener must be both set or both
        // null; a non-null handler with a null videoListener fails this check.
        Assertions.checkState(!videoBuilder.buildCalled);
        Handler handler2 = videoBuilder.eventHandler;
        Assertions.checkState(handler2 == null && videoBuilder.eventListener == null || handler2 != null && videoBuilder.eventListener != null);
        videoBuilder.buildCalled = true;

        MediaCodecVideoRenderer videoRenderer = new MediaCodecVideoRenderer(videoBuilder);
        list.add(videoRenderer);

        DefaultAudioSinkBuilder audioSinkBuilder = new DefaultAudioSinkBuilder(context);
        Assertions.checkState(!audioSinkBuilder.buildCalled);
        audioSinkBuilder.buildCalled = true;

        // Defaults are filled only where the sink builder left them unset: an empty processor
        // chain and an offload support provider.
        if(audioSinkBuilder.audioProcessorChain == null)
        {
            audioSinkBuilder.audioProcessorChain = new DefaultAudioProcessorChain(new AudioProcessor[0]);
        }

        if(audioSinkBuilder.audioOffloadSupportProvider == null)
        {
            audioSinkBuilder.audioOffloadSupportProvider = new BaseEvaluator(context, 9);
        }
                
        DefaultAudioSink audioSink = new DefaultAudioSink(audioSinkBuilder);

        MediaCodecAudioRenderer audioRenderer = new MediaCodecAudioRenderer(
            (Context)primary,
            codecAdapterFactory,
            connectedSame,
            handler,
            audioListener,
            audioSink);

        list.add(audioRenderer);
        // A null handler fails here, since the text and metadata renderers deliver output on the
        // handler's looper.
        Looper looper = handler.getLooper();

        TextRenderer textRenderer = new TextRenderer(textListener, looper);
        list.add(textRenderer);

        looper = handler.getLooper();
        MetadataRenderer metadataRenderer = new MetadataRenderer(metadataListener, looper);
        list.add(metadataRenderer);

        MetadataRenderer metadataRenderer2 = new MetadataRenderer(metadataListener, looper);
        list.add(metadataRenderer2);

        CameraMotionRenderer cameraMotionRenderer = new CameraMotionRenderer();
        list.add(cameraMotionRenderer);

        ImageDecoderFactory decoderFactory = new ImageDecoderFactory(4, context);

        ImageRenderer imageRenderer = new ImageRenderer(decoderFactory);
        list.add(imageRenderer);

        Renderer[] array = (Renderer[])list.toArray(new Renderer[0]);
        return array;
    }

    @Override
    public boolean equals(TypeConstructor a, TypeConstructor b)
    {
        boolean isErasured = connected;
        CallableDescriptor aCtx = (CallableDescriptor)primary;
        CallableDescriptor bCtx = (CallableDescriptor)secondary;

        // getClass forces a NullPointerException for null arguments before any comparison.
        a.getClass();
        b.getClass();

        if(a.equals(b))
        {
            return true;
        }

        ClassifierDescriptor aType = a.getDeclarationDescriptor();
        ClassifierDescriptor bType = b.getDeclarationDescriptor();

        // Distinct constructors match only when both declare type parameters and the equivalence
        // check, given the two stored callable descriptors and the flag, accepts them.
        if(aType instanceof TypeParameterDescriptor && bType instanceof TypeParameterDescriptor)
        {
            DescriptorEquivalenceForOverrides oc = DescriptorEquivalenceForOverrides.INSTANCE;
            DescriptorPairCallback eqInfo = new DescriptorPairCallback(aCtx, bCtx, 1);
            return oc.areTypeParametersEquivalent((TypeParameterDescriptor)aType, (TypeParameterDescriptor)bType, isErasured, eqInfo);
        }

        return false;
    }

    /**
     * Sends data to JavaScript as the stored event name for the stored view. The view's context
     * must be a ReactContext, or the cast fails. With no proxy, no emitter or no live react
     * context, the event is dropped without error.
     */
    public void dispatchEvent(Object data)
    {
        String eventName = (String)primary;
        View view = (View)secondary;

        Context context = view.getContext();
        NativeModulesProxy proxy = ReactContextUtils.getNativeModulesProxy((ReactContext)context);

        if(proxy == null)
        {
            return;
        }

        AppContext m = proxy.getKotlinInteropModuleRegistry().appContext;

        // The export check runs until it first succeeds; a failing check leaves the flag false, so
        // every later call repeats it and logs the warning again.
        if(!connected)
        {
            ModuleRegistry h = m.registry;
            h.getClass();

            Class clazz = view.getClass();
            Iterator it = h.modules.entrySet().iterator();

            ModuleHolder moduleHolder;

            // first registered module that defines a view for this class
            while(true)
            {
                if(!it.hasNext())
                {
                    moduleHolder = null;
                    break;
                }

                Map.Entry entry = (Map.Entry)it.next();
                ModuleHolder key = (ModuleHolder)entry.getValue();
                ViewManagerDefinition definition = ModuleRegistry.getViewDefinition(key, clazz);
                ModuleHolder match = (definition != null) ? key : null;

                if(match != null)
                {
                    moduleHolder = key;
                    break;
                }
            }

            CallbacksDefinition callbacks = null;

            if(moduleHolder != null)
            {
                ViewManagerDefinition definition = ModuleRegistry.getViewDefinition(moduleHolder, view.getClass());
                if(definition != null)
                {
                    callbacks = definition.callbacksDefinition;
                }
            }
                        
            if(callbacks == null)
            {
                LogUtils.warn(CoreLogger.logger, "⚠️ Cannot get callbacks for " + String.valueOf(view.getClass()));
                return;
            }

            String[] arr = (String[])callbacks.names;
            boolean found = false;

            for(String event : arr)
            {
                if(ObjectUtils.areEqual(event, eventName))
                {
                    found = true;
                    break;
                }
            }

            if(!found)
            {
                LogUtils.warn(CoreLogger.logger, "⚠️ Event " + eventName + " wasn't exported from " + String.valueOf(view.getClass()));
                return;
            }

            // Marks the event as validated so later calls skip the module scan.
            connected = true;
        }

        Object module = null;

        // A failed lookup is swallowed and treated as no emitter, which drops the event.
        try 
        {
            module = m.legacyModuleRegistry.modules.get(EventEmitter.class);
        } 

        catch(Exception ignored)
        {
        }

        EventEmitter emitter = (EventEmitter)module;
        EventEmitterWrapper nkEvent = null;

        if(emitter != null)
        {
            nkEvent = new EventEmitterWrapper(emitter, m.reactContextHolder.reactContextRef);
        }

        if(nkEvent != null)
        {
            WritableMap pl = null;
            
            // Unit and null give no payload, a WritableMap is used as is, and any other value is
            // wrapped in a new map under the key payload.
            Object result = JSTypeConverter.convertToJSValue(6, data);

            if(result instanceof Unit)
            {
                ;
            }

            else if(result == null)
            {
                ;
            }

            else if(result instanceof WritableMap)
            {
                pl = (WritableMap)result;
            }

            else
            {
                WritableMap m2 = Arguments.createMap();
                ArgumentsUtils.putGeneric(m2, result, "payload");
                pl = m2;
            }

            String eventName2 = eventName;
            // If the referenced react context is gone, nothing is dispatched.
            ReactApplicationContext rn2 = (ReactApplicationContext)nkEvent.reactContextRef.get();

            if(rn2 != null)
            {
                // Surface id and view id address the event to this view on its surface.
                int surfaceId = UIManagerHelper.getSurfaceId(view);
                int id = view.getId();

                NativeViewEvent viewEvent = new NativeViewEvent(surfaceId, id, eventName2, pl, null);
                EventDispatcher eventDispatcher = UIManagerHelper.getEventDispatcher(rn2);

                if(eventDispatcher != null)
                {
                    eventDispatcher.dispatchEvent(viewEvent);
                }
            }
        }
    }

    public String getEventName()
    {
        return (String)primary;
    }

	/**
	 * Locks on primary, so only the kind 10 holder, whose primary is a lock object, can queue; the
	 * deque is created on first use.
	 */
	public void enqueue(TaskCompletionListener actionData)
    {
		synchronized(primary)
        {
			if((ArrayDeque)secondary == null)
            {
				secondary = new ArrayDeque();
			}

			((ArrayDeque)secondary).add(actionData);
		}
	}

	/**
	 * The flag marks an active drain: a second caller returns at once and its items are taken by
	 * the running drainer. Each item is polled under the lock but run outside it, so other threads
	 * can enqueue while a callback runs. Clearing the flag in the same locked block as the empty
	 * poll means any item enqueued afterwards waits for the next drain call.
	 */
	public void drain(Task delegate)
    {
		Object sync = primary;

		synchronized(sync)
        {
			// Nothing was ever queued, or another call is already draining.
			if((ArrayDeque)secondary == null || connected)
            {
				return;
			}

			connected = true;
		}

		while(true)
        {
			TaskCompletionListener processor;

			synchronized(sync)
            {
				processor = (TaskCompletionListener)((ArrayDeque)secondary).poll();
				if(processor == null)
                {
					connected = false;
					return;
				}
			}

			processor.onComplete(delegate);
		}
	}

    @Override
    public String toString()
    {
        StringBuilder sb;

        // Kind 7 prints its two settings, kind 8 prints the size of the weak request set and the
        // paused flag, and every other kind uses Object's identity string.
        switch(kind)
        {

            case 7:
                sb = new StringBuilder("JavaTypeEnhancementState(jsr305=");
                sb.append(primary);
                sb.append(", getReportLevelForAnnotation=");
                sb.append(secondary);
                sb.append(")");
                return sb.toString();

            case 8:
                sb = new StringBuilder(super.toString());
                sb.append("{numRequests=");
                sb.append(((Set)primary).size());
                sb.append(", isPaused=");
                sb.append(connected);
                sb.append("}");
                return sb.toString();

            default:
                return super.toString();

        }
    }

    public ServiceHolder(DataSource source)
    {
        this.kind = 3;
        this.primary = source;
        this.secondary = new Log2(23);
    }

    /**
     * Kind 8 keeps requests in a weak-keyed set, whose entries disappear once nothing else
     * references them, plus a strong HashSet; kind 10 gets a fresh lock object; other kinds leave
     * both slots null.
     */
    public ServiceHolder(int kind)
    {
        this.kind = kind;
        switch(kind)
        {
            case 8:
                this.primary = Collections.newSetFromMap(new WeakHashMap());
                this.secondary = new HashSet();
                return;
            case 10:
                this.primary = new Object();
                return;
            default:
                return;
        }
    }

    public ServiceHolder(Context context, ScreenDialog dialog)
    {
        this.kind = 5;
        this.primary = dialog;
        ScreenView screenView = new ScreenView(context);
        screenView.setLayoutParams(new ScreenLayoutParams(-1, -1));
        this.secondary = screenView;
    }

    public ServiceHolder(String message, View view)
    {
        this.kind = 9;
        // Calling getClass makes a null message fail immediately; the view is not checked.
        message.getClass();
        this.primary = message;
        this.secondary = view;
    }

    public ServiceHolder(Jsr305Settings jsr305, AnnotationReportLevelProvider reportLevel)
    {
        this.kind = 7;
        this.primary = jsr305;
        this.secondary = reportLevel;
        // Precomputed once; when jsr305 is ignored, the report level provider is not invoked
        // because of short-circuiting.
        this.connected = jsr305.isIgnored || reportLevel.invoke(NullabilityAnnotationNames.JSPECIFY_ANNOTATIONS_PACKAGE) == ReportLevel.IGNORE;
    }

    /**
     * Registers the default network callback at most once, and only while at least one listener is
     * held in secondary. The current state is first seeded from whether an active network exists.
     */
    public void registerNetworkCallback()
    {
        if(!connected)
        {
            if(!((HashSet) secondary).isEmpty())
            {
                FrameworkConnectivityMonitor networkPlatform = (FrameworkConnectivityMonitor)primary;
                MemoizingSupplier holder = (MemoizingSupplier)networkPlatform.connectivityManager;
                Network network = ((ConnectivityManager)holder.get()).getActiveNetwork();
                
                networkPlatform.isConnected = network != null;

                boolean flag = false;

                try
                {
                    ((ConnectivityManager)holder.get()).registerDefaultNetworkCallback((DefaultNetworkCallback)networkPlatform.networkCallback);
                    flag = true;
                }

                catch(RuntimeException e)
                {
                    // Level 5 is Log.WARN; after a failed registration the flag stays false, so a
                    // later call tries again.
                    if(Log.isLoggable("ConnectivityMonitor", 5))
                    {
                        Log.w("ConnectivityMonitor", "Failed to register callback", e);
                    }
                }

                connected = flag;
            }
        }
    }

    /**
     * Kind 2 prepares the media renderer holder; any other kind, including the 0 used by
     * getInstance, builds a connectivity monitor with a memoized system service supplier and a
     * listener bound to this holder.
     */
    public ServiceHolder(Context context, int kind)
    {
        this.kind = kind;
        switch(kind)
        {
            case 2:
                this.primary = context;
                this.secondary = new DefaultMediaCodecAdapterFactory(context);
                return;
            default:
                this.secondary = new HashSet();
                ContextServiceSupplier supplier = new ContextServiceSupplier(context, 1);
                MemoizingSupplier connectivityManager = new MemoizingSupplier(supplier);
                ConnectivityChangeListener listener = new ConnectivityChangeListener(this);
                this.primary = new FrameworkConnectivityMonitor(connectivityManager, listener);
                return;
        }
    }
}
