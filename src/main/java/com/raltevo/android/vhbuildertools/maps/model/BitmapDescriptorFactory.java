/*
 * Builds a BitmapDescriptor from an Android Bitmap with one remote call on a shared static
 * delegate, which must be assigned before fromBitmap runs. The call writes the bitmap into a data
 * parcel and sends it under code 6. It then reads a strong binder back, recycles the reply and
 * wraps the binder. RemoteException comes out as the unchecked RuntimeRemoteException.
 */
package com.raltevo.android.vhbuildertools.maps.model;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.RemoteException;

import com.raltevo.android.vhbuildertools.client.Preconditions;
import com.raltevo.android.vhbuildertools.dynamic.ICameraUpdateDelegate;
import com.raltevo.android.vhbuildertools.dynamic.ObjectWrapperStub;
import com.raltevo.android.vhbuildertools.internal.BitmapDescriptorFactoryProxy;
import com.raltevo.android.vhbuildertools.internal.IBitmapDescriptorFactoryDelegate;
import com.raltevo.android.vhbuildertools.internal.ParcelUtils;
import com.google.android.gms.maps.model.RuntimeRemoteException;

public final class BitmapDescriptorFactory {
    /**
     * Public and static, so one assignment serves every later fromBitmap call; while it is null,
     * fromBitmap fails its initialization check.
     */
    public static IBitmapDescriptorFactoryDelegate factory;

    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        // The bitmap is checked first, so a null image is reported even when factory is also
        // unset.
        Preconditions.checkNotNullWithMessage(bitmap, "image must not be null");
        try {
            IBitmapDescriptorFactoryDelegate factoryDelegate = factory;
            Preconditions.checkNotNullWithMessage(factoryDelegate, "IBitmapDescriptorFactory is not initialized");
            BitmapDescriptorFactoryProxy proxy = (BitmapDescriptorFactoryProxy) factoryDelegate;
            Parcel data = proxy.obtainData();
            ParcelUtils.writeParcelable(data, bitmap);
            Parcel reply = proxy.transactAndReadReply(data, 6);
            ICameraUpdateDelegate wrapper = ObjectWrapperStub.asInterface(reply.readStrongBinder());
            reply.recycle();
            return new BitmapDescriptor(wrapper);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }
}
