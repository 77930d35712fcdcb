/*
 * A one-shot suspend block that logs the trigger time and then asks a TriggerPublisher to perform
 * the session's action for its event after a delay. create copies the captured session manager,
 * publisher, store, delay and trigger time into a fresh instance tied to a new continuation.
 * invoke runs that new instance's invokeSuspend at once. The block returns Unit as soon as
 * performAction returns.
 */
package app;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import unnamed.SdkLogger;
import unnamed.du7;
import unnamed.go6;
import unnamed.jv8;
import unnamed.oq6;
import unnamed.qy0;

public final class DelayedTriggerAction extends oq6 implements Function1 {

	public DelayedTriggerAction(
		SessionManager sessionManager,
		TriggerPublisher triggerPublisher,
		TriggerStore triggerStore,
		long delayMillis,
		long triggerTime,
		qy0 completion) {
		super(1, completion);
		this.sessionManager = sessionManager;
		this.triggerPublisher = triggerPublisher;
		this.triggerStore = triggerStore;
		this.delayMillis = delayMillis;
		this.triggerTime = triggerTime;
	}

	@Override
	public final qy0 create(qy0 completion) {
		return new DelayedTriggerAction(sessionManager, triggerPublisher, triggerStore, delayMillis, triggerTime, completion);
	}

	@Override
	public final Object invoke(Object obj) {
		// Every call works on a new instance, so the captured fields are shared across calls but
		// the continuation state is not.
		return ((DelayedTriggerAction) create((qy0) obj)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		jv8.M(obj);
		SessionManager sessionManager = this.sessionManager;
		long triggerTime = this.triggerTime;
		SdkLogger.log(
			sessionManager, null, null,
			false,
			new du7(triggerTime, 3),
			7);

		TriggerPublisher triggerPublisher = this.triggerPublisher;
		SessionManager session = this.sessionManager;
		// The action and event are read from the session manager when the block runs, not when it
		// was created, so any change made to them in between is what gets performed.
		triggerPublisher.performAction(session.action, session.event, triggerStore, delayMillis);
		return Unit.INSTANCE;
	}

	public static final String delayLogMessage(long delayMillis) {
		return go6.j(delayMillis, "Performing triggered action after a delay of ", " ms.");
	}

	public final SessionManager sessionManager;
	public final TriggerPublisher triggerPublisher;
	public final TriggerStore triggerStore;
	public final long delayMillis;
	public final long triggerTime;
}
