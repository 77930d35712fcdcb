/*
 * Traversal handler with three behaviours chosen by mode; each one keeps its result in the state
 * object so getValue can read it after the traversal. Mode 0 records in a one-element boolean
 * array whether the predicate has held for any visited item. Mode 1 keeps the first MemberEntry
 * given to setValue that the predicate accepts. Any other mode sorts a visited TypeDeclaration's
 * member signature into a MemberStatus. In every mode, matches returns true until a result is
 * found and false from then on.
 */
package unnamed;

import java.io.Serializable;

import kotlin.jvm.functions.Function1;

public final class FilteredValueSource extends TraversalHandler {
    /**
     * 0 and 1 have their own branches; any other value classifies signatures.
     */
    public final int mode;
    /**
     * A Function1 in modes 0 and 1, and a member-name String in the classification mode.
     */
    public final Object predicate;
    /**
     * A boolean[] in mode 0 and an ObjectHolder otherwise; it is the same object passed in, so
     * results written into it are visible to anyone holding it.
     */
    public final Serializable state;

    /**
     * Shortcut for mode 1 that takes the holder and the predicate in the opposite order.
     */
    public FilteredValueSource(ObjectHolder holder, Function1 function1) {
        super(6);
        this.mode = 1;
        this.state = holder;
        this.predicate = function1;
    }

    public FilteredValueSource(Object obj, Serializable serializable, int i) {
        super(6);
        this.mode = i;
        this.predicate = obj;
        this.state = serializable;
    }

    @Override // unnamed.TraversalHandler
    public final Object getValue() {
        int i = this.mode;
        Serializable serializable = this.state;
        switch (i) {
            case 0:
                // Reads the sticky flag set by matches; the array needs at least one element.
                return Boolean.valueOf(((boolean[]) serializable)[0]);
            case 1:
                return (MemberEntry) ((ObjectHolder) serializable).value;
            default:
                MemberStatus status = (MemberStatus) ((ObjectHolder) serializable).value;
                // A signature that fits no list reads as NOT_CONSIDERED rather than null.
                return status == null ? MemberStatus.NOT_CONSIDERED : status;
        }
    }

    @Override // unnamed.TraversalHandler
    public void setValue(Object obj) {
        switch (this.mode) {
            case 1:
                MemberEntry member = (MemberEntry) obj;
                ObjectHolder holder = (ObjectHolder) this.state;
                // Only the first accepted member is stored; once holder.value is set, the &&
                // short-circuits, so later members are not even passed to the predicate.
                if (holder.value == null && ((Boolean) ((Function1) this.predicate).invoke(member)).booleanValue()) {
                    holder.value = member;
                    return;
                }
                return;
            // setValue does nothing in mode 0 or in the classification mode.
            default:
                return;
        }
    }

    @Override // unnamed.TraversalHandler
    public final boolean matches(Object obj) {
        int i = this.mode;
        Object argument = this.predicate;
        Serializable serializable = this.state;
        switch (i) {
            case 0:
                boolean[] flags = (boolean[]) serializable;
                // The flag is set when the predicate holds and is never cleared, so matches
                // returns false for the matching item and for every item after it.
                if (((Boolean) ((Function1) argument).invoke(obj)).booleanValue()) {
                    flags[0] = true;
                }
                if (!flags[0]) {
                    return true;
                }
                return false;
            case 1:
                if (((ObjectHolder) serializable).value == null) {
                    return true;
                }
                return false;
            default:
                TypeDeclaration declaration = (TypeDeclaration) obj;
                ObjectHolder holder = (ObjectHolder) serializable;
                String str = (String) argument;
                ClassIdentifier classId = ClassIdMapper.mapFqName(FqNames.of(declaration).value);
                // Uses the internal name from the ClassIdMapper mapping when one exists, or
                // otherwise computes it from the declaration, then appends '.' and the member
                // string; for example, internal name X with str m(I)V gives X.m(I)V.
                String signature = (classId != null ? InternalNames.internalNameOf(classId) : SignatureBuilder.computeInternalName(declaration, NameMappingMode.STANDARD)) + "." + str;
                // The lists are tested in order, so a signature found in several lists gets the
                // first status: HIDDEN, then VISIBLE, then DEPRECATED_LIST_METHODS, then DROP. If
                // none matches, holder.value keeps whatever it held before.
                if (JdkMemberLists.HIDDEN_SIGNATURES.contains(signature)) {
                    holder.value = MemberStatus.HIDDEN;
                } else if (JdkMemberLists.VISIBLE_SIGNATURES.contains(signature)) {
                    holder.value = MemberStatus.VISIBLE;
                } else if (JdkMemberLists.DEPRECATED_LIST_SIGNATURES.contains(signature)) {
                    holder.value = MemberStatus.DEPRECATED_LIST_METHODS;
                } else if (JdkMemberLists.DROP_SIGNATURES.contains(signature)) {
                    holder.value = MemberStatus.DROP;
                }
                if (holder.value == null) {
                    return true;
                }
                return false;
        }
    }
}
