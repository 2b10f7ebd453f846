/*
 * Sends a non-empty map of fields as a POST through the session's connection interface. The map
 * becomes a query string, which `ParamEncoder.xorEncryptHex` transforms with a key read from the
 * session's string parameters. The result is stored under one extra key in a copy of those
 * parameters, encoded to bytes, and sent with three headers written into the session's header map.
 * A null result from any of the three encoding steps stops the send. The first two failures are
 * logged as errors, and the byte-encoding failure returns silently. The static guard fields are
 * shared by all instances and never feed into the request.
 */
package com.tortazo.threatmetrix.rl.crypto;

import com.landalio.rl.android.ILandaLioChunkConnector;
import com.tortazo.threatmetrix.rl.TMXProfilingConnectionsInterface;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

public class DataSender implements ILandaLioChunkConnector {
    /**
     * Guard state, read and rewritten only by the guard checks in this class, never by the request
     * logic.
     */
    public static int guardOffset;
    public static int guardModulus;
    public static int guardSeed;
    public static int guardSpare;
    private static final String logTag;
    /**
     * Source of the key, base parameters, headers, target token and connection interface. When it
     * is null, `sendData` does nothing.
     */
    private ProfilingConfig session;

    static {
        guardSeed = 15;
        guardOffset = 1;
        guardModulus = 2;
        // With seed 15, offset 1 and modulus 2: (1+15)*15 = 240, which is even, so the branch is
        // skipped and `guardConstant` is not called.
        int seed = guardSeed;
        // integrity guard, does not affect the result
        if ((guardOffset + seed) * seed % guardModulus != 0) {
            guardSeed = guardConstant();
            guardSpare = guardConstant();
        }
        logTag = LogUtil.logTag(DataSender.class);
    }

    public DataSender(ProfilingConfig profilingConfig) {
        session = profilingConfig;
    }

    /**
     * Returns the cached tag. The guard only touches static fields; with the initial values
     * (1+15)*15 % 2 = 0, so nothing changes.
     */
    public static String getLogTag() {
        String tag = logTag;
        int seed = guardSeed;
        if ((guardOffset + seed) * seed % guardModulus != 0) {
            guardSeed = 6;
            guardSpare = 83;
        }
        return tag;
    }

    public static int guardConstant() {
        return 63;
    }

