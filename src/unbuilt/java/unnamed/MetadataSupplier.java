/*
 * Lazy supplier for a ModuleOwner whose result depends on type. Type 0 yields a sealed empty list
 * after null-checking the resolver and package name. Type 1 yields a new list built from
 * Lists.repeat(NoAnnotations.INSTANCE, 10). Any other value builds a map between class ids from
 * the owner's annotations.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class MetadataSupplier implements Supplier2 {
    public final int type;
    public final ModuleOwner this$0;

    public MetadataSupplier(ModuleOwner moduleOwner, int i) {
        this.type = i;
        this.this$0 = moduleOwner;
    }

    @Override // unnamed.Supplier2
    public final Object invoke() {
        switch (this.type) {
            case 0:
                NameResolver nameResolver = ((ModuleContext) this.this$0.holder.context).resolver;
                String packageName = this.this$0.packageRef.fqName.value;
                // These getClass calls only force a NullPointerException when either value is
                // null; neither value is otherwise used.
                nameResolver.getClass();
                packageName.getClass();
                return ListBuilders.seal(new ArrayList());
            case 1:
                this.this$0.typeTable.getClass();
                return new ArrayList(Lists.repeat(NoAnnotations.INSTANCE, 10));
            default:
                HashMap map = new HashMap();
                for (Map.Entry entry : (Set<Map.Entry>) ((Map) CompatUtils.invokeFunction(this.this$0.annotations, ModuleOwner.PROPERTY_DELEGATES[0])).entrySet()) {
                    String key = (String) entry.getKey();
                    AnnotationEntry annotationEntry = (AnnotationEntry) entry.getValue();
                    ClassId classId = ClassId.fromString(key);
                    ClassInfo classInfo = annotationEntry.info;
                    HeaderKind headerKind = (HeaderKind) classInfo.kind;
                    int ordinal = headerKind.ordinal();
                    // Ordinal 2 maps a class id to itself. Ordinal 5 maps it to the class id
                    // parsed from its data string, but only when the kind is MULTIFILE_CLASS_PART
                    // and the string is non-null. Any other kind adds no entry.
                    if (ordinal != 2) {
                        if (ordinal == 5) {
                            String str = (String) classInfo.data;
                            if (headerKind != HeaderKind.MULTIFILE_CLASS_PART) {
                                str = null;
                            }
                            if (str != null) {
                                map.put(classId, ClassId.fromString(str));
                            }
                        }
                    } else {
                        map.put(classId, classId);
                    }
                }
                return map;
        }
    }
}
