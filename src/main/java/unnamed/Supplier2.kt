package unnamed

/** An action with no argument and no result (a pending login action, a copy-finished callback). */
typealias Supplier2 = () -> Unit
