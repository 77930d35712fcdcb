/*
 * Coded error whose message names a file or directory path that couldn't be created.
 */
package unnamed

import expo.modules.kotlin.exception.CodedException

class FileCreationException(filePath: String) :
    CodedException("Unable to create file or directory: $filePath", null)
