/*
 * Collects raw samples in a list and turns them, on request, into a 101-bin spectrum scaled so its
 * largest bin is 1, then summarises that spectrum with statistics written into a JSON object.
 * computeNormalizedSpectrum copies the list into the samples array through toSampleArray. It then
 * correlates that array with cosine and sine terms for harmonics 1 to 101, averages the products
 * and applies a steep weight that shrinks every bin but the first. The statistic methods all read
 * the shared normalized array and normalizedCount. Only featuresToJson sets normalizedCount, so it
 * has to run first. median sorts normalized in place, and the percentile calls made afterwards
 * with sort false depend on that order.
 */
package com.landalio.rl;

import com.landalio.rl.android.LogBridge;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Spectral features computed from a series of samples.
 *
 */
public class SignalFeatures{

	private static final String tag = StringCipher.decodeWithKeys("",
			(char) (KeySourceAlpha.keyValue() ^ 0xfdd1c7bf), (char) (KeySourceBeta.keyValue() ^ 0xb9c597af),
			(char) (KeySourceGamma.keyValue() ^ 0xc63c4dde));
    /**
     * Grows through addSample and is emptied only by clearSamples.
     */
    private ArrayList<Double> rawSamples = new ArrayList<Double>();
    /**
     * featuresToJson needs more samples than this, so at least three.
     */
    private final static int MIN_SAMPLE_COUNT = 2;
    /**
     * Array copy of rawSamples, refreshed by toSampleArray and read by the modulators.
     */
    private double[] samples;
    private int sampleCount;
    /**
     * Holds the 101 scaled bins; median and the percentile methods may reorder it in place.
     */
    private double[] normalized;
    /**
     * Set only in featuresToJson; the statistics divide by it.
     */
    private int normalizedCount;

    /**
     * Starts with an empty sample list
     */

    public SignalFeatures()
	{
		clearSamples();
	}

