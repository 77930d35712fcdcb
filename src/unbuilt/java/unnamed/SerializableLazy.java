/*
 * A lazy value whose first getValue call runs the initializer, caches the result and drops the
 * initializer. Serializing writes an InitializedLazy holding the computed value in its place,
 * which forces initialization first. readObject refuses direct deserialization.
 */
package unnamed;

import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.io.Serializable;

import kotlin.Lazy;

public final class SerializableLazy implements Lazy, Serializable {
   public Supplier2 initializer;
   public Object value = LazySentinel.UNINITIALIZED;

   private final void readObject(ObjectInputStream stream) throws InvalidObjectException {
      throw new InvalidObjectException("Deserialization is supported via proxy only");
   }

   private final Object writeReplace() {
      return new InitializedLazy(getValue());
   }

   @Override
   public final Object getValue() {
      if (this.value == LazySentinel.UNINITIALIZED) {
         final Supplier2 initializer = this.initializer;
         // A null check; after the first call the initializer is null, but the sentinel test keeps
         // this branch from running again.
         initializer.getClass();
         this.value = initializer.invoke();
         this.initializer = null;
      }

      return this.value;
   }

   @Override
   public final boolean isInitialized() {
      return this.value != LazySentinel.UNINITIALIZED;
   }

   @Override
   public final String toString() {
      return this.isInitialized() ? String.valueOf(this.getValue()) : "Lazy value not initialized yet.";
   }
}
