/*
 * Receives the wallet service's results on the AIDL listener binder and forwards them to an
 * M2GoContextListener. It keeps two values across callbacks: the linking token from
 * onGetLinkingTokenCallback and the device parsed in onSelectDevice. onGetWalletIdList needs the
 * device to have been selected first, or it returns without notifying anyone. The token is passed
 * on as null if it never arrived. Response codes in onError map to specific listener methods, and
 * unrecognised codes fall back to a generic error.
 */
package com.melnofen.transact.android.v2.im2go

import android.os.RemoteException
import androidx.annotation.Keep
import com.melnofen.transact.android.v2.di.module.SelectedDevice
import com.google.gson.Gson
import com.nxp.mifare2go.aidl.IM2GOWalletListener
import timber.log.Timber

@Keep
class LinkingTokenListenerCallback(val m2GoContextListener: M2GoContextListener) :
  IM2GOWalletListener.Stub() {

  /**
   * Set by onSelectDevice; while it is still null, onGetWalletIdList returns without notifying the
   * listener.
   */
  private var  selectedDevice: SelectedDevice? = null
  /**
   * Stored so onGetWalletIdList can forward it alongside the matched wallet id.
   */
  private var linkingToken: String? = null
  @Keep
  companion object {
    val TAG = LinkingTokenListenerCallback::class.java.name
  }

  override fun onGetWalletIdCallback(walletId: String?) {
    Timber.tag(TAG).d("============onGetWalletIdCallback============")
    m2GoContextListener.onGetWalletId(walletId)
  }

  override fun ongetCardStateCallback() {
    Timber.tag(TAG).d("============ongetCardStateCallback============")
  }

  @Throws(RemoteException::class)
  override fun onGetLinkingTokenCallback(linkingToken: String?) {
    Timber.tag(TAG).d("onGetLinkingTokenCallback: $linkingToken ")
    this@LinkingTokenListenerCallback.linkingToken = linkingToken
    m2GoContextListener.onGetLinkingToken(linkingToken)
  }

  override fun onError(responseCode: String?, responseMessage: String?) {
    Timber.tag(TAG).d(
        "onError linkingTokenListenerCallback: response code ${responseCode} error message ${responseMessage} ")
    // A null code produces no listener call at all, whereas an unknown code such as "9999" reaches
    // onGenericError.
    if (responseCode == null) return
    when (responseCode) {
      "1000",
      -> {
        m2GoContextListener.onSamsungAuthenticationError()
      }
      "10023" -> {
        m2GoContextListener.onNoSupportedWearable()
      }
      "10022" -> {
        m2GoContextListener.onUserNotAuthenticatedError()
      }
      "1005" -> {
        m2GoContextListener.onSamsungWalletAppNotSupported()
      }
      "1008" -> {
        m2GoContextListener.onAndroidVersionNotSupported()
      }
      else -> {
        m2GoContextListener.onGenericError()
      }
    }
  }

  override fun onDeviceCheckEligibilityCallback(responseCode: String?, responseMessage: String?) {

    Timber.tag(TAG).d("=============onDeviceCheckEligibilityCallback==================")
  }

  override fun onUserCheckEligibilityCallback(responseCode: String?, responseMessage: String?) {

    Timber.tag(TAG).d("==============onUserCheckEligibilityCallback===============")
  }

  override fun onWearableCheckEligibility(wearables: String) {
    Timber.tag(TAG).d("onWearableCheckEligibility: wearables $wearables ")
    // The single string is wrapped in a one-element list for the listener.
    m2GoContextListener.detectedEligibleWearable(listOf(wearables))
  }

  override fun onSelectDevice(selectedDevice: String) {
      // Gson parses the JSON into SelectedDevice, and malformed JSON throws here before the
      // listener is told. The raw string, not the parsed object, is what gets forwarded.
      this.selectedDevice = Gson().fromJson(selectedDevice, SelectedDevice::class.java)
      m2GoContextListener.onSelectDevice(selectedDevice)
  }

    override fun onGetWalletIdList(walletIds: MutableMap<Any?, Any?>?)  {
        Timber.tag(TAG).d("=============onGetWalletIdList===========")

        val selectedDevice = selectedDevice ?: return
        // Keys are cast to String and compared with deviceType ignoring case, so "WATCH" matches a
        // deviceType of "watch". A null deviceType is compared against the empty string. A null
        // map returns silently.
        val walletObject = walletIds?.filter {
            (it.key as String).lowercase() == (selectedDevice.deviceType?.lowercase() ?: "")
        } ?: return
        // When no key matched the device type, the listener gets onGenericError.
        val response = walletObject.values.firstOrNull() as String? ?: run {
            m2GoContextListener.onGenericError()
            return
        }

        // Forwards the device type, the token stored earlier (null if no token callback came
        // first) and the matched wallet id.
        selectedDevice?.let { device: SelectedDevice ->
            m2GoContextListener.onGetWalletIdList(
                device.deviceType,
                linkingToken,
                response,
            )
        }
    }
}
