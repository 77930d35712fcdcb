package net.ixleria.comic

import android.content.ComponentName
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod

/**
 * Swaps between the default launcher icon and its themed variants by enabling
 * one launcher activity-alias at a time.
 */
class MantaAppIconModule(private val reactContext: ReactApplicationContext) :
  ReactContextBaseJavaModule(reactContext) {

  // component name of the alias used for the default icon
  private val defaultAlias = "${MainActivity::class.java.name}Default"
  /**
   * Names shown to JS are alias names with this prefix stripped. For example,
   * net.ixleria.comic.MainActivity_Dark becomes Dark.
   */
  private val iconAliasPrefix = "${MainActivity::class.java.name}_"

  // discovered from the package's aliases of MainActivity, including disabled ones
  private val iconAliases by lazy {
    val packageManager = reactContext.packageManager
    // Evaluated once per module instance, on first use.
    packageManager.getPackageInfo(
      reactContext.packageName,
      PackageManager.GET_ACTIVITIES or PackageManager.MATCH_DISABLED_COMPONENTS
    )
      .activities
      ?.filter { it: ActivityInfo ->
        it.targetActivity == MainActivity::class.java.name &&
          it.name.startsWith(iconAliasPrefix)
      }
      ?.map { it.name }
      ?: emptyList()
  }

  /**
   * Must match the module name used on the JavaScript side.
   */
  override fun getName() = "MantaAppIcon"

  override fun getConstants(): Map<String, Any> =
    mapOf("availableIcons" to iconAliases.map { it.removePrefix(iconAliasPrefix) })

  @ReactMethod
  fun setAppIcon(name: String?, promise: Promise) {
    // null/default restores the default launcher icon
    val selectedAlias = if (name == null) defaultAlias else "$iconAliasPrefix$name"
    // Rejects before touching any component, so an unknown name leaves the current icon as it was.
    val isKnown = selectedAlias == defaultAlias || selectedAlias in iconAliases
    if (!isKnown) {
      promise.reject("unknown_icon", "Unknown app icon: $name")
      return
    }

    val packageManager = reactContext.packageManager
    val packageName = reactContext.packageName

    // exactly one alias is enabled at any time
    val allAliases = iconAliases + defaultAlias
    // Aliases are switched one call at a time in list order, with the default last.
    for (alias in allAliases) {
      val state = if (alias == selectedAlias) {
        PackageManager.COMPONENT_ENABLED_STATE_ENABLED
      } else {
        PackageManager.COMPONENT_ENABLED_STATE_DISABLED
      }

      packageManager.setComponentEnabledSetting(
        ComponentName(packageName, alias),
        state,
        // keep the app running
        PackageManager.DONT_KILL_APP
      )
    }

    promise.resolve(null)
  }

  @ReactMethod
  fun getAppIcon(promise: Promise) {
    val packageManager = reactContext.packageManager
    val packageName = reactContext.packageName

    // the first enabled alias is the active icon
    val activeAlias = (iconAliases + defaultAlias).firstOrNull { alias ->
      val componentName = ComponentName(packageName, alias)
      // The first alias found enabled in list order wins, with the default checked last.
      when (val state = packageManager.getComponentEnabledSetting(componentName)) {
        PackageManager.COMPONENT_ENABLED_STATE_ENABLED -> true
        PackageManager.COMPONENT_ENABLED_STATE_DISABLED -> false
        // DEFAULT defers to the enabled attribute declared in the manifest
        PackageManager.COMPONENT_ENABLED_STATE_DEFAULT ->
          packageManager.getActivityInfo(
            componentName,
            PackageManager.MATCH_DISABLED_COMPONENTS
          ).enabled
        else -> state == PackageManager.COMPONENT_ENABLED_STATE_ENABLED
      }
    }

    // Resolves null for the default icon and when no alias is enabled.
    promise.resolve(activeAlias?.takeIf { it != defaultAlias }?.removePrefix(iconAliasPrefix))
  }
}
