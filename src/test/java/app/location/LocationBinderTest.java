/*
 * Tests the fused-location callback plumbing under Robolectric. LocationResult must survive a
 * Parcel round trip with its Status, including a null one. Calls made through
 * LocationCallbackProxy must reach the stub's overridden methods in the order sent. Raw
 * transactions sent to the stub are dispatched by code: unknown codes are refused and leftover
 * bytes are rejected. Recorder logs every callback into one list so each test can count and
 * inspect what arrived.
 */
package app.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.os.BadParcelableException;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.locationdata.LocationAvailability;

import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LocationBinderTest {
    /**
     * Used both to build proxies and as the interface token of hand-built parcels, so the stub
     * sees the same name on every path.
     */
    static final String DESCRIPTOR = "com.google.android.gms.location.internal.IFusedLocationProviderCallback";

    /**
     * Availability is recorded as a string marker and results as the objects themselves, so one
     * list gives both order and payload.
     */
    static final class Recorder extends FusedLocationCallbackStub {
        final List<Object> calls = new ArrayList<>();

        @Override
        public void onLocationAvailability() {
            calls.add("availability");
        }

        @Override
        public void onLocationResult(LocationResult locationResult) {
            calls.add(locationResult);
        }
    }

    /**
     * The read must start from position 0 or it would begin at the end of what was written. The
     * dataAvail check proves the reader consumes exactly what the writer produced.
     */
    private static LocationResult roundTrip(LocationResult result) {
        Parcel parcel = Parcel.obtain();
        result.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        LocationResult read = LocationResult.CREATOR.createFromParcel(parcel);
        assertEquals(0, parcel.dataAvail());
        parcel.recycle();
        return read;
    }

    @Test
    public void locationResultParcelsItsStatus() {
        Status status = new Status(8, "internal error");
        assertEquals(status, roundTrip(new LocationResult(status)).status);
        // A null status must come back as null rather than as a default Status.
        assertNull(roundTrip(new LocationResult(null)).status);
    }

    @Test
    public void proxyCallsReachTheStubByCode() throws RemoteException {
        Recorder stub = new Recorder();
        LocationCallbackProxy proxy = new LocationCallbackProxy(stub, DESCRIPTOR, 0);
        proxy.onLocationResult(new LocationResult(new Status(16)));
        proxy.onLocationAvailability();
        assertEquals(2, stub.calls.size());
        assertEquals(new Status(16), ((LocationResult) stub.calls.get(0)).status);
        assertEquals("availability", stub.calls.get(1));
        // The proxy hands back the stub itself as its binder.
        assertSame(stub, new ServiceProxy(stub, DESCRIPTOR, 0).asBinder());

        // Code 2 carries an int followed by a LocationAvailability. It is sent one-way with no
        // reply parcel, and it adds a third recorded call.
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(DESCRIPTOR);
        data.writeInt(1);
        new LocationAvailability().writeToParcel(data, 0);
        assertTrue(stub.transact(2, data, null, IBinder.FLAG_ONEWAY));
        assertEquals(3, stub.calls.size());

        // Replaying the same bytes under unknown code 7 makes transact return false and record
        // nothing.
        data.setDataPosition(0);
        assertFalse(stub.transact(7, data, null, IBinder.FLAG_ONEWAY));
        assertEquals(3, stub.calls.size());
        data.recycle();
    }

    @Test
    public void stubRejectsLeftoverData() {
        Recorder stub = new Recorder();
        Parcel data = Parcel.obtain();
        data.writeInt(0);
        data.writeInt(42);
        data.setDataPosition(0);
        try {
            // The extra int must make the stub throw BadParcelableException before any callback
            // runs, so the call list stays empty.
            stub.onTransact(2, data);
            fail();
        } catch (BadParcelableException expected) {
        }
        data.recycle();
        assertTrue(stub.calls.isEmpty());
    }
}
