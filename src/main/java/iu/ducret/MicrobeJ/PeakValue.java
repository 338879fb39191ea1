package iu.ducret.MicrobeJ;

import java.io.Serializable;

/**
 * Three values of a peak: its left side, its middle and its right side.
 */
public class PeakValue implements Serializable
{

    private static final long serialVersionUID = 1L;
    public final double left;
    public final double mid;
    public final double right;

    public PeakValue(double left, double mid, double right)
    {
        this.left = left;
        this.mid = mid;
        this.right = right;
    }

    @Override
    public String toString()
    {
        return left + "/" + mid + "/" + right;
    }
}
