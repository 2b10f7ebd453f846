package com.raltevo.android.vhbuildertools.manualaddress;

import androidx.compose.runtime.internal.ComposableLambda;

/**
 * Holds one shared s value per manual address form label, built once when the class is first
 * loaded.
 */
public final class ManualAddressFields {
    public static final ManualAddressFields INSTANCE;
    public static final s problemWithAddressField;
    public static final s houseNumberField;
    public static final s houseNameField;
    public static final s flatNumberField;
    public static final s streetField;
    public static final s addressLine2Field;
    public static final s townOrCityField;
    public static final s postcodeField;

    static {
        // INSTANCE is assigned before the fields so the singleton exists even while the remaining
        // fields are still being created.
        ManualAddressFields manualAddressFields = new ManualAddressFields();
        INSTANCE = manualAddressFields;
        ProblemWithAddressLabel problemWithAddressLabel = ProblemWithAddressLabel.INSTANCE;
        // Each field pairs a fixed integer key with its label lambda; the keys differ per field
        // and must stay unchanged so each label keeps its own identity.
        problemWithAddressField = new s(582434483, false, problemWithAddressLabel);
        HouseNumberLabel houseNumberLabel = HouseNumberLabel.INSTANCE;
        houseNumberField = new s(24087478, false, houseNumberLabel);
        HouseNameLabel houseNameLabel = HouseNameLabel.INSTANCE;
        houseNameField = new s(1981558170, false, houseNameLabel);
        FlatNumberLabel flatNumberLabel = FlatNumberLabel.INSTANCE;
        flatNumberField = new s(-1420272047, false, flatNumberLabel);
        StreetLabel streetLabel = StreetLabel.INSTANCE;
        streetField = new s(726294418, false, streetLabel);
        AddressLine2Label addressLine2Label = AddressLine2Label.INSTANCE;
        addressLine2Field = new s(-1422106413, false, addressLine2Label);
        TownOrCityLabel townOrCityLabel = TownOrCityLabel.INSTANCE;
        townOrCityField = new s(724460052, false, townOrCityLabel);
        PostcodeLabel postcodeLabel = PostcodeLabel.INSTANCE;
        postcodeField = new s(-1423940779, false, postcodeLabel);
    }
}
