/*
 * Value object that pairs a root File with a list of path segments, with equality, hashing and
 * text all derived from those two fields.
 */
package unnamed;

import java.io.File;
import java.util.List;

public final class FilePathComponents {

   public final File root;
   public final List segments;

   public FilePathComponents(List segments, File root) {
      this.root = root;
      this.segments = segments;
   }

   /**
    * Two instances are equal when both roots and both segment lists are equal. A null root throws
    * here and in hashCode.
    */
   @Override
   public final boolean equals(Object other) {
      if(this != other) {
         if(other instanceof FilePathComponents) {
            FilePathComponents components = (FilePathComponents)other;
            if(this.root.equals(components.root) && this.segments.equals(components.segments)) {
               return true;
            }

            return false;
         } else {
            return false;
         }
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      // The result is root hash times 31 plus the list hash. For example, hashes 2 and 5 give 2 *
      // 31 + 5 = 67.
      int hash = this.root.hashCode() * 31;
      List segments = this.segments;
      return hash + segments.hashCode();
   }

   @Override
   public final String toString() {
      return "FilePathComponents(root=" + this.root + ", segments=" + this.segments + ")";
   }
}