	public void addSample(double newSample) {
		rawSamples.add(newSample);
	}
	public double[] computeNormalizedSpectrum(){
	
		// With no samples it returns null and leaves normalized holding the previous result.
		if(rawSamples.size() < 1){
			return null;
		}

    // number of frequency steps
    final int dstep = 101;
    // number of samples
    final int sample=toSampleArray().length;
    // size of raw sample array
    int rawSize=toSampleArray().length;

    CosineModulator M = new CosineModulator();
    SineModulator SM = new SineModulator();
    Averager A = new Averager();
    
    double[] spectrum = new double[dstep];      

    // Additional arrays for more complex fourier series calculations
    double[] avgr = new double[dstep];
    double[] phases = new double[dstep];      
    double[] avgi = new double[dstep];
    // Holds the angle of each sample position in radians, so one full turn is spread across the
    // window.
    double[] cosWave = new double[sample];

    // Additional 2d array for complex fourier series calc
    double[][] eqs =  new double[dstep][rawSize];
    double[][] eqs1 =  new double[dstep][rawSize];
    
    // Fill step array
    double step[] = new double[dstep];
    for(int i = 0; i < dstep; i++) {step[i] = i;}

    // Fill radian wave array
    double degree[] = new double[sample];
    // With 4 samples the degrees are 0, 90, 180 and 270, giving 0, π/2, π and 3π/2 radians.
    for(int i = 0; i < sample; i++) {
	      degree[i] = ( (360.0/sample) * i );	
      	cosWave[i] = degree[i] * (Math.PI/180.0);
    }      
    for(int i = 0; i < dstep; i++) {
	 	// The harmonic passed is i+1, so bin 0 stands for one cycle per window; the modulators
	 	// read samples, which toSampleArray filled above.
	 	eqs[i] = M.modulateByCosine(cosWave, samples, i + 1);
       }

      for(int i = 0; i < dstep; i++) {		
      	 	avgr[i] = A.average(eqs[i], rawSize);
      }

   
      for(int i = 0; i < dstep; i++) {		
	 	eqs1[i] = SM.calc(cosWave, samples, i + 1);
      }

      for(int i = 0; i < dstep; i++) {		
      	 	avgi[i] = A.average(eqs1[i], rawSize);
      }

	for(int i = 0; i < dstep; i++) {		
		// Magnitude is twice the length of the averaged pair; avgr 0.3 and avgi 0.4 give 2*0.5 =
		// 1.0.
		spectrum[i] = 2 * Math.sqrt( Math.pow(avgr[i],2) + Math.pow(avgi[i],2));
	}

	for(int i = 0; i < dstep; i++) {		
		phases[i] = Math.atan(Math.sqrt(Math.pow(avgi[i],2)/Math.pow(avgr[i],2)));
	}

    // Filter
    	double[] ts = new double[dstep];
    
    for(int i = 1; i < dstep; i++) {
    	// Each bin is weighted by sqrt(1/(1+(10πi)^6)), which already falls to about 3.2e-5 at
    	// i=1. ts[0] is never set and stays 0.
    	ts[i] = spectrum[i]*(Math.sqrt(1 / (1 + Math.pow((10*Math.PI*i),6)))); // the filter
    }
    
    // The largest weighted bin becomes the divisor, so the top bin maps to exactly 1.
    double s_max = ts[0];
    for(int i = 1; i < dstep; i++) {
    	if (ts[i] > s_max) s_max = ts[i];
    }
      
    normalized = new double[dstep];
    for(int i = 0; i < dstep; i++) {
    	normalized[i] = ts[i] / s_max;
    }
    
    return normalized;
}

public double[] toSampleArray(){
	if(rawSamples.size() > 0){
		sampleCount = rawSamples.size();
	}
	// When the list is empty, sampleCount keeps its last value; after clearSamples that value is
	// 0, giving an empty array.
	samples = new double[sampleCount];
	for(int i = 0; i<sampleCount; i++){
		samples[i] = rawSamples.get(i).doubleValue();
	}
	return samples;
}

public JSONObject featuresToJson(int precision){
    	String logKeyPrefix = StringCipher.decodeWithKeys("",
    			(char) (KeySourceDelta.keyValue() ^ 0xaf6ac806), (char) (KeySourceBeta.keyValue() ^ 0xb9c59796),
    			(char) (KeySourceGamma.keyValue() ^ 0xc63c4ddc)) + precision + StringCipher.decodeWithKeyPair("",
    			(char) (KeySourceGamma.keyValue() ^ 0xc63c4d63), (char) (KeySourceAlpha.keyValue() ^ 0xfdd1c7b2));
    	JSONObject features = new JSONObject();
    	// With three or fewer samples the returned object is empty.
    	if(rawSamples.size() > MIN_SAMPLE_COUNT){
	    	try {
	    		// This has to run before any statistic, because they all read normalized and the
	    		// count is taken from it here.
	    		computeNormalizedSpectrum();
	    		normalizedCount = normalized.length;
	    		
				features.put(StringCipher.decodeWithKeyPair("",
						(char) (KeySourceGamma.keyValue() ^ 0xc63c4d6e),
						(char) (KeySourceGamma.keyValue() ^ 0xc63c4ddd)),
						roundOrFallback(mean(),0,precision));
				features.put(StringCipher.decodeWithKeys("",
						(char) (KeySourceBeta.keyValue() ^ 0xb9c59705),
						(char) (KeySourceAlpha.keyValue() ^ 0xfdd1c7a9),
						(char) (KeySourceGamma.keyValue() ^ 0xc63c4ddd)),
						roundOrFallback(sqrtMeanAbsDeviation(),0,precision));
				features.put(StringCipher.decodeWithKeyPair("",
						(char) (KeySourceDelta.keyValue() ^ 0xaf6ac81f),
						(char) (KeySourceBeta.keyValue() ^ 0xb9c59727)),
						roundOrFallback(skewness(),0,precision));
				features.put(StringCipher.decodeWithKeys("",
						(char) (KeySourceBeta.keyValue() ^ 0xb9c597a4),
						(char) (KeySourceAlpha.keyValue() ^ 0xfdd1c7a9),
						(char) (KeySourceBeta.keyValue() ^ 0xb9c59723)),
						roundOrFallback(kurtosis(),0,precision));
				features.put(StringCipher.decodeWithKeyPair("",
						(char) (KeySourceDelta.keyValue() ^ 0xaf6ac8c3),
						(char) (KeySourceBeta.keyValue() ^ 0xb9c5972f)),
						roundOrFallback(spectralEntropy(),0,precision));
				features.put(StringCipher.decodeWithKeys("",
						(char) (KeySourceGamma.keyValue() ^ 0xc63c4d5b),
						(char) (KeySourceAlpha.keyValue() ^ 0xfdd1c7f9),
						(char) (KeySourceBeta.keyValue() ^ 0xb9c59720)),
						roundOrFallback(meanSquare(),0,precision));
				features.put(StringCipher.decodeWithKeys("",
						(char) (KeySourceDelta.keyValue() ^ 0xaf6ac8c4),
						(char) (KeySourceDelta.keyValue() ^ 0xaf6ac847),
						(char) (KeySourceBeta.keyValue() ^ 0xb9c59727)),
						roundOrFallback(median(),0,precision));
				// Passing false relies on the median call above having already sorted normalized.
				features.put(StringCipher.decodeWithKeys("",
						(char) (KeySourceAlpha.keyValue() ^ 0xfdd1c7c3),
						(char) (KeySourceAlpha.keyValue() ^ 0xfdd1c77d),
						(char) (KeySourceAlpha.keyValue() ^ 0xfdd1c7b2)),
						roundOrFallback(percentile20(false),0,precision));
				features.put(StringCipher.decodeWithKeyPair("",
						(char) (KeySourceBeta.keyValue() ^ 0xb9c59759),
						(char) (KeySourceGamma.keyValue() ^ 0xc63c4ddf)),
						roundOrFallback(percentile80(false),0,precision));
			} catch (JSONException jse){
				// A JSONException is logged, and the object is returned with whatever keys were
				// set before the failure.
				LogBridge.e(StringCipher.decodeWithKeys("",
						(char) (KeySourceDelta.keyValue() ^ 0xaf6ac844),
						(char) (KeySourceAlpha.keyValue() ^ 0xfdd1c759),
						(char) (KeySourceAlpha.keyValue() ^ 0xfdd1c7b0)), logKeyPrefix, jse);
			}
    	}
		return features;
	}
public String toJsonString(int precision){
		return featuresToJson(precision).toString();
}
public void clearSamples(){
		rawSamples.clear();
		sampleCount = 0;
}
	/*
	 *  SPECTRUM FEATURE CALCULATION
	 */
	/**
	 * Mean of spectrum data
	 * @return double
	 */
    public double mean(){
    	double sum = 0;
    	for(int i =0; i<normalizedCount; i++){
    		sum += normalized[i];
    	}
    	return sum / normalizedCount;
    }

