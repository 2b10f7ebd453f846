// Stand-in for the Cardinal 3-D Secure SDK's ValidateResponse (the SDK is not served): the result
// a device/3-DS challenge reports. Without the SDK no challenge runs, so a response made by this
// stand-in holds whatever it was given and a challenge never succeeds by itself.
package com.cardinalcommerce.cardinalmobilesdk.models;

import com.cardinalcommerce.cardinalmobilesdk.enums.CardinalActionCode;

public class ValidateResponse {
    private final CardinalActionCode actionCode;
    private final int errorNumber;
    private final String errorDescription;

    public ValidateResponse(CardinalActionCode actionCode, int errorNumber, String errorDescription) {
        this.actionCode = actionCode;
        this.errorNumber = errorNumber;
        this.errorDescription = errorDescription;
    }

    public CardinalActionCode getActionCode() {
        return actionCode;
    }

    public int getErrorNumber() {
        return errorNumber;
    }

    public String getErrorDescription() {
        return errorDescription;
    }
}
