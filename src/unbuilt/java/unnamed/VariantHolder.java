/*
 * Packs many unrelated roles into one class: each constructor sets a kind code, up to three Object
 * slots and one boolean, and each method casts those slots to the types its role expects. A method
 * therefore works only on an instance built by the matching constructor; on any other it fails
 * with a ClassCastException or reads unrelated data. The roles include editors for two file-backed
 * caches, a spatial-audio probe, a track output sink that wraps text tracks, a Glide registry
 * supplier, an update state machine driver, a key-value map whose changes are flushed by a queued
 * task, a preference-backed string and a CSS/HTML rewriter for stored files. The boolean closed
 * means something different in each role, as the methods below show.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.Spatializer;
import android.opengl.Matrix;
import android.os.Handler;
import android.os.Looper;
import android.os.Trace;
import android.util.SparseArray;

import com.bumptech.glide.module.AppGlideModule;
import com.facebook.react.bridge.ReactApplicationContext;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.MatchResult;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.Unit;

import org.json.JSONObject;

public class VariantHolder implements CacheEditor, RegistrySupplier, ProcedureStateContext, TrackOutputSink{
    // Selects which of the variants below this instance serves
    public final int kind;
    /**
     * Primary slot; by kind it holds a Spatializer, a cache entry, a context, a wrapped sink, a
     * count array, the text kind, a preference key or another payload.
     */
    public Object first;
    /**
     * Secondary slot, for example the written-value flags of a cache editor, the text being
     * rewritten, the pending flush task or the cached preference value.
     */
    public Object second;
    /**
     * Tertiary slot, often the owner the instance works against: the cache or store, the
     * procedure, a callback queue or the preference store.
     */
    public Object third;
    /**
     * Per-kind flag: a finished editor (kind 4), pending changes (kind 8), modified text (kind 6),
     * a reentry guard in get, a loaded cache in readStoredString, or an immersive audio level
     * other than 0 (kind 3).
     */
    public boolean closed;

    /**
     * Kind 3 probes the system Spatializer; a true bool, a null context or no AudioManager leaves
     * every slot null and closed false.
     */
    public VariantHolder(Context context, TrackSelectorCallback selectorCallback, Boolean bool) {
        this.kind = 3;
        AudioManager audioManager;
        if(context == null){
            audioManager = null;
        }else{
            audioManager = AudioServices.getAudioManager(context);
        }
        if(audioManager != null && (bool == null || !bool.booleanValue())){
            Spatializer systemSpatializer = audioManager.getSpatializer();
            this.first = systemSpatializer;
            // 0 is the platform's immersive level for no spatialization, so closed is true only
            // when the device reports some level.
            this.closed = systemSpatializer.getImmersiveAudioLevel() != 0;
            final SpatializerListener listener = new SpatializerListener(selectorCallback);
            this.third = listener;
            // State callbacks are posted to a Handler on the constructing thread, so this
            // constructor must run on a thread with a Looper; checkNotNull enforces that.
            Looper looper = Looper.myLooper();
            Checks.checkNotNull(looper);
            Handler handler = new Handler(looper);
            this.second = handler;
            systemSpatializer.addOnSpatializerStateChangedListener(new PostingExecutor(handler, 1), listener);
            return;
        }
        this.first = null;
        this.closed = false;
        this.second = null;
        this.third = null;
    }

    public VariantHolder(PlaybackSource source, TimelineSource timeline, StreamEntry[] entries, boolean flag){
        this.kind = 15;
        this.third = source;
        this.first = timeline;
        this.second = entries;
        this.closed = flag;
    }

    /**
     * first must be set before buildTimeouts runs, because that method reads its context from
     * first.
     */
    public VariantHolder(ReactApplicationContext reactApplicationContext){
        this.kind = 2;
        this.first = reactApplicationContext;
        this.second = null;
        this.third = buildTimeouts(null);
    }

    /**
     * Kind 12 wraps an output sink; third caches one transcoding sink per track id, filled lazily
     * by track.
     */
    public VariantHolder(TrackOutputSink output, TextParserFactory parserFactory){
        this.kind = 12;
        this.first = output;
        this.second = parserFactory;
        this.third = new SparseArray();
    }

    /**
     * first and third are already set when this instance is handed to the dispatcher, which posts
     * on the second looper's handler.
     */
    public VariantHolder(Context context, Looper looper, Looper looper2, EventReceiver receiver, HandlerFactory handlerFactory){
        this.kind = 1;
        this.first = context.getApplicationContext();
        this.third = handlerFactory.createHandler(looper, null);
        this.second = new ReceiverDispatcher(this, handlerFactory.createHandler(looper2, null), receiver);
    }

    public VariantHolder(TimelineSource timeline, TimelineListener listener){
        this.kind = 10;
        this.third = new IndexedCallback(2, this);
        this.second = timeline;
        this.first = listener;
    }

    /**
     * Kind 13 keeps a key-value map behind an AtomicMarkableReference whose mark means unsaved
     * changes; second holds the flush task while one is pending.
     */
    public VariantHolder(MetadataStore store, boolean internal){
        this.kind = 13;
        this.third = store;
        this.second = new AtomicReference(null);
        this.closed = internal;
        // An internal store passes 8192 as the map size argument, any other store 1024.
        KeyValueMap keyValueMap = new KeyValueMap(internal ? 8192 : 1024);
        this.first = new AtomicMarkableReference(keyValueMap, false);
    }

    /**
     * Kind 8 uses three parallel arrays of length i: per-slot counts, the last reported active
     * state and the change codes returned by collectStateChanges.
     */
    public VariantHolder(int i){
        this.kind = 8;
        this.first = new long[i];
        this.second = new boolean[i];
        this.third = new int[i];
    }

    /**
     * Kind 5 edits one store entry; per-value written flags exist only when the entry has never
     * been readable, so code checks readable before touching second.
     */
    public VariantHolder(LruDiskStore store, StoreEntry entry){
        this.kind = 5;
        this.third = store;
        this.first = entry;
        this.second = entry.readable ? null : new boolean[store.valueCount];
    }

    /**
     * Kind 4 has the same editor shape for a two-value cache entry; closed marks the editor as
     * finished.
     */
    public VariantHolder(FileDiskCache cache, FileCacheEntry entry){
        this.kind = 4;
        this.third = cache;
        this.first = entry;
        this.second = entry.readable ? null : new boolean[2];
    }

    /**
     * Generic form for kinds whose slots the caller builds; nothing is checked.
     */
    public VariantHolder(int i, Object firstValue, Object secondValue, Object thirdValue){
        this.kind = i;
        this.first = firstValue;
        this.second = secondValue;
        this.third = thirdValue;
    }

    /**
     * The byte only selects this overload; kinds other than 7 and 14 leave every slot null and
     * closed false.
     */
    public VariantHolder(int i, byte marker){
        this.kind = i;
        switch(this.kind){
            case 7:
                // Two 16-element arrays, the size of a 4x4 android.opengl.Matrix, plus a rotation
                // buffer.
                this.first = new float[16];
                this.second = new float[16];
                this.third = new RotationBuffer();
                return;
            case 14:
                this.second = null;
                this.third = io.sentry.f4.AUTO;
                this.closed = false;
                this.first = "manual";
                return;
            default:
        }
    }

    /**
     * Kind 6 copies the text into a builder that getModifiedContent rewrites in place; first
     * selects CSS or HTML handling.
     */
    public VariantHolder(String text, ModifierType type){
        this.kind = 6;
        this.second = new StringBuilder(text);
        this.first = type;
    }

    /**
     * Kind 16 binds one preference key that readStoredString and writeStoredString use, with
     * second caching the value.
     */
    public VariantHolder(PreferenceStore store, String key){
        this.kind = 16;
        this.third = store;
        Guards.checkKey(key);
        this.first = key;
    }

    /**
     * Writes into target a rotation about the Y axis built from the X and Z components of column 2
     * of the column-major source, so only the heading is kept. Example: source[8]=3 and
     * source[10]=4 give length 5, so target[0]=target[10]=0.8, target[2]=0.6 and target[8]=-0.6.
     * When both components are 0 the division yields NaN entries.
     */
    public static void extractYawMatrix(float[] target, float[] source){
        Matrix.setIdentityM(target, 0);
        float f = source[10];
        float f2 = source[8];
        float sqrt = (float)Math.sqrt((double)(f2 * f2 + f * f));
        float f3 = source[10] / sqrt;
        target[0] = f3;
        target[2] = source[8] / sqrt;
        target[8] = -source[8] / sqrt;
        target[10] = f3;
    }

    /**
     * Returns the first dirty file of a kind 5 editor while holding the store's lock; any caller
     * that is not the entry's current editor gets an IllegalStateException.
     */
    public File getFile(){
        File file;
        synchronized((LruDiskStore) this.third){
            StoreEntry entry = (StoreEntry) this.first;
            if(entry.currentEditor != this){
                throw new IllegalStateException();
            }
            // For an entry that was never readable, records that value 0 has been handed out for
            // writing.
            if(!entry.readable){
                ((boolean[]) this.second)[0] = true;
            }
            // mkdirs makes sure the store directory exists before the caller writes the file; its
            // boolean result is ignored.
            file = entry.dirtyFiles[0];
            ((LruDiskStore) this.third).directory.mkdirs();
        }
        return file;
    }

    // Returns 1 for newly active, 2 for newly inactive and 0 for unchanged entries, or null when nothing changed
    public synchronized int[] collectStateChanges(){
        // Here closed is a dirty flag: when it is clear nothing changed since the last call, so
        // null is returned.
        int[] changes;
        if(this.closed){
            long[] counts = (long[]) this.first;
            int i = 0;
            for(long count : counts){
                int next = i + 1;
                // A slot is active when its count is positive. Example: counts {2, 0} with
                // previous states {false, true} give {1, 2}, and the stored states become {true,
                // false}.
                boolean active = 0L < count;
                boolean wasActive = ((boolean[]) this.second)[i];
                ((int[]) this.third)[i] = active == wasActive ? 0 : (active ? 1 : 2);
                ((boolean[]) this.second)[i] = active;
                i = next;
            }
            // Clearing the flag makes a second call without new changes return null; the clone
            // keeps callers from altering the shared change array.
            this.closed = false;
            changes = ((int[]) this.third).clone();
        }else{
            changes = null;
        }
        return changes;
    }

    /**
     * Kind 4 finishes the edit if this is still the entry's editor and throws when called twice;
     * every other kind goes to the store's static completeEdit. Both pass false where abort passes
     * true.
     */
    public void close() throws IOException{
        switch(this.kind){
            case 4: {
                FileDiskCache cache = (FileDiskCache) this.third;
                synchronized(cache){
                    if(closed){
                        throw new IllegalStateException("Check failed.");
                    }else{
                        // If another editor now owns the entry the edit is not completed, but this
                        // editor is still marked closed.
                        if(InsetsComparator.areEqual(((FileCacheEntry) this.first).currentEditor, this)){
                            cache.completeEdit(this, false);
                        }
                        this.closed = true;
                    }
                }
                return;
            }
            default:
                LruDiskStore.completeEdit((LruDiskStore) this.third, this, false);
                return;
        }
    }

    /**
     * Forwards events unchanged to the wrapped sink.
     */
    @Override
    public void onEvent(EventArgs eventArgs){
        ((TrackOutputSink) this.first).onEvent(eventArgs);
    }

    /**
     * Kind 4 counterpart of close that passes true to completeEdit; like close it throws on a
     * second call and marks the editor closed even when it no longer owns the entry.
     */
    public void abort(){
        FileDiskCache cache = (FileDiskCache) this.third;
        synchronized(cache){
            if(closed){
                throw new IllegalStateException("Check failed.");
            }else{
                if(InsetsComparator.areEqual(((FileCacheEntry) this.first).currentEditor, this)){
                    cache.completeEdit(this, true);
                }
                closed = true;
            }
        }
    }

    /**
     * Builds a bandwidth estimator keyed by eight integer codes that all share one value. Example:
     * buildTimeouts(null) maps each of 0, 2, 3, 4, 5, 7, 9 and 10 to 1000000L, and
     * buildTimeouts(500L) maps each to 500.
     */
    public BandwidthEstimator buildTimeouts(Long time){
        Context context = (Context) this.first;
        // A null first slot is tolerated and gives the estimator a null context.
        Context applicationContext = context == null ? null : context.getApplicationContext();
        HashMap hashMap = new HashMap(8);
        Long unset = -9223372036854775807L;
        Integer zero = 0;
        // The loop below only replaces values of existing keys, which is not a structural change,
        // so iterating the key set does not throw ConcurrentModificationException.
        hashMap.put(zero, 1000000L);
        hashMap.put(2, unset);
        hashMap.put(3, unset);
        hashMap.put(4, unset);
        hashMap.put(5, unset);
        hashMap.put(10, unset);
        hashMap.put(9, unset);
        hashMap.put(7, unset);
        // Every entry ends up with the given value, or the default when none is given
        for (Integer key : (Set<Integer>) hashMap.keySet()) {
            hashMap.put(key, (time == null ? 1000000L : time));
        }
        return new BandwidthEstimator(applicationContext, hashMap);
    }

    /**
     * Acts only while this is the entry's editor: with the cache's civilizedFileSystem flag set it
     * completes the edit with false, otherwise it flags the entry as zombie. Unlike close it never
     * touches closed.
     */
    public void detach(){
        FileCacheEntry entry = (FileCacheEntry) this.first;
        if(InsetsComparator.areEqual(entry.currentEditor, this)){
            if(((FileDiskCache) this.third).civilizedFileSystem){
                ((FileDiskCache) this.third).completeEdit(this, false);
            }else{
                entry.zombie = true;
            }
        }
    }

    /**
     * Reads the current status through the procedure's controller and machine; once closed marks
     * the procedure completed, IllegalStates.raise is called instead.
     */
    public UpdateStatus getState(){
        if(!this.closed){
            return ((UpdateStateMachine) ((StateController) ((UpdatesProcedure) this.third).controller).machine).currentState;
        }
        IllegalStates.raise("Cannot get state after procedure completion");
        return null;
    }

    /**
     * closed guards against reentry. It is true only while createRegistry runs, so a nested call
     * from a module reaches the failure branch, and the finally block clears it so later calls
     * build again.
     */
    @Override
    public Object get(){
        if(!this.closed){
            // beginSection and endSection stay paired because endSection sits in the same finally
            // block that resets the guard.
            Trace.beginSection(ResultUtils.sectionName("Glide registry"));
            this.closed = true;
            try{
                return GlideRegistryFactory.createRegistry((com.bumptech.glide.a) this.first, (List) this.second, (AppGlideModule) this.third);
            }finally{
                this.closed = false;
                Trace.endSection();
            }
        }else{
            CastErrorReporter.fail("Recursive Registry initialization! In your AppGlideModule and LibraryGlideModules, Make sure you're using the provided Registry rather calling glide.getRegistry()!");
            return null;
        }
    }

    /**
     * Returns item i of the list in second; an index outside the list throws
     * IndexOutOfBoundsException.
     */
    public IndexedEntry getEntry(int i){
        return (IndexedEntry)((ArrayList) this.second).get(i);
    }

    /**
     * Rewrites the kind 6 text once. closed is the modified flag, so an instance already marked,
     * for example because its backup exists, returns its text untouched.
     */
    public String getModifiedContent(){
        StringBuilder content = (StringBuilder) this.second;
        if(!this.closed){
            if(this.first == ModifierType.CSS_MODIFIER){
                applyCssFixes(content);
            }else if(this.first == ModifierType.HTML_MODIFIER){
                // Only the head section gets the CSS fixes; the greedy match runs to the last
                // </head in the text.
                Matcher matcher2 = Pattern.compile("<head[\\s\\S]{0,}</head").matcher(content);
                if(matcher2.find()){
                    int start = matcher2.start();
                    int end = matcher2.end();
                    StringBuilder sb = new StringBuilder(content.substring(start, end));
                    applyCssFixes(sb);
                    // applyCssFixes sets closed only when it changed something, and closed was
                    // false on entry to this branch, so the head is replaced only when it changed.
                    if(this.closed){
                        content.replace(start, end, sb.toString());
                    }
                }
                // Matches run on a snapshot, so the offset i maps them onto the growing builder
                Matcher matcher3 = Pattern.compile("<\\s*([^\\s>]+)([^>]*)/\\s*>").matcher(content.toString());
                // i is the total growth of the builder so far relative to the snapshot.
                int i = 0;
                tags:
                while(true){
                    boolean find = matcher3.find();

                    if(!find){
                        break;
                    }
                    int start2 = matcher3.start() + i;
                    int end2 = matcher3.end() + i;
                    String substring = content.substring(start2, end2);
                    // Takes the tag name as the text after < up to the first space or slash.
                    // Example: <div class='a'/> yields div.
                    Matcher matcher4 = Pattern.compile("[^<].*?[\\s/]").matcher(substring);
                    if(matcher4.find()){
                        String tagName = substring.substring(matcher4.start(), matcher4.end()).trim().replaceAll("/", "");
                        // Void elements may stay self-closing
                        String[] voidTags = {"area", "base", "br", "col", "embed", "hr", "img", "input", "keygen", "link",
                                "meta", "param", "source", "track", "wbr"};
                        for(int j = 0; j < 15; j++){
                            if(tagName.equalsIgnoreCase(voidTags[j])){
                                continue tags;
                            }
                        }
                        // Turns the trailing /> into an explicit close. Example: <div/> becomes
                        // <div></div>; the 7-char ></div> replaces 2 chars, so i grows by 5.
                        String closingTag = TextJoin.join("></", tagName, ">");
                        content.replace(end2 - 2, end2, closingTag);
                        i += closingTag.length() - 2;
                        // Any expansion marks the text as modified so the caller writes it back.
                        this.closed = true;
                    }
                }
            }
        }
        return content.toString();
    }

    /**
     * Applies two CSS rewrites, setting closed whenever either changes something, and ends by
     * replacing sb's content with the result.
     */
    public void applyCssFixes(StringBuilder sb){ 
        // Matches run on a snapshot, so the offset i maps them onto the growing builder
        Matcher matcher2 = Pattern.compile("(?i)page-break-").matcher(sb.toString());
        int i = 0;
        while(matcher2.find()){
            sb.replace(matcher2.start() + i, matcher2.end() + i, "-webkit-column-break-");
            // The replacement is 10 chars longer than the 11-char page-break- it replaces.
            // Example: page-break-before becomes -webkit-column-break-before.
            i += 10;
            this.closed = true;
        }
        String css = sb.toString();
        // Only integer pt or px sizes match; decimal and em values are left alone.
        Matcher matcher3 = Pattern.compile("(?i)font-size\\s*:\\s*(\\d+)((pt)|(px))").matcher(css);

        while(matcher3.find()){
            MatchResult matchResult = matcher3.toMatchResult();
            float parseFloat = Float.parseFloat(matchResult.group(1));
            float f3 = 0.0f;

            if(matchResult.group(2).toLowerCase(Locale.ENGLISH).equals("pt")){
                // 12pt and 16px both map to 1em. Example: font-size:24px becomes font-size:
                // 1.500em, and 9pt becomes font-size: 0.750em.
                f3 = parseFloat / 12.0f;
            }else if(matchResult.group(2).toLowerCase(Locale.ENGLISH).equals("px")){
                f3 = parseFloat / 16.0f;
            }
            String format = String.format(Locale.US, "font-size: %.3fem", Float.valueOf(f3));
            css = css.substring(0, matchResult.start()) + format + css.substring(matchResult.end());
            // The scan restarts on the rebuilt string; it ends because rewritten sizes are in em
            // and no longer match.
            matcher3.reset(css);
            this.closed = true;
        }
        // The builder is cleared and refilled so the caller's own reference sees the result.
        sb.delete(0, sb.length());
        sb.append(css);
    }

    /**
     * Opens a sink for value i of a kind 4 editor; a finished editor throws, and an editor that no
     * longer owns the entry gets a sink that discards writes.
     */
    public OutputSink openWrite(int i){
        FileDiskCache cache = (FileDiskCache) this.third;
        synchronized(cache){
            if(this.closed){
                throw new IllegalStateException("Check failed.");
            }else{
                if(!InsetsComparator.areEqual(((FileCacheEntry) this.first).currentEditor, this)){
                    return new DiscardingSink();
                }else{
                    if(!((FileCacheEntry) this.first).readable){
                        ((boolean[]) this.second)[i] = true;
                    }
                    // dirtyFiles is a list here, unlike the array getFile reads for the other
                    // store.
                    File file = (File) (((FileCacheEntry) this.first).dirtyFiles.get(i));

                    try{
                        FileSink fileSink;

                        // A missing parent directory is created and the open retried once; if it
                        // fails again the caller gets a discarding sink rather than an exception.
                        try{
                            fileSink = DimensionUtils.openSink(file);
                        }catch(FileNotFoundException e){
                            file.getParentFile().mkdirs();
                            fileSink = DimensionUtils.openSink(file);
                        }

                        // The file sink is wrapped with a callback built from the cache and this
                        // editor.
                        return new ErrorGuardSink(fileSink, new ItemClickLambda(cache, this, 1));
                    }catch(FileNotFoundException e){
                        return new DiscardingSink();
                    }
                }
            }
        }
    }

    /**
     * Marks the timer finished, logs the elapsed milliseconds through its formatter, then signals
     * completion by offering Unit to the channel in second.
     */
    public void finishTimer(){
        this.closed = true;
        TimerState timer = (TimerState) this.first;
        long elapsed = System.currentTimeMillis() - timer.startTime;
        ((EventLogger) timer.logger).log(LogLevel2.Timer, (String) ((DurationFormatter) timer.formatter).invoke(elapsed), null);
        Durations.toDuration(elapsed, TimeUnitKind.MILLISECONDS);
        ((CompletionSignal) this.second).channel.offer(Unit.INSTANCE);
    }

    /**
     * Applies an update event in steps: the event must be allowed from the current state, its
     * target state (Idle if unmapped) must be valid for this machine, then the context is rebuilt
     * for the event's class. Failing either check calls rejectEvent and leaves state and context
     * unchanged.
     */
    public void applyEvent(DownloadEvent downloadEvent){
        if(!this.closed){
            UpdateStateMachine machine = (UpdateStateMachine) ((StateController) ((UpdatesProcedure) this.third).controller).machine;
            // A state without an allowedEvents entry gets the empty set, so every event is
            // rejected there.
            Set set = (Set) UpdateStateMachine.allowedEvents.get(machine.currentState);
            Set allowed = set == null ? EmptyValues.SET : set;
            UpdateEvent eventType = (UpdateEvent) downloadEvent.type;
            if(!allowed.contains(eventType)){
                machine.rejectEvent(downloadEvent);
            }else{
                UpdateStatus target = (UpdateStatus) UpdateStateMachine.eventTargets.get(eventType);
                if(target == null){
                    target = UpdateStatus.Idle;
                }
                if(!machine.validStates.contains(target)){
                    machine.rejectEvent(downloadEvent);
                }else{
                    machine.currentState = target;
                    // Each branch builds a new context from the previous one with that event's
                    // values: progress events carry their progress, DownloadDoneEvent sets 1.0,
                    // and several results stamp a new Date.
                    UpdateStateContext stateContext = machine.stateContext;
                    if(downloadEvent instanceof CheckStartEvent){
                        stateContext = UpdateStateContext.copy(stateContext, true, false, false, false, false, 0.0d, null, null, null, null, null, null, null, null, 65534);
                    }else if(downloadEvent instanceof CheckFinishEvent){
                        stateContext = UpdateStateContext.copy(stateContext, false, false, false, false, false, 0.0d, null, null, null, null, null, null, null, null, 65534);
                    }else if(downloadEvent instanceof RollbackEvent){
                        stateContext = UpdateStateContext.copy(stateContext, false, false, false, true, false, 0.0d, null, null, null, null, null, null, null, null, 65527);
                    }else if(downloadEvent instanceof NoUpdateEvent){
                        stateContext = UpdateStateContext.copy(stateContext, false, false, false, false, false, 0.0d, null, null, null, null, null, new Date(), null, null, 54005);
                    }else if(downloadEvent instanceof RollbackAvailableEvent){
                        stateContext = UpdateStateContext.copy(stateContext, false, true, false, false, false, 0.0d, null, null, new RollbackInfo(((RollbackAvailableEvent) downloadEvent).details), null, null, new Date(), null, null, 54005);
                    }else if(downloadEvent instanceof UpdateAvailableEvent){
                        stateContext = UpdateStateContext.copy(stateContext, false, true, false, false, false, 0.0d, ((UpdateAvailableEvent) downloadEvent).manifest, null, null, null, null, new Date(), null, null, 54005);
                    }else if(downloadEvent instanceof CheckFailedEvent){
                        stateContext = UpdateStateContext.copy(stateContext, false, false, false, false, false, 0.0d, null, null, null, new UpdateError(((CheckFailedEvent) downloadEvent).message), null, new Date(), null, null, 55287);
                    }else if(downloadEvent instanceof DownloadStartEvent){
                        stateContext = UpdateStateContext.copy(stateContext, false, false, false, false, true, 0.0d, null, null, null, null, null, null, new Date(), null, 16335);
                    }else if(downloadEvent instanceof DownloadProgressEvent){
                        stateContext = UpdateStateContext.copy(stateContext, false, false, false, false, false, ((DownloadProgressEvent) downloadEvent).progress, null, null, null, null, null, null, null, null, 65503);
                    }else if(downloadEvent instanceof DownloadDoneEvent){
                        stateContext = UpdateStateContext.copy(stateContext, false, false, false, false, false, 1.0d, null, null, null, null, null, null, null, null, 12235);
                    }else if(downloadEvent instanceof DownloadRollbackEvent){
                        stateContext = UpdateStateContext.copy(stateContext, false, false, true, false, false, 0.0d, null, null, null, null, null, null, null, null, 12267);
                    }else if(downloadEvent instanceof DownloadedManifestEvent){
                        JSONObject jSONObject = ((DownloadedManifestEvent) downloadEvent).manifest;
                        stateContext = UpdateStateContext.copy(stateContext, false, true, true, false, false, 0.0d, jSONObject, jSONObject, null, null, null, null, null, new Date(), 26857);
                    }else if(downloadEvent instanceof DownloadFailedEvent){
                        stateContext = UpdateStateContext.copy(stateContext, false, false, false, false, false, 0.0d, null, null, null, null, new UpdateError(((DownloadFailedEvent) downloadEvent).message), null, null, null, 12271);
                    }else if(downloadEvent instanceof RestartRequest){
                        stateContext = UpdateStateContext.copy(stateContext, false, false, false, false, false, 0.0d, null, null, null, null, null, null, null, null, 65471);
                    }else{
                        CastErrorReporter.noBranchMatched();
                        return;
                    }

                    machine.stateContext = stateContext;
                    // Every event except progress logs the new context.
                    if(!(downloadEvent instanceof DownloadProgressEvent)){
                        LinkedHashMap contextMap = stateContext.toMap();
                        machine.logger.info("Updates state change: " + eventType + ", context = " + contextMap, LogTag.None, null, null);
                    }
                    // If the current procedure task is a watcher with any non-null job,
                    // JobConflict.raise is called and listeners are not notified.
                    Reference reference = InsetsUtils.currentRef;
                    if(reference != null){
                        ProcedureTask task = (ProcedureTask) reference.get();
                        if(task != null && task instanceof WatcherTask){
                            LinkedHashMap jobs = ((WatcherTask) task).jobs;
                            Iterator iterator = jobs.keySet().iterator();
                            while(iterator.hasNext()){
                                if(jobs.get((String) iterator.next()) != null){
                                    JobConflict.raise();
                                    return;
                                }
                            }
                        }
                    }
                    machine.notifyChange();
                }
            }
        }else{
            IllegalStates.raise("Cannot set state after procedure completion");
        }
    }

    /**
     * Returns the machine to Idle with a fresh context that clears flags and data but advances
     * sequence and resetCount by one. Example: sequence 4 and resetCount 1 become 5 and 2.
     */
    public void resetState(){
        if(!this.closed){
            UpdateStateMachine machine = (UpdateStateMachine) ((StateController) ((UpdatesProcedure) this.third).controller).machine;
            machine.currentState = UpdateStatus.Idle;
            UpdateStateContext stateContext = machine.stateContext;
            machine.stateContext = new UpdateStateContext(false, false, false, false, false, false, stateContext.sequence + 1, null, null, null, null, null, 0.0d, null, stateContext.resetCount + 1, null, null);
            machine.logger.info("Updates state change: reset, context = " + machine.stateContext.toMap(), LogTag.None, null, null);
            machine.notifyChange();
        }else{
            IllegalStates.raise("Cannot reset state after procedure completion");
        }
    }

    /**
     * Forwards endTracks; if track was ever asked for a track type other than 3, sets
     * storedStringMap on every cached transcoding sink.
     */
    @Override
    public void endTracks(){
        SparseArray sparseArray = (SparseArray) this.third;
        ((TrackOutputSink) this.first).endTracks();
        if(this.closed){
            for(int i = 0; i < sparseArray.size(); i++){
                ((TranscodingSampleSink) sparseArray.valueAt(i)).storedStringMap = true;
            }
        }
    }

    /**
     * Puts the pair into the map and returns false when setEntry refuses it; otherwise marks the
     * map changed and makes sure one flush task is queued.
     */
    public boolean storeIfAbsent(String key, String value){
        synchronized(this){
            if(!((KeyValueMap) ((AtomicMarkableReference) this.first).getReference()).setEntry(key, value)){
                return false;
            }
            AtomicMarkableReference reference = (AtomicMarkableReference) this.first;
            // The mark records unsaved changes and is set inside the same synchronized block as
            // the map write.
            reference.set((KeyValueMap) reference.getReference(), true);
        }
        IndexedRunnable task = new IndexedRunnable(13, this);

        // Only the caller that installs its task into the empty pending slot submits it to the
        // serial executor; if a task is already pending it returns true without queuing another.
        // The loop retries only when compareAndSet fails but the slot then reads empty.
        while(!((AtomicReference) this.second).compareAndSet(null, task)){
            if(((AtomicReference) this.second).get() != null){
                return true;
            }
        }
        ((SerialExecutor) ((BackgroundWorker) ((MetadataStore) this.third).owner).executor).submit(task);
        return true;
    }

    /**
     * Posts an ActionRunnable for this instance to the queue in third only while closed is set,
     * and clears the flag right after, so repeated calls do nothing until it is set again.
     */
    public void unregisterListener(){
        if(this.closed){
            ((CallbackQueue) this.third).post(new ActionRunnable(5, this));
            this.closed = false;
        }
    }

    /**
     * Writes the builder's text in the platform default charset, replacing any existing file;
     * try-with-resources closes the writer even on failure.
     */
    public void writeToFile(File file) throws IOException{
        try(FileWriter fileWriter = new FileWriter(file)){
            fileWriter.write(((StringBuilder) this.second).toString());
        }
    }

    /**
     * Type 3 tracks get one TranscodingSampleSink per id, created on first request and reused
     * after. Any other type passes straight through and sets closed, which endTracks reads.
     */
    @Override
    public SampleSink track(int i, int trackType){
        SparseArray sparseArray = (SparseArray) this.third;
        TrackOutputSink output = (TrackOutputSink) this.first;
        if(trackType == 3){
            TranscodingSampleSink existing = (TranscodingSampleSink) sparseArray.get(i);
            if(existing != null){
                return existing;
            }
            TranscodingSampleSink created = new TranscodingSampleSink(output.track(i, trackType), (TextParserFactory) this.second);
            sparseArray.put(i, created);
            return created;
        }
        this.closed = true;
        return output.track(i, trackType);
    }

    /**
     * apply saves the preference in the background, while second is updated at once so the cached
     * value matches.
     */
    public void writeStoredString(String value){
        SharedPreferences.Editor edit = ((PreferenceStore) this.third).preferences().edit();
        edit.putString((String) this.first, value);
        edit.apply();
        this.second = value;
    }

    /**
     * Loads the preference on the first call only and then serves the cached value; an absent key
     * yields null, which stays cached.
     */
    public String readStoredString(){
        if(!this.closed){
            this.closed = true;
            PreferenceStore store = (PreferenceStore) this.third;
            this.second = store.preferences().getString((String) this.first, null);
        }
        return (String) this.second;
    }

    /**
     * Rewrites each existing file named in the job's list inside job.directory, always with CSS
     * handling. The original text is saved to a .ridibackup file first; a file whose backup exists
     * is skipped, and a file is overwritten only when getModifiedContent changed it.
     */
    public static void applyModifiersToFiles(ModifierJob job) {
        // IOExceptions propagate unchecked
        try {
            Iterator it = ((ArrayList) job.fileNames).iterator();
            while (it.hasNext()) {
                File file = new File((String) job.directory, (String) it.next());
                if (file.exists()) {
                    ModifierType type = ModifierType.CSS_MODIFIER;
                    StringBuilder sb = new StringBuilder();
                    try (FileReader fileReader = new FileReader(file);
                         BufferedReader bufferedReader = new BufferedReader(fileReader)) {
                        while (true) {
                            // readLine strips line endings, so lines are rejoined with \n; CRLF
                            // files come back with LF and always end with a newline.
                            String readLine = bufferedReader.readLine();
                            if (readLine == null) {
                                break;
                            }
                            sb.append(readLine);
                            sb.append('\n');
                        }
                    }
                    VariantHolder variantHolder = new VariantHolder(sb.toString(), type);
                    // third holds the file so the error path can find the backup to delete.
                    variantHolder.third = file;
                    File backup = new File(file.getPath() + ".ridibackup");
                    // An existing backup means the file was already processed
                    if (backup.exists()) {
                        // Setting closed skips the rewrite below.
                        variantHolder.closed = true;
                    } else {
                        variantHolder.writeToFile(backup);
                    }
                    if (!variantHolder.closed) {
                        variantHolder.getModifiedContent();
                        if (variantHolder.closed) {
                            try {
                                variantHolder.writeToFile(file);
                            } catch (IOException exception) {
                                // When the rewritten file cannot be written, the backup is deleted
                                // so a later run treats the file as unprocessed, and the exception
                                // is rethrown.
                                new File(((File) variantHolder.third).getPath() + ".ridibackup").delete();
                                throw exception;
                            }
                        }
                    }
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow rethrows the original Throwable, checked ones included, without
            // wrapping; the throw keyword here is never reached.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The cast targets a type parameter that is erased at run time, so a checked exception leaves
     * without being declared or wrapped.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
