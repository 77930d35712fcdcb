/*
 * Value object holding a global and a migration report level, plus a map of per-annotation levels
 * that the constructor always sets to EmptyMaps.EMPTY. isIgnored is true only when both levels are
 * IGNORE. equals, hashCode and toString all use all three fields.
 */
package unnamed;

import java.util.Map;

import kotlin.LazyKt;

public final class Jsr305Settings {
    public final ReportLevel globalLevel;
    public final boolean isIgnored;
    public final ReportLevel migrationLevel;
    public final Map userDefinedLevels;

    public Jsr305Settings(ReportLevel globalLevel, ReportLevel migrationLevel) {
        this.globalLevel = globalLevel;
        this.migrationLevel = migrationLevel;
        this.userDefinedLevels = EmptyMaps.EMPTY;
        // The lazily computed levels are created but not kept.
        FunctionWrapper initializer = new FunctionWrapper(18, this);
        LazyKt.lazy(initializer);
        ReportLevel ignore = ReportLevel.IGNORE;
        // IGNORE as the global level with any other migration level still leaves isIgnored false.
        this.isIgnored = globalLevel == ignore && migrationLevel == ignore;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Jsr305Settings)) {
            return false;
        }
        Jsr305Settings settings = (Jsr305Settings) other;
        // The two levels are compared with == and the map with equals.
        return this.globalLevel == settings.globalLevel && this.migrationLevel == settings.migrationLevel && this.userDefinedLevels.equals(settings.userDefinedLevels);
    }

    @Override
    public final int hashCode() {
        int hash = this.globalLevel.hashCode() * 31;
        ReportLevel migrationLevel = this.migrationLevel;
        // A null migrationLevel hashes as 0, but globalLevel is dereferenced directly, so it must
        // be non-null. The result is (global * 31 + migration) * 31 + map hash.
        int combined = (hash + (migrationLevel != null ? migrationLevel.hashCode() : 0)) * 31;
        return this.userDefinedLevels.hashCode() + combined;
    }

    @Override
    public final String toString() {
        return "Jsr305Settings(globalLevel=" + this.globalLevel + ", migrationLevel=" + this.migrationLevel + ", userDefinedLevelForSpecificAnnotation=" + this.userDefinedLevels + ')';
    }
}
