// Stand-in for the Play Store's install referrer service: a remote Binder answering code 1.
package com.google.android.finsky.externalreferrer;

import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

public class InstallReferrerBinder extends Binder {

    private final String referrer;

    public InstallReferrerBinder(String referrer) {
        this.referrer = referrer;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != FIRST_CALL_TRANSACTION)
            return super.onTransact(code, data, reply, flags);
        data.enforceInterface("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
        Bundle answer = data.readTypedObject(Bundle.CREATOR) != null ? new Bundle() : null;
        // Answers only the install_referrer key; the Play Store also returns click and install
        // timestamps.
        if (answer != null)
            answer.putString("install_referrer", referrer);
        reply.writeNoException();
        reply.writeTypedObject(answer, 0);
        return true;
    }
}
