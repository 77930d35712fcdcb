/*
 * Value holder for a path and whether it is a directory, compared by both fields.
 */
package unnamed;

public final class PendingMove {
    public final String path;
    public final boolean isDirectory;

    public PendingMove(String path, boolean isDirectory) {
        this.path = path;
        this.isDirectory = isDirectory;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PendingMove)) return false;

        PendingMove move = (PendingMove) other;
        // Intrinsics.areEqual compares the paths null-safely, so two moves that both have a null
        // path count as equal.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.path, move.path)) return false;
        return this.isDirectory == move.isDirectory;
    }

    @Override
    public int hashCode() {
        // Calls path.hashCode() directly, so it needs a non-null path; the result is the path hash
        // times 31 plus the Boolean hash.
        int result = this.path.hashCode() * 31;
        return result + Boolean.hashCode(this.isDirectory);
    }

    @Override
    public String toString() {
        return "PendingMove(path=" + this.path + ", isDirectory=" + this.isDirectory + ")";
    }
}
