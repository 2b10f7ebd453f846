/*
 * Reads an XML configuration stream into the public fields and collections of a ProfileXmlParser
 * instance. load reads the raw stream through readStreamBytes, applies a string replacement via
 * loadConfigText, re-encodes the result as UTF-8 and hands it to parseConfig, timing both steps.
 * parseConfig walks the pull-parser events, sends recognised section tags to handleTag, and gives
 * the text of every other element to applyValue. Each section reader consumes events up to its own
 * closing tag, so the parser is left positioned for parseConfig to continue. Results accumulate on
 * the instance across calls, except hostList and uniqueHostNames, which are recreated per section.
 */
package com.tortazo.threatmetrix.rl.tmxprofiling;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.InterruptedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import lombok.SneakyThrows;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class ProfileXmlParser {
    private static final int BUFFER_SIZE = 4096;
    private static final String KEY_ONE = StringDecoder.decodeWithKeys("", (char)(XorKeySourceA.key() ^ 0x541668f5), (char)(XorKeySourceB.key() ^ 0x3bbfdc3), (char)(XorKeySourceC.key() ^ 0x4acfdb7f));
    private static final String KEY_THREE = StringDecoder.decodeWithKeys("", (char)(XorKeySourceD.key() ^ 0xa286f793), (char)(XorKeySourceC.key() ^ 0x4acfdb7e), (char)(XorKeySourceD.key() ^ 0xa286f7d2));
    private static final String KEY_TWO = StringDecoder.decodeWithKeys("", (char)(XorKeySourceA.key() ^ 0x54166889), (char)(XorKeySourceD.key() ^ 0xa286f760), (char)(XorKeySourceC.key() ^ 0x4acfdb78));
    private static final int MAX_BYTES = 1048576;
    private static final int NOT_FOUND = -1;
    private static final String TAG = TagUtils.tagFor(ProfileXmlParser.class);
    /**
     * Filled only by readTextBlock; being a final set, entries from every parse on this instance
     * accumulate and repeated texts collapse to one.
     */
    public final Set<String> domainNames = new HashSet<String>();
    /**
     * The three flags are set by applyValue to true only when their element's text parses to an
     * integer greater than zero, so "0" or a negative number gives false.
     */
    public boolean flagOne = false;
    public boolean flagThree = false;
    public boolean flagTwo = false;
    /**
     * Scalar String and number fields keep these defaults until applyValue meets a matching
     * element, and a later matching element overwrites an earlier one.
     */
    public String hostName = "";
    /**
     * Stays null until a host-list section is read, and readHostList replaces it with a fresh list
     * each time, so callers must handle null and only the last section's hosts survive.
     */
    public List<String> hostList = null;
    public int heightValue = 0;
    public int levelValue = 0;
    public int marginValue = 0;
    public int scaleValue = 0;
    /**
     * Filled only by readPackages and, like domainNames, keeps unique values across all parses.
     */
    public final Set<String> packageNames = new HashSet<String>();
    /**
     * Unlike the sets, the lists resourceNames, scriptUrls and tagNames keep document order and
     * duplicates and are never cleared by this class.
     */
    public final List<String> resourceNames = new ArrayList<String>();
    public String region = "";
    public int retryCount = 0;
    public final List<String> scriptUrls = new ArrayList<String>();
    public String sessionId = "";
    public final List<String> tagNames = new ArrayList<String>();
    /**
     * Parsed with Long.parseLong, as is earlyMillis; the remaining numeric fields use
     * Integer.parseInt.
     */
    public long timeoutMillis = 0L;
    /**
     * Null until a url section is read; readUrls then assigns a new set, discarding values from
     * any earlier url section.
     */
    public HashSet<String> uniqueHostNames = null;
    public String userName = "";
    public String token = "";
    public int rateValue = 0;
    public int widthValue = 0;
    public long earlyMillis = 0L;
    public int spreadPercent = 0;
    public int framePercentage = 0;
    public int blurAmount = 0;
    public int duration = 0;
    public int magnification = 0;
    public int volumeLevel = 0;
    public int rotationValue = 0;
    public int frameCount = 0;
    public int radiusValue = 0;

    /**
     * Decides whether the start tag under the parser is one of the seven list sections; on a match
     * it consumes the whole section and returns true, otherwise it returns false without moving
     * the parser, so parseConfig treats the tag as a scalar element.
     */
    private boolean handleTag(XmlPullParser xmlPullParser) throws IOException, XmlPullParserException {
        String name = xmlPullParser.getName();
        // Maps the tag name to a section index from 0 to 6 by testing names in a fixed order; the
        // first equal name wins and an unknown name yields -1.
        int n = name.equals(StringDecoder.decodeWithKeys("", (char)(XorKeySourceB.key() ^ 0x3bbfd81), (char)(XorKeySourceB.key() ^ 0x3bbfd9a), (char)(XorKeySourceA.key() ^ 0x541668b5))) ? 5 : (name.equals(StringDecoder.decodeWithKeys("", (char)(XorKeySourceD.key() ^ 0xa286f7d4), (char)(XorKeySourceC.key() ^ 0x4acfdbbf), (char)(XorKeySourceC.key() ^ 0x4acfdb7d))) ? 6 : (name.equals(StringDecoder.decodeWithKeys("", (char)(XorKeySourceB.key() ^ 0x3bbfd43), (char)(XorKeySourceC.key() ^ 0x4acfdb55), (char)(XorKeySourceA.key() ^ 0x541668b2))) ? 1 : (name.equals(StringDecoder.decodeWithKeys("", (char)(XorKeySourceA.key() ^ 0x5416682b), (char)(XorKeySourceB.key() ^ 0x3bbfd78), (char)(XorKeySourceC.key() ^ 0x4acfdb7b))) ? 3 : (name.equals(StringDecoder.decode("", (char)(XorKeySourceA.key() ^ 0x541668cd), (char)(XorKeySourceD.key() ^ 0xa286f7d8))) ? 4 : (name.equals(StringDecoder.decode("", (char)(XorKeySourceA.key() ^ 0x5416685f), (char)(XorKeySourceD.key() ^ 0xa286f7d3))) ? 2 : (name.equals(StringDecoder.decode("", (char)(XorKeySourceA.key() ^ 0x54166853), (char)(XorKeySourceB.key() ^ 0x3bbfd9c))) ? 0 : -1))))));
        // Each index selects one reader, 6 for readTextBlock, 5 for readPackages, 4 for
        // readResources, 3 for readTags, 2 for readUrls, 1 for readHostList and 0 for readScripts.
        switch (n) {
            case 6: {
                this.readTextBlock(xmlPullParser);
                return true;
            }
            case 5: {
                this.readPackages(xmlPullParser);
                return true;
            }
            case 4: {
                this.readResources(xmlPullParser);
                return true;
            }
            case 3: {
                this.readTags(xmlPullParser);
                return true;
            }
            case 2: {
                this.readUrls(xmlPullParser);
                return true;
            }
            case 1: {
                this.readHostList(xmlPullParser);
                return true;
            }
            case 0: {
                this.readScripts(xmlPullParser);
                return true;
            }
        }
        // Reached only for index -1, which leaves the caller to record the tag name for
        // applyValue.
        return false;
    }

    /**
     * Collects the text of one child element name into domainNames until the section's closing
     * tag; the other section readers follow the same event loop with their own names and target
     * collections.
     */
    private void readTextBlock(XmlPullParser xmlPullParser) throws IOException, XmlPullParserException {
        // Holds the name of the most recently opened tag; it is not cleared on end tags, so a text
        // event is credited to the last start tag seen.
        String tagName = "";
        // The first next() steps past the section's own start tag, which handleTag has already
        // matched.
        int eventType = xmlPullParser.next();
        // Event numbers follow the XmlPullParser constants: 0 start document, 1 end document, 2
        // start tag, 3 end tag, 4 text; reaching end document without the closing tag simply ends
        // the loop.
        while (eventType != 1) {
            if (eventType != 0) {
                if (eventType != 2) {
                    // End tags with other names are passed over, so nested elements do not end the
                    // section; only the section's closing name returns, leaving the parser on that
                    // end tag.
                    if (eventType == 3) {
                        if (xmlPullParser.getName().equals(StringDecoder.decode("", (char)(XorKeySourceC.key() ^ 0x4acfdb17), (char)(XorKeySourceB.key() ^ 0x3bbfd97)))) {
                            return;
                        }
                    } else if (eventType != 4) {
                        // Any event number other than 0 to 4 is logged as a warning together with
                        // its number and otherwise ignored.
                        TagUtils.DebugLog.warning(TAG, StringDecoder.decode("", (char)(XorKeySourceD.key() ^ 0xa286f71f), (char)(XorKeySourceA.key() ^ 0x541668b3)) + eventType);
                    } else if (tagName != null) {
                        if (tagName.equals(StringDecoder.decode("", (char)(XorKeySourceC.key() ^ 0x4acfdb0b), (char)(XorKeySourceC.key() ^ 0x4acfdb79)))) {
                            this.domainNames.add(xmlPullParser.getText());
                        } else {
                            TagUtils.DebugLog.debug(TAG, StringDecoder.decode("", (char)(XorKeySourceC.key() ^ 0x4acfdb9f), (char)(XorKeySourceB.key() ^ 0x3bbfd95)) + tagName);
                        }
                    }
                } else {
                    tagName = xmlPullParser.getName();
                }
            } else {
                // A start-document event inside a section is only logged and the loop keeps
                // reading.
                TagUtils.DebugLog.debug(TAG, StringDecoder.decode("", (char)(XorKeySourceB.key() ^ 0x3bbfdb1), (char)(XorKeySourceD.key() ^ 0xa286f7d4)));
            }
            eventType = xmlPullParser.next();
        }
    }

    /**
     * Returns null when the stream is null; otherwise the bytes from readStreamBytes, possibly
     * null on a read error or oversize input, are handed to StringReplacer.replace with the two
     * replacement strings.
     */
    public static String loadConfigText(InputStream inputStream, String oldValue, String newValue) {
        if (inputStream == null) {
            return null;
        }
        return StringReplacer.replace(ProfileXmlParser.readStreamBytes(inputStream), oldValue, newValue);
    }

    /**
     * Same event loop as readTextBlock, appending matching child text to scriptUrls in document
     * order.
     */
    private void readScripts(XmlPullParser xmlPullParser) throws IOException, XmlPullParserException {
        String tagName = "";
        int eventType = xmlPullParser.next();
        while (eventType != 1) {
            if (eventType != 0) {
                if (eventType != 2) {
                    if (eventType == 3) {
                        if (xmlPullParser.getName().equals(StringDecoder.decode("", (char)(XorKeySourceA.key() ^ 0x541668a8), (char)(XorKeySourceD.key() ^ 0xa286f7d6)))) {
                            return;
                        }
                    } else if (eventType != 4) {
                        TagUtils.DebugLog.warning(TAG, StringDecoder.decodeWithKeys("", (char)(XorKeySourceC.key() ^ 0x4acfdb6d), (char)(XorKeySourceD.key() ^ 0xa286f78d), (char)(XorKeySourceC.key() ^ 0x4acfdb7b)) + eventType);
                    } else if (tagName != null) {
                        if (tagName.equals(StringDecoder.decodeWithKeys("", (char)(XorKeySourceB.key() ^ 0x3bbfd85), (char)(XorKeySourceD.key() ^ 0xa286f707), (char)(XorKeySourceC.key() ^ 0x4acfdb7f)))) {
                            this.scriptUrls.add(xmlPullParser.getText());
                        } else {
                            TagUtils.DebugLog.debug(TAG, StringDecoder.decodeWithKeys("", (char)(XorKeySourceD.key() ^ 0xa286f76d), (char)(XorKeySourceB.key() ^ 0x3bbfd5b), (char)(XorKeySourceA.key() ^ 0x541668b0)) + tagName);
                        }
                    }
                } else {
                    tagName = xmlPullParser.getName();
                }
            } else {
                TagUtils.DebugLog.debug(TAG, StringDecoder.decodeWithKeys("", (char)(XorKeySourceB.key() ^ 0x3bbfddd), (char)(XorKeySourceD.key() ^ 0xa286f7a1), (char)(XorKeySourceD.key() ^ 0xa286f7d5)));
            }
            eventType = xmlPullParser.next();
        }
    }

    /**
     * Same event loop as readTextBlock, adding matching child text to the packageNames set.
     */
    private void readPackages(XmlPullParser xmlPullParser) throws IOException, XmlPullParserException {
        String tagName = "";
        int eventType = xmlPullParser.next();
        while (eventType != 1) {
            if (eventType != 0) {
                if (eventType != 2) {
                    if (eventType == 3) {
                        if (xmlPullParser.getName().equals(StringDecoder.decode("", (char)(XorKeySourceB.key() ^ 0x3bbfda0), (char)(XorKeySourceA.key() ^ 0x541668b4)))) {
                            return;
                        }
                    } else if (eventType != 4) {
                        TagUtils.DebugLog.warning(TAG, StringDecoder.decodeWithKeys("", (char)(XorKeySourceD.key() ^ 0xa286f735), (char)(XorKeySourceB.key() ^ 0x3bbfd15), (char)(XorKeySourceB.key() ^ 0x3bbfd95)) + eventType);
                    } else if (tagName != null) {
                        if (tagName.equals(StringDecoder.decode("", (char)(XorKeySourceD.key() ^ 0xa286f770), (char)(XorKeySourceC.key() ^ 0x4acfdb7e)))) {
                            this.packageNames.add(xmlPullParser.getText());
                        } else {
                            TagUtils.DebugLog.debug(TAG, StringDecoder.decode("", (char)(XorKeySourceB.key() ^ 0x3bbfd67), (char)(XorKeySourceA.key() ^ 0x541668b2)) + tagName);
                        }
                    }
                } else {
                    tagName = xmlPullParser.getName();
                }
            } else {
                TagUtils.DebugLog.debug(TAG, StringDecoder.decode("", (char)(XorKeySourceC.key() ^ 0x4acfdb41), (char)(XorKeySourceB.key() ^ 0x3bbfd96)));
            }
            eventType = xmlPullParser.next();
        }
    }

    /**
     * Same event loop as readTextBlock, appending matching child text to resourceNames.
     */
    private void readResources(XmlPullParser xmlPullParser) throws IOException, XmlPullParserException {
        String tagName = "";
        int eventType = xmlPullParser.next();
        while (eventType != 1) {
            if (eventType != 0) {
                if (eventType != 2) {
                    if (eventType == 3) {
                        if (xmlPullParser.getName().equals(StringDecoder.decodeWithKeys("", (char)(XorKeySourceB.key() ^ 0x3bbfdee), (char)(XorKeySourceD.key() ^ 0xa286f7cb), (char)(XorKeySourceD.key() ^ 0xa286f7d2)))) {
                            return;
                        }
                    } else if (eventType != 4) {
                        TagUtils.DebugLog.warning(TAG, StringDecoder.decodeWithKeys("", (char)(XorKeySourceA.key() ^ 0x5416681e), (char)(XorKeySourceD.key() ^ 0xa286f715), (char)(XorKeySourceD.key() ^ 0xa286f7d3)) + eventType);
                    } else if (tagName != null) {
                        if (tagName.equals(StringDecoder.decode("", (char)(XorKeySourceA.key() ^ 0x54166876), (char)(XorKeySourceB.key() ^ 0x3bbfd90)))) {
                            this.resourceNames.add(xmlPullParser.getText());
                        } else {
                            TagUtils.DebugLog.debug(TAG, StringDecoder.decode("", (char)(XorKeySourceA.key() ^ 0x54166892), (char)(XorKeySourceD.key() ^ 0xa286f7d8)) + tagName);
                        }
                    }
                } else {
                    tagName = xmlPullParser.getName();
                }
            } else {
                TagUtils.DebugLog.debug(TAG, StringDecoder.decodeWithKeys("", (char)(XorKeySourceC.key() ^ 0x4acfdb0f), (char)(XorKeySourceA.key() ^ 0x541668e5), (char)(XorKeySourceB.key() ^ 0x3bbfd95)));
            }
            eventType = xmlPullParser.next();
        }
    }

    /**
     * Same event loop as readTextBlock, but it builds a new hostList before reading and may prefix
     * each entry.
     */
    private void readHostList(XmlPullParser xmlPullParser) throws IOException, XmlPullParserException {
        String tagName = "";
        // Created before any event is read, so even an empty section leaves hostList as an empty
        // list rather than null.
        this.hostList = new ArrayList<String>();
        int eventType = xmlPullParser.next();
        while (eventType != 1) {
            if (eventType != 0) {
                if (eventType != 2) {
                    if (eventType == 3) {
                        if (xmlPullParser.getName().equals(StringDecoder.decodeWithKeys("", (char)(XorKeySourceA.key() ^ 0x541668d5), (char)(XorKeySourceC.key() ^ 0x4acfdbc0), (char)(XorKeySourceB.key() ^ 0x3bbfd93)))) {
                            return;
                        }
                    } else if (eventType != 4) {
                        // Unexpected event numbers are reported through TagUtils.warning directly
                        // rather than the DebugLog variant used by most readers.
                        TagUtils.warning(TAG, StringDecoder.decode("", (char)(XorKeySourceD.key() ^ 0xa286f766), (char)(XorKeySourceD.key() ^ 0xa286f7d2)) + eventType);
                    } else if (tagName != null) {
                        if (tagName.equals(StringDecoder.decode("", (char)(XorKeySourceD.key() ^ 0xa286f777), (char)(XorKeySourceA.key() ^ 0x541668b5)))) {
                            String text = xmlPullParser.getText();
                            // Names without a dot get a prefix
                            if (text.indexOf(46) < 0) {
                                text = StringDecoder.decodeWithKeys("", (char)(XorKeySourceB.key() ^ 0x3bbfda9), (char)(XorKeySourceA.key() ^ 0x54166858), (char)(XorKeySourceB.key() ^ 0x3bbfd91)) + text;
                            }
                            // The possibly prefixed text is appended; for example a text with no
                            // dot gets the prefix, while one containing a dot is stored unchanged.
                            this.hostList.add(text);
                        } else {
                            // Text under a foreign tag here is logged as a warning, where the
                            // other readers log it at debug level.
                            TagUtils.DebugLog.warning(TAG, StringDecoder.decode("", (char)(XorKeySourceD.key() ^ 0xa286f73e), (char)(XorKeySourceB.key() ^ 0x3bbfd90)) + tagName);
                        }
                    }
                } else {
                    tagName = xmlPullParser.getName();
                }
            } else {
                TagUtils.DebugLog.debug(TAG, StringDecoder.decodeWithKeys("", (char)(XorKeySourceC.key() ^ 0x4acfdb16), (char)(XorKeySourceB.key() ^ 0x3bbfd5a), (char)(XorKeySourceD.key() ^ 0xa286f7d3)));
            }
            eventType = xmlPullParser.next();
        }
    }

    /**
     * Same event loop as readTextBlock, appending matching child text to tagNames.
     */
    private void readTags(XmlPullParser xmlPullParser) throws IOException, XmlPullParserException {
        String tagName = "";
        int eventType = xmlPullParser.next();
        while (eventType != 1) {
            if (eventType != 0) {
                if (eventType != 2) {
                    if (eventType == 3) {
                        if (xmlPullParser.getName().equals(StringDecoder.decodeWithKeys("", (char)(XorKeySourceB.key() ^ 0x3bbfdf0), (char)(XorKeySourceB.key() ^ 0x3bbfd60), (char)(XorKeySourceA.key() ^ 0x541668b3)))) {
                            return;
                        }
                    } else if (eventType != 4) {
                        TagUtils.warning(TAG, StringDecoder.decode("", (char)(XorKeySourceB.key() ^ 0x3bbfdca), (char)(XorKeySourceB.key() ^ 0x3bbfd9d)) + eventType);
                    } else if (tagName != null) {
                        if (tagName.equals(StringDecoder.decode("", (char)(XorKeySourceA.key() ^ 0x541668e1), (char)(XorKeySourceC.key() ^ 0x4acfdb7b)))) {
                            this.tagNames.add(xmlPullParser.getText());
                        } else {
                            TagUtils.DebugLog.debug(TAG, StringDecoder.decodeWithKeys("", (char)(XorKeySourceC.key() ^ 0x4acfdbab), (char)(XorKeySourceD.key() ^ 0xa286f7bc), (char)(XorKeySourceD.key() ^ 0xa286f7d6)) + tagName);
                        }
                    }
                } else {
                    tagName = xmlPullParser.getName();
                }
            } else {
                TagUtils.DebugLog.debug(TAG, StringDecoder.decode("", (char)(XorKeySourceB.key() ^ 0x3bbfdde), (char)(XorKeySourceA.key() ^ 0x541668b1)));
            }
            eventType = xmlPullParser.next();
        }
    }

    // Reads the whole stream; returns null on error or once 1 MiB is reached
    public static byte[] readStreamBytes(InputStream inputStream) {
        // Only the output buffer is opened by this try-with-resources, so the caller's input
        // stream is left open.
        try (ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();){
            long l = 0L;
            byte[] buffer = new byte[4096];
            while (true) {
                int n;
                // read returns -1 at end of stream, and only then is the collected data returned.
                if ((n = inputStream.read(buffer)) == -1) {
                    return byteArrayOutputStream.toByteArray();
                }
                byteArrayOutputStream.write(buffer, 0, n);
                // The running total l is checked after each chunk is written; for example 256 full
                // 4096-byte reads reach exactly 1048576 and return null, while 1048575 bytes
                // followed by end of stream are returned whole.
                if ((l += (long)n) < 0x100000L) continue;
                TagUtils.DebugLog.warning(TAG, StringDecoder.decode("", (char)(XorKeySourceD.key() ^ 0xa286f751), (char)(XorKeySourceA.key() ^ 0x541668b1)));
                return null;
            }
        } catch (IOException e) {
            // Any read failure, not only running out of data, yields null.
            return null;
        }
    }

    /**
     * Same event loop as readTextBlock, gathering matching child text into a freshly created
     * uniqueHostNames set.
     */
    private void readUrls(XmlPullParser xmlPullParser) throws IOException, XmlPullParserException {
        String tagName = "";
        int eventType = xmlPullParser.next();
        // The set is assigned after the first next() but before any text is handled, so a url
        // section always leaves a non-null set, empty if it holds no items.
        this.uniqueHostNames = new HashSet<>();
        while (eventType != 1) {
            if (eventType != 0) {
                if (eventType != 2) {
                    if (eventType == 3) {
                        if (xmlPullParser.getName().equals(StringDecoder.decodeWithKeys("", (char)(XorKeySourceA.key() ^ 0x5416688e), (char)(XorKeySourceA.key() ^ 0x541668c7), (char)(XorKeySourceB.key() ^ 0x3bbfd90)))) {
                            return;
                        }
                    } else if (eventType != 4) {
                        TagUtils.DebugLog.warning(TAG, StringDecoder.decode("", (char)(XorKeySourceD.key() ^ 0xa286f749), (char)(XorKeySourceA.key() ^ 0x541668b4)) + eventType);
                    } else if (tagName != null) {
                        if (tagName.equals(StringDecoder.decodeWithKeys("", (char)(XorKeySourceD.key() ^ 0xa286f79f), (char)(XorKeySourceD.key() ^ 0xa286f776), (char)(XorKeySourceD.key() ^ 0xa286f7d3)))) {
                            this.uniqueHostNames.add(xmlPullParser.getText());
                        } else {
                            TagUtils.DebugLog.debug(TAG, StringDecoder.decode("", (char)(0x541668ec ^ XorKeySourceA.key()), (char)(XorKeySourceC.key() ^ 0x4acfdb7d)) + tagName);
                        }
                    }
                } else {
                    tagName = xmlPullParser.getName();
                }
            } else {
                TagUtils.DebugLog.debug(TAG, StringDecoder.decodeWithKeys("", (char)(0x541668ec ^ XorKeySourceA.key()), (char)(XorKeySourceA.key() ^ 0x541668da), (char)(XorKeySourceC.key() ^ 0x4acfdb7e)));
            }
            eventType = xmlPullParser.next();
        }
    }

    /**
     * Stores the text of a non-section element into the scalar field chosen by the current tag
     * name; parseConfig calls it for every text event.
     */
    private void applyValue(String tagName, XmlPullParser xmlPullParser) {
        // tagName is null after any end tag, so text between elements is ignored here.
        if (tagName == null) {
            return;
        }
        // Case labels are the String.hashCode values of the accepted names; the equals test inside
        // each case rejects a different name with the same hash, and both mismatches and unknown
        // hashes fall through to do nothing.
        switch (tagName.hashCode()) {
            case 83866: {
                if (!tagName.equals(StringDecoder.decode("", (char)(XorKeySourceD.key() ^ 0xa286f790), (char)(XorKeySourceB.key() ^ 0x3bbfd92)))) break;
                // Integer.parseInt throws NumberFormatException for non-numeric or out-of-range
                // text, and parseConfig does not catch it, so such a value ends parsing with a
                // runtime exception.
                this.heightValue = Integer.parseInt(xmlPullParser.getText());
                return;
            }
            case 83861: {
                if (!tagName.equals(StringDecoder.decode("", (char)(XorKeySourceA.key() ^ 0x54166814), (char)(XorKeySourceC.key() ^ 0x4acfdb7c)))) break;
                this.widthValue = Integer.parseInt(xmlPullParser.getText());
                return;
            }
            case 83876: {
                if (!tagName.equals(StringDecoder.decode("", (char)(XorKeySourceD.key() ^ 0xa286f70b), (char)(XorKeySourceA.key() ^ 0x541668b0)))) break;
                this.rateValue = Integer.parseInt(xmlPullParser.getText());
                return;
            }
            case 83875: {
                if (!tagName.equals(StringDecoder.decodeWithKeys("", (char)(XorKeySourceD.key() ^ 0xa286f738), (char)(XorKeySourceD.key() ^ 0xa286f77a), (char)(XorKeySourceD.key() ^ 0xa286f7d0)))) break;
                this.scaleValue = Integer.parseInt(xmlPullParser.getText());
                return;
            }
            case 83873: {
                if (!tagName.equals(StringDecoder.decode("", (char)(XorKeySourceC.key() ^ 0x4acfdb28), (char)(XorKeySourceC.key() ^ 0x4acfdb7a)))) break;
                this.marginValue = Integer.parseInt(xmlPullParser.getText());
                return;
            }
            case 82311: {
                if (!tagName.equals(StringDecoder.decode("", (char)(XorKeySourceC.key() ^ 0x4acfdb5d), (char)(XorKeySourceC.key() ^ 0x4acfdb7e)))) break;
                // String fields take the raw text as given, without trimming.
                this.region = xmlPullParser.getText();
                return;
            }
            case 81863: {
                if (!tagName.equals(StringDecoder.decode("", (char)(XorKeySourceA.key() ^ 0x54166893), (char)(XorKeySourceB.key() ^ 0x3bbfd9d)))) break;
                // Positive integers make the flag true; "0" makes it false and non-numeric text
                // throws as for the integer fields.
                this.flagOne = Integer.parseInt(xmlPullParser.getText()) > 0;
                return;
            }
            case 78: {
                if (!tagName.equals(StringDecoder.decode("", (char)(XorKeySourceC.key() ^ 0x4acfdb2e), (char)(XorKeySourceB.key() ^ 0x3bbfd96)))) break;
                this.token = xmlPullParser.getText();
                return;
            }
            case 119: {
                if (!tagName.equals(StringDecoder.decodeWithKeys("", (char)(XorKeySourceD.key() ^ 0xa286f769), (char)(XorKeySourceB.key() ^ 0x3bbfde9), (char)(XorKeySourceC.key() ^ 0x4acfdb7e)))) break;
                this.sessionId = xmlPullParser.getText();
                return;
            }
            case 68: {
                if (!tagName.equals(StringDecoder.decodeWithKeys("", (char)(XorKeySourceA.key() ^ 0x54166822), (char)(XorKeySourceD.key() ^ 0xa286f7b6), (char)(XorKeySourceD.key() ^ 0xa286f7d5)))) break;
                // Long parsing accepts values beyond the int range, such as 3000000000, which
                // Integer.parseInt would reject.
                this.timeoutMillis = Long.parseLong(xmlPullParser.getText());
                return;
            }
            case 79: {
                if (!tagName.equals(StringDecoder.decodeWithKeys("", (char)(XorKeySourceC.key() ^ 0x4acfdb88), (char)(XorKeySourceC.key() ^ 0x4acfdbb3), (char)(XorKeySourceA.key() ^ 0x541668b6)))) break;
                this.earlyMillis = Long.parseLong(xmlPullParser.getText());
                return;
            }
            case 81: {
                if (!tagName.equals(StringDecoder.decodeWithKeys("", (char)(XorKeySourceC.key() ^ 0x4acfdb35), (char)(XorKeySourceD.key() ^ 0xa286f73c), (char)(XorKeySourceA.key() ^ 0x541668b5)))) break;
                this.levelValue = Integer.parseInt(xmlPullParser.getText());
                return;
            }
            case 83: {
                if (!tagName.equals(StringDecoder.decode("", (char)(XorKeySourceD.key() ^ 0xa286f7c9), (char)(XorKeySourceD.key() ^ 0xa286f7d9)))) break;
                this.hostName = xmlPullParser.getText();
                return;
            }
            case 2653: {
                if (!tagName.equals(StringDecoder.decode("", (char)(XorKeySourceD.key() ^ 0xa286f7cc), (char)(XorKeySourceB.key() ^ 0x3bbfd92)))) break;
                this.retryCount = Integer.parseInt(xmlPullParser.getText());
                return;
            }
            case 65555: {
                if (!tagName.equals(StringDecoder.decode("", (char)(XorKeySourceC.key() ^ 0x4acfdb32), (char)(XorKeySourceD.key() ^ 0xa286f7d4)))) break;
                this.radiusValue = Integer.parseInt(xmlPullParser.getText());
                return;
            }
            case 65554: {
                if (!tagName.equals(StringDecoder.decode("", (char)(XorKeySourceC.key() ^ 0x4acfdb1a), (char)(XorKeySourceB.key() ^ 0x3bbfd9d)))) break;
                this.frameCount = Integer.parseInt(xmlPullParser.getText());
                return;
            }
            case 65552: {
                if (!tagName.equals(StringDecoder.decodeWithKeys("", (char)(XorKeySourceC.key() ^ 0x4acfdb5f), (char)(XorKeySourceC.key() ^ 0x4acfdbdf), (char)(XorKeySourceB.key() ^ 0x3bbfd92)))) break;
                this.magnification = Integer.parseInt(xmlPullParser.getText());
                return;
            }
            case 65556: {
                if (!tagName.equals(StringDecoder.decode("", (char)(XorKeySourceC.key() ^ 0x4acfdbb5), (char)(0x541668b7 ^ XorKeySourceA.key())))) break;
                this.volumeLevel = Integer.parseInt(xmlPullParser.getText());
                return;
            }
            case 65540: {
                if (!tagName.equals(StringDecoder.decodeWithKeys("", (char)(XorKeySourceD.key() ^ 0xa286f79e), (char)(XorKeySourceB.key() ^ 0x3bbfd95), (char)(0x541668b7 ^ XorKeySourceA.key())))) break;
                this.framePercentage = Integer.parseInt(xmlPullParser.getText());
                return;
            }
            case 65741: {
                if (!tagName.equals(StringDecoder.decode("", (char)(XorKeySourceB.key() ^ 0x3bbfdc4), (char)(XorKeySourceD.key() ^ 0xa286f7d4)))) break;
                this.flagTwo = Integer.parseInt(xmlPullParser.getText()) > 0;
                return;
            }
            case 76653: {
                if (!tagName.equals(StringDecoder.decode("", (char)(XorKeySourceD.key() ^ 0xa286f710), (char)(XorKeySourceC.key() ^ 0x4acfdb7c)))) break;
                this.userName = xmlPullParser.getText();
                return;
            }
            case 2600270: {
                if (!tagName.equals(StringDecoder.decode("", (char)(XorKeySourceA.key() ^ 0x54166855), (char)(XorKeySourceB.key() ^ 0x3bbfd9c)))) break;
                this.spreadPercent = Integer.parseInt(xmlPullParser.getText());
                return;
            }
            case 2038048: {
                if (!tagName.equals(StringDecoder.decode("", (char)(XorKeySourceB.key() ^ 0x3bbfd48), (char)(XorKeySourceC.key() ^ 0x4acfdb79)))) break;
                this.flagThree = Integer.parseInt(xmlPullParser.getText()) > 0;
                return;
            }
            case 2031979: {
                if (!tagName.equals(StringDecoder.decode("", (char)(XorKeySourceD.key() ^ 0xa286f784), (char)(XorKeySourceD.key() ^ 0xa286f7d1)))) break;
                this.duration = Integer.parseInt(xmlPullParser.getText());
                return;
            }
            case 65545: {
                if (!tagName.equals(StringDecoder.decodeWithKeys("", (char)(XorKeySourceD.key() ^ 0xa286f79f), (char)(XorKeySourceB.key() ^ 0x3bbfd80), (char)(XorKeySourceA.key() ^ 0x541668b0)))) break;
                this.blurAmount = Integer.parseInt(xmlPullParser.getText());
                return;
            }
            case 65542: {
                if (!tagName.equals(StringDecoder.decode("", (char)(XorKeySourceA.key() ^ 0x54166864), (char)(XorKeySourceB.key() ^ 0x3bbfd9c)))) break;
                this.rotationValue = Integer.parseInt(xmlPullParser.getText());
                return;
            }
        }
    }

    /**
     * Lombok's SneakyThrows lets the rethrown InterruptedIOException escape although the method
     * declares no checked exceptions.
     */
    @SneakyThrows
    public void parseConfig(InputStream inputStream) {
        // A null stream leaves every field untouched.
        if (inputStream == null) {
            return;
        }
        try {
            XmlPullParser xmlPullParser = XmlPullParserFactory.newInstance().newPullParser();
            // The reader is built without an explicit charset, so bytes are decoded with the
            // platform default, while load supplies UTF-8 bytes.
            xmlPullParser.setInput(new InputStreamReader(inputStream));
            // Null means no scalar element is currently open; it is set on unhandled start tags
            // and cleared on end tags.
            String tagName = null;
            int eventType = xmlPullParser.getEventType();
            while (eventType != 1) {
                // Start tags (2) go to handleTag, end tags (3) clear tagName, and text (4) goes to
                // applyValue; other events are skipped.
                if (eventType != 2) {
                    if (eventType != 3) {
                        if (eventType == 4) {
                            this.applyValue(tagName, xmlPullParser);
                        }
                    } else {
                        // Clearing here keeps whitespace after a closing tag from being applied to
                        // the element that just closed.
                        tagName = null;
                    }
                } else if (!this.handleTag(xmlPullParser)) {
                    tagName = xmlPullParser.getName();
                }
                // After a section reader returns, this next() moves past the section's closing
                // tag.
                eventType = xmlPullParser.next();
            }
        } catch (InterruptedIOException e) {
            // Interruption is passed to the caller as a new InterruptedIOException, while other
            // I/O and XML errors below are logged and swallowed, leaving whatever fields were set
            // before the error.
            throw new InterruptedIOException();
        } catch (IOException e) {
            TagUtils.DebugLog.error(TAG, StringDecoder.decode("", (char)(XorKeySourceC.key() ^ 0x4acfdb0d), (char)(XorKeySourceD.key() ^ 0xa286f7d9)), e);
        } catch (XmlPullParserException e) {
            TagUtils.error(TAG, StringDecoder.decodeWithKeys("", (char)(XorKeySourceC.key() ^ 0x4acfdbaf), (char)(XorKeySourceD.key() ^ 0xa286f718), (char)(XorKeySourceA.key() ^ 0x541668b0)), e);
        }
    }

    /**
     * True only when sessionId is non-null and non-empty; it starts as "" and is filled by
     * applyValue.
     */
    public boolean hasSessionId() {
        return this.sessionId != null && !this.sessionId.isEmpty();
    }

    /**
     * Loads configuration in two timed steps, reading with replacement and then parsing, and
     * records each duration separately with PerfRecorder.
     */
    public void load(InputStream inputStream, String oldValue, String newValue) {
        long loadStart = Clock.Timer.now();
        // A null result, from a null stream or a failed or oversize read, skips parsing, so the
        // fields keep their previous values.
        String text = ProfileXmlParser.loadConfigText(inputStream, oldValue, newValue);
        // The first duration is taken whether or not the read succeeded.
        PerfRecorder.getInstance().record(StringDecoder.decodeWithKeys("", (char)(XorKeySourceC.key() ^ 0x4acfdbb2), (char)(XorKeySourceC.key() ^ 0x4acfdb8e), (char)(XorKeySourceB.key() ^ 0x3bbfd96)), Clock.Timer.now() - loadStart);
        if (text != null) {
            // The replaced text is turned back into UTF-8 bytes because parseConfig reads from a
            // stream.
            ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8));
            long parseStart = Clock.Timer.now();
            this.parseConfig(byteArrayInputStream);
            // The parse duration is recorded only when parsing actually ran.
            PerfRecorder.getInstance().record(StringDecoder.decode("", (char)(XorKeySourceB.key() ^ 0x3bbfd2a), (char)(XorKeySourceC.key() ^ 0x4acfdb7c)), Clock.Timer.now() - parseStart);
        }
    }
}
