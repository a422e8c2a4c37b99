/*
 * Connects to a wallet provider service through walletProviderCommUtil and runs callback-driven
 * requests over it: device selection followed by a linking token and then a wallet id, or a check
 * for eligible wearables. Each public request first calls
 * initialiseM2goConnectionWithCallbackFunction, which runs the request body only once the service
 * reports it is connected. createLinkingTokenListenerCallback turns a set of lambdas into the
 * listener the service calls back, and each step overwrites linkingTokenListenerCallback with a
 * new listener for that step. Results and failures reach the caller only through the onSuccess and
 * onError lambdas, and onCleared unbinds and drops the listener.
 */
package com.melnofen.transact.android.v2.idx.manager

import android.content.Context
import android.os.RemoteException
import com.melnofen.transact.android.v2.im2go.DeviceObject
import com.melnofen.transact.android.v2.im2go.LinkingTokenListenerCallback
import com.melnofen.transact.android.v2.im2go.M2GOWalletProviderCommUtil
import com.melnofen.transact.android.v2.im2go.M2GOWalletProviderCommUtilWrapper
import com.melnofen.transact.android.v2.im2go.SPObject
import com.melnofen.transact.android.v2.im2go.WalletProviderCommUtil
import com.melnofen.transact.android.v2.utils.OemDeviceType
import timber.log.Timber

/**
 * The constructor default wraps an M2GOWalletProviderCommUtil built from the given context, and
 * any other WalletProviderCommUtil can be passed in its place.
 */
