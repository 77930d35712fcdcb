/*
 * A queued task with three jobs chosen by kind: 0 hands merged peer settings to the connection
 * listener, 1 hands a new stream to the listener, and any other kind merges newly received
 * settings into the connection. The merge path stores the result, schedules a kind-0 task carrying
 * it on settingsQueue, writes the merged frame out, and then shifts each open stream's write
 * window by the change in initial window size. Every path returns -1.
 */
package unnamed;

import java.io.IOException;

public final class ReaderTask extends QueuedTask {
    /**
     * Picks the branch of runOnce(): 0 and 1 read owner as a MultiplexedConnection, while any
     * other value reads it as a ConnectionReader with a SettingsFrame argument.
     */
    public final int kind;
    public final Object owner;
    public final Object argument;

    public ReaderTask(Object owner, Object argument, String name, int kind) {
        super(name, true);
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final long runOnce() {
        // Java matches case 1 by value even though it comes after default, so only kinds other
        // than 0 and 1 take the merge path.
        switch (this.kind) {
            case 0: {
                MultiplexedConnection owner = (MultiplexedConnection) this.owner;
                owner.listener.onSettings(owner, (SettingsFrame) ((PairPayload) argument).value);
                break;
            }
            default: {
                ConnectionReader reader = (ConnectionReader) this.owner;
                SettingsFrame settings = (SettingsFrame) this.argument;
                PairPayload settingsHolder = new PairPayload(0);
                MultiplexedConnection connection = (MultiplexedConnection) reader.connection;

                long delta;
                ConnectionStream[] handlersCopy = null;
                synchronized (connection.writer) {
                    SettingsFrame mergedSettings;
                    synchronized (connection) {
                        SettingsFrame current = connection.peerSettings;
                        SettingsFrame merged = new SettingsFrame();

                        // current settings first, then the received ones override them
                        for (int i = 0; i < 10; ++i) {
                            // Only bits 0 through 9 of mask are copied; for example, if current
                            // has bit 4 set to 100 and the received frame sets bit 4 to 200, the
                            // second loop leaves 200 in merged.
                            if ((1 << i & current.mask) != 0) {
                                merged.set(i, current.values[i]);
                            }
                        }
                        for (int i = 0; i < 10; ++i) {
                            if ((1 << i & settings.mask) != 0) {
                                merged.set(i, settings.values[i]);
                            }
                        }
                        settingsHolder.value = merged;
                        // The change is computed in long; for example, an old initial window of
                        // 65535 and a merged one of 131070 give a delta of 65535 for every open
                        // stream.
                        delta = (long) merged.initialWindowSize() - current.initialWindowSize();
                        if (delta != 0L && !connection.streams.isEmpty()) {
                            // The streams are copied into an array under the lock so the window
                            // updates below run over a fixed snapshot after the locks are
                            // released.
                            handlersCopy = (ConnectionStream[]) connection.streams.values().toArray(new ConnectionStream[0]);
                        }

                        mergedSettings = (SettingsFrame) settingsHolder.value;
                        // The merged settings are stored before the kind-0 task is queued, so that
                        // task and later readers see the same frame.
                        connection.peerSettings = mergedSettings;
                        String taskName = connection.connectionName;
                        taskName = taskName + " onSettings";
                        ReaderTask task = new ReaderTask(connection, settingsHolder, taskName, 0);
                        TaskQueueRunner executor = connection.settingsQueue;
                        // The listener callback is queued with zero delay on settingsQueue instead
                        // of being called here while both locks are held.
                        executor.schedule(task, 0L);
                    }
                    try {
                        connection.writer.writeSettings(mergedSettings);
                    } catch (IOException exception) {
                        // A failed settings write closes the whole connection, passing along the
                        // IOException.
                        connection.close(2, 2, exception);
                    }
                }
                if (handlersCopy != null) {
                    ConnectionStream[] handlers = handlersCopy;
                    int toRead = handlers.length;

                    for (int i = 0; i < toRead; ++i) {
                        ConnectionStream handler = handlers[i];
                        // Each stream is locked on its own while its window is changed.
                        synchronized (handler) {
                            handler.writeWindow += delta;
                            // Waiting threads are woken only when the window grows; a negative
                            // delta shrinks the window without notifying.
                            if (delta > 0L) {
                                handler.notifyAll();
                            }
                        }
                    }
                }
                return -1L;
            }
            case 1:
                try {
                    if (false) {
                        throw new IOException();
                    } else {
                        MultiplexedConnection owner = (MultiplexedConnection) this.owner;
                        owner.listener.onStream((ConnectionStream) this.argument);
                    }
                } catch (IOException exception) {
                    // A listener failure is logged together with the connection's name, and then
                    // only that stream is closed; an IOException from the close itself is dropped.
                    String message = "Http2Connection.Listener failure for " + ((MultiplexedConnection) this.owner).connectionName;
                    PlatformLogger.log(4, message, exception);
                    try {
                        if (false) {
                            throw new IOException();
                        } else {
                            ConnectionStream stream = (ConnectionStream) this.argument;
                            stream.close(2, exception);
                        }
                    } catch (IOException ignored) {
                    }
                }
        }
        return -1L;
    }
}
