/*
 * Hands lists of files to FileClearWorkManager.FileClearWorker through a work scheduler.
 * clearFilesInBatches cuts the list into batches and calls enqueueFileClear for each batch.
 * enqueueFileClear puts the batch's absolute paths into the request's input data under the key
 * "file" and enqueues the request. A batch rejected with an IllegalStateException mentioning "Data
 * cannot occupy" is halved, and each half is retried; other failures propagate unchecked.
 * enqueueFileClear needs a context in appContextRef.
 */
package unnamed;

import android.content.Context;

import com.jalvinor.reader.core.worker.FileClearWorkManager;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.RandomAccess;

import kotlin.Pair;
import kotlin.Unit;

public abstract class FileCleaner {
    public static WeakReference appContextRef = new WeakReference<>(null);

    public static void enqueueFileClear(List files) {
        Object context = appContextRef.get();
        // getClass serves as a null check: an empty or cleared reference throws
        // NullPointerException here, before the cast.
        context.getClass();
        WorkScheduler workManager = WorkScheduler.getInstance(((Context) context).getApplicationContext());
        ClearWorkRequestBuilder request = new ClearWorkRequestBuilder(FileClearWorkManager.FileClearWorker.class);
        ArrayList paths = new ArrayList<>(CollectionSizes.sizeOrDefault(files, 10));
        Iterator iterator = files.iterator();
        while (iterator.hasNext()) {
            paths.add(((File) iterator.next()).getAbsolutePath());
        }
        Pair[] pairs = new Pair[1];
        Object[] pathArray = paths.toArray(new String[0]);
        pairs[0] = new Pair<>("file", pathArray);
        InputDataBuilder dataBuilder = new InputDataBuilder();
        Pair pair = pairs[0];
        String key = (String) pair.getFirst();
        // The builder's put is called with the path array first and the key second.
        dataBuilder.put(pair.getSecond(), key);
        InputData inputData = new InputData(dataBuilder.values);
        InputData.validate(inputData);
        ((WorkSpecRecord) request.workSpec).input = inputData;
        workManager.enqueue(request.build());
    }

    public static void clearFilesInBatches(List files) {
        try {
            int batchSize = 100;
            ArrayList<List> batches;
            if (files instanceof RandomAccess) {
                int size = files.size();
                int fullBatches = size / batchSize;
                int partialBatch = size % batchSize == 0 ? 0 : 1;
                batches = new ArrayList<>(fullBatches + partialBatch);
                // Batches are built by index for RandomAccess lists. For example, 250 files give 2
                // full batches plus 1 partial, so batches of 100, 100 and 50. The start >= 0 test
                // ends the loop if start overflows.
                for (int start = 0; start >= 0 && start < size; start += batchSize) {
                    int count = size - start;
                    if (batchSize <= count) {
                        count = batchSize;
                    }
                    ArrayList batch = new ArrayList<>(count);
                    for (int i = 0; i < count; i++) {
                        batch.add(files.get(i + start));
                    }
                    batches.add(batch);
                }
            } else {
                batches = new ArrayList<>();
                Iterator iterator = files.iterator();
                iterator.getClass();
                Iterator chunks;
                // Other lists are chunked through an iterator; an empty list yields no batches, so
                // nothing is enqueued.
                if (!iterator.hasNext()) {
                    chunks = NoElementsIterator.INSTANCE;
                } else {
                    chunks = SequenceIterators.iteratorOf(new ChunkProducer(iterator, null, 1));
                }
                while (chunks.hasNext()) {
                    batches.add((List) chunks.next());
                }
            }
            // Batches are enqueued one at a time, so a failure that escapes leaves the earlier
            // batches already enqueued.
            for (List batch : batches) {
                Object result;
                try {
                    enqueueFileClear(batch);
                    result = Unit.INSTANCE;
                } catch (Throwable e) {
                    result = new ResultFailure(e);
                }
                Throwable exception = ResultUtils.exceptionOrNull(result);
                if (exception != null) {
                    if (exception instanceof IllegalStateException) {
                        String message = exception.getMessage();
                        // The work input was too large: retry the batch in two halves
                        if (message != null && StringChecks.hasText(message, "Data cannot occupy", false) && batch.size() > 1) {
                            // Each half goes through the batching again, so a half that is still
                            // too large is split again.
                            clearFilesInBatches(batch.subList(0, batch.size() / 2));
                            // Example: a 100-file batch that fails becomes two batches of 50, and
                            // a failing 50 becomes two of 25. The halves are subList views of the
                            // failed batch.
                            clearFilesInBatches(batch.subList(batch.size() / 2, batch.size()));
                            continue;
                        }
                    }
                    // Reached for any other failure, and for a single-file batch, which cannot be
                    // split further.
                    throw exception;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Rethrows the throwable unchanged, checked exceptions included; the unchecked cast to T means
     * no throws clause has to name them.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
