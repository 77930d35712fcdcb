/*
 * When a connection's TTL expires, this block logs the TTL, closes the client's current connection
 * and calls connect(false). create and invoke each build a fresh instance with the same client and
 * TTL, and invoke runs its instance right away. The close comes before the connect, so the old
 * connection is shut before the new attempt starts.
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

public final class TtlExpiryReconnect extends oq6 implements Function1 {

	public TtlExpiryReconnect(ConnectionManager client, long properties, qy0 completion) {
		super(1, completion);
		this.client = client;
		this.ttl = properties;
	}

	@Override
	public final qy0 create(qy0 completion) {
		return new TtlExpiryReconnect(client, ttl, completion);
	}

	@Override
	public final Object invoke(Object obj) {
		qy0 completion = (qy0) obj;
		TtlExpiryReconnect listener = new TtlExpiryReconnect(client, ttl, completion);
		return listener.invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		jv8.M(obj);
		ConnectionManager listener = this.client;
		long ttl = this.ttl;
		SdkLogger.log(
			listener, null, null,
			false,
			new du7(ttl, 4),
			7);
		this.client.connection.close();
		this.client.connect(false);
		return Unit.INSTANCE;
	}

	public static final String ttlExpiredMessage(long ttl) {
		return go6.j(ttl, "TTL of ", " expired, reconnecting");
	}

	public final ConnectionManager client;
	public final long ttl;
}
