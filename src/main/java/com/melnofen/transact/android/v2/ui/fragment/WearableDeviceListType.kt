package com.melnofen.transact.android.v2.ui.fragment

import com.melnofen.transact.android.v2.di.module.WearableDevice
import com.google.gson.reflect.TypeToken

/**
 * Subclass keeps the generic List<WearableDevice> type so Gson can deserialize it.
 */
internal class WearableDeviceListType: TypeToken<List<WearableDevice>>()
