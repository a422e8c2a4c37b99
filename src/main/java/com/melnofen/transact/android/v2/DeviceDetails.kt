package com.melnofen.transact.android.v2

import android.annotation.SuppressLint
import android.os.Build
import java.util.Locale

object DeviceDetails {

    const val DEVICE_OS_NAME = "ANDROID"

    val deviceModelName: String
        get() = Build.MODEL

    val isSamsungDevice: Boolean
        get() = Build.MANUFACTURER.lowercase(Locale.ROOT).contains("samsung")


    /**
     * This method retrieves [Build.MANUFACTURER] and if that contains Samsung it
     * will invoke the method to get the country code.
     */
    @SuppressLint("PrivateApi")
    fun deviceCountryIsoCode(): String {
        // Only the three caught exception types fall back to "US"; any other failure propagates to
        // the caller. Non-Samsung devices always get "US".
        try {
            val packageStr = "android.os.SystemProperties"

            // Case-insensitive, matching the lowercase check in isSamsungDevice.
            if (Build.MANUFACTURER.contains("samsung", true)) {
                // Samsung Devices System Property
                val systemPropertiesClass = Class.forName(packageStr)
                val idParamClasses = arrayOfNulls<Class<*>>(1)
                idParamClasses[0] = String::class.java
                // Looked up by reflection because SystemProperties is not public API.
                val getId = systemPropertiesClass.getMethod("get", *idParamClasses)
                val objectArr = arrayOfNulls<Any>(1)
                objectArr[0] = "ro.csc.countryiso_code"
                // get is static, so the receiver argument is ignored.
                return getId.invoke(systemPropertiesClass, *objectArr) as String
                // add different manufacturers here when other cases needed
            }
        } catch (cnf: ClassNotFoundException) {
            cnf.printStackTrace()
        } catch (nsm: NoSuchMethodException) {
            nsm.printStackTrace()
        } catch (se: SecurityException) {
            se.printStackTrace()
        }

        // fallback expected on exceptions
        return "US"
    }

    val deviceOsVersion: Int
        get() = Build.VERSION.SDK_INT

}
