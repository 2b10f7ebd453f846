/*
 * Runnable that resolves one host name and logs the outcome. run logs a debug line and looks the
 * name up with InetAddress.getByName. It then logs at info level a decoded prefix, the resolved
 * address and a decoded suffix, or a debug message if the lookup fails. All message text comes
 * from StringDecoder, fed with characters derived from the static seed providers.
 */
package com.tortazo.threatmetrix.rl.tmxprofilingconnections;

import java.net.InetAddress;
import java.net.UnknownHostException;

public class HostLookupTask implements Runnable {

    /**
     * Name or literal address, fixed at construction and passed unchanged to
     * InetAddress.getByName.
     */
    private final String host;
    private static final String logTag;
    public static int counter = 44;
    public static int addend = 1;
    public static int guard;
    public static int modulus = 2;

    public static int getConstant() {
        return 75;
    }

    static {
        logTag = LogUtil.buildTag(HostLookupTask.class);
        if ((addend + counter) * counter % modulus != 0) {
            counter = getConstant();
            guard = getConstant();
        }

    }

    public HostLookupTask(final String host) {
        this.host = host;
    }

    // Resolves the host and logs the resolved address
    @Override
    public void run() {
        try {
            LogUtil.Output.logDebug(logTag, StringDecoder.decodeInterned("",
                    (char) (SeedGenerator.getSeed() ^ 0x7f037d45), (char) (SeedSource.getSeed() ^ 0xe5ba3f63),
                    (char) (SeedSource.getSeed() ^ 0xe5ba3f0f)));
            // May block on a name-service lookup, so whichever thread calls run waits for it.
            InetAddress address = InetAddress.getByName(host);
            StringBuilder builder = new StringBuilder();
            builder.append(StringDecoder.decodeWithCharDecoder("",
                    (char) (SeedGenerator.getSeed() ^ 0x7f037df4), (char) (SeedSupplier.getSeed() ^ 0xfd6a4759)));

            // Appends InetAddress.toString(), which has the form host name, slash, literal
            // address.
            builder.append(address);

            String message = StringDecoder.decodeWithCharDecoder("",
                    (char) (SeedProvider.getSeed() ^ 0x4f668f8a), (char) (SeedSupplier.getSeed() ^ 0xfd6a4751));

            if ((addend + counter) * counter % modulus != guard) {
                counter = 45;
                guard = 59;
            }
            builder.append(message);

            LogUtil.Output.logInfo(logTag, builder.toString());
        } catch (UnknownHostException e) {
            LogUtil.Output.logDebug(logTag, StringDecoder.decodeWithCharDecoder("",
                    (char) (SeedProvider.getSeed() ^ 0x4f668f20), (char) (SeedProvider.getSeed() ^ 0x4f668f2f)));
        }
    }
}
