/*
 * Binds to the wallet's AIDL service and wraps its calls, encoding request objects as JSON and
 * passing the caller's listener stub through. initializeConnection must run first, and
 * onServiceConnected must have fired before any request method is used, because those methods read
 * the lateinit service handle set there; only getWearableDeviceEligibility checks that it is set.
 * Connection outcomes go to the ServiceConnectionCallback given when binding, while request
 * results arrive later on the listener stub. isBound follows the binding and is cleared on
 * disconnect, on unbind and on a failed connection.
 */
package com.melnofen.transact.android.v2.im2go

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.os.RemoteException
import androidx.annotation.Keep
import com.google.gson.Gson
import com.nxp.mifare2go.aidl.IM2GOWallet
import com.nxp.mifare2go.aidl.IM2GOWalletListener
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import timber.log.Timber

@Keep
class M2GOWalletProviderCommUtil(val context: Context) {

  private companion object {
    /**
     * Inside the companion, javaClass resolves to the companion's own class, so the tag ends in
     * $Companion.
     */
    private val TAG = javaClass.name
  }

  /**
   * onServiceConnected, onServiceDisconnected and the wearable error path all call this, so it has
   * to be set before binding.
   */
  private lateinit var serviceCallback: ServiceConnectionCallback

  /**
   * Comes from bindService's return value, so true means the bind request was accepted, not that
   * the service is connected.
   */
  var isBound = false
  /**
   * Assigned only in onServiceConnected; a request method called before that throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var iM2GOWalletService: IM2GOWallet

  private val serviceConnection =
      object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, iBinderNullable: IBinder?) {
          Timber.tag(TAG).d("Service connection callback received")

          // A null binder leaves the service handle unset and reports failure through the
          // callback.
          if (iBinderNullable == null) {
            Timber.tag(TAG).e("Service connected but IBinder is null - Samsung Wallet service failed to start properly")
            isBound = false
            serviceCallback.onError()
            return
          }

          val wallet: IM2GOWallet? = IM2GOWallet.Stub.asInterface(iBinderNullable)

          if (wallet == null) {
            Timber.tag(TAG).e("Failed to get IM2GOWallet interface from IBinder")
            isBound = false
            serviceCallback.onError()
            return
          }

          // isBound keeps the value bindService returned; readiness is signalled only by the
          // callback.
          iM2GOWalletService = wallet
          Timber.tag(TAG).d("Samsung Wallet service successfully connected and ready")
          serviceCallback.onServiceConnected()
        }

        override fun onServiceDisconnected(name: ComponentName?) {
          Timber.tag(TAG).d("Service disconnected: ${name?.className}")
          // Clearing isBound lets the next initializeConnection bind again.
          isBound = false
          serviceCallback.onServiceDisconnected()
        }
      }

  /** Used to initialize [IM2GOWallet] service when calling interface functions */
  fun initializeConnection(
      actionName: String,
      packageName: String,
      callback: ServiceConnectionCallback
  ): Boolean {
    // Binds only when no callback was ever set or the previous bind is not active. Otherwise the
    // existing binding is reused, the new callback is ignored and true is returned.
    if (!this::serviceCallback.isInitialized || !isBound) {
      val bindIntent =
          Intent(IM2GOWallet::class.java.name).apply {
            action = actionName
            setPackage(packageName)
          }

      // Stored before binding so onServiceConnected, which may fire after bindService returns,
      // finds it set.
      serviceCallback = callback
      isBound =
          context.applicationContext.bindService(
              bindIntent,
              serviceConnection,
              Context.BIND_AUTO_CREATE
          )
    }

    // Reports whether the bind request was accepted; the service may not be connected yet.
    return isBound
  }

  fun disconnectConnection() {
    try {
      // Unbinding a connection that is not registered throws IllegalArgumentException, which is
      // logged and leaves isBound unchanged.
      context.applicationContext.unbindService(serviceConnection)
      isBound = false
    } catch (exception: IllegalArgumentException) {
      Timber.e(exception)
    }
  }

