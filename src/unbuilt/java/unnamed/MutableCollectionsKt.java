/*
 * Helpers that add elements to collections and remove elements matching a predicate. removeWhere
 * picks a strategy by list type. Random-access lists are compacted in place with get and set, then
 * trimmed from the end. Other lists go through removeMatching, which deletes through the iterator.
 */
package unnamed;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.RandomAccess;

import kotlin.jvm.functions.Function1;

public abstract class MutableCollectionsKt extends CollectionsBase {
   public static void addAllArray(AbstractList list, Object[] elements) {
      // Arrays.asList gives a fixed-size view over the array without copying, so addAll reads
      // straight from it.
      List<? extends Object> elementList = Arrays.asList(elements);
      list.addAll(elementList);
   }

   public static void addAllIterable(Collection collection, Iterable elements) {
      if (elements instanceof Collection) {
         collection.addAll((Collection)elements);
      } else {
         Iterator iterator = elements.iterator();

         while(iterator.hasNext()) {
            collection.add(iterator.next());
         }
      }

   }

   public static final boolean removeMatching(Collection collection, Function1 predicate, boolean matchValue) {
      Iterator iterator = collection.iterator();
      boolean removed = false;

      while(iterator.hasNext()) {
         // Removes every element whose predicate result equals matchValue, and returns true if at
         // least one was removed; an empty collection returns false.
         if ((Boolean)predicate.invoke(iterator.next()) == matchValue) {
            iterator.remove();
            removed = true;
         }
      }

      return removed;
   }

   public static void removeWhere(List list, Function1 predicate) {
      boolean randomAccess = list instanceof RandomAccess;
      int readIndex = 0;
      int newSize = 0;
      if (!randomAccess) {
         // A list marked read-only but not mutable-iterable is rejected through the cast-error
         // reporter before any removal is tried.
         if (list instanceof ReadOnlyMarker && !(list instanceof MutableIterableMarker)) {
            KotlinChecks.throwCastError(list, "kotlin.collections.MutableIterable");
            throw null;
         }

         removeMatching(list, predicate, true);
         return;
      }

      // Compact kept elements to the front, then trim the tail
      int lastIndex = list.size() - 1;
      // Example with [1, 2, 3, 4] and an is-even predicate: 1 stays at index 0 and 3 moves to
      // index 1, so newSize is 2. The loop below then removes indices 3 and 2, leaving [1, 3]. An
      // empty list skips both loops.
      if (lastIndex >= 0) {
         int writeIndex = 0;

         while(true) {
            Object element = list.get(readIndex);
            if (!(Boolean)predicate.invoke(element)) {
               if (writeIndex != readIndex) {
                  list.set(writeIndex, element);
               }
               writeIndex++;
            }

            if (readIndex == lastIndex) {
               newSize = writeIndex;
               break;
            }

            ++readIndex;
         }
      }

      if (newSize < list.size()) {
         // Removal runs from the last index down to newSize, so no surviving element has to shift.
         int removeIndex = list.size() - 1;
         if (newSize <= removeIndex) {
            while(true) {
               list.remove(removeIndex);
               if (removeIndex == newSize) {
                  break;
               }

               --removeIndex;
            }
         }
      }

   }

   public static void removeLast(ArrayList list) {
      if (!list.isEmpty()) {
         list.remove(list.size() - 1);
      } else {
         CastErrorReporter.reportError("List is empty.");
      }
   }
}
