/*
 * Immutable event record holding name, origin, parameter Bundle and timestamp, with conversion to
 * and from the zzbf parcel type and a text form for logging.
 */
package com.raltevo.android.vhbuildertools.measurement3;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.raltevo.android.vhbuildertools.text.StringFormatter;
import com.google.android.gms.measurement.internal.zzbe;
import com.google.android.gms.measurement.internal.zzbf;

public final class EventRecord {
    public final String name;
    public final String origin;
    public final Bundle params;
    public final long timestamp;

    public EventRecord(@NonNull String name, @NonNull String origin, Bundle bundle, long timestamp) {
        this.name = name;
        this.origin = origin;
        // A null bundle becomes an empty Bundle, so params is never null.
        this.params = bundle == null ? new Bundle() : bundle;
        this.timestamp = timestamp;
    }

    public static EventRecord fromEventParcel(zzbf eventParcel) {
        // Maps the parcel's fields positionally onto this constructor's name, origin, params and
        // timestamp.
        return new EventRecord(eventParcel.I, eventParcel.K, eventParcel.J.v0(), eventParcel.L);
    }

    public final zzbf toEventParcel() {
        // Wraps a shallow copy of params, so adding or removing keys in the parcel's bundle does
        // not change this record.
        return new zzbf(this.name, new zzbe(new Bundle(this.params)), this.origin, this.timestamp);
    }

    @Override
    public final String toString() {
        String paramsText = String.valueOf(this.params);
        // Builds the origin=...,name= prefix, then hands the name, the separator and the params
        // text to StringFormatter.format.
        return StringFormatter.format(new StringBuilder("origin=").append(this.origin).append(",name="), this.name, ",params=", paramsText);
    }
}
