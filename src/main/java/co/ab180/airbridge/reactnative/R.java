package co.ab180.airbridge.reactnative;

public final class R {
    private R() {
        // Uninstantiable
    }
}
