/*
 * Holds a fixed set of viewing-condition factors for a colour appearance computation and builds
 * one shared DEFAULT instance in a static initializer. The initializer maps the white point from
 * LifecycleUtils through its 3x3 conversion matrix. From that result and defaultLuminance() it
 * derives the degree of adaptation, per-channel gains, a luminance adaptation factor and induction
 * factors. These are passed to the constructor in a fixed order, and every field is final.
 */
package app.tasks2;

import app.emoji.LifecycleUtils;

public final class ViewingConditions {
    /**
     * In DEFAULT this holds the ratio n = defaultLuminance() / whitePoint[1], not a luminance.
     */
    public final float adaptingLuminance;
    public final float achromaticResponse;
    /**
     * In DEFAULT this receives z = sqrt(n) + 1.48, passed as the last constructor argument.
     */
    public final float baseExponent;
    public final float brightnessInduction;
    public final float chromaInduction;
    public final float surroundFactor;
    public final float chromaticInduction;
    /**
     * Per-channel gains; the array is stored as given, not copied, so a change through any holder
     * shows in every use of DEFAULT.
     */
    public final float[] rgbFactors;
    public final float flFactor;
    public final float flRoot;

    /** Default conditions, computed once from the shared white point and conversion matrix. */
    public static final ViewingConditions DEFAULT;

    static {
        float[] whitePoint = LifecycleUtils.whitePoint;
        // Scales defaultLuminance() by a fixed constant and divides by 100 to get the adapting
        // luminance used below.
        float luminance = (float) (LifecycleUtils.defaultLuminance() * 63.66197723675813 / 100.0);
        float[][] matrix = LifecycleUtils.conversionMatrix;
        float whiteX = whitePoint[0];
        float[] row0 = matrix[0];
        // redW, greenW and blueW are the matrix rows each multiplied into the white point, which
        // gives the white point in the matrix's RGB space.
        float red0 = row0[0] * whiteX;
        float whiteY = whitePoint[1];
        float red1 = row0[1] * whiteY + red0;
        float whiteZ = whitePoint[2];
        float redW = row0[2] * whiteZ + red1;
        float[] row1 = matrix[1];
        float green0 = row1[0] * whiteX;
        float green1 = row1[1] * whiteY + green0;
        float greenW = row1[2] * whiteZ + green1;
        float[] row2 = matrix[2];
        float blue0 = whiteX * row2[0];
        float blue1 = whiteY * row2[1] + blue0;
        float blueW = whiteZ * row2[2] + blue1;
        float surroundOffset;
        float surroundBase;
        // The test compares two constants and holds, so surround is 0.100000046 + 0.59 ≈ 0.69.
        if (1.0F >= 0.9) {
            surroundOffset = 0.100000046F;
            surroundBase = 0.59F;
        } else {
            surroundOffset = 0.12999998F;
            surroundBase = 0.525F;
        }
        float surround = surroundOffset + surroundBase;
        // Degree of adaptation: at a luminance of 10, exp(-52/92) ≈ 0.568, times 0.2778 ≈ 0.158,
        // giving a degree of about 0.842, which needs no clamping.
        float degree = (1.0F - (float) Math.exp((-luminance - 42.0F) / 92.0F) * 0.2777778F) * 1.0F;
        double degreeValue = degree;
        // clamp the adaptation degree to [0, 1]
        if (degreeValue > 1.0) {
            degree = 1.0F;
        } else if (degreeValue < 0.0) {
            degree = 0.0F;
        }
        // Each channel gain blends full adaptation (100 / W) with 1 by degree; a white channel of
        // exactly 100 gives a gain of 1 whatever the degree.
        float[] rgbD = {100.0F / redW * degree + 1.0F - degree, 100.0F / greenW * degree + 1.0F - degree, 100.0F / blueW * degree + 1.0F - degree};
        float k = 1.0F / (5.0F * luminance + 1.0F);
        float k4 = k * k * k * k;
        float k4Complement = 1.0F - k4;
        // Luminance adaptation factor: at a luminance of 10, k = 1/51 and k^4 ≈ 1.5e-7, so fl ≈
        // 0.1 × cbrt(50) ≈ 0.368 and the k4 × luminance term is negligible.
        float fl = 0.1F * k4Complement * k4Complement * (float) Math.cbrt(luminance * 5.0) + k4 * luminance;
        // For example, n = 0.2 gives z ≈ 0.447 + 1.48 ≈ 1.93 and nbb = 0.725 / 0.2^0.2 ≈ 1.0.
        float n = LifecycleUtils.defaultLuminance() / whitePoint[1];
        double nValue = n;
        float z = (float) Math.sqrt(nValue) + 1.48F;
        float nbb = 0.725F / (float) Math.pow(nValue, 0.2);
        float[] rgbAF = new float[3];
        // Each channel is raised to the power 0.42 after applying its gain, fl and white value;
        // these compressed values feed the achromatic response below.
        rgbAF[0] = (float) Math.pow(rgbD[0] * fl * redW / 100.0, 0.42);
        rgbAF[1] = (float) Math.pow(rgbD[1] * fl * greenW / 100.0, 0.42);
        float blueAF = (float) Math.pow(rgbD[2] * fl * blueW / 100.0, 0.42);
        rgbAF[2] = blueAF;
        float redAF = rgbAF[0];
        float greenAF = rgbAF[1];
        // Arguments, in order: n; the achromatic response, which is 2 × red + green + 0.05 × blue
        // responses, each 400x / (x + 27.13), all scaled by nbb; nbb twice; surround; 1.0; rgbD;
        // fl; fl^0.25; and z.
        DEFAULT = new ViewingConditions(n,
                (400.0F * blueAF / (blueAF + 27.13F) * 0.05F
                + (redAF * 400.0F / (redAF + 27.13F) * 2.0F + greenAF * 400.0F / (greenAF + 27.13F))) * nbb, nbb, nbb, surround, 1.0F,
                rgbD, fl, (float) Math.pow(fl, 0.25), z);
    }

    /**
     * Stores every value as passed, with no range checks.
     */
    public ViewingConditions(float adaptingLuminance, float achromaticResponse, float brightnessInduction, float chromaInduction, float surroundFactor, float chromaticInduction, float[] rgbFactors, float flFactor, float flRoot, float baseExponent) {
        this.adaptingLuminance = adaptingLuminance;
        this.achromaticResponse = achromaticResponse;
        this.brightnessInduction = brightnessInduction;
        this.chromaInduction = chromaInduction;
        this.surroundFactor = surroundFactor;
        this.chromaticInduction = chromaticInduction;
        this.rgbFactors = rgbFactors;
        this.flFactor = flFactor;
        this.flRoot = flRoot;
        this.baseExponent = baseExponent;
    }
}