    /**
     * The steps run in a fixed order: query string, transform, parameter copy, byte encoding,
     * headers, request. Each step consumes the previous result, and a null at any point ends the
     * call before anything is sent.
     */
    @Override
    public void sendData(Map<String, String> body) {
        if (session == null) {
            return;
        }
        // A null or empty body is dropped without any log output.
        if (body != null && !body.isEmpty()) {
            // The key is looked up by a decoded name. If that entry is absent, `authKey` is null
            // and is passed on as is.
            String authKey = session.stringParams.get(StringDecoder.decodeTripleInterned("",
                    (char) (SplitMixIntSource.next() ^ 0xc97d80c8),
                    (char) (SplitMixIntSource.next() ^ 0xc97d803e),
                    (char) (SplitMixIntSource.next() ^ 0xc97d80ea)));
            String urlBodyString = ParamEncoder.buildQuery(body);
            if (urlBodyString == null) {
                LogUtil.Log.e(logTag, StringDecoder.decodeInterned("",
                        (char) (SplitMixIntSource.next() ^ 0xc97d80f4),
                        (char) (LongStateMixer.next() ^ 0x7a88121c)));
                return;
            }
            String tag = logTag;
            // The debug line joins two decoded labels with the key value and the plain query
            // string.
            LogUtil.Log.d(tag, StringDecoder.decodeInterned("",
                    (char) (SlotRingSource.next() ^ 0x669780a3),
                    (char) (XorShiftLongSource.next() ^ 0x3451d2bc)) + authKey
                    + StringDecoder.decodeTripleInterned("",
                    (char) (SplitMixIntSource.next() ^ 0xc97d80ff),
                    (char) (SlotRingSource.next() ^ 0x66978023),
                    (char) (SplitMixIntSource.next() ^ 0xc97d80ec)) + urlBodyString);
            String message = ParamEncoder.xorEncryptHex(urlBodyString, authKey);
            if (message == null) {
                LogUtil.Log.e(tag, StringDecoder.decodeTripleInterned("",
                        (char) (XorShiftLongSource.next() ^ 0x3451d203),
                        (char) (SlotRingSource.next() ^ 0x66978072),
                        (char) (SlotRingSource.next() ^ 0x669780da)));
                return;
            }
            // A copy is made so the added field never lands in the session's own parameter map,
            // which later calls reuse unchanged.
            Map<String, String> postParams =
                    new HashMap(session.stringParams);
            postParams.put(StringDecoder.decodeInterned("",
                    (char) (SplitMixIntSource.next() ^ 0xc97d803f),
                    (char) (SplitMixIntSource.next() ^ 0xc97d80e5)), message);
            // The `true` flag is passed through to `ParamEncoder`. A null result ends the call
            // with no log entry.
            byte[] encodedData = ParamEncoder.encodeParams(postParams, true);
            if (encodedData == null) {
                return;
            }
            // This is the session's own map, not a copy, so these three entries persist and
            // overwrite earlier values on every call.
            Map<String, String> headerParams = session.headerParams;
            headerParams.put(StringDecoder.decodeTripleInterned("",
                    (char) (SlotRingSource.next() ^ 0x6697802d),
                    (char) (SplitMixIntSource.next() ^ 0xc97d806f),
                    (char) (SplitMixIntSource.next() ^ 0xc97d80ee)),
                    StringDecoder.decodeInterned("",
                    (char) (LongStateMixer.next() ^ 0x7a88123d),
                    (char) (SlotRingSource.next() ^ 0x669780de)));
            headerParams.put(StringDecoder.decodeInterned("",
                    (char) (SplitMixIntSource.next() ^ 0xc97d8040),
                    (char) (XorShiftLongSource.next() ^ 0x3451d2bd)),
                    StringDecoder.decodeTripleInterned("",
                    (char) (SplitMixIntSource.next() ^ 0xc97d805e),
                    (char) (SlotRingSource.next() ^ 0x6697808e),
                    (char) (SplitMixIntSource.next() ^ 0xc97d80eb)));
            // The length header must be set after encoding because it is the byte count of
            // `encodedData`.
            headerParams.put(StringDecoder.decodeInterned("",
                    (char) (SplitMixIntSource.next() ^ 0xc97d8062),
                    (char) (XorShiftLongSource.next() ^ 0x3451d2bd)),
                    Integer.toString(encodedData.length));
            ProfilingConfig config = session;
            // One callback instance is created per request. `m` and `n` are guard state; (1+50)*50
            // = 2550 is even, so their branch is skipped.
            class ResponseCallback implements TMXProfilingConnectionsInterface.TMXCallback {
                public int m = 1;
                public int n = 50;

                public int guardReset() {
                    return 9;
                }

                public int guardModulus() {
                    return 2;
                }

                @Override
                public boolean onComplete(TMXProfilingConnectionsInterface.TMXHttpResponseCode code, InputStream response) {
                    // Only unsuccessful codes are logged, with the code appended to a decoded
                    // prefix. The method returns true in every case.
                    if (!code.succeeded()) {
                        String tag = DataSender.getLogTag();
                        StringBuilder sb = new StringBuilder();
                        int current = n;
                        if ((m + current) * current % guardModulus() != 0) {
                            n = guardReset();
                            m = 29;
                        }
                        LogUtil.Log.e(tag, sb.append(StringDecoder.decodeTripleInterned("",
                                (char) (XorShiftLongSource.next() ^ 0x3451d25b),
                                (char) (SplitMixIntSource.next() ^ 0xc97d801a),
                                (char) (SplitMixIntSource.next() ^ 0xc97d80ec))).append(code).toString());
                    }
                    return true;
                }
            }
            // `configToken` is passed as the request target, and `encodedData` is the body.
            config.connectionsInterface.httpRequest(TMXProfilingConnectionsInterface.HttpMethod.POST,
                    config.configToken, headerParams, encodedData, new ResponseCallback());
        }
    }
}
