/*
 * Seals a session from a broadcast receiver's pending result inside a coroutine, holding the
 * sealer's lock throughout. invokeSuspend locks, then calls sealSession. If sealing throws, the
 * exception is published as a Throwable event, and if publishing also throws, that error is
 * logged. The lock is released in finally, and only after that is pendingResult.finish called to
 * end the asynchronous broadcast.
 */
package app;

import android.content.BroadcastReceiver;

import java.util.concurrent.locks.ReentrantLock;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.ErrorCategory;
import unnamed.SdkLogger;
import unnamed.jv8;
import unnamed.m01;
import unnamed.oq6;
import unnamed.qy0;
import unnamed.rw7;

public final class SealSessionCleanup extends oq6 implements Function2 {

	public SealSessionCleanup(SessionSealer sealSession, BroadcastReceiver.PendingResult pendingResult, qy0 completion) {
		super(2, completion);
		this.sealSession = sealSession;
		this.pendingResult = pendingResult;
	}

	@Override
	public final qy0 create(Object obj, qy0 completion) {
		SealSessionCleanup cleanup = new SealSessionCleanup(sealSession, pendingResult, completion);
		cleanup.scope = obj;
		return cleanup;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		return ((SealSessionCleanup) create((m01) obj, (qy0) obj2)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		m01 sealSession = (m01) this.scope;
		jv8.M(obj);
		SessionSealer sealSession2 = this.sealSession;
		ReentrantLock lock = sealSession2.lock;
		// Taking the sealer's own lock stops this seal from overlapping with any other code that
		// holds the same lock.
		lock.lock();
		Unit unit;
		try {
			try {
				sealSession2.sealSession();
			} catch (Exception exception) {
				try {
					sealSession2.eventPublisher.publish(Throwable.class, exception);
				} catch (Exception e) {
					SdkLogger.log(
						sealSession,
						ErrorCategory.E,
						e,
						false,
						new rw7(26), 4);
				}
			}
			unit = Unit.INSTANCE;
		} finally {
			lock.unlock();
		}
		// Android expects finish once per asynchronous broadcast result; without it, the broadcast
		// stays open until the system times it out.
		this.pendingResult.finish();
		return unit;
	}

	public static final String failureLogMessage() {
		return "Failed to log throwable during seal session.";
	}

	public final SessionSealer sealSession;
	public final BroadcastReceiver.PendingResult pendingResult;
	public Object scope;
}
