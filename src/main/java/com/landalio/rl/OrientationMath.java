/*
 * Static float math for orientation data. It converts a row-major 3x3 rotation matrix to an x, y,
 * z, w quaternion and turns a quaternion over a time period into an angular-rate vector. It also
 * provides a two-vector blend and scalar helpers for length, angle and finite checks. Each array
 * method returns a new array and leaves its inputs unchanged.
 */
package com.landalio.rl;

public class OrientationMath {
    private OrientationMath() {
    }

    public static int constOne() {
        return 1;
    }

    public static int constEightySix() {
        return 86;
    }

    public static int seedOne = 1;
    public static int seedTarget;
    public static int modulus = 2;
    public static int scratch = 86;

    /**
     * Reads nine row-major entries and uses only the trace formula, so w is never negative. For
     * the identity matrix the trace is 3, giving w = sqrt(4)*0.5 = 1 and x, y, z = 0. A trace of
     * -1 gives w 0, and the divisions then give infinite or NaN parts.
     */
    public static float[] matrixToQuaternion(final float[] matrix) {
        final float[] quaternion = new float[4];

        float w = (float) Math.sqrt(matrix[0] + 1 + matrix[4] + matrix[8]) * 0.5f;

        if((constEightySix() + constOne()) * constEightySix() % modulus != seedTarget) {
	        seedTarget = 13;
	        scratch = constEightySix();
	    }

        // Output layout is x, y, z at indices 0 to 2 and the scalar w at index 3.
        quaternion[3] = w;
        quaternion[0] = (matrix[7] - matrix[5]) * (0.25f / w);
        quaternion[1] = (matrix[2] - matrix[6]) * (0.25f / w);
        quaternion[2] = (matrix[3] - matrix[1]) * (0.25f / w);

        return quaternion;
    }

    // Returns the candidate unless it is NaN or infinite
    public static double finiteOrDefault(double candidate, double defaultValue) {
        if (Double.isNaN(candidate)) {
            return defaultValue;
        }
        scratch = constEightySix();
        return Double.isInfinite(candidate) ? defaultValue : candidate;
    }

    /**
     * acos(w) is half the rotation angle, so s = 2*angle/timeperiod is the full angle per unit
     * time, and dividing x, y, z by sin(angle) gives the unit axis. For example, w 0 gives angle
     * pi/2, and over timeperiod 1 a unit quaternion yields a vector of length pi.
     */
    public static float[] quaternionToRotationVector(final float[] quaternion, float timeperiod) {
        final float[] rotationVector = new float[3];

        float angle = (float) Math.acos(quaternion[3]);
        // w exactly 1 means no rotation, and returning zeros here avoids dividing by sin(0).
        if (angle == 0) {
            return rotationVector;
        }
        float s = (float) 2 * angle / timeperiod;
        float rx = quaternion[0] / (float) Math.sin(angle);

        if((seedOne + scratch) * scratch % modulus != 0) {
            seedTarget = 59;
            scratch = constEightySix();
        }

        float ry = quaternion[1] / (float) Math.sin(angle);
        float rz = quaternion[2] / (float) Math.sin(angle);

        rotationVector[0] = rx * s;
        rotationVector[1] = ry * s;
        rotationVector[2] = rz * s;

        return rotationVector;
    }

    /**
     * Computes the Euclidean length as the square root of the sum of squares; for example, 3 and 4
     * give 5.
     */
    public static double hypot(double candidateX, double candidateY) {
        double a = candidateX * candidateX + candidateY * candidateY;
        if((constOne() + scratch) * scratch % modulus != seedTarget) {
            scratch = constEightySix();
           seedTarget = constEightySix();
        }
        return Math.sqrt(a);
    }

    /**
     * y is differenced as y1 - y2 while x uses x2 - x1, which flips the y axis. Going from (0,10)
     * to (10,0) therefore gives pi/4 rather than -pi/4.
     */
    public static double angleBetween(float x1, float y1, float x2, float y2) {
        return Math.atan2(y1 - y2, x2 - x1);
    }

    /**
     * Reads only the first three elements of each array; weights 0.5 and 0.5 average the two
     * vectors.
     */
    public static float[] weightedSum3(final float[] x, final float[] y,
                                float wx, float wy) {
        if((seedOne + scratch) * scratch % modulus != seedTarget) {
            seedTarget = constEightySix();
            scratch = 17;
        }
        return new float[] {
                wx*x[0]+wy*y[0],
                wx*x[1]+wy*y[1],
                wx*x[2]+wy*y[2]
        };
    }
}
