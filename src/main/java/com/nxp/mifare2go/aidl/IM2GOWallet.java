/*
 * Hand-written in the shape the aidl tool generates: the MIFARE2GO wallet service interface.
 * Only the calls the app makes (im2go/M2GOWalletProviderCommUtil) are declared.
 */
package com.nxp.mifare2go.aidl;

/**
 * Each of the seven calls takes an IM2GOWalletListener and returns nothing, so a caller gets no
 * data back from the call itself; a failed exchange shows up only as RemoteException.
 */
public interface IM2GOWallet extends android.os.IInterface {
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements com.nxp.mifare2go.aidl.IM2GOWallet {
    /**
     * Every proxy call writes this string as its interface token and every Stub case checks it
     * with enforceInterface, so both ends must hold the exact same value; asInterface also uses it
     * as the key for queryLocalInterface.
     */
    private static final java.lang.String DESCRIPTOR = "com.nxp.mifare2go.aidl.IM2GOWallet";

    /** Construct the stub and attach it to the interface. */
    public Stub() {
      // Registering this object under DESCRIPTOR is what lets queryLocalInterface find it, so
      // asInterface can return it directly to callers in the same process.
      this.attachInterface(this, DESCRIPTOR);
    }

    /**
     * Cast an IBinder object into a IM2GOWallet interface, generating a proxy if needed.
     */
    public static com.nxp.mifare2go.aidl.IM2GOWallet asInterface(android.os.IBinder obj) {
      // A null binder gives a null interface instead of a Proxy around nothing, so callers must
      // check the result.
      if ((obj == null)) {
        return null;
      }
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      // The instanceof test covers a local object registered under the same descriptor but of
      // another type; only a true IM2GOWallet is returned without wrapping.
      if (((iin != null) && (iin instanceof com.nxp.mifare2go.aidl.IM2GOWallet))) {
        return ((com.nxp.mifare2go.aidl.IM2GOWallet) iin);
      }
      // Any other binder, typically one from another process, is wrapped so that each call is
      // parceled and sent with transact.
      return new com.nxp.mifare2go.aidl.IM2GOWallet.Stub.Proxy(obj);
    }

    @Override
    public android.os.IBinder asBinder() {
      // The stub is its own binder, while Proxy.asBinder returns the remote one; either way the
      // result can be written with writeStrongBinder.
      return this;
    }

    @Override
    public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
      java.lang.String descriptor = DESCRIPTOR;
      // INTERFACE_TRANSACTION is the framework's query for the descriptor; it is answered before
      // the switch and needs no token check.
      if (code == INTERFACE_TRANSACTION) {
        reply.writeString(descriptor);
        return true;
      }
      // Each case reads its arguments in exactly the order the matching Proxy method wrote them,
      // strings first and the listener binder last; changing one side without the other misreads
      // the parcel.
      switch (code) {
        case TRANSACTION_getUserCheckEligibilityCallback: {
          // enforceInterface reads the caller's interface token and throws SecurityException if it
          // does not match DESCRIPTOR, before any argument is read.
          data.enforceInterface(descriptor);
          java.lang.String _arg0 = data.readString();
          // The listener binder is wrapped with IM2GOWalletListener.Stub.asInterface, so a null
          // binder becomes a null listener and a binder from another process becomes a proxy whose
          // calls go back over IPC.
          com.nxp.mifare2go.aidl.IM2GOWalletListener _arg1 = com.nxp.mifare2go.aidl.IM2GOWalletListener.Stub.asInterface(data.readStrongBinder());
          this.getUserCheckEligibilityCallback(_arg0, _arg1);
          // Reached only when the implementation returns normally; this marker is what Proxy's
          // readException reads first on the other side.
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_getDeviceCheckEligibilityCallback: {
          data.enforceInterface(descriptor);
          java.lang.String _arg0 = data.readString();
          com.nxp.mifare2go.aidl.IM2GOWalletListener _arg1 = com.nxp.mifare2go.aidl.IM2GOWalletListener.Stub.asInterface(data.readStrongBinder());
          this.getDeviceCheckEligibilityCallback(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_getLinkingTokenCallback: {
          data.enforceInterface(descriptor);
          java.lang.String _arg0 = data.readString();
          com.nxp.mifare2go.aidl.IM2GOWalletListener _arg1 = com.nxp.mifare2go.aidl.IM2GOWalletListener.Stub.asInterface(data.readStrongBinder());
          this.getLinkingTokenCallback(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_getWalletIdCallback: {
          data.enforceInterface(descriptor);
          // This call has no string, so the listener binder is the first and only argument after
          // the token.
          com.nxp.mifare2go.aidl.IM2GOWalletListener _arg0 = com.nxp.mifare2go.aidl.IM2GOWalletListener.Stub.asInterface(data.readStrongBinder());
          this.getWalletIdCallback(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_getWalletIdList: {
          data.enforceInterface(descriptor);
          com.nxp.mifare2go.aidl.IM2GOWalletListener _arg0 = com.nxp.mifare2go.aidl.IM2GOWalletListener.Stub.asInterface(data.readStrongBinder());
          this.getWalletIdList(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_wearableCheckEligibility: {
          data.enforceInterface(descriptor);
          java.lang.String _arg0 = data.readString();
          com.nxp.mifare2go.aidl.IM2GOWalletListener _arg1 = com.nxp.mifare2go.aidl.IM2GOWalletListener.Stub.asInterface(data.readStrongBinder());
          this.wearableCheckEligibility(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_selectDevice: {
          data.enforceInterface(descriptor);
          java.lang.String _arg0 = data.readString();
          // Two strings precede the binder here, in the same order the selectDevice proxy writes
          // spObject and device.
          java.lang.String _arg1 = data.readString();
          com.nxp.mifare2go.aidl.IM2GOWalletListener _arg2 = com.nxp.mifare2go.aidl.IM2GOWalletListener.Stub.asInterface(data.readStrongBinder());
          this.selectDevice(_arg0, _arg1, _arg2);
          reply.writeNoException();
          return true;
        }
        default:
          // Codes outside this interface fall to Binder.onTransact, which handles the framework's
          // own codes and returns false for the rest.
          return super.onTransact(code, data, reply, flags);
      }
    }

    /**
     * Client side: each method packs its arguments into a Parcel, sends it with the matching
     * transaction code to mRemote and waits for the reply.
     */
    private static class Proxy implements com.nxp.mifare2go.aidl.IM2GOWallet {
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
      public void getUserCheckEligibilityCallback(java.lang.String spObject, com.nxp.mifare2go.aidl.IM2GOWalletListener listener) throws android.os.RemoteException {
        // Both parcels come from the framework pool and go back with recycle in the finally block,
        // even when transact or readException throws.
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          // The token must come first, because enforceInterface in the receiving Stub reads it
          // before any argument.
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(spObject);
          // A null listener is sent as a null binder, which the Stub turns back into a null
          // listener.
          _data.writeStrongBinder((((listener != null)) ? (listener.asBinder()) : (null)));
          // Flags 0 makes the call blocking: this thread waits until the service's onTransact has
          // returned.
          mRemote.transact(Stub.TRANSACTION_getUserCheckEligibilityCallback, _data, _reply, 0);
          // Rethrows an exception the service reported in the reply; if the service process is
          // gone, transact itself throws RemoteException first.
          _reply.readException();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }

      @Override
      public void getDeviceCheckEligibilityCallback(java.lang.String spObject, com.nxp.mifare2go.aidl.IM2GOWalletListener listener) throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(spObject);
          _data.writeStrongBinder((((listener != null)) ? (listener.asBinder()) : (null)));
          mRemote.transact(Stub.TRANSACTION_getDeviceCheckEligibilityCallback, _data, _reply, 0);
          _reply.readException();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }

      @Override
      public void getLinkingTokenCallback(java.lang.String spAccountIdentifier, com.nxp.mifare2go.aidl.IM2GOWalletListener listener) throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(spAccountIdentifier);
          _data.writeStrongBinder((((listener != null)) ? (listener.asBinder()) : (null)));
          mRemote.transact(Stub.TRANSACTION_getLinkingTokenCallback, _data, _reply, 0);
          _reply.readException();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }

      @Override
      public void getWalletIdCallback(com.nxp.mifare2go.aidl.IM2GOWalletListener listener) throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeStrongBinder((((listener != null)) ? (listener.asBinder()) : (null)));
          mRemote.transact(Stub.TRANSACTION_getWalletIdCallback, _data, _reply, 0);
          _reply.readException();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }

      @Override
      public void getWalletIdList(com.nxp.mifare2go.aidl.IM2GOWalletListener listener) throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeStrongBinder((((listener != null)) ? (listener.asBinder()) : (null)));
          mRemote.transact(Stub.TRANSACTION_getWalletIdList, _data, _reply, 0);
          _reply.readException();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }

      @Override
      public void wearableCheckEligibility(java.lang.String spObject, com.nxp.mifare2go.aidl.IM2GOWalletListener listener) throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(spObject);
          _data.writeStrongBinder((((listener != null)) ? (listener.asBinder()) : (null)));
          mRemote.transact(Stub.TRANSACTION_wearableCheckEligibility, _data, _reply, 0);
          _reply.readException();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }

      @Override
      public void selectDevice(java.lang.String spObject, java.lang.String device, com.nxp.mifare2go.aidl.IM2GOWalletListener listener) throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(spObject);
          // The device string goes second, after spObject, matching the two readString calls in
          // the Stub's selectDevice case.
          _data.writeString(device);
          _data.writeStrongBinder((((listener != null)) ? (listener.asBinder()) : (null)));
          mRemote.transact(Stub.TRANSACTION_selectDevice, _data, _reply, 0);
          _reply.readException();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }
    }

    /**
     * Codes are consecutive offsets from FIRST_CALL_TRANSACTION in declaration order; both ends of
     * the binder must agree on them, so inserting or reordering a call shifts every later code.
     */
    static final int TRANSACTION_getUserCheckEligibilityCallback = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_getDeviceCheckEligibilityCallback = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
    static final int TRANSACTION_getLinkingTokenCallback = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
    static final int TRANSACTION_getWalletIdCallback = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
    static final int TRANSACTION_getWalletIdList = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);
    static final int TRANSACTION_wearableCheckEligibility = (android.os.IBinder.FIRST_CALL_TRANSACTION + 5);
    static final int TRANSACTION_selectDevice = (android.os.IBinder.FIRST_CALL_TRANSACTION + 6);
  }

  /**
   * Every method here may throw RemoteException when the binder exchange fails, for example when
   * the service process has died.
   */
  public void getUserCheckEligibilityCallback(java.lang.String spObject, com.nxp.mifare2go.aidl.IM2GOWalletListener listener) throws android.os.RemoteException;

  public void getDeviceCheckEligibilityCallback(java.lang.String spObject, com.nxp.mifare2go.aidl.IM2GOWalletListener listener) throws android.os.RemoteException;

  public void getLinkingTokenCallback(java.lang.String spAccountIdentifier, com.nxp.mifare2go.aidl.IM2GOWalletListener listener) throws android.os.RemoteException;

  public void getWalletIdCallback(com.nxp.mifare2go.aidl.IM2GOWalletListener listener) throws android.os.RemoteException;

  public void getWalletIdList(com.nxp.mifare2go.aidl.IM2GOWalletListener listener) throws android.os.RemoteException;

  public void wearableCheckEligibility(java.lang.String spObject, com.nxp.mifare2go.aidl.IM2GOWalletListener listener) throws android.os.RemoteException;

  public void selectDevice(java.lang.String spObject, java.lang.String device, com.nxp.mifare2go.aidl.IM2GOWalletListener listener) throws android.os.RemoteException;
}
