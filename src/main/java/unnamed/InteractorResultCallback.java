/*
 * Routes one success or failure result to a React Native callback. The kind chosen at construction
 * decides which FetchInteractor or PlacementInteractor static handler receives the callback and
 * the cast input. Even kinds carry success values (String, Unit or AirbridgeTrackingLink), while
 * odd kinds and the default carry a Throwable.
 */
package unnamed;

import co.ab180.airbridge.common.AirbridgeTrackingLink;
import co.ab180.airbridge.common.OnFailure;
import co.ab180.airbridge.common.OnSuccess;
import co.ab180.airbridge.reactnative.module.FetchInteractor;
import co.ab180.airbridge.reactnative.module.PlacementInteractor;

import com.facebook.react.bridge.Callback;

import kotlin.Unit;

public final class InteractorResultCallback implements OnSuccess, OnFailure {
	public final int kind;
	public final Callback callback;

	public InteractorResultCallback(int i, Callback callback) {
		this.kind = i;
		this.callback = callback;
	}

	@Override
	public final void invoke(Throwable error) {
		invoke((Object) error);
	}

	@Override
	public final void invoke(Object input) {
		// The input's type must match the kind, or the cast throws ClassCastException. Any kind
		// above 8 goes to the default failure handler.
		switch (this.kind) {
			case 0:
				FetchInteractor.a(this.callback, (String) input);
				return;
			case 1:
				FetchInteractor.b(this.callback, (Throwable)input);
				return;
			case 2:
				FetchInteractor.d(this.callback, (String) input);
				return;
			case 3:
				FetchInteractor.c(this.callback, (Throwable)input);
				return;
			case 4:
				PlacementInteractor.a(this.callback, (Unit) input);
				return;
			case 5:
				PlacementInteractor.c(this.callback, (Throwable)input);
				return;
			case 6:
				PlacementInteractor.e(this.callback, (AirbridgeTrackingLink) input);
				return;
			case 7:
				PlacementInteractor.f(this.callback, (Throwable)input);
				return;
			case 8:
				PlacementInteractor.b(this.callback, (Unit) input);
				return;
			default:
				PlacementInteractor.d(this.callback, (Throwable)input);
		}
	}
}
