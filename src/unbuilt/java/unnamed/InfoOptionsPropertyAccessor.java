/*
 * Describes the InfoOptions record through a static ClassDescriptor that lists one public
 * property, "md5", with the Field annotation and the default converter. This accessor reads and
 * writes that property by index: index 0 is md5, and any other index goes to
 * ProviderAdapter2.throwIndexOutOfBounds.
 */
package unnamed;

import expo.modules.filesystem.InfoOptions;
import expo.modules.kotlin.records.Field;

public final class InfoOptionsPropertyAccessor implements PropertyAccessor {
   public static final ClassDescriptor definition;

   static {
      InfoOptionsPropertyAccessor accessor = new InfoOptionsPropertyAccessor();
      PropertyDescriptor[] properties = new PropertyDescriptor[1];
      ArgumentSpec[] typeArguments = {new ArgumentSpec(18, RecordType.class)};
      ArgumentSpec[] fieldAnnotations = {new ArgumentSpec(18, Field.class)};
      PropertyConverter converter = Converters.defaultConverter;
      Visibility visibility = Visibility.PUBLIC;
      properties[0] = new PropertyDescriptor("md5", visibility, fieldAnnotations, converter, 0, accessor);
      SyncEventProvider[] syncEvents = {new SyncEventProvider(21), new SyncEventProvider(21), new SyncEventProvider(21), new SyncEventProvider(21), new SyncEventProvider(21)};
      definition = new ClassDescriptor(InfoOptions.class, typeArguments, properties, syncEvents);
   }

   @Override
   public final Object __pika$PropertyGet(Object host, int index) {
      if (index == 0) {
         return ((InfoOptions) host).getMd5();
      }
      ProviderAdapter2.throwIndexOutOfBounds(String.valueOf(index));
      return null;
   }

   @Override
   public final void __pika$PropertySet(Object host, int index, Object value) {
      if (index == 0) {
         ((InfoOptions) host).md5 = (Boolean) value;
         return;
      }
      ProviderAdapter2.throwIndexOutOfBounds(String.valueOf(index));
   }
}
