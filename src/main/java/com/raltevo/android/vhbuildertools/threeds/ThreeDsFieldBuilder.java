/*
 * Checks the fields of a 3-D Secure message held by a SetupValidator and collects missing or
 * invalid ones into a MessageFields result. buildChallengeFields first requires a challenge
 * completion indicator. For indicator "N" it validates the ACS UI type, runs buildRequestFields
 * for the shared transaction fields, then checks the fields that UI type needs; any other
 * indicator gets only the shared checks. Every check also advances the two static counters, so the
 * flags chosen by parity depend on earlier calls in the same process.
 */
package com.raltevo.android.vhbuildertools.threeds;

import android.content.Context;
import com.raltevo.android.vhbuildertools.utils.ExpressionHelpers;

public final class ThreeDsFieldBuilder {
    /**
     * Filled only by the Context constructor; the no-argument constructor leaves both fields null,
     * and neither static builder reads them.
     */
    public ConfigStore settings;
    public ContextResources contextResources;

    // Shared counters advanced on every check; their parity decides whether a trap branch runs.
    public static int stateOffset = 1;
    public static int stateIndex = 0;

    /**
     * Takes the shared ConfigStore instance and the ContextResources instance for the given
     * context.
     */
    public ThreeDsFieldBuilder(Context context) {
        this.settings = ConfigStore.getInstance();
        this.contextResources = ContextResources.getInstance(context);
    }

    public ThreeDsFieldBuilder() { }

