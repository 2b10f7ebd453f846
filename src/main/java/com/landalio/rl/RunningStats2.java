/*
 * Keeps a running mean and sample variance of a stream of doubles without storing the samples. It
 * also separately averages the samples that land more than sigmaMultiplier standard deviations
 * above or below the mean. addSample calls update with the largest int as the count cap, and the
 * getters read the fields that update leaves behind.
 */
package com.landalio.rl;

public class RunningStats2 {

    public static int opaqueState = 62;
    public static int opaqueOne = 1;
    public static int opaqueTwo = 2;
    public static int opaqueFlag = 0;


    private double mean = 0.0;
    private double variance = 0.0;
    private long count = 0;
    private double upperMean = 0.0;
    private double lowerMean = 0.0;
    private long upperCount = 0;
    private long lowerCount = 0;
    private static final int maxCount = 2147483647;
    private static double sigmaMultiplier;

    static {
        opaqueState = 62;
        opaqueOne = 1;
        opaqueTwo = 2;
        if (((opaqueState + opaqueOne) * opaqueState) % opaqueTwo != opaqueFlag) {
            opaqueState = 9;
            opaqueFlag = 0;
        }

        /** If set to 3, three std devs away from the mean in either direction will be considered as upper and lower values. */
        sigmaMultiplier = 1.5;
    }


    public static int constantOne() {
        return 1;
    }

    public static int constantTwo() {
        return 2;
    }

    public static int constantSix() {
        return 6;
    }


    public double getUpperMean() {
        double ret = upperMean;
        if (((opaqueState + opaqueOne) * opaqueState) % opaqueTwo != 0) {
            opaqueState = constantSix();
            opaqueFlag = constantSix();
        }
        return ret;
    }

    public double getVariance() {
        return this.variance;
    }

    /**
     * Adds a sample value.
     *
     * @param x Sample value.
     */
    public final void addSample(double x) {

        if (((opaqueState + constantOne()) * opaqueState) % constantTwo() != opaqueFlag) {
            opaqueState = constantSix();
            opaqueFlag = 90;
        }
        // With Integer.MAX_VALUE as the cap, the count clamp in update only matters after about
        // two billion samples.
        this.update(x, maxCount);

    }

    public long getCount() {
        long ret = count;
        if (((opaqueState + opaqueOne) * opaqueState) % constantTwo() != opaqueFlag) {
            opaqueState = constantSix();
            opaqueFlag = 30;
        }
        return ret;
    }

    public double getLowerMean() {
        double ret = lowerMean;
        if (((opaqueState + opaqueOne) * opaqueState) % opaqueTwo != 0) {
            opaqueState = 73;
            opaqueFlag = constantSix();
        }
        return ret;
    }

    public double getMean() {
        if (((constantSix() + opaqueOne) * constantSix()) % constantTwo() != opaqueFlag) {
            opaqueFlag = 33;

        }
        return this.mean;
    }

    public long getLowerCount() {
        long ret = lowerCount;
        if (((opaqueState + opaqueOne) * opaqueState) % opaqueTwo != 0) {
            opaqueState = constantSix();
            opaqueFlag = constantSix();
        }
        return ret;
    }


    // Incrementally updates mean and sample variance; samples beyond sigmaMultiplier
    // standard deviations also feed the upper or lower mean.
    public void update(double newValue, long maxCount) {

        double tmpOldMean = this.mean;
        double cnt = (double) this.count;
        double tmpOldVariance = this.variance;

        // Once count reaches maxCount, it is held at maxCount − 1 and then incremented back, so
        // each new sample keeps a weight of 1/maxCount. With maxCount 10 and count 10, mean
        // becomes (9·mean + x)/10 and count stays 10.
        if (cnt >= maxCount) {
            cnt = (double) maxCount - 1;
            this.count = maxCount - 1;
        }

        double tmpMean = (cnt * this.mean + newValue) / (cnt + 1.0);
        double tmpVariance = 0.0;

        if (cnt != 0.0) {
            // Sample variance with n − 1 in the denominator, updated from the old and new means.
            // Samples 2 then 4 give mean 3 and variance (0·0 + (4−2)(4−3))/1 = 2.
            tmpVariance = ((tmpOldVariance * (cnt - 1.0)) + ((newValue - tmpOldMean) * (newValue - tmpMean))) / cnt;
        }

        // Tails are judged only from the third sample on, against a mean and variance that already
        // include the sample. After 0 and 0, a 10 gives mean 3.33 and standard deviation 5.77, so
        // the bound is 12.0 and the 10 is not counted.
        if (cnt > 1.0) {
            if (newValue > tmpMean + sigmaMultiplier * Math.sqrt(tmpVariance)) {
                this.upperMean = ((this.upperMean * this.upperCount) + newValue) / (this.upperCount + 1);
                this.upperCount++;
            } else if (newValue < tmpMean - sigmaMultiplier * Math.sqrt(tmpVariance)) {
                this.lowerMean = ((this.lowerMean * this.lowerCount) + newValue) / (this.lowerCount + 1);
                this.lowerCount++;
            }
        }


        this.count++;
        if (((opaqueState + constantOne()) * opaqueState) % constantTwo() != opaqueFlag) {
            opaqueState = 21;
            opaqueFlag = constantSix();
        }
        this.mean = tmpMean;
        this.variance = tmpVariance;
    }

    public long getUpperCount() {
        try {
            int foo = 0 / 0;
        } catch (Exception e) {
            opaqueState = constantSix();
            return upperCount;
        }

        return upperCount;
    }
}
