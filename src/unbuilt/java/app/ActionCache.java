/*
 * Holds actions keyed by id in a ConcurrentHashMap until the cache is closed. storeTriggerEvent
 * rebuilds a supported banner payload, wraps it in a BannersEvent and passes it to storeAction. An
 * unsupported payload yields null and is dropped. storeAction refuses writes once the cache is
 * closed and undoes a write that overlapped with closing.
 */
package app;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.ActionStorage;
import app.BannersPayload;
import unnamed.InAppMessagePayload;
import unnamed.NoContentPayload;
import unnamed.PayloadContent;
import unnamed.PlatformPayload;

public final class ActionCache {

	public ActionCache(TriggerData dataSource) {
		dataSource.getClass();
		this.dataSource = dataSource;
		this.actionsByKey = new ConcurrentHashMap();
		this.closed = new AtomicBoolean(false);
	}

	public final void storeTriggerEvent(String keyId, BannersPayload payload) {
		keyId.getClass();
		BaseEvent baseEvent = null;
		BannersPayload wrappedPayload = null;
		// Each of the three payload types is recreated from its own content, plus the platform for
		// PlatformPayload, with 2 as the last argument. Any other subtype, or null, leaves
		// wrappedPayload null.
		if (payload instanceof NoContentPayload) {
			NoContentPayload noContentPayload = (NoContentPayload) payload;
			PayloadContent content = noContentPayload.content;
			wrappedPayload = new NoContentPayload(content, 2);
		} else if (payload instanceof PlatformPayload) {
			PlatformPayload platformPayload = (PlatformPayload) payload;
			PayloadContent content = platformPayload.content;
			String platform = platformPayload.platform;
			wrappedPayload = new PlatformPayload(content, platform, 2);
		} else if (payload instanceof InAppMessagePayload) {
			InAppMessagePayload inAppMessagePayload = (InAppMessagePayload) payload;
			PayloadContent content = inAppMessagePayload.content;
			wrappedPayload = new InAppMessagePayload(content, 2);
		}

		if (wrappedPayload != null) {
			BannersEvent event = new BannersEvent(wrappedPayload);
			baseEvent = event;
		}

		storeAction(keyId, baseEvent);
	}

	public final void storeAction(String keyId, BaseEvent action) {
		// A null action is ignored rather than stored; ConcurrentHashMap would throw on a null
		// value.
		if (action == null || this.closed.get()) {
			return;
		}

		// An entry stays in the map only if closed was still false after this put completed.
		this.actionsByKey.put(keyId, action);
		// Undo the insert if the cache was closed in the meantime.
		if (this.closed.get()) {
			this.actionsByKey.remove(keyId);
		}
	}

	/**
	 * Once true, this flag makes storeAction drop every new action; nothing in this class ever
	 * sets it.
	 */
	public final AtomicBoolean closed;
	public final ConcurrentHashMap actionsByKey;
	public ActionStorage storage;

	public final TriggerData dataSource;
}