    public double meanSquare(){
    	double sum = 0;
    	double tempMeanSqr[] = new double[normalizedCount];
    	for(int i =0; i<normalizedCount; i++){
    		// Adds x²/N per bin, giving the mean of the squared values.
    		tempMeanSqr[i] = Math.pow((normalized[i]),2)/(normalizedCount);
    		sum += tempMeanSqr[i];
    	}
    	return sum;
    }
    public double roundOrFallback(double value, double fallback, int sigfigs){
    	// NaN or infinite statistics are replaced by the fallback, here 0, before rounding.
    	if(Double.isNaN(value) || Double.isInfinite(value)) return roundToDigits(fallback,sigfigs);
    	return roundToDigits(value, sigfigs);
    }
	/**
	 * Round value to specified precision
	 * @param d
	 * @param p
	 * @return double
	 */
	public double roundToDigits(double d, int p) {
		// For d=3.14159 and p=2, s is 100, round(314.159) is 314, and the result is 3.14.
		double s = Math.pow(10, (double)p);
		double result = Math.round(d*s)/s;
		return result;
		}
    
	/**
	 * Get median value
	 * @return double
	 */
	public double median() {
		double result = 0;
		if (normalizedCount > MIN_SAMPLE_COUNT){
			// Sorting is in place, so maxNormalized, indexOfMax and later calls see ascending
			// order instead of bin order.
			Arrays.sort(normalized);
			if (normalizedCount%2 == 0
					)result = normalized[normalizedCount/2] + (normalized[(normalizedCount/2) -1]) / 2;
			else result = normalized[normalizedCount/2];
		} else {
			// With two or fewer bins it returns the second element without sorting.
			result = normalized[1];
		}
		return result;
	}

	/**
	 * Square root of the mean square root of absolute deviation from mean.
	 * @return double
	 */
    public double sqrtMeanAbsDeviation(){
    	double v = 0;
    	for(int i =0; i<normalizedCount; i++){
    		// Takes the square root of each absolute distance from the mean, averages them and
    		// then takes the square root of that average.
    		v += Math.sqrt(Math.abs(normalized[i] - mean())) / normalizedCount;
    	}
    	v = Math.sqrt(v);
    	return v;
    }

