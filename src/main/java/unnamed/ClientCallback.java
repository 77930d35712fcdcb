package unnamed;

import com.braze.events.IValueCallback;

import kotlin.jvm.functions.Function1;

/** Hands the value the engagement SDK delivers to a block; kind 0 is the only kind. */
public final class ClientCallback implements IValueCallback {
    public final int kind;
    public final Function1 block;

    public ClientCallback(int kind, Function1 block) {
        this.kind = kind;
        this.block = block;
    }

    @Override
    public void onSuccess(Object value) {
        this.block.invoke(value);
    }
}
