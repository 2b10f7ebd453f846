/*
 * Holds eight ComposableLambdaImpl objects as static fields, all built in the static initializer.
 * Each wraps the shared INSTANCE of one label class from this package, so every read of, say,
 * postcodeField returns the same lambda object around PostcodeLabel.INSTANCE.
 */
package com.raltevo.android.vhbuildertools.manualaddress;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class ManualAddressFields {
    public static final ManualAddressFields INSTANCE;
    public static final ComposableLambda problemWithAddressField;
    public static final ComposableLambda houseNumberField;
    public static final ComposableLambda houseNameField;
    public static final ComposableLambda flatNumberField;
    public static final ComposableLambda streetField;
    public static final ComposableLambda addressLine2Field;
    public static final ComposableLambda townOrCityField;
    public static final ComposableLambda postcodeField;

    static {
        INSTANCE = new ManualAddressFields();
        // The first argument is different for every lambda, and the second is false for all eight;
        // the third is the singleton whose invoke does the composing.
        problemWithAddressField = new ComposableLambdaImpl(582434483, false, ProblemWithAddressLabel.INSTANCE);
        houseNumberField = new ComposableLambdaImpl(24087478, false, HouseNumberLabel.INSTANCE);
        houseNameField = new ComposableLambdaImpl(1981558170, false, HouseNameLabel.INSTANCE);
        flatNumberField = new ComposableLambdaImpl(-1420272047, false, FlatNumberLabel.INSTANCE);
        streetField = new ComposableLambdaImpl(726294418, false, StreetLabel.INSTANCE);
        addressLine2Field = new ComposableLambdaImpl(-1422106413, false, AddressLine2Label.INSTANCE);
        townOrCityField = new ComposableLambdaImpl(724460052, false, TownOrCityLabel.INSTANCE);
        postcodeField = new ComposableLambdaImpl(-1423940779, false, PostcodeLabel.INSTANCE);
    }
}
