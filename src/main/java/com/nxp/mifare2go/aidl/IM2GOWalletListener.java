/*
 * Hand-written in the shape the aidl tool generates: the callback interface the MIFARE2GO wallet
 * service reports to. Only the callbacks the app's listeners (im2go/) implement are declared.
 */
package com.nxp.mifare2go.aidl;

/**
 * The nine callbacks carry only strings or a map and return nothing; an object extending Stub can
 * be passed to IM2GOWallet calls, whose proxies send its binder so the other side can call these
 * methods.
 */
public interface IM2GOWalletListener extends android.os.IInterface {
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements com.nxp.mifare2go.aidl.IM2GOWalletListener {
    /**
     * This descriptor differs from IM2GOWallet's, so enforceInterface rejects a parcel meant for
     * one interface when it arrives at the other.
     */
    private static final java.lang.String DESCRIPTOR = "com.nxp.mifare2go.aidl.IM2GOWalletListener";

    /** Construct the stub and attach it to the interface. */
    public Stub() {
      // Attaching under DESCRIPTOR lets asInterface hand this object back unwrapped when the
      // binder is used in the process that created it.
      this.attachInterface(this, DESCRIPTOR);
    }

    /**
     * Cast an IBinder object into a IM2GOWalletListener interface, generating a proxy if needed.
     */
    public static com.nxp.mifare2go.aidl.IM2GOWalletListener asInterface(android.os.IBinder obj) {
      // A null binder, such as a listener argument sent as null, yields null rather than a proxy.
      if ((obj == null)) {
        return null;
      }
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      // Only a local object that really implements IM2GOWalletListener is returned as is; anything
      // else is wrapped in a Proxy instead.
      if (((iin != null) && (iin instanceof com.nxp.mifare2go.aidl.IM2GOWalletListener))) {
        return ((com.nxp.mifare2go.aidl.IM2GOWalletListener) iin);
      }
      // A binder from another process is wrapped, so each callback becomes a parceled transact
      // back to that process.
      return new com.nxp.mifare2go.aidl.IM2GOWalletListener.Stub.Proxy(obj);
    }

    @Override
    public android.os.IBinder asBinder() {
      // The stub is its own binder; Proxy.asBinder instead returns the remote binder it wraps.
      return this;
    }

    @Override
    public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
      java.lang.String descriptor = DESCRIPTOR;
      // The framework's descriptor query is answered before the switch, without a token check.
      if (code == INTERFACE_TRANSACTION) {
        reply.writeString(descriptor);
        return true;
      }
      // Every case checks the token first, then reads arguments in the order the matching Proxy
      // method wrote them; a mismatch in order or count misreads the parcel.
      switch (code) {
        case TRANSACTION_onGetWalletIdCallback: {
          // enforceInterface throws SecurityException when the token does not equal DESCRIPTOR, so
          // no callback runs for a foreign parcel.
          data.enforceInterface(descriptor);
          java.lang.String _arg0 = data.readString();
          this.onGetWalletIdCallback(_arg0);
          // Written after the callback returns normally; the sender's readException reads this
          // marker and rethrows an exception reported in its place.
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_ongetCardStateCallback: {
          data.enforceInterface(descriptor);
          // ongetCardStateCallback carries no arguments, so after the token check the method is
          // called at once.
          this.ongetCardStateCallback();
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_onGetLinkingTokenCallback: {
          data.enforceInterface(descriptor);
          java.lang.String _arg0 = data.readString();
          this.onGetLinkingTokenCallback(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_onError: {
          data.enforceInterface(descriptor);
          java.lang.String _arg0 = data.readString();
          // responseMessage is read second, after responseCode, as Proxy.onError writes them.
          java.lang.String _arg1 = data.readString();
          this.onError(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_onDeviceCheckEligibilityCallback: {
          data.enforceInterface(descriptor);
          java.lang.String _arg0 = data.readString();
          java.lang.String _arg1 = data.readString();
          // Same two-string layout as onError: responseCode first, responseMessage second.
          this.onDeviceCheckEligibilityCallback(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_onUserCheckEligibilityCallback: {
          data.enforceInterface(descriptor);
          java.lang.String _arg0 = data.readString();
          java.lang.String _arg1 = data.readString();
          this.onUserCheckEligibilityCallback(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_onWearableCheckEligibility: {
          data.enforceInterface(descriptor);
          java.lang.String _arg0 = data.readString();
          // The wearables value arrives as a single string; any structure inside it is left to the
          // implementation.
          this.onWearableCheckEligibility(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_onSelectDevice: {
          data.enforceInterface(descriptor);
          java.lang.String _arg0 = data.readString();
          this.onSelectDevice(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_onGetWalletIdList: {
          data.enforceInterface(descriptor);
          // readHashMap needs a class loader to rebuild map values that are not basic types; the
          // stub's own loader is used, so such values must be classes it can load.
          java.lang.ClassLoader cl = (java.lang.ClassLoader) this.getClass().getClassLoader();
          // A null map written by writeMap arrives as null; otherwise keys and values come back as
          // plain Objects that implementations must cast themselves.
          java.util.Map<java.lang.Object, java.lang.Object> _arg0 = data.readHashMap(cl);
          this.onGetWalletIdList(_arg0);
          reply.writeNoException();
          return true;
        }
        default:
          return super.onTransact(code, data, reply, flags);
      }
    }

    /**
     * Sender side, used by whoever holds the listener's binder: each method writes the token and
     * its arguments, then calls transact with its own code.
     */
    private static class Proxy implements com.nxp.mifare2go.aidl.IM2GOWalletListener {
      private android.os.IBinder mRemote;

      Proxy(android.os.IBinder remote) {
        mRemote = remote;
      }

      @Override
      public android.os.IBinder asBinder() {
        return mRemote;
      }

      public java.lang.String getInterfaceDescriptor() {
        return DESCRIPTOR;
      }

      @Override
      public void onGetWalletIdCallback(java.lang.String walletId) throws android.os.RemoteException {
        // Both parcels are pooled and returned with recycle in finally, whether or not transact or
        // readException throws.
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          // The token goes first so the receiving Stub's enforceInterface can check it before
          // reading walletId.
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(walletId);
          // Flags 0 makes this blocking: the sending thread waits until the listener's onTransact
          // returns, so a slow callback holds up the sender.
          mRemote.transact(Stub.TRANSACTION_onGetWalletIdCallback, _data, _reply, 0);
          // Rethrows an exception reported by the listener side; a dead listener process makes
          // transact throw RemoteException first.
          _reply.readException();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }

      @Override
      public void ongetCardStateCallback() throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          // Only the interface token is sent; the Stub reads nothing after checking it.
          _data.writeInterfaceToken(DESCRIPTOR);
          mRemote.transact(Stub.TRANSACTION_ongetCardStateCallback, _data, _reply, 0);
          _reply.readException();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }

      @Override
      public void onGetLinkingTokenCallback(java.lang.String linkingToken) throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(linkingToken);
          mRemote.transact(Stub.TRANSACTION_onGetLinkingTokenCallback, _data, _reply, 0);
          _reply.readException();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }

      @Override
      public void onError(java.lang.String responseCode, java.lang.String responseMessage) throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // Written in the order the Stub reads them: responseCode, then responseMessage.
          _data.writeString(responseCode);
          _data.writeString(responseMessage);
          mRemote.transact(Stub.TRANSACTION_onError, _data, _reply, 0);
          _reply.readException();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }

      @Override
      public void onDeviceCheckEligibilityCallback(java.lang.String responseCode, java.lang.String responseMessage) throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(responseCode);
          _data.writeString(responseMessage);
          mRemote.transact(Stub.TRANSACTION_onDeviceCheckEligibilityCallback, _data, _reply, 0);
          _reply.readException();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }

      @Override
      public void onUserCheckEligibilityCallback(java.lang.String responseCode, java.lang.String responseMessage) throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(responseCode);
          _data.writeString(responseMessage);
          mRemote.transact(Stub.TRANSACTION_onUserCheckEligibilityCallback, _data, _reply, 0);
          _reply.readException();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }

      @Override
      public void onWearableCheckEligibility(java.lang.String wearables) throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(wearables);
          mRemote.transact(Stub.TRANSACTION_onWearableCheckEligibility, _data, _reply, 0);
          _reply.readException();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }

      @Override
      public void onSelectDevice(java.lang.String selectedDevice) throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(selectedDevice);
          mRemote.transact(Stub.TRANSACTION_onSelectDevice, _data, _reply, 0);
          _reply.readException();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }

      @Override
      public void onGetWalletIdList(java.util.Map<java.lang.Object, java.lang.Object> walletIds) throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // writeMap stores the entry count and each key and value via writeValue, which throws
          // RuntimeException for a value type Parcel cannot write; a null map is written as a
          // marker for null.
          _data.writeMap(walletIds);
          mRemote.transact(Stub.TRANSACTION_onGetWalletIdList, _data, _reply, 0);
          _reply.readException();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }
    }

    /**
     * These codes reuse the same numbers as IM2GOWallet's, starting at FIRST_CALL_TRANSACTION;
     * only the descriptor check keeps a code from being applied to the wrong interface.
     */
    static final int TRANSACTION_onGetWalletIdCallback = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_ongetCardStateCallback = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
    static final int TRANSACTION_onGetLinkingTokenCallback = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
    static final int TRANSACTION_onError = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
    static final int TRANSACTION_onDeviceCheckEligibilityCallback = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);
    static final int TRANSACTION_onUserCheckEligibilityCallback = (android.os.IBinder.FIRST_CALL_TRANSACTION + 5);
    static final int TRANSACTION_onWearableCheckEligibility = (android.os.IBinder.FIRST_CALL_TRANSACTION + 6);
    static final int TRANSACTION_onSelectDevice = (android.os.IBinder.FIRST_CALL_TRANSACTION + 7);
    /**
     * onGetWalletIdList is offset 8, the last code; both ends must list the callbacks in the same
     * order, since each code is its position in this sequence.
     */
    static final int TRANSACTION_onGetWalletIdList = (android.os.IBinder.FIRST_CALL_TRANSACTION + 8);
  }

  /**
   * Each callback may throw RemoteException when the binder exchange fails, for example when the
   * receiving process has died.
   */
  public void onGetWalletIdCallback(java.lang.String walletId) throws android.os.RemoteException;

  public void ongetCardStateCallback() throws android.os.RemoteException;

  public void onGetLinkingTokenCallback(java.lang.String linkingToken) throws android.os.RemoteException;

  public void onError(java.lang.String responseCode, java.lang.String responseMessage) throws android.os.RemoteException;

  public void onDeviceCheckEligibilityCallback(java.lang.String responseCode, java.lang.String responseMessage) throws android.os.RemoteException;

  public void onUserCheckEligibilityCallback(java.lang.String responseCode, java.lang.String responseMessage) throws android.os.RemoteException;

  public void onWearableCheckEligibility(java.lang.String wearables) throws android.os.RemoteException;

  public void onSelectDevice(java.lang.String selectedDevice) throws android.os.RemoteException;

  /**
   * The map is untyped, so keys and values are whatever the sender's writeMap could encode and the
   * stub's class loader could decode.
   */
  public void onGetWalletIdList(java.util.Map<java.lang.Object, java.lang.Object> walletIds) throws android.os.RemoteException;
}
