/*
 * A suspend block that logs the placement id and returns the banner that the banner manager holds
 * for that placement. create builds a fresh instance with the same provider and placement id and
 * records the coroutine scope; invoke runs that instance immediately. The provider's dependency
 * manager is cast to DependencyManager, so any other implementation fails with a
 * ClassCastException.
 */
package app;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.DependencyProvider;
import unnamed.SdkLogger;
import unnamed.jv8;
import unnamed.m01;
import unnamed.oq6;
import unnamed.qy0;
import unnamed.tv7;

public final class BannerFetchAction extends oq6 implements Function2 {

	public BannerFetchAction(DependencyProvider dataProvider, String placementId, qy0 completion) {
		super(2, completion);
		this.provider = dataProvider;
		this.placementId = placementId;
	}

	@Override
	public final qy0 create(Object obj, qy0 completion) {
		BannerFetchAction action = new BannerFetchAction(provider, placementId, completion);
		// The scope is kept so that invokeSuspend can use it as the source of the log entry.
		action.scope = obj;
		return action;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		return ((BannerFetchAction) create((m01) obj, (qy0) obj2)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		m01 dataProvider = (m01) this.scope;
		jv8.M(obj);
		String placementId = this.placementId;
		SdkLogger.log(
			dataProvider, null, null,
			false,
			new tv7(placementId, 14),
			7);
		// The dependency manager is looked up on every run, so the bannerManager current at that
		// moment is the one queried.
		return ((DependencyManager) this.provider.getDependencyManager()).bannerManager.getBanner(this.placementId);
	}

	public static final String bannerLogMessage(String placementId) {
		return h1.a("Getting Banner for ", placementId);
	}

	public final DependencyProvider provider;
	public final String placementId;
	public Object scope;
}
