package com.melnofen.transact.android.v2.util

import android.annotation.SuppressLint
import android.app.KeyguardManager
import android.content.Context
import android.nfc.NfcManager
import android.os.Build
import android.provider.Settings
import androidx.core.content.ContextCompat
import java.util.Locale
import javax.inject.Inject

/**
 * Utility class to provide hardware info from prioritized context space.
 *
 * @property context App-bound context being such info is technically context-less.
 */
class HardwareInfoProvider @Inject constructor(private val context: Context) {
  /**
   * Evaluated once at construction. A missing manager or a null adapter both count as no NFC; the
   * value says nothing about whether NFC is enabled.
   */
  val doesDeviceHaveNfcHardware = ContextCompat.getSystemService(context, NfcManager::class.java)?.defaultAdapter != null

  /**
   * Retrieves device id (Android id)
   *
   * @return Android device id.
   */
  @SuppressLint("HardwareIds")
  fun getDeviceId(): String {
    // Locale.US keeps the uppercasing independent of the device locale, whose case rules (e.g.
    // Turkish dotted i) could otherwise change the id.
    return Settings.Secure.getString(
      context.contentResolver,
      Settings.Secure.ANDROID_ID
    ).uppercase(Locale.US)
  }

  /**
   * Queries the device's lock screen status.
   *
   * @return False if the keyguard is locked, true otherwise.
   */
  fun isDeviceUnlocked(): Boolean {
    val myKM = context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
    return !myKM.isKeyguardLocked
  }

  /**
   * Queries device model.
   *
   * @return VM-assigned device model.
   */
  fun getDeviceModelName(): String {
    return Build.MODEL
  }

  /**
   * Queries device OS version.
   *
   * @return Underlying OS version associated with device.
   */
  fun getDeviceOsVersion(): Int {
    return Build.VERSION.SDK_INT
  }

  /**
   * Quries platform name.
   *
   * @return Device operating system.
   */
  fun platformName(): String {
    return "ANDROID"
  }

  /**
   * Queries device country's ISO code.
   *
   * @return ISO 3166-1 alpha-2 country code.
   */
  fun deviceCountryIsoCode(): String {
    // For Samsung device, read system property for country code
    if (Build.MANUFACTURER.contains("samsung", ignoreCase = true)) {
      try {
        val systemProperties = Class.forName("android.os.SystemProperties")
        val get = systemProperties.getMethod("get", String::class.java)
        // Reads a hidden platform property by reflection. Only the three caught exceptions fall
        // back to "US"; other reflection failures propagate to the caller.
        return get.invoke(systemProperties, "ro.csc.countryiso_code") as String
      } catch (e: ClassNotFoundException) {
        e.printStackTrace()
      } catch (e: NoSuchMethodException) {
        // Fall back to the default below
      } catch (e: SecurityException) {
        // Fall back to the default below
      }
    }

    // Default for all other devices
    return "US"
  }
}
