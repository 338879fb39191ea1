/*
 * A closed interval: Range(0, 1) contains both 0 and 1, and a min above max contains nothing.
 */
package iu.ducret.MicrobeJ;

import java.io.Serializable;

public class Range implements Serializable
{

    private static final long serialVersionUID = 1L;
    public double min;
    public double max;

    public Range(double min, double max)
    {
        this.min = min;
        this.max = max;
    }

    public boolean contains(double value)
    {
        return value >= min && value <= max;
    }
}