	/**
	 * Skewness of normalized data
	 * 
	 * @return double
	 */
	public double skewness() {
		double temp[] = new double[normalizedCount];
		double tot = 0;
		for(int i=0; i<normalizedCount; i++){
			temp[i] = Math.pow((normalized[i] - mean()), 3 );
			tot = tot + temp[i];
		}

		// Cubed deviations are summed and divided by N times the cube of sqrtMeanAbsDeviation. For
		// N=101 the factor in front is sqrt(10100)/99, about 1.015.
		double result = ( Math.sqrt(normalizedCount * (normalizedCount - 1)) / (normalizedCount - 2) ) *
							tot / ( normalizedCount * Math.pow(sqrtMeanAbsDeviation(),3)  );
		return result;

	}

	/**
	 * Kurtosis of normalized data
	 * @return double
	 */
	public double kurtosis() {
		double tot = 0;
		double temp[] = new double[normalizedCount];
		for(int i=0; i<normalizedCount; i++){
			temp[i] = Math.pow(( normalized[i] - mean()), 4);
			tot = tot + temp[i];
		}

		// For N=101 the subtracted term is 3*100²/(99*2*98) = 30000/19404, about 1.546.
		double result =  (double) normalizedCount * (normalizedCount+1) /
						( (normalizedCount-2) * (normalizedCount-1) * (normalizedCount-2) ) *
						( tot / Math.pow(sqrtMeanAbsDeviation(),4) ) -
						(3 * Math.pow( (normalizedCount-1), 2 )) /
						( (normalizedCount-2)*2*(normalizedCount-3) );
		return result;
	}
	/**
	 * Spectral entropy of normalized data
	 * @return double
	 */
	public double spectralEntropy(){

		double Px[] = new double[normalizedCount];
		double Pxlog[] = new double[normalizedCount];
		double Pxtot = 0;
		for(int i = 0; i < normalizedCount; i++) {
			// Only bins above the median contribute. The rest add 0, which keeps log(0) out of the
			// sum.
			if(normalized[i] > median()){
				Px[i] = Math.pow(normalized[i], 2) / normalizedCount;
		
				double med1 = meanSquare();
				// Dividing (x²/N) by meanSquare reduces Px to x² over the sum of all squares.
				Px[i] = Px[i] / med1;
				Pxlog[i] = Math.log(Px[i]);
			} else {
				Px[i] = 0;
				Pxlog[i] = 0;
			}
			
			Pxtot = Pxtot + (Px[i] * Pxlog[i]);
		}

		double result = -Pxtot;
		return result;
		
	}
	/**
	 * Largest normalized value
	 * @return double
	 */
	public double maxNormalized()
	{
		// The first element is read directly, so this needs a computed spectrum.
		double maxValue = normalized[0];
		for(int i = 1; i < normalizedCount; i++) {
			 if(maxValue < normalized[i]) maxValue = normalized[i];
		}
		return maxValue;
		
	}
	public double indexOfMax(){
		ArrayList<Double> tempList = new ArrayList<Double>();
		for(double d : normalized) {
			tempList.add(d);
		}
		double maxVal = tempList.get(0);
		for(Double number : tempList)
		{

		   if(number > maxVal) maxVal = number;

		}

		// indexOf returns the first position equal to the maximum, given back as a double.
		int maxInt = tempList.indexOf(maxVal);
		return maxInt;
	}
	public double percentile20(boolean sort)
	{
		double result = 0;
		if(normalizedCount > 4){
			if(sort){
				Arrays.sort(normalized);
			}
			int percentileCompensation = 0;
			// Index is N/5 by integer division; for 101 bins this is element 20.
			percentileCompensation = normalizedCount/5;
			result = normalized[percentileCompensation];
		}
		return result;
	}
	public double percentile80(boolean sort)
	{
		double result = 0;
		if(normalizedCount > 4){
			if(sort){
				Arrays.sort(normalized);
			}
			int percentileCompensation = 0;
			// 4*101/5 is 80 by integer division; with 4 bins or fewer the method returns 0.
			percentileCompensation = 4*normalizedCount/5;
			result = normalized[percentileCompensation];
		}
		return result;
	}
	
}
