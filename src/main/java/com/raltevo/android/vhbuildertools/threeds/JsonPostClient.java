/*
 * Holds the settings for a JSON POST and runs it on a thread pool. configure must be called first:
 * it stores the url, event code and auth token, sets the JSON format and headers, and creates the
 * executor. start then submits a PostTask for this client, and stop shuts the pool down. The
 * static accessors read or set one field of a given client. Every method also advances the shared
 * flowState and flowCheck counters by adding a constant modulo 128.
 */
package com.raltevo.android.vhbuildertools.threeds;

import com.raltevo.android.vhbuildertools.flow.FlowMath;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.HttpsURLConnection;

public class JsonPostClient {

    // Control-flow counters updated by every accessor.
    public static int flowState;
    public static int flowCheck = 1;
    public BodyFormat format;
    /**
     * configure adds the Content-Type and Accept entries. Calling it again overwrites the same
     * keys.
     */
    public HashMap headers = new HashMap();
    public String url;
    public byte[] body;
    public DataOutputStream dataOutput;
    public HttpsURLConnection connection;
    public ExecutorService executor;
    public int eventCode;
    public String authToken;
    public OutputStreamWriter writer;

    public static String getUrl(JsonPostClient client) {
        // Starting from the initial flowState of 0, next is 41. The expression below then yields
        // next+1 whether next is odd or even.
        int next = (flowState + 41) % 128;
        flowCheck = next;
        String value = client.url;
        int low = next & 1;
        int merged = -(-(next | 1));
        int result = ((low | merged) << 1) - (merged ^ low);
        flowState = result % 128;
        if (result % 2 != 0) {
            int trap = 59 / 0;
        }
        return value;
    }

    public static void setDataOutput(JsonPostClient client, DataOutputStream stream) {
        int check = flowCheck;
        int shared = check & 9;
        // Equivalent to check+9.
        int next = ((check ^ 9 | shared) << 1) - (~shared & (check | 9));
        flowState = next % 128;
        int parity = next % 2;
        client.dataOutput = stream;
        if (parity != 0) {
            throw null;
        }
        int mask = check & 0x69;
        flowState = FlowMath.mix(mask, ~-(-(check ^ 0x69 | mask)), 1, 128);
    }

    public static BodyFormat getFormat(JsonPostClient client) {
        int state = flowState;
        int diff = state ^ 0x57;
        // Equivalent to state+0x57.
        int next = ((state & 0x57 | diff) << 1) - diff;
        flowCheck = next % 128;
        int parity = next % 2;
        BodyFormat value = client.format;
        if (parity == 0) {
            throw null;
        }
        return value;
    }

    public static void setWriter(JsonPostClient client, OutputStreamWriter writer) {
        int check = flowCheck;
        int next = ((check | 0x7b) << 1) - (check ^ 0x7b);
        flowState = next % 128;
        int parity = next % 2;
        client.writer = writer;
        if (parity != 0) {
            throw null;
        }
    }

    public static HashMap getHeaders(JsonPostClient client) {
        int check = flowCheck;
        int shared = check & 0x4d;
        // Since -~x - 1 equals x, this sum is check+0x4d.
        int next = shared - ~(check ^ 0x4d | shared) - 1;
        flowState = next % 128;
        int parity = next % 2;
        HashMap value = client.headers;
        if (parity != 0) {
            int trap = 79 / 0;
        }
        int mask = check & 0x1f;
        flowState = (mask + (check ^ 0x1f | mask)) % 128;
        return value;
    }

    public static HttpsURLConnection getConnection(JsonPostClient client) {
        int state = flowState;
        int shared = state & 0x1f;
        // Since ~-x equals x-1, this reduces to state+0x1f.
        int next = ((state ^ 0x1f | shared) << 1) - ~-((state | 0x1f) & ~shared) - 1;
        flowCheck = next % 128;
        int parity = next % 2;
        HttpsURLConnection value = client.connection;
        if (parity == 0) {
            throw null;
        }
        return value;
    }

    public static OutputStreamWriter getWriter(JsonPostClient client) {
        int state = flowState;
        int shared = state & 0x55;
        int diff = (state | 0x55) & ~shared;
        int carry = shared << 1;
        // diff plus carry, rewritten, so next equals state+0x55.
        int next = ((diff | carry) << 1) - (diff ^ carry);
        flowCheck = next % 128;
        int parity = next % 2;
        OutputStreamWriter value = client.writer;
        if (parity == 0) {
            throw null;
        }
        return value;
    }

