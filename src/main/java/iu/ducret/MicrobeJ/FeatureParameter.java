/*
 * Extends Parameter with the settings of a feature search, and holds the shape Parameter and
 * calibration given at construction. By default the source is "width", the tolerance is 0.1,
 * positions run from 0 to 1 and the threshold is unbounded.
 */
package iu.ducret.MicrobeJ;

/**
 * Settings of a feature search. The defaults accept everything and keep the chart off.
 */
public class FeatureParameter extends Parameter
{

    private static final long serialVersionUID = 1L;
    // "width", "length", or a channel label
    public String source = "width";
    public int sourceChannelIndex = -1;
    public boolean profileBoundary;
    public double profileThickness;
    public int profileMethod;
    public int mode;
    public int method;
    public double tolerance = 0.1;
    /**
     * FeaturePlot draws upright dotted lines at the finite bounds of this range.
     */
    public Range position = new Range(0, 1);
    /**
     * Infinite bounds draw no lines in FeaturePlot, and Range.contains accepts every value except
     * NaN.
     */
    public Range treshold = new Range(Double.NEGATIVE_INFINITY, Double.POSITIVE_INFINITY);
    public boolean chart;
    private final Parameter shape;
    private final ImCalibration calibration;

    public FeatureParameter(Parameter shape, ImCalibration calibration)
    {
        this.shape = shape;
        this.calibration = calibration;
    }

    public ImCalibration getCalibration()
    {
        return calibration;
    }

    public Parameter getShape()
    {
        return shape;
    }

    public boolean isChartActive()
    {
        return chart;
    }
}
