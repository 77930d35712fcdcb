package unnamed

import expo.modules.filesystem.FileSystemFile
import expo.modules.filesystem.FileSystemPath
import expo.modules.filesystem.RelocationOptions

// Relocates the file with the given options, falling back to default options when none are passed.
internal suspend fun FileSystemFile.relocate(destination: FileSystemPath, options: RelocationOptions?) {
    this.J(destination, options ?: RelocationOptions())
}

/**
 * Same fallback to default RelocationOptions as relocate, but the call is passed to Z instead of
 * J.
 */
internal suspend fun FileSystemFile.relocateAlternatively(destination: FileSystemPath, options: RelocationOptions?) {
    this.Z(destination, options ?: RelocationOptions())
}
