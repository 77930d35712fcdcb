/*
 * Shares three untyped fields across four constructors, each of which tags the instance with a
 * kind: 0 keeps two HashMaps and a StoreOwner, 1 a session source, scope and listener, 2 a context
 * and two PagerViews, and 3 a Database, an in-use flag and a LazyHolder. Each method casts the
 * fields to the types of one kind, so it must only be called on instances built that way: putValue
 * needs kind 0, emitPanEvent and emitTapEvent need kind 2, and getSession and release need kind 3.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Pair;

public abstract class GestureHandler {

	public final int kind;

	public final Object first;

	public final Object second;

	public final Object third;

	/**
	 * Kind 3: second marks whether the shared statement is handed out, and third wraps a
	 * DeferredCall bound to this instance, read by getSession and release.
	 */
	public GestureHandler(Database database) {
		this.kind = 3;
		// getClass() acts as a null check here and throws NullPointerException for a null
		// database.
		database.getClass();
		this.first = database;
		this.second = new AtomicBoolean(false);
		DeferredCall deferredCall = new DeferredCall(3, this);
		this.third = new LazyHolder(deferredCall);
	}

	public abstract String getSessionKey();

	public SqlStatement getSession() {
		Database database = (Database) this.first;
		database.checkAccess();
		// The first caller to flip the flag from false to true gets the shared statement; while it
		// is held, later callers get a newly compiled statement from getSessionKey instead.
		if (((AtomicBoolean) this.second).compareAndSet(false, true)) {
			return (SqlStatement) ((LazyHolder) this.third).getValue();
		}
		String sessionKey = getSessionKey();
		database.getClass();
		database.checkAccess();
		database.checkTransaction();
		return database.getOpenHelper().getWritableDatabase().compileStatement(sessionKey);
	}

	public abstract Session createSession();

	public void emitPanEvent(MotionEvent motionEvent, MotionEvent motionEvent2, String status) {
		ReaderLayout scrollLayout;
		ReaderLayout pageLayout;
		PagerView pagerView = (PagerView) this.third;
		// Returns without emitting when the second event is null; delta is the second event minus
		// the first, divided by density, e.g. x 300 to 340 at density 2 gives 20.
		if (motionEvent2 == null) {
			return;
		}
		// Both mode flags fall back to false when the controller has no layout.
		FieldManager.emitToJS(
				pagerView.reactContext,
				pagerView.getId(),
				"onPan",
				ReactMaps.writableMapOf(
						new Pair<>("delta", ReactMaps.writableMapOf(
								new Pair<>("x", Float.valueOf((motionEvent2.getX() - motionEvent.getX()) / DisplayDensity.getDensity())),
								new Pair<>("y", Float.valueOf((motionEvent2.getY() - motionEvent.getY()) / DisplayDensity.getDensity()))
						)),
						new Pair<>("state", status),
						new Pair<>("canvasSize", ReactMaps.writableMapOf(
								new Pair<>("width", PixelUnits.toDp(pagerView.getWidth())),
								new Pair<>("height", PixelUnits.toDp(pagerView.getHeight()))
						)),
						new Pair<>("isScrollMode", Boolean.valueOf((scrollLayout = pagerView.getController().layout) == null ? false : scrollLayout.isScrollMode())),
						new Pair<>("isDoublePageMode", Boolean.valueOf((pageLayout = pagerView.getController().layout) == null ? false : pageLayout.isDoublePageMode()))
				)
		);
	}

	public void emitTapEvent(MotionEvent motionEvent) {
		ReaderLayout scrollLayout;
		ReaderLayout pageLayout;
		if (motionEvent == null) {
			return;
		}
		PagerView pagerView = (PagerView) this.third;
		FieldManager.emitToJS(
				pagerView.reactContext,
				pagerView.getId(),
				"onTap",
				ReactMaps.writableMapOf(
						new Pair<>("point", ReactMaps.writableMapOf(
										new Pair<>("x", Float.valueOf(motionEvent.getX() / DisplayDensity.getDensity())),
										new Pair<>("y", Float.valueOf(motionEvent.getY() / DisplayDensity.getDensity()))
								)
						),
						new Pair<>("canvasSize", ReactMaps.writableMapOf(new Pair<>("width", PixelUnits.toDp(pagerView.getWidth())), new Pair<>("height", PixelUnits.toDp(pagerView.getHeight())))),
						new Pair<>("isScrollMode", Boolean.valueOf((scrollLayout = pagerView.getController().layout) == null ? false : scrollLayout.isScrollMode())),
						new Pair<>("isDoublePageMode", Boolean.valueOf((pageLayout = pagerView.getController().layout) == null ? false : pageLayout.isDoublePageMode()))
				)
		);
	}

	public void putValue(String str, String str2) {
		((HashMap) this.first).put(str, str2);
	}

	public void release(SqlStatement session) {
		session.getClass();
		// Only the shared statement clears the in-use flag; separately compiled statements leave
		// it set, so getSession keeps compiling new ones until the shared one is released.
		if (session != ((LazyHolder) this.third).getValue()) {
			return;
		}
		((AtomicBoolean) this.second).set(false);
	}

	@Override
	public String toString() {
		// Kind 1 appends the result of createSession to the simple class name; every other kind
		// uses Object.toString.
		switch (kind) {
			case 1:
				return getClass().getSimpleName() + ": " + createSession();
			default:
				return super.toString();
		}
	}

	public GestureHandler(SessionSource sessionSource, SessionScope sessionScope, SessionListener sessionListener) {
		this.kind = 1;
		this.first = sessionSource;
		this.second = sessionScope;
		this.third = sessionListener;
	}

	public GestureHandler(StoreOwner storeOwner) {
		this.kind = 0;
		this.first = new HashMap();
		this.second = new HashMap();
		this.third = storeOwner;
	}

	public GestureHandler(PagerView pagerView, Context context, PagerView pagerView2) {
		this.kind = 2;
		// getClass() rejects a null context; the first PagerView argument becomes third, which
		// both emit methods read.
		context.getClass();
		this.third = pagerView;
		this.first = context;
		this.second = pagerView2;
	}
}