    /**
     * Runs one separate presence check per core transaction field, so a message missing several
     * fields gets several addError calls on the same result rather than stopping at the first; a
     * completion indicator of "Y" also requires a TransStatus that passes
     * ResponseParser.isValidValue with category 1.
     */
    public static MessageFields buildRequestFields(SetupValidator setupValidator) {
        MessageFields fieldSet = new MessageFields();
        if (!ResponseParser.hasText(setupValidator.getThreeDsServerTransId())) {
            // (a & b) + (a | b) equals a + b, so sum is stateOffset + 0x6b; with the starting
            // stateOffset of 1 it is 108, stateIndex becomes 108, and the even sum selects the
            // false flag.
            int sum = (stateOffset & 0x6b) + (stateOffset | 0x6b);
            stateIndex = sum % 128;
            if (sum % 2 != 0) {
                fieldSet.addError("ThreeDSServerTransID", true);
            } else {
                fieldSet.addError("ThreeDSServerTransID", false);
            }
        }
        if (!ResponseParser.hasText(setupValidator.getAcsCounterAtoS())) {
            // The flag for AcsCounterAtoS follows the parity of stateIndex + 89; for example
            // stateIndex 108 gives 197, which is odd, so false is passed.
            int sum = stateIndex + 89;
            stateOffset = sum % 128;
            if (sum % 2 == 0) {
                fieldSet.addError("AcsCounterAtoS", true);
            } else {
                fieldSet.addError("AcsCounterAtoS", false);
            }
        }
        if (!ResponseParser.hasText(setupValidator.getAcsTransId())) {
            int common = stateIndex & 0x79;
            int diff = (stateIndex | 0x79) & ~common;
            int carry = common << 1;
            // ((diff | carry) << 1) - (diff ^ carry) equals diff + carry, and diff is stateIndex ^
            // 0x79 while carry is the shared bits doubled, so sum is stateIndex + 0x79.
            int sum = ((diff | carry) << 1) - (diff ^ carry);
            stateOffset = sum % 128;
            if (sum % 2 == 0) {
                fieldSet.addError("AcsTransID", true);
            } else {
                fieldSet.addError("AcsTransID", false);
            }
            int shifted = stateOffset + 76;
            // ~x + (x << 1) equals x - 1, so stateIndex ends as stateOffset + 75 modulo 128.
            stateIndex = (~shifted + (shifted << 1)) % 128;
        }
        // A missing indicator is itself an error; a present one triggers the TransStatus check
        // only when it is exactly "Y", compared case-sensitively.
        if (ResponseParser.hasText(setupValidator.getChallengeCompletionInd())) {
            if (setupValidator.getChallengeCompletionInd().equals("Y")) {
                stateIndex = ((stateOffset & 0x33) + (stateOffset | 0x33)) % 128;
                if (!ResponseParser.isValidValue(1, setupValidator.getTransStatus())) {
                    int either = stateOffset | 0x17;
                    int doubled = either << 1;
                    int negated = -(~(stateOffset & 0x17) & either);
                    // doubled + negated is 2·(s | 0x17) - (s ^ 0x17) with s = stateOffset, which
                    // equals stateOffset + 0x17.
                    stateIndex = (((doubled | negated) << 1) - (negated ^ doubled)) % 128;
                    fieldSet.addError("TransStatus", false);
                }
            }
        } else {
            // Both counter steps in this branch are plain additions: stateIndex + 0x43, then
            // stateOffset + 0x2d.
            stateOffset = ((stateIndex ^ 0x43) + ((stateIndex & 0x43) << 1)) % 128;
            fieldSet.addError("ChallengeCompletionInd", false);
            int common = stateOffset & 0x2d;
            int either = stateOffset ^ 0x2d | common;
            stateIndex = ((common ^ either) + ((either & common) << 1)) % 128;
        }
        if (!ResponseParser.hasText(setupValidator.getMessageVersion())) {
            stateOffset = (stateIndex + 43) % 128;
            fieldSet.addError("MessageVersion", false);
            int either = stateIndex | 0x4f;
            // Overwrites the value set two lines up: 2·(s | 0x4f) - (s ^ 0x4f) gives stateIndex +
            // 0x4f.
            stateOffset = ((either << 1) - (~(stateIndex & 0x4f) & either)) % 128;
        }
        if (!ResponseParser.hasText(setupValidator.getSdkTransId())) {
            // doubled and negated add up to stateIndex + 0x5f, and the following stateIndex is
            // stateOffset + 0x31.
            int doubled = (stateIndex ^ 0x5f | stateIndex & 0x5f) << 1;
            int negated = -(~stateIndex & 0x5f | stateIndex & ~0x5f);
            stateOffset = (((doubled | negated) << 1) - (negated ^ doubled)) % 128;
            fieldSet.addError("SdkTransID", false);
            stateIndex = (((stateOffset | 0x31) << 1) - (stateOffset ^ 0x31)) % 128;
        }
        // Last counter step before returning: stateOffset becomes stateIndex + 0x79 modulo 128.
        int common = stateIndex & 0x79;
        int either = -(-(stateIndex ^ 0x79 | common));
        stateOffset = ((common ^ either) + ((either & common) << 1)) % 128;
        return fieldSet;
    }