open class SamsungAidlManagerImpl(
    val context: Context,
    private val walletProviderCommUtil:WalletProviderCommUtil=M2GOWalletProviderCommUtilWrapper(
                M2GOWalletProviderCommUtil(context)
                )): SamsungAidlManager {

    /**
     * Holds the listener created most recently. It is overwritten by each request and by each step
     * of the wallet info chain, and it is null before the first request and after onCleared.
     */
    private var linkingTokenListenerCallback: LinkingTokenListenerCallback? = null
    companion object{
        private const val TAG="TermsAndConditionsVM"
    }

    /**
     * Every event has a default, so callers override only the events they handle. With the
     * defaults, onSelectDevice and onNoSupportedWearable do nothing and the rest only log. For
     * example, performGetLinkingToken passes five handlers, so a device selection event reaching
     * its listener is ignored. The method is open, so a subclass can substitute its own listener.
     */
    open fun createLinkingTokenListenerCallback(
        onSelectDevice: () -> Unit = {},
        onNoSupportedWearable: () -> Unit = {},
        onGenericError: () -> Unit = {Timber.d("TermsAndConditionsVM + onGenericError")},
        onAndroidVersionNotSupported: () -> Unit = {Timber.d("TermsAndConditionsVM + onAndroidVersionNotSupported")},
        onSamsungWalletAppNotSupported: () -> Unit = {Timber.d("TermsAndConditionsVM + onSamsungWalletAppNotSupported")},
        onSamsungAuthenticationError: () -> Unit = {Timber.d("TermsAndConditionsVM + onSamsungAuthenticationError")},
        onUserNotAuthenticatedError: () -> Unit = {Timber.d("TermsAndConditionsVM + onUserNotAuthenticatedError")},
        onGetWalletId: (String?) -> Unit = {walletId -> Timber.d("TermsAndConditionsVM + onGetWalletId: $walletId")},
        onGetLinkingToken: (String?) -> Unit = {token -> Timber.d("TermsAndConditionsVM + onGetLinkingToken: $token")},
        onWearableCheckEligibility: (List<String>) -> Unit = {wearables ->
                                                               Timber.d("TermsAndConditionsVM + onWearableCheckEligibility: $wearables")
        }
    ) : LinkingTokenListenerCallback {

        // The wearable handler is wrapped so the list is logged before it is forwarded. When the
        // default is also used, the same list is logged twice.
        return LinkingTokenListenerCallback(
            M2GoContextListenerImpl(
                onSelectDevice = onSelectDevice,
                onNoSupportedWearable = {
                    onNoSupportedWearable()
                },
                onGenericError = onGenericError,
                onAndroidVersionNotSupported = onAndroidVersionNotSupported,
                onSamsungWalletAppNotSupported = onSamsungWalletAppNotSupported,
                onSamsungAuthenticationError = onSamsungAuthenticationError,
                onUserNotAuthenticatedError = onUserNotAuthenticatedError,
                onGetWalletId = onGetWalletId,
                onGetLinkingToken = onGetLinkingToken,
                onWearableCheckEligibility = { wearables ->
                    Timber.d("TermsAndConditionsVM + onWearableCheckEligibility: $wearables")
                    onWearableCheckEligibility(wearables)
                }
            )
        )
    }

    /**
     * Nothing is returned. The wallet id and token arrive later through onSuccess, and onError can
     * be reached from the connection, from any listener stage or from a caught exception.
     */
    override fun getWalletInfoAndLinkingToken(
        oemDeviceType: OemDeviceType,
        onSuccess: (String, String?) -> Unit,
        onError: (String) -> Unit
    ) {
        Timber.d("TermsAndConditionsVM + getTermsAndConditions invoked")
        // The block runs only after onServiceConnected. If initializeConnection returns false,
        // onError is called and the block never runs.
        initialiseM2goConnectionWithCallbackFunction(onError){
            // Linking token kept until the wallet id arrives
            var capturedLinkingToken: String? = null
            try {

                // In this first-stage listener, onSelectDevice starts the chain from token to
                // wallet id, and each failure event maps to a fixed message. The token, wallet id
                // and wearable events keep their logging defaults.
                linkingTokenListenerCallback = createLinkingTokenListenerCallback(
                    onSelectDevice = {
                        Timber.d("TermsAndConditionsVM + onSelectDevice - proceeding to get linking token")
                        performGetLinkingToken(
                            onSuccess = { linkingToken ->
                                Timber.d("TermsAndConditionsVM + LinkingToken received: $linkingToken")
                                capturedLinkingToken = linkingToken

                                performGetWalletId(
                                    onSuccess = { walletId ->
                                        Timber.d("TermsAndConditionsVM + WalletId received: $walletId")
                                        val token = capturedLinkingToken
                                        if (walletId != null && token != null) {
                                            // The wallet id (the payment device id) comes first
                                            // and the token second, as the interface names them.
                                            onSuccess(walletId, token)
                                        } else {
                                            // capturedLinkingToken is always set to a non-null
                                            // String before performGetWalletId is called. In
                                            // practice, this branch is taken when the wallet id
                                            // arrives as null.
                                            onError("Failed to get complete wallet information")
                                        }
                                    },
                                    onError = onError
                                )
                            },
                            onError = onError
                        )
                    },
                    onNoSupportedWearable = {
                        Timber.d("TermsAndConditionsVM + onNoSupportedWearable")
                        onError("No supported wearable device found")
                    },
                    onGenericError = {
                        Timber.d("TermsAndConditionsVM + onGenericError")
                        onError("Generic error occurred")
                    },
                    onAndroidVersionNotSupported = {
                        Timber.d("TermsAndConditionsVM + onAndroidVersionNotSupported")
                        onError("Android version not supported")
                    },
                    onSamsungWalletAppNotSupported = {
                        Timber.d("TermsAndConditionsVM + onSamsungWalletAppNotSupported")
                        onError("Samsung Wallet app not supported")
                    },
                    onSamsungAuthenticationError = {
                        Timber.d("TermsAndConditionsVM + onSamsungAuthenticationError")
                        onError("Samsung authentication error")
                    },
                    onUserNotAuthenticatedError = {
                        Timber.d("TermsAndConditionsVM + onUserNotAuthenticatedError")
                        onError("User not authenticated")
                    }
                )

                // The when is used as an expression, so it must cover every OemDeviceType
                // constant. Adding a constant to the enum stops this from compiling until a branch
                // is added.
                val deviceObject = when (oemDeviceType) {
                    OemDeviceType.MOBILE -> DeviceObject(1, 0)
                    OemDeviceType.WEARABLE -> DeviceObject(0, 1)
                }

                // The same service provider name is also passed to getLinkingToken and
                // getEligibleWearables.
                val spObject = SPObject("NAME_SP_TRANSACT")
                // The field was just assigned, so let always runs. The safe call is needed only
                // because a mutable nullable property cannot be smart-cast.
                linkingTokenListenerCallback?.let { callback ->
                    walletProviderCommUtil.selectDevice(
                        spObject,
                        deviceObject,
                        callback
                    )
                }
            } catch (e: RemoteException) {
                // Any exception thrown while building the listener or calling selectDevice is
                // turned into an onError message. If e.message is null, the text ends in "null".
                Timber.e(e, "Error in terms and conditions flow")
                onError("Failed to process terms and conditions: ${e.message}")
            } catch (e: Throwable) {
                Timber.e(e, "Error in terms and conditions flow")
                onError("Failed to process terms and conditions: ${e.message}")
            }
        }
    }

    /**
     * Passes a fixed intent action and package to initializeConnection. The returned Boolean only
     * says whether the connection was started, not whether it succeeded. A connection error found
     * later arrives through the callback's onError.
     */
    fun initialiseM2goConnectionWithCallbackFunction(onError: (String) -> Unit, function: () -> Unit) {
        val connectionInitiated = walletProviderCommUtil.initializeConnection(
            "com.nxp.mifare2go.aidl.intentaction",
            "com.samsung.android.spay",
            object :
                M2GOWalletProviderCommUtil.ServiceConnectionCallback {
                override fun onServiceConnected() {
                    function()
                }

                // A disconnect only logs. A request still waiting for a listener event gets
                // neither onSuccess nor onError.
                override fun onServiceDisconnected() {
                    Timber.d("TermsAndConditionsVM + onServiceDisconnected: ")
                }

                override fun onError() {
                    onError("Error in service connection")
                }
            }
        )

        // false means the request could not be started. The message assumes the wallet app is
        // missing.
        if (!connectionInitiated) {
            Timber.d("TermsAndConditionsVM + Please install Wallet app and retry")
            onError("Please install Wallet app and retry")
        } else {
            Timber.d("TermsAndConditionsVM + Service connection initiated")
        }
    }



    /**
     * Unbinds only when the util reports a binding, then drops the listener. Dropping it releases
     * this class's reference to the captured onSuccess and onError lambdas.
     */
    override fun onCleared() {

        if (walletProviderCommUtil.isBound())
            walletProviderCommUtil.disconnectConnection()
        linkingTokenListenerCallback = null
    }

    /**
     * Expects the service to be connected already. Here it is called only from onSelectDevice
     * inside a connected block. A null token goes to onError, so onSuccess always receives a
     * non-null String.
     */
    fun performGetLinkingToken(
        onSuccess: (String) -> Unit,
        onError: (String) -> Unit
    ) {
        Timber.d("TermsAndConditionsVM + performGetLinkingToken invoked")
        try {
            // This replaces the callback held for the device selection step. Generic, wallet app
            // and authentication errors and the token result reach onError or onSuccess here, so
            // other failure events only log.
            linkingTokenListenerCallback = createLinkingTokenListenerCallback(
                onSamsungWalletAppNotSupported = { onError("Samsung Wallet app not supported") },
                onSamsungAuthenticationError = { onError("Samsung authentication error") },
                onUserNotAuthenticatedError = { onError("User not authenticated") },
                onGenericError = {
                    Timber.d("TermsAndConditionsVM + onGenericError")
                    onError("Generic error occurred")
                },
                onGetLinkingToken = { linkingToken ->
                    Timber.d("TermsAndConditionsVM + onGetLinkingToken: $linkingToken")
                    if (linkingToken != null) {
                        onSuccess(linkingToken)
                    } else {
                        onError("Linking token is null")
                    }
                }
            )
            // The safe call always runs for the same reason as in the device selection step.
            linkingTokenListenerCallback?.let {
                walletProviderCommUtil.getLinkingToken(
                    "NAME_SP_TRANSACT",
                    it
                )
            }
        } catch (e: RemoteException) {
            // Same mapping as the selection step, with a token-specific prefix on the message.
            Timber.e(e, "Error getting linking token")
            onError("Failed to get linking token: ${e.message}")
        } catch (e: Throwable) {
            Timber.e(e, "Error getting linking token")
            onError("Failed to get linking token: ${e.message}")
        }
    }

    /**
     * Also expects a connected service. It is called only after a token has been received.
     */
    fun performGetWalletId(
        onSuccess: (String?) -> Unit,
        onError: (String) -> Unit
    ) {
        try {
            Timber.d("TermsAndConditionsVM + performGetWalletList invoked")
            // As in the linking token step, generic, wallet app and authentication errors and
            // onGetWalletId are forwarded. A null wallet id is passed on to onSuccess, and the
            // caller must check it.
            linkingTokenListenerCallback =  createLinkingTokenListenerCallback(
                onSamsungWalletAppNotSupported = { onError("Samsung Wallet app not supported") },
                onSamsungAuthenticationError = { onError("Samsung authentication error") },
                onUserNotAuthenticatedError = { onError("User not authenticated") },
                onGenericError = {
                    Timber.d("TermsAndConditionsVM + onGenericError")
                    onError("Generic error occurred")
                },
                onGetWalletId = { walletId ->
                    Timber.d("TermsAndConditionsVM + onGetWalletId: $walletId")
                    onSuccess(walletId)
                }
            )
            // The listener just assigned is the one getWalletId reports back to. Any earlier
            // listener is no longer referenced by the field.
            linkingTokenListenerCallback?.let {
                Timber.d("TermsAndConditionsVM + calling getWalletIdList")
                walletProviderCommUtil.getWalletId(it)
            }
        } catch (e: RemoteException) {
            Timber.e(e, "Error getting wallet ID list")
            onError("Failed to get wallet ID list: ${e.message}")
        } catch (e: Throwable) {
            Timber.e(e, "Error getting wallet ID list")
            onError("Failed to get wallet ID list: ${e.message}")
        }
    }

    /**
     * The body never suspends. It returns once the connection request is made, and the wearable
     * list or error arrives later through the lambdas.
     */
    override suspend fun getEligibleWearables(
        onSuccess: (List<String>) -> Unit,
        onError: (String) -> Unit
    ) {
        initialiseM2goConnectionWithCallbackFunction(onError) {
            // Execute the eligible wearables check
            try {
                val spObject = SPObject("NAME_SP_TRANSACT")
                // Unlike the token and wallet id steps, this listener also forwards the Android
                // version and no-wearable events. onSelectDevice is left as a no-op.
                linkingTokenListenerCallback =  createLinkingTokenListenerCallback(
                    onAndroidVersionNotSupported = { onError("Android version not supported") },
                    onSamsungWalletAppNotSupported = { onError("Samsung Wallet app not supported") },
                    onSamsungAuthenticationError = { onError("Samsung authentication error") },
                    onUserNotAuthenticatedError = { onError("User not authenticated") },
                    onNoSupportedWearable = {
                        onError("No supported wearable device found")
                    },
                    onGenericError = {
                        Timber.d("TermsAndConditionsVM + onGenericError")
                        onError("Generic error occurred")
                    },

                    onWearableCheckEligibility = { wearables ->
                        Timber.d("TermsAndConditionsVM + onWearableCheckEligibility: $wearables")
                        onSuccess(wearables)
                    }
                )

                linkingTokenListenerCallback?.let { callback ->
                    walletProviderCommUtil.getEligibleWearables(spObject, callback)
                }
            } catch (e: Exception) {
                Timber.e(e, "Error checking eligible wearables")
                onError("Failed to check eligible wearables: ${e.message}")
            }
        }
    }
}