    public static byte[] getBody(JsonPostClient client) {
        int check = flowCheck;
        // Equivalent to check+11.
        int state = ((check & 0xc) + (check | 0xc) - 1) % 128;
        flowState = state;
        byte[] value = client.body;
        int sum = (state & 0x6e) + (state | 0x6e);
        // ~sum + 2*sum equals sum-1, so next is state+0x6d.
        int next = ~sum + (sum << 1);
        flowCheck = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return value;
    }

    public static int getEventCode(JsonPostClient client) {
        int state = flowState;
        int next = ((state | 3) << 1) - (state ^ 3);
        int check = next % 128;
        flowCheck = check;
        int parity = next % 2;
        int value = client.eventCode;
        if (parity == 0) {
            throw null;
        }
        int shared = check & 0x4b;
        int merged = -(-(check ^ 0x4b | shared));
        // Equivalent to check+0x4b.
        int after = (shared ^ merged) + ((merged & shared) << 1);
        flowState = after % 128;
        if (after % 2 != 0) {
            throw null;
        }
        return value;
    }

    public static void setConnection(JsonPostClient client, HttpsURLConnection connection) {
        int check = (flowState + 109) % 128;
        flowCheck = check;
        client.connection = connection;
        flowState = FlowMath.mix((check ^ 0xb | check & 0xb) << 1, ~-(~check & 0xb | check & ~0xb), 1, 128);
    }

    public static String getAuthToken(JsonPostClient client) {
        int check = flowCheck;
        int next = (check & 0x51) + (check | 0x51);
        flowState = next % 128;
        int parity = next % 2;
        String value = client.authToken;
        if (parity != 0) {
            int trap = 30 / 0;
        }
        int sum = (check & 0x76) + (check | 0x76);
        int after = ~sum + (sum << 1);
        flowState = after % 128;
        if (after % 2 != 0) {
            throw null;
        }
        return value;
    }

    public static DataOutputStream getDataOutput(JsonPostClient client) {
        int state = flowState;
        // -2 - ~x equals x-1, so next is state+9.
        int next = -2 - ~((state ^ 0xa) + ((state & 0xa) << 1));
        flowCheck = next % 128;
        int parity = next % 2;
        DataOutputStream value = client.dataOutput;
        if (parity == 0) {
            throw null;
        }
        int diff = state ^ 0x5f;
        int carry = -(-((state & 0x5f) << 1));
        flowCheck = (((diff | carry) << 1) - (carry ^ diff)) % 128;
        return value;
    }

    public void prepare() {
        // ~sum + 2*sum equals sum-1, so flowCheck becomes flowState+55.
        int sum = flowState + 56;
        flowCheck = (~sum + (sum << 1)) % 128;
    }

    public void setTimeout(int timeout) {
        int check = flowCheck;
        flowState = FlowMath.mix((check | 0x7a) << 1, check ^ 0x7a, 1, 128);
    }

    public void setMessage(String message) {
        int state = flowState;
        int diff = state ^ 0x27;
        int carry = -(-((state & 0x27) << 1));
        // Only advances the counter, to flowState+0x27. The message is not stored.
        flowCheck = ((diff & carry) + (carry | diff)) % 128;
    }

    public void handleError(IOException exception, ErrorCallback errorCallback) {
        int next = flowState + 63;
        flowCheck = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    public final void stop() {
        int sum = flowState + 30;
        int next = ~sum + (sum << 1);
        flowCheck = next % 128;
        int parity = next % 2;
        // shutdownNow interrupts running tasks and drops queued ones. It requires that configure
        // has already created the executor.
        executor.shutdownNow();
        if (parity == 0) {
            int trap = 59 / 0;
        }
    }

    public final void configure(int code, String url, String authToken) {
        int state = flowState;
        int shared = state & 0x51;
        flowCheck = (shared + (state ^ 0x51 | shared)) % 128;
        this.url = url;
        this.format = BodyFormat.JSON;
        this.eventCode = code;
        this.authToken = authToken;
        headers.put("Content-Type", "application/json");
        headers.put("Accept", "application/json");
        // Every configure call replaces the executor with a new five-thread pool, and stop acts
        // only on the newest one.
        this.executor = Executors.newFixedThreadPool(5);
        int check = flowCheck;
        int mask = check & 0x67;
        int next = mask + (check ^ 0x67 | mask);
        flowState = next % 128;
        if (next % 2 != 0) {
            int trap = 76 / 0;
        }
    }

    public final void start() {
        // The counter step runs before the task is queued. execute returns without waiting for the
        // PostTask to finish.
        prepare();
        this.executor.execute(new PostTask(this));
        int next = flowState + 19;
        flowCheck = next % 128;
        if (next % 2 == 0) {
            int trap = 9 / 0;
        }
    }

}