    /**
     * Requires a challenge completion indicator and returns early with that error if it is
     * missing; "N" in either letter case leads to the UI-type checks, and any other value returns
     * only the buildRequestFields result.
     */
    public static MessageFields buildChallengeFields(SetupValidator sv) {
        // Despite its name, version holds the ACS UI type, later checked with
        // ResponseParser.isValidValue category 2 and matched against "01" to "05".
        String version = sv.getAcsUiType();
        MessageFields fs = new MessageFields();
        if (!ResponseParser.hasText(sv.getChallengeCompletionInd())) {
            int common = stateOffset & 0x57;
            stateIndex = ExpressionHelpers.subtractMod((stateOffset ^ 0x57 | common) << 1,
                    ~-((stateOffset | 0x57) & ~common), 1, 128);
            fs.addError("ChallengeCompletionInd", false);
            int diff = stateOffset ^ 0x59;
            int carry = (stateOffset & 0x59) << 1;
            // diff plus carry makes this stateOffset + 0x59, replacing the subtractMod result
            // assigned above.
            stateIndex = (((diff | carry) << 1) - (carry ^ diff)) % 128;
        }
        // When fs no longer reports valid, it is returned as is and none of the UI-type checks
        // run.
        if (!fs.isValid()) {
            stateOffset = (stateIndex + 89) % 128;
            return fs;
        }
        int flipped = stateOffset ^ 3;
        // With flipped = s ^ 3, (s & 3 | flipped) is s | 3 and ~-flipped is flipped - 1, so route
        // reduces to stateOffset + 3.
        int route = ((stateOffset & 3 | flipped) << 1) - ~-flipped - 1;
        stateIndex = route % 128;
        if (route % 2 != 0) {
            sv.getChallengeCompletionInd().equalsIgnoreCase("N");
            throw null;
        }
        // equalsIgnoreCase accepts "N" or "n"; other indicators such as "Y" go to the else branch.
        if (sv.getChallengeCompletionInd().equalsIgnoreCase("N")) {
            // fs validity now follows whether the UI type passes category 2; on failure control
            // skips to the AcsUiType error below.
            fs.setValid(ResponseParser.isValidValue(2, version));
            if (fs.isValid()) {
                int uiTypeIndex = -1;
                // -2 - ~x equals x - 1, and the inner expression is stateIndex + 0x18, so selector
                // is stateIndex + 23.
                int selector = -2 - ~(((stateIndex | 0x18) << 1) - (stateIndex ^ 0x18));
                stateOffset = selector % 128;
                if (selector % 2 == 0) {
                    version.hashCode();
                    int trap = 82 / 0;
                }
                // The strings "01" to "05" hash to 1537 to 1541 ('0' is 48, so "01" is 48·31 + 49
                // = 1537); each case rechecks with equals, and any other string leaves uiTypeIndex
                // at -1 for the default branch.
                switch (version.hashCode()) {
                    case 1537:
                        if (version.equals("01")) {
                            int common = stateOffset & 0x35;
                            int either = -(-(stateOffset | 0x35));
                            int next = ((common ^ either) + ((either & common) << 1)) % 128;
                            stateIndex = next;
                            int merged = next | 0x5d;
                            stateOffset = ((merged << 1) - (merged & ~(next & 0x5d))) % 128;
                            uiTypeIndex = 0;
                        }
                        break;
                    case 1538:
                        if (version.equals("02")) {
                            int common = stateIndex & 0x53;
                            int either = -(-(stateIndex ^ 0x53 | common));
                            stateOffset = (((common | either) << 1) - (either ^ common)) % 128;
                            uiTypeIndex = 1;
                        }
                        break;
                    case 1539:
                        if (version.equals("03")) {
                            int doubled = (stateIndex ^ 0x79 | stateIndex & 0x79) << 1;
                            int negated = -(~stateIndex & 0x79 | stateIndex & ~0x79);
                            int next = ((doubled ^ negated) + ((negated & doubled) << 1)) % 128;
                            stateOffset = next;
                            stateIndex = (((next ^ 0x65 | next & 0x65) << 1) - (next & ~0x65 | ~next & 0x65)) % 128;
                            uiTypeIndex = 2;
                        }
                        break;
                    case 1540:
                        if (version.equals("04")) {
                            int common = stateOffset & 0x1b;
                            stateIndex = (((stateOffset ^ 0x1b | common) << 1) - ((stateOffset | 0x1b) & ~common)) % 128;
                            uiTypeIndex = 3;
                        }
                        break;
                    case 1541:
                        if (version.equals("05")) {
                            int sum = (stateIndex & 0x52) + (stateIndex | 0x52);
                            // sum is stateIndex + 0x52 and ~sum + (sum << 1) is sum - 1, so
                            // stateOffset becomes stateIndex + 0x51.
                            stateOffset = (~sum + (sum << 1)) % 128;
                            uiTypeIndex = 4;
                        }
                        break;
                }
                // Each case starts from buildRequestFields, adds the checks for its UI type to
                // that result and returns it, so fs is dropped once the UI type is accepted.
                switch (uiTypeIndex) {
                    case 0: {
                        // Type "01" needs a submit label and challenge info text, both tested with
                        // isPresent rather than hasText.
                        int common = stateIndex & 0x53;
                        stateOffset = ExpressionHelpers.subtractMod(common, ~-(-(stateIndex ^ 0x53 | common)), 1, 128);
                        MessageFields result = buildRequestFields(sv);
                        if (!ResponseParser.isPresent(sv.getSubmitAuthenticationLabel())) {
                            // diff is stateOffset ^ 0x11 and carry the doubled shared bits, so
                            // stateIndex becomes stateOffset + 0x11.
                            int diff = stateOffset & ~0x11 | ~stateOffset & 0x11;
                            int carry = -(-((stateOffset & 0x11) << 1));
                            stateIndex = (((diff | carry) << 1) - (carry ^ diff)) % 128;
                            result.addError("SubmitAuthenticationLabel", false);
                            int doubled = (stateIndex ^ 0x25 | stateIndex & 0x25) << 1;
                            int negated = -(~stateIndex & 0x25 | stateIndex & ~0x25);
                            stateOffset = ((doubled & negated) + (negated | doubled)) % 128;
                        }
                        if (!ResponseParser.isPresent(sv.getChallengeInfoText())) {
                            stateOffset = ((stateIndex & 0x15) + (stateIndex | 0x15)) % 128;
                            result.addError("ChallengeInfoText", false);
                            int doubled = (stateOffset ^ 0x1f | stateOffset & 0x1f) << 1;
                            int negated = -(~stateOffset & 0x1f | stateOffset & ~0x1f);
                            stateIndex = ((doubled & negated) + (negated | doubled)) % 128;
                        }
                        // current keeps the stateIndex from before these updates, so both parity
                        // tests below come from the same value: current + 0x6d, then current +
                        // 0x17.
                        int current = stateIndex;
                        int diff = current ^ 0x6d;
                        int carry = -(-((current & 0x6d) << 1));
                        int sum = (diff ^ carry) + ((diff & carry) << 1);
                        stateOffset = sum % 128;
                        if (sum % 2 == 0) {
                            throw null;
                        }
                        int either = current | 0x17;
                        int next = (either << 1) - (~(current & 0x17) & either);
                        stateOffset = next % 128;
                        if (next % 2 == 0) {
                            throw null;
                        }
                        return result;
                    }
                    case 1: {
                        // (s ^ 0x37) + ((s & 0x37) << 1) is stateIndex + 0x37; step is kept
                        // unreduced so its parity can still be tested after buildRequestFields
                        // changes the counters.
                        int step = (stateIndex ^ 0x37) + ((stateIndex & 0x37) << 1);
                        stateOffset = step % 128;
                        MessageFields result = buildRequestFields(sv);
                        if (step % 2 == 0) {
                            ResponseParser.isPresent(sv.getChallengeInfoText());
                            int trap = 88 / 0;
                        }
                        if (!ResponseParser.isPresent(sv.getChallengeInfoText())) {
                            int diff = stateOffset ^ 0x5d;
                            int carry = -(-((stateOffset & 0x5d) << 1));
                            stateIndex = (((diff | carry) << 1) - (carry ^ diff)) % 128;
                            result.addError("ChallengeInfoText", false);
                            stateIndex = ((stateOffset & 0x11) + (stateOffset | 0x11)) % 128;
                        }
                        if (!ResponseParser.isPresent(sv.getSubmitAuthenticationLabel())) {
                            stateIndex = (((stateOffset | 0x17) << 1) - (stateOffset ^ 0x17)) % 128;
                            result.addError("SubmitAuthenticationLabel", false);
                            int diff = stateIndex ^ 7;
                            int carry = -(-((stateIndex & 7) << 1));
                            stateOffset = (((diff | carry) << 1) - (carry ^ diff)) % 128;
                        }
                        // Type "02" also requires ChallengeSelectInfo to hold at least one entry;
                        // size() <= 0 is reported as its error.
                        if (sv.getChallengeSelectInfo().size() <= 0) {
                            int common = stateIndex & 0x41;
                            int diff = (stateIndex | 0x41) & ~common;
                            int carry = common << 1;
                            stateOffset = ((diff & carry) + (diff | carry)) % 128;
                            result.addError("ChallengeSelectInfo", false);
                            // Overwrites the value computed two lines up with stateIndex + 87.
                            stateOffset = (stateIndex + 87) % 128;
                        }
                        int common = stateIndex & 0x33;
                        // ~-y equals y - 1, so next is 2·(s | 0x33) - (s ^ 0x33), which is
                        // stateIndex + 0x33.
                        int next = ((stateIndex ^ 0x33 | common) << 1) - ~-((stateIndex | 0x33) & ~common) - 1;
                        stateOffset = next % 128;
                        if (next % 2 == 0) {
                            throw null;
                        }
                        int masked = stateOffset & 0x63;
                        int either = -(-(stateOffset ^ 0x63 | masked));
                        int last = (masked & either) + (either | masked);
                        stateIndex = last % 128;
                        if (last % 2 != 0) {
                            int trap = 63 / 0;
                        }
                        return result;
                    }
                    case 2: {
                        // Type "03" runs the same three checks as "02", with the info text tested
                        // before the submit label.
                        int common = stateIndex & 0x65;
                        int either = stateIndex ^ 0x65 | common;
                        stateOffset = (((common | either) << 1) - (either ^ common)) % 128;
                        MessageFields result = buildRequestFields(sv);
                        if (!ResponseParser.isPresent(sv.getChallengeInfoText())) {
                            int sum = (stateOffset & ~0x35 | ~stateOffset & 0x35) + ((stateOffset & 0x35) << 1);
                            stateIndex = sum % 128;
                            result.addError("ChallengeInfoText", false);
                            int total = (stateOffset & 0x18) + (stateOffset | 0x18);
                            // total is stateOffset + 0x18 and ~total + (total << 1) is total - 1,
                            // so stateIndex becomes stateOffset + 0x17, replacing the value set
                            // before the error.
                            stateIndex = (~total + (total << 1)) % 128;
                        }
                        if (!ResponseParser.isPresent(sv.getSubmitAuthenticationLabel())) {
                            stateOffset = ((stateIndex & 0x11) + (stateIndex | 0x11)) % 128;
                            result.addError("SubmitAuthenticationLabel", false);
                            stateIndex = ((stateOffset ^ 0x2f) + ((stateOffset & 0x2f) << 1)) % 128;
                        }
                        if (sv.getChallengeSelectInfo().size() <= 0) {
                            stateIndex = (((stateOffset | 0xf) << 1) - (stateOffset ^ 0xf)) % 128;
                            result.addError("ChallengeSelectInfo", false);
                            int masked = stateOffset & 0x6f;
                            int diff = (stateOffset | 0x6f) & ~masked;
                            int carry = -(-(masked << 1));
                            stateIndex = ((diff & carry) + (diff | carry)) % 128;
                        }
                        int step = stateIndex + 39;
                        stateOffset = step % 128;
                        if (step % 2 == 0) {
                            int trap = 50 / 0;
                        }
                        return result;
                    }
                    case 3: {
                        // Type "04" requires challenge info text through isPresent and a continue
                        // label through hasText, with no ChallengeSelectInfo check.
                        stateIndex = (stateOffset + 15) % 128;
                        MessageFields result = buildRequestFields(sv);
                        if (!ResponseParser.isPresent(sv.getChallengeInfoText())) {
                            int common = stateIndex & 0x17;
                            // common - ~x - 1 equals common + x, giving stateIndex + 0x17; its
                            // parity picks the flag for the ChallengeInfoText error, for example
                            // stateIndex 20 gives 43, odd, so false.
                            int sum = common - ~(stateIndex ^ 0x17 | common) - 1;
                            stateOffset = sum % 128;
                            if (sum % 2 == 0) {
                                result.addError("ChallengeInfoText", true);
                            } else {
                                result.addError("ChallengeInfoText", false);
                            }
                            int doubled = (stateOffset ^ 0x2d | stateOffset & 0x2d) << 1;
                            int negated = -(~stateOffset & 0x2d | stateOffset & ~0x2d);
                            stateIndex = ((doubled & negated) + (negated | doubled)) % 128;
                        }
                        if (!ResponseParser.hasText(sv.getOobContinueLabel())) {
                            int common = stateIndex & 0x7b;
                            int either = -(-(stateIndex ^ 0x7b | common));
                            stateOffset = ((common & either) + (either | common)) % 128;
                            result.addError("OobContinueLabel", false);
                            stateOffset = ((stateIndex & 0x43) + (stateIndex | 0x43)) % 128;
                        }
                        int common = stateIndex & 0x4f;
                        int doubled = (stateIndex ^ 0x4f | common) << 1;
                        int negated = -((stateIndex | 0x4f) & ~common);
                        int sum = (doubled ^ negated) + ((negated & doubled) << 1);
                        stateOffset = sum % 128;
                        if (sum % 2 == 0) {
                            throw null;
                        }
                        stateIndex = ExpressionHelpers.subtractMod((stateOffset ^ 7 | stateOffset & 7) << 1,
                                ~-(~stateOffset & 7 | stateOffset & ~7), 1, 128);
                        return result;
                    }
                    case 4: {
                        // Type "05" only adds an AcsHTML requirement; doubled + negated below is
                        // stateOffset + 0x6b.
                        int doubled = (stateOffset | 0x6b) << 1;
                        int negated = -(stateOffset ^ 0x6b);
                        int sum = (doubled ^ negated) + ((negated & doubled) << 1);
                        stateIndex = sum % 128;
                        if (sum % 2 != 0) {
                            buildRequestFields(sv);
                            ResponseParser.hasText(sv.getAcsHtml());
                            throw null;
                        }
                        MessageFields result = buildRequestFields(sv);
                        // A missing AcsHTML is recorded through setValid(false) and
                        // setErrorElement instead of addError.
                        if (!ResponseParser.hasText(sv.getAcsHtml())) {
                            // step is stateOffset + 0x3a - 1, that is stateOffset + 57.
                            int step = (stateOffset ^ 0x3a) + ((stateOffset & 0x3a) << 1) - 1;
                            stateIndex = step % 128;
                            result.setValid(false);
                            result.setErrorElement("AcsHTML");
                        }
                        int current = stateIndex;
                        int common = current & 5;
                        int next = common - ~(current ^ 5 | common) - 1;
                        stateOffset = next % 128;
                        if (next % 2 == 0) {
                            throw null;
                        }
                        // total is current + 0x54 and ~total + (total << 1) is total - 1, so
                        // stateOffset ends as current + 83 modulo 128.
                        int total = ((current | 0x54) << 1) - (current ^ 0x54);
                        stateOffset = (~total + (total << 1)) % 128;
                        return result;
                    }
                    // Reached when the UI type passed category 2 but matched none of "01" to "05";
                    // only the shared request fields are checked.
                    default: {
                        MessageFields result = buildRequestFields(sv);
                        int step = stateOffset + 125;
                        stateIndex = step % 128;
                        if (step % 2 != 0) {
                            throw null;
                        }
                        return result;
                    }
                }
            }
            // Reached only when the UI type fails category 2: fs was marked invalid by the
            // setValid call above, and this names AcsUiType as the failing element.
            fs.setErrorElement("AcsUiType");
            int diff = stateOffset ^ 0x21;
            int carry = -(-((stateOffset & 0x21) << 1));
            // (diff & carry) + (carry | diff) equals diff + carry, so stateIndex is stateOffset +
            // 0x21.
            int sum = (diff & carry) + (carry | diff);
            stateIndex = sum % 128;
            if (sum % 2 != 0) {
                int trap = 6 / 0;
            }
            return fs;
        } else {
            // Indicators other than "N" skip all UI-type checks, so the result holds only the
            // shared transaction-field errors; sum below is stateOffset + 0x3b.
            MessageFields requestFields = buildRequestFields(sv);
            int sum = (stateOffset & 0x3b) + (stateOffset | 0x3b);
            stateIndex = sum % 128;
            if (sum % 2 != 0) {
                throw null;
            }
            return requestFields;
        }
    }
}
