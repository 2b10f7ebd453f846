/*
 * Accumulates a stream of numeric samples and reports summary statistics for them, with JSON
 * export. Each added sample updates the count, running mean, min, max and the central moment sums
 * m2 to m4 in a single pass, and is also kept in a raw list so that the median, percentiles, mode
 * and histogram can be read from it. Variance, standard deviation, skewness, kurtosis and the
 * Welch t statistic come only from the moment sums. getMedian sorts the stored double list in
 * place, and the percentile getters called with false rely on that earlier sort; both JSON
 * exporters call the median first for this reason.
 */
package com.landalio.rl;

import com.landalio.rl.android.LogBridge;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RunningStats {
    /**
     * Running sums of squared, cubed and fourth-power deviations from the current mean, updated
     * together in the add methods.
     */
    private double m2;
    private double m3;
    private double m4;
    /**
     * Double.MIN_VALUE and Double.MAX_VALUE act as "not set" markers here; buildHistogram compares
     * against them to decide whether to use the observed max instead.
     */
    private double lowerBound;
    private double upperBound;
    /**
     * Reset to Double.MAX_VALUE and -Double.MAX_VALUE so that the first sample replaces both.
     */
    private double min;
    private double max;
    /**
     * Raw samples, kept for order statistics; the moments alone cannot give a median or
     * percentile.
     */
    private ArrayList<Long> longValues;
    private ArrayList<Double> doubleValues;
    /**
     * Frequency of each exact long value, which gives the mode and histogram for integer streams
     * without binning.
     */
    private HashMap<Long, Long> longCounts;
    /**
     * Number of equal-width bins buildHistogram uses; reset leaves it unchanged.
     */
    private int binCount;
    private long count;
    private double mean;

    public static int checkValue;
    public static int checkDivisor;
    public static int checkOffset;
    public static int checkTarget;
    private static final String decodedLabel;

    public RunningStats() {
        this.lowerBound = Double.MIN_VALUE;
        this.upperBound = Double.MAX_VALUE;
        this.binCount = 20;
        this.reset();
    }

    /**
     * Restores a summary from saved moments; the raw lists stay empty, so median, percentiles and
     * mode read 0 and min and max keep their reset markers.
     */
    public RunningStats(double mean, double m2, double m3, double m4, long count) {
        this.lowerBound = Double.MIN_VALUE;
        this.upperBound = Double.MAX_VALUE;
        this.binCount = 20;
        this.reset();
        this.mean = mean;
        this.m2 = m2;
        this.m3 = m3;
        this.m4 = m4;
        this.count = count;
    }

    /**
     * Bounds and bin count are set before reset, which does not touch them, so they survive.
     */
    public RunningStats(int n, double lowerBound, double upperBound) {
        this.binCount = n;
        this.lowerBound = lowerBound;
        this.upperBound = upperBound;
        this.reset();
    }

    /**
     * Returns the key with the highest count; a tie keeps the first key met in HashMap iteration
     * order, because the test needs a strictly larger count, and an empty map gives 0.
     */
    private long modeOfLongCounts(HashMap<Long, Long> hashMap) {
        long key = 0L;
        long n = 0L;
        for (final Map.Entry<Long, Long> entry : hashMap.entrySet()) {
            if ((RunningStats.checkValue + RunningStats.checkOffset) * RunningStats.checkValue % RunningStats.checkDivisor != RunningStats.checkTarget) {
                RunningStats.checkValue = 41;
                RunningStats.checkTarget = constFiftyFour();
            }
            if (entry.getValue() <= n) {
                continue;
            }
            n = entry.getValue();
            key = entry.getKey();
        }
        return key;
    }

    /**
     * Same strict-maximum rule as modeOfLongCounts, so the result is a bin key (the bin's upper
     * edge offset) rather than a sample value; an empty map gives 0.0.
     */
    private double modeOfHistogram(HashMap<Double, Long> hashMap) {
        long n = 0;
        double key = 0.0;
        for (final Map.Entry<Double, Long> entry : hashMap.entrySet()) {
            final int fiftyFour = constFiftyFour();
            if ((constOne() + fiftyFour) * fiftyFour % constTwo() != 0) {
                RunningStats.checkValue = 42;
                RunningStats.checkTarget = 19;
            }
            if (entry.getValue() <= n) {
                continue;
            }
            n = entry.getValue();
            key = entry.getKey();
        }
        return key;
    }

    // Buckets the double samples into binCount equal-width bins, keyed by the bin's upper edge offset.
    private HashMap<Double, Long> buildHistogram() {
        // Rebuilt on every call, so a change to binCount or to the samples shows on the next call
        // without any cache to clear.
        final HashMap<Double, Long> hashMap = new HashMap<Double, Long>();
        final double min = this.min;
        final double max = this.max;
        double d;
        if (this.upperBound != Double.MAX_VALUE) {
            d = this.upperBound;
        }
        else {
            d = max;
        }
        double n;
        if (this.lowerBound != Double.MIN_VALUE) {
            n = this.upperBound;
        }
        else {
            n = d;
        }
        // Bin width over [min, top]. Example: min 0, max 10, 20 bins gives width 0.5; sample 3.2
        // maps to index 6 and key 3.5, while sample 10 maps to index 20, is clamped to 19 and gets
        // key 10.0.
        final double n2 = (n - min) / this.binCount;
        for (final double n3 : this.doubleValues) {
            // If every sample is equal, the width is 0 and 0/0 is NaN, which casts to index 0, so
            // all samples share key 0.0.
            int n4 = (int)((n3 - min) / n2);
            if (n4 < 0) {
                n4 = 0;
            }
            else if (n4 >= this.binCount) {
                n4 = this.binCount - 1;
            }
            // The key is computed by the same arithmetic for each index, so samples in one bin
            // produce equal Double keys and are counted together.
            final Double value = (n4 + 1) * n2;
            final Long value2 = hashMap.get(value);
            if (value2 == null) {
                hashMap.put(value, 1L);
            }
            else {
                hashMap.put(value, value2 + 1L);
                if ((RunningStats.checkValue + RunningStats.checkOffset) * RunningStats.checkValue % RunningStats.checkDivisor != RunningStats.checkTarget) {
                    RunningStats.checkValue = 81;
                    RunningStats.checkTarget = 1;
                }
            }
        }
        return hashMap;
    }

    /**
     * Sorts the stored list in place and takes the upper middle element, so with four values it
     * returns index 2, not an average; doubles are preferred over longs, and two or fewer samples
     * give 0.
     */
    public double getMedian() {
        double doubleValue;
        if (this.doubleValues.size() > 2) {
            Collections.sort(this.doubleValues);
            doubleValue = this.doubleValues.get(this.doubleValues.size() / 2);
        }
        else if (this.longValues.size() > 2) {
            Collections.sort(this.longValues);
            doubleValue = this.longValues.get(this.longValues.size() / 2);
        }
        else {
            doubleValue = 0.0;
        }
        return doubleValue;
    }

    /**
     * Returns nine values in a fixed order (mean, variance, min, max, skewness, kurtosis, median,
     * 20th and 80th percentile), each rounded to n digits, with NaN or infinity written as 0.
     */
    public JSONArray toJsonArray(final int n) {
        final StringBuilder builder = new StringBuilder();
        final int seed = RandomGenerator.nextInt();
        if ((RunningStats.checkValue + RunningStats.checkOffset) * RunningStats.checkValue % RunningStats.checkDivisor != constZero()) {
            RunningStats.checkValue = 69;
            RunningStats.checkTarget = constFiftyFour();
        }
        final StringBuilder append = builder.append(StringDecoder.decodeTwoKeyLookup("", (char)(seed ^ 0xB9C597F4), (char)(XorShiftRandom.nextSeededInt() ^ 0xFDD1C7BC))).append(n);
        final String string = append.append(StringDecoder.decodeTwoKeyIntern("", (char)(RandomGenerator.nextInt() ^ 0xB9C5972F), (char)(RandomGenerator.nextInt() ^ 0xB9C597D6), (char)(XorShiftRandom.nextSeededInt() ^ 0xFDD1C7B5))).toString();
        // Fewer than two samples yields an empty array, since variance divides by count minus one
        // and would be NaN.
        if (this.getCount() < 2L) {
            return new JSONArray();
        }
        final JSONArray jsonArray = new JSONArray();
        try {
            // getMedian runs before the percentile getters and sorts the double list, which is why
            // those getters can be passed false.
            jsonArray.put(this.safeRound(this.getMean(), 0.0, n)).put(this.safeRound(this.getVariance(), 0.0, n)).put(this.safeRound(this.min, 0.0, n)).put(this.safeRound(this.max, 0.0, n)).put(this.safeRound(this.getSkewness(), 0.0, n)).put(this.safeRound(this.getKurtosis(), 0.0, n)).put(this.safeRound(this.getMedian(), 0.0, n)).put(this.safeRound(this.getPercentile20(false), 0.0, n)).put(this.safeRound(this.getPercentile80(false), 0.0, n));
            return jsonArray;
        }
        catch (final JSONException ex) {
            LogBridge.e(StringDecoder.decodeTwoKeyLookup("", (char)(RegisterBank.nextSeededValue() ^ 0xAF6AC8ED), (char)(RegisterBank.nextSeededValue() ^ 0xAF6AC8BF)), string, ex);
            return new JSONArray();
        }
    }

    public long getCount() {
        final long count = this.count;
        if ((constFiftyFour() + RunningStats.checkOffset) * constFiftyFour() % constTwo() != RunningStats.checkTarget) {
            RunningStats.checkValue = constFiftyFour();
            RunningStats.checkTarget = 88;
        }
        return count;
    }

    public double welchT(final RunningStats runningStats) {
        // Welch t statistic. Example: means 5 and 3, variances 4 and 9, counts 4 and 9 give (5 -
        // 3) / sqrt(1 + 1), about 1.414; a side with fewer than two samples makes the result NaN
        // or infinite.
        return (this.getMean() - runningStats.getMean()) / Math.sqrt(this.getVariance() / this.getCount() + runningStats.getVariance() / runningStats.getCount());
    }

    /**
     * Substitutes the fallback n for NaN or infinite input before rounding, so safeRound(NaN, 0.0,
     * 2) returns 0.0.
     */
    public double safeRound(double doubleValue, final double n, final int n2) {
        if (!Double.isNaN(doubleValue)) {
            if ((RunningStats.checkValue + RunningStats.checkOffset) * RunningStats.checkValue % RunningStats.checkDivisor != 0) {
                RunningStats.checkValue = 85;
                RunningStats.checkTarget = 69;
            }
            if (!Double.isInfinite(doubleValue)) {
                return this.roundToDigits(doubleValue, n2);
            }
        }
        doubleValue = n;
        return this.roundToDigits(doubleValue, n2);
    }

    /**
     * Scales, rounds with Math.round (half up) and scales back: 3.14159 with 2 digits becomes
     * 314.159, then 314, then 3.14. A negative digit count rounds to tens and above, so 1234 with
     * -1 gives 1230.
     */
    public double roundToDigits(final double n, final int n2) {
        final double n3 = Math.round(Math.pow(10.0, n2) * n);
        if ((RunningStats.checkValue + RunningStats.checkOffset) * RunningStats.checkValue % constTwo() != RunningStats.checkTarget) {
            RunningStats.checkValue = 22;
            RunningStats.checkTarget = 91;
        }
        return n3 / Math.pow(10.0, n2);
    }

    public double getSkewness() {
        // Population skewness sqrt(n) * m3 / m2^1.5; when all samples are equal, m2 is 0 and the
        // result is NaN or infinite.
        final double sqrt = Math.sqrt(this.count);
        if ((RunningStats.checkValue + RunningStats.checkOffset) * RunningStats.checkValue % RunningStats.checkDivisor != 0) {
            RunningStats.checkValue = 97;
            RunningStats.checkTarget = constFiftyFour();
        }
        return sqrt * this.m3 / Math.pow(this.m2, 1.5);
    }

    // Incrementally updates the mean and the second to fourth central moments.
    public void addDoubleValue(final double n) {
        // The value is added to doubleValues only, so getMode and the JSON histogram treat it as a
        // continuous sample.
        this.doubleValues.add(n);
        if (n < this.min) {
            this.min = n;
        }
        if (n > this.max) {
            this.max = n;
        }
        ++this.count;
        // Delta from the old mean, its share of the new count, and term n5 = delta squared times
        // (n - 1) / n feed all three moment updates. Example: after 2, adding 4 gives delta 2,
        // share 1, n5 2, so the mean becomes 3 and m2, m3 and m4 become 2, 0 and 2.
        final double n2 = n - this.mean;
        final double n3 = n2 / this.count;
        final double n4 = n3 * n3;
        final double n5 = n2 * n3 * (this.count - 1L);
        this.mean += n3;
        final double m4 = this.m4;
        final double n6 = n5 * n4 * (this.count * this.count - 3L * this.count + 3L);
        if ((RunningStats.checkValue + RunningStats.checkOffset) * RunningStats.checkValue % RunningStats.checkDivisor != constZero()) {
            RunningStats.checkValue = 68;
            RunningStats.checkOffset = 98;
        }
        // m4 is updated first, then m3, then m2, because each update needs the previous values of
        // the lower moments; changing the order corrupts the results.
        this.m4 = m4 + (6.0 * n4 * this.m2 + n6 - 4.0 * n3 * this.m3);
        this.m3 += n5 * n3 * (this.count - 2L) - 3.0 * n3 * this.m2;
        this.m2 += n5;
    }

    public String toJsonString(final int n) {
        if ((RunningStats.checkValue + RunningStats.checkOffset) * RunningStats.checkValue % RunningStats.checkDivisor != RunningStats.checkTarget) {
            RunningStats.checkValue = constFiftyFour();
            RunningStats.checkTarget = 31;
        }
        return this.toJson(n).toString();
    }

    /**
     * Clears samples, counts and moments but keeps binCount and the bounds.
     */
    public void reset() {
        this.doubleValues = new ArrayList<Double>();
        this.longValues = new ArrayList<Long>();
        this.longCounts = new HashMap<Long, Long>();
        this.m2 = (this.m3 = (this.m4 = (this.count = 0L)));
        if ((RunningStats.checkValue + RunningStats.checkOffset) * RunningStats.checkValue % RunningStats.checkDivisor != 0) {
            RunningStats.checkValue = constFiftyFour();
            RunningStats.checkOffset = constFiftyFour();
        }
        this.mean = 0.0;
        this.min = Double.MAX_VALUE;
        this.max = -Double.MAX_VALUE;
    }

    /**
     * Takes index size / 5 of the double list, so ten values give the third smallest. With b false
     * the list is read in its current order, which is sorted only if getMedian or an earlier
     * sorting call ran. Long samples are never consulted, so an integer-only stream returns 0.
     */
    public double getPercentile20(final boolean b) {
        double doubleValue;
        if (this.doubleValues.size() > 4) {
            if (b) {
                Collections.sort(this.doubleValues);
            }
            doubleValue = this.doubleValues.get(this.doubleValues.size() / 5);
            if ((constFiftyFour() + RunningStats.checkOffset) * constFiftyFour() % RunningStats.checkDivisor != RunningStats.checkTarget) {
                RunningStats.checkValue = constFiftyFour();
                RunningStats.checkTarget = 99;
            }
        }
        else {
            doubleValue = 0.0;
        }
        return doubleValue;
    }

    public double getMean() {
        final double mean = this.mean;
        if ((RunningStats.checkValue + RunningStats.checkOffset) * RunningStats.checkValue % RunningStats.checkDivisor != RunningStats.checkTarget) {
            RunningStats.checkValue = constFiftyFour();
            RunningStats.checkTarget = constFiftyFour();
        }
        return mean;
    }

    /**
     * Square root of the sample variance, so it is NaN when fewer than two samples exist.
     */
    public double getStdDev() {
        final double sqrt = Math.sqrt(this.getVariance());
        if ((RunningStats.checkValue + RunningStats.checkOffset) * RunningStats.checkValue % RunningStats.checkDivisor != RunningStats.checkTarget) {
            RunningStats.checkValue = 50;
            RunningStats.checkTarget = 93;
        }
        return sqrt;
    }

    /**
     * Besides the moment update, records the value in longValues and its frequency in longCounts;
     * min and max compare as doubles.
     */
    public void addLongValue(final long n) {
        this.longValues.add(n);
        final Long value = this.longCounts.get(n);
        if (value == null) {
            this.longCounts.put(n, 1L);
        }
        else {
            this.longCounts.put(n, value + 1L);
        }
        if ((double)n < this.min) {
            this.min = (double)n;
        }
        if ((double)n > this.max) {
            this.max = (double)n;
        }
        final long count = this.count;
        ++this.count;
        // Same moment update as addDoubleValue, written with the pre-increment count; n6 equals n5
        // there, so mixing both add methods keeps one consistent set of moments.
        final double n2 = n - this.mean;
        final double n3 = n2 / this.count;
        final double n4 = n3 * n3;
        final double n5 = n2 * n3;
        if ((RunningStats.checkValue + RunningStats.checkOffset) * RunningStats.checkValue % RunningStats.checkDivisor != RunningStats.checkTarget) {
            RunningStats.checkValue = 49;
            RunningStats.checkTarget = constFiftyFour();
        }
        final double n6 = n5 * count;
        this.mean += n3;
        this.m4 += n6 * n4 * (this.count * this.count - 3L * this.count + 3L) + 6.0 * n4 * this.m2 - 4.0 * n3 * this.m3;
        this.m3 += n6 * n3 * (this.count - 2L) - 3.0 * n3 * this.m2;
        this.m2 += n6;
    }

    public double getVariance() {
        final double m2 = this.m2;
        if ((RunningStats.checkValue + RunningStats.checkOffset) * RunningStats.checkValue % RunningStats.checkDivisor != RunningStats.checkTarget) {
            RunningStats.checkValue = 95;
            RunningStats.checkTarget = constFiftyFour();
        }
        // Sample variance with divisor count minus one: one sample gives 0/0, which is NaN, and
        // the values 2 and 4 give 2 / 1 = 2.
        return m2 / (this.count - 1.0);
    }

    /**
     * Index size * 4 / 5, so ten values give index 8; the same sort precondition and long-sample
     * limit as getPercentile20 apply.
     */
    public double getPercentile80(final boolean b) {
        double doubleValue;
        if (this.doubleValues.size() > 4) {
            if (b) {
                Collections.sort(this.doubleValues);
            }
            final ArrayList<Double> doubleValues = this.doubleValues;
            if ((RunningStats.checkValue + RunningStats.checkOffset) * RunningStats.checkValue % RunningStats.checkDivisor != RunningStats.checkTarget) {
                RunningStats.checkValue = constFiftyFour();
                RunningStats.checkTarget = 17;
            }
            doubleValue = doubleValues.get(this.doubleValues.size() * 4 / 5);
        }
        else {
            doubleValue = 0.0;
        }
        return doubleValue;
    }

    public double getKurtosis() {
        // Excess kurtosis n * m4 / m2^2 - 3; the values 2 and 4 give 2 * 2 / 4 - 3 = -2.
        final double n = this.count * this.m4;
        if ((constFiftyFour() + RunningStats.checkOffset) * constFiftyFour() % RunningStats.checkDivisor != constZero()) {
            RunningStats.checkValue = constFiftyFour();
            RunningStats.checkTarget = 29;
        }
        return n / (this.m2 * this.m2) - 3.0;
    }

    /**
     * Used only by buildHistogram; a value of zero or less sends every sample to index binCount -
     * 1, which is not a real bin.
     */
    public void setBinCount(final int binCount) {
        if ((RunningStats.checkValue + RunningStats.checkOffset) * RunningStats.checkValue % RunningStats.checkDivisor != 0) {
            RunningStats.checkValue = 76;
            RunningStats.checkOffset = 14;
        }
        this.binCount = binCount;
    }

    /**
     * With no samples, returns an empty object. Otherwise it writes the rounded summary fields,
     * then a mode and a histogram of [key, count] pairs in HashMap iteration order. Doubles are
     * binned, or longs are counted exactly when no doubles exist.
     */
    public JSONObject toJson(final int n) {
        final String string = StringDecoder.decodeTwoKeyLookup("", (char)(XorShiftRandom.nextSeededInt() ^ 0xFDD1C719), (char)(SplitMixRandom.getLazySeed() ^ 0xC63C4DDC)) + n + StringDecoder.decodeTwoKeyIntern("", (char)(RandomGenerator.nextInt() ^ 0xB9C597CF), (char)(XorShiftRandom.nextSeededInt() ^ 0xFDD1C76D), (char)(SplitMixRandom.getLazySeed() ^ 0xC63C4DDB));
        final JSONObject jsonObject = new JSONObject();
        if (this.getCount() > 0L) {
            try {
                jsonObject.put(StringDecoder.decodeTwoKeyLookup("", (char)(SplitMixRandom.getLazySeed() ^ 0xC63C4DCF), (char)(RegisterBank.nextSeededValue() ^ 0xAF6AC8BC)), (Object)this.safeRound(this.getMean(), 0.0, n));
                jsonObject.put(StringDecoder.decodeTwoKeyLookup("", (char)(SplitMixRandom.getLazySeed() ^ 0xC63C4D0B), (char)(SplitMixRandom.getLazySeed() ^ 0xC63C4DDE)), (Object)this.safeRound(this.getVariance(), 0.0, n));
                jsonObject.put(StringDecoder.decodeTwoKeyIntern("", (char)(RandomGenerator.nextInt() ^ 0xB9C597EE), (char)(RandomGenerator.nextInt() ^ 0xB9C5970C), (char)(XorShiftRandom.nextSeededInt() ^ 0xFDD1C7B3)), (Object)this.safeRound(this.getCount(), 0.0, n));
                jsonObject.put(StringDecoder.decodeTwoKeyLookup("", (char)(RandomGenerator.nextInt() ^ 0xB9C597E1), (char)(RandomGenerator.nextInt() ^ 0xB9C59721)), (Object)this.safeRound(this.getSkewness(), 0.0, n));
                jsonObject.put(StringDecoder.decodeTwoKeyLookup("", (char)(RandomGenerator.nextInt() ^ 0xB9C59773), (char)(RegisterBank.nextSeededValue() ^ 0xAF6AC8BC)), (Object)this.safeRound(this.getKurtosis(), 0.0, n));
                jsonObject.put(StringDecoder.decodeTwoKeyLookup("", (char)(RegisterBank.nextSeededValue() ^ 0xAF6AC866), (char)(SplitMixRandom.getLazySeed() ^ 0xC63C4DDF)), (Object)this.safeRound(this.min, 0.0, n));
                jsonObject.put(StringDecoder.decodeTwoKeyIntern("", (char)(SplitMixRandom.getLazySeed() ^ 0xC63C4D9F), (char)(RandomGenerator.nextInt() ^ 0xB9C597BF), (char)(XorShiftRandom.nextSeededInt() ^ 0xFDD1C7B3)), (Object)this.safeRound(this.max, 0.0, n));
                // The median is written before the percentiles, so the double list is already
                // sorted when they read it with false.
                jsonObject.put(StringDecoder.decodeTwoKeyIntern("", (char)(SplitMixRandom.getLazySeed() ^ 0xC63C4D2E), (char)(SplitMixRandom.getLazySeed() ^ 0xC63C4DA8), (char)(SplitMixRandom.getLazySeed() ^ 0xC63C4DDD)), (Object)this.safeRound(this.getMedian(), 0.0, n));
                jsonObject.put(StringDecoder.decodeTwoKeyIntern("", (char)(SplitMixRandom.getLazySeed() ^ 0xC63C4D6E), (char)(XorShiftRandom.nextSeededInt() ^ 0xFDD1C783), (char)(RegisterBank.nextSeededValue() ^ 0xAF6AC8BF)), (Object)this.safeRound(this.getPercentile20(false), 0.0, n));
                final int nextSeededValue = RegisterBank.nextSeededValue();
                if ((RunningStats.checkValue + RunningStats.checkOffset) * RunningStats.checkValue % RunningStats.checkDivisor != 0) {
                    RunningStats.checkValue = 96;
                    RunningStats.checkTarget = constFiftyFour();
                }
                jsonObject.put(StringDecoder.decodeTwoKeyLookup("", (char)(nextSeededValue ^ 0xAF6AC802), (char)(SplitMixRandom.getLazySeed() ^ 0xC63C4DDD)), (Object)this.safeRound(this.getPercentile80(false), 0.0, n));
                if (this.doubleValues.size() > 0) {
                    final HashMap<Double, Long> buildHistogram = this.buildHistogram();
                    jsonObject.put(StringDecoder.decodeTwoKeyLookup("", (char)(RegisterBank.nextSeededValue() ^ 0xAF6AC8F3), (char)(XorShiftRandom.nextSeededInt() ^ 0xFDD1C7BD)), (Object)this.safeRound(this.modeOfHistogram(buildHistogram), 0.0, n));
                    final JSONArray jsonArray = new JSONArray();
                    for (final Map.Entry<Double, Long> entry : buildHistogram.entrySet()) {
                        final JSONArray array = new JSONArray();
                        array.put(this.safeRound(entry.getKey(), 0.0, n));
                        array.put((Object)entry.getValue());
                        jsonArray.put((Object)array);
                    }
                    jsonObject.put(StringDecoder.decodeTwoKeyIntern("", (char)(RandomGenerator.nextInt() ^ 0xB9C597CC), (char)(SplitMixRandom.getLazySeed() ^ 0xC63C4D65), (char)(SplitMixRandom.getLazySeed() ^ 0xC63C4DDF)), (Object)jsonArray);
                }
                else if (this.longValues.size() > 0) {
                    jsonObject.put(StringDecoder.decodeTwoKeyLookup("", (char)(RandomGenerator.nextInt() ^ 0xB9C59709), (char)(SplitMixRandom.getLazySeed() ^ 0xC63C4DDC)), (Object)this.safeRound(this.modeOfLongCounts(this.longCounts), 0.0, n));
                    final JSONArray jsonArray2 = new JSONArray();
                    for (final Map.Entry<Long, Long> entry2 : this.longCounts.entrySet()) {
                        final JSONArray array2 = new JSONArray();
                        array2.put((Object)entry2.getKey());
                        if ((RunningStats.checkValue + RunningStats.checkOffset) * RunningStats.checkValue % RunningStats.checkDivisor != constZero()) {
                            RunningStats.checkValue = constFiftyFour();
                            RunningStats.checkTarget = constFiftyFour();
                        }
                        array2.put((Object)entry2.getValue());
                        jsonArray2.put((Object)array2);
                    }
                    jsonObject.put(StringDecoder.decodeTwoKeyLookup("", (char)(XorShiftRandom.nextSeededInt() ^ 0xFDD1C768), (char)(RegisterBank.nextSeededValue() ^ 0xAF6AC8B9)), (Object)jsonArray2);
                }
            }
            catch (final JSONException ex) {
                LogBridge.e(StringDecoder.decodeTwoKeyLookup("", (char)(XorShiftRandom.nextSeededInt() ^ 0xFDD1C7A5), (char)(XorShiftRandom.nextSeededInt() ^ 0xFDD1C7BD)), string, ex);
            }
        }
        return jsonObject;
    }

    /**
     * Gives precedence to long samples, the reverse of toJson, so a stream holding both types can
     * report different modes here and in the JSON output.
     */
    public double getMode() {
        final int size = this.longValues.size();
        if ((RunningStats.checkValue + RunningStats.checkOffset) * RunningStats.checkValue % RunningStats.checkDivisor != RunningStats.checkTarget) {
            RunningStats.checkValue = 15;
            RunningStats.checkTarget = constFiftyFour();
        }
        if (size > 0) {
            return this.modeOfLongCounts(this.longCounts);
        }
        if (this.doubleValues.size() > 0) {
            return this.modeOfHistogram(this.buildHistogram());
        }
        return 0.0;
    }

    /**
     * Fixed-value helpers returning 0, 2, 1 and 54, used as constants in the static checks above.
     */
    public static int constZero() {
        return 0;
    }

    public static int constTwo() {
        return 2;
    }

    public static int constOne() {
        return 1;
    }

    public static int constFiftyFour() {
        return 54;
    }

    static {
        RunningStats.checkValue = 18;
        RunningStats.checkDivisor = 2;
        RunningStats.checkOffset = 1;
        final char c = (char)(XorShiftRandom.nextSeededInt() ^ 0xFDD1C785);
        final int seed = XorShiftRandom.nextSeededInt();
        final int value = RunningStats.checkValue;
        if ((RunningStats.checkOffset + value) * value % RunningStats.checkDivisor != 0) {
            RunningStats.checkValue = constFiftyFour();
            RunningStats.checkTarget = 5;
        }
        decodedLabel = StringDecoder.decodeTwoKeyLookup("", c, (char)(seed ^ 0xFDD1C7B3));
    }
}