  /**
   * Get Eligibility response for user to filter eligbility for device
   *
   * @param spObject the SP object
   */
  @Throws(RemoteException::class)
  fun getUserEligibilityResponse(
      spObject: SPObject,
      walletListenerCallback: IM2GOWalletListener.Stub
  ) {
    // Wraps the SP object in SPObjectParent before encoding, unlike the wearable and select-device
    // calls, which encode SPObject directly.
    val jsonReq = Json.encodeToString(SPObjectParent(spObject))
    Timber.tag(TAG).d("=======Start User Eligibility ===============")
    Timber.tag(TAG).d("[SP Object ] : $spObject")
    iM2GOWalletService.getUserCheckEligibilityCallback(jsonReq, walletListenerCallback)
    Timber.tag(TAG).d("=======End User Eligibility ===============")
  }

  fun getDeviceEligibilityResponse(
      spObject: SPObject,
      walletListenerCallback: IM2GOWalletListener.Stub
  ) {
    val jsonReq = Json.encodeToString(SPObjectParent(spObject))
    Timber.tag(TAG).d("=======Start Device Eligibility ===============")
    Timber.tag(TAG).d("[SP Object ] : $spObject")
    iM2GOWalletService.getDeviceCheckEligibilityCallback(jsonReq, walletListenerCallback)
    Timber.tag(TAG).d("=======End Device Eligibility ===============")
  }

  fun getLinkingToken(
      spAccountIdentifier: String,
      walletListenerCallback: IM2GOWalletListener.Stub
  ) {
    Timber.tag(TAG).d("=======Start Fetch Linking Token ===============")
    // The token is not returned here; it arrives later through the listener stub.
    iM2GOWalletService.getLinkingTokenCallback(spAccountIdentifier, walletListenerCallback)
    Timber.tag(TAG).d("=======End Fetch Linking Token ===============")
  }

  /**
   * Get Unique Wallet Id for user
   */
  @Throws(RemoteException::class)
  fun getWalletId(walletListenerCallback: IM2GOWalletListener.Stub) {
    Timber.tag(TAG).d("=======Start Fetch Wallet Id ===============")
    iM2GOWalletService.getWalletIdCallback(walletListenerCallback)
    Timber.tag(TAG).d("=======End Fetch Wallet Id ===============")
  }

    /**
     * Get Unique Wallet Id List for user
     */
    @Throws(RemoteException::class)
    fun getWalletIdList(walletListenerCallback: IM2GOWalletListener.Stub) {
        Timber.tag(TAG).d("=======Start Fetch Wallet Id List ===============")
        iM2GOWalletService.getWalletIdList(walletListenerCallback)
        Timber.tag(TAG).d("=======End Fetch Wallet Id List===============")
    }



  fun getWearableDeviceEligibility(
      spObject: SPObject,
      walletListenerCallback: IM2GOWalletListener.Stub,
  ) {
    Timber.tag(TAG).d("=======Start Card State ===============")

    if (!this::iM2GOWalletService.isInitialized) {
      Timber.tag(TAG).e("Samsung Wallet service not initialized - cannot check wearable eligibility")
      // The empty response code means a LinkingTokenListenerCallback listener falls through to
      // onGenericError.
      walletListenerCallback.onError("", "Service not initialized")
      return
    }

    try {
      iM2GOWalletService.wearableCheckEligibility(
          Json.encodeToString(spObject),
          walletListenerCallback
      )
    } catch (exception: Exception) {
      Timber.e(exception, "Error calling wearableCheckEligibility")
      walletListenerCallback.onError("", "Failed to check wearable eligibility: ${exception.message}")
      serviceCallback.onError()
    }

    Timber.tag(TAG).d("=======End Card State ===============")
  }

  fun selectDevice(
      spObject: SPObject,
      device: DeviceObject,
      walletListenerCallback: IM2GOWalletListener.Stub
  ) {
    Timber.tag(TAG).d("======= selectDevice ===============")

    // The device is encoded with Gson while the SP object uses kotlinx.serialization, so the two
    // JSON strings come from different libraries.
    val deviceJson = Gson().toJson(device)
    val spObjectJson = Json.encodeToString(spObject)
    iM2GOWalletService.selectDevice(spObjectJson, deviceJson, walletListenerCallback)

    Timber.tag(TAG).d("=======selectDevice===============")
  }

  interface ServiceConnectionCallback {
    fun onServiceConnected()
    fun onServiceDisconnected()
    fun onError()
  }
}
