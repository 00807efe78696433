/*
 * Robolectric tests of the binding for the install referrer service. Stub.asInterface must map a
 * null binder, a local Binder and a remote Binder correctly. The proxy it returns must marshal a
 * Bundle through a transaction and unmarshal the reply. It must also rethrow an exception written
 * into the reply. InstallReferrerBinder answers as the remote side.
 */
package app.installreferrer;

import static org.junit.Assert.*;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import com.google.android.finsky.externalreferrer.InstallReferrerBinder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InstallReferrerServiceTest {

    @Test
    public void asInterfaceGivesNullTheLocalObjectOrAProxy() {
        // A null binder gives null, not a proxy.
        assertNull(InstallReferrerService.Stub.asInterface(null));
        Binder local = new Binder();
        InstallReferrerService service = new InstallReferrerService() {
            public Bundle getInstallReferrer(Bundle bundle) {
                return bundle;
            }

            public IBinder asBinder() {
                return local;
            }
        };
        // Attaching under the descriptor makes queryLocalInterface on this Binder return the
        // service, so asInterface is expected to hand back that object unwrapped.
        local.attachInterface(service, "com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
        assertSame(service, InstallReferrerService.Stub.asInterface(local));
        // This Binder has no attached interface, so asInterface must wrap it in a proxy whose
        // asBinder returns it.
        IBinder remote = new InstallReferrerBinder("utm_source=test");
        assertSame(remote, InstallReferrerService.Stub.asInterface(remote).asBinder());
    }

    @Test
    public void proxySendsTheRequestAndReturnsTheReply() throws Exception {
        InstallReferrerService service = InstallReferrerService.Stub.asInterface(new InstallReferrerBinder("utm_source=test"));
        // A non-null request gets a new Bundle back, with the referrer under install_referrer.
        assertEquals("utm_source=test", service.getInstallReferrer(new Bundle()).getString("install_referrer"));
        // A null request is written as absent, the binder replies with null, and the proxy must
        // pass that null back.
        assertNull(service.getInstallReferrer(null));
    }

    @Test
    public void proxyRethrowsARemoteException() {
        InstallReferrerService service = InstallReferrerService.Stub.asInterface(new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                // writeException stores the exception in the reply, and the proxy's reading of the
                // reply is expected to rethrow it with the same type.
                reply.writeException(new IllegalStateException("service busy"));
                return true;
            }
        });
        assertThrows(IllegalStateException.class, () -> service.getInstallReferrer(new Bundle()));
    }
}
