// Stand-in for the Cardinal 3-D Secure SDK's CardinalActionCode (the SDK is not served): the
// outcome of a Cardinal validation. No stand-in ever answers SUCCESS by itself.
package com.cardinalcommerce.cardinalmobilesdk.enums;

public enum CardinalActionCode {
    SUCCESS("SUCCESS"),
    NOACTION("NOACTION"),
    FAILURE("FAILURE"),
    ERROR("ERROR"),
    CANCEL("CANCEL"),
    TIMEOUT("TIMEOUT");

    private final String value;

    CardinalActionCode(String value) {
        this.value = value;
    }

    public String getString() {
        return value;
    }
}
