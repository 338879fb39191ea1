/*
 * Static helpers over double arrays: minIndex and maxIndex scan once and keep the first index on a
 * tie, and the value and scaling helpers build on them.
 */
package iu.ducret.MicrobeJ;

public class Geometry
{

    public static double[] relative(double[] t, double total)
    {
        // t {0, 5, 11} with total 11 gives {0, 0.4545…, 1}.
        double[] r = new double[t.length];
        for (int i = 0; i < t.length; i++)
        {
            r[i] = t[i] / total;
        }
        return r;
    }

    /**
     * An empty array returns 0, so min and max of an empty array throw an index error.
     */
    public static int minIndex(double[] y)
    {
        int index = 0;
        for (int i = 1; i < y.length; i++)
        {
            if (y[i] < y[index])
            {
                index = i;
            }
        }
        return index;
    }

    public static int maxIndex(double[] y)
    {
        int index = 0;
        for (int i = 1; i < y.length; i++)
        {
            if (y[i] > y[index])
            {
                index = i;
            }
        }
        return index;
    }

    public static double min(double[] y)
    {
        return y[minIndex(y)];
    }

    public static double max(double[] y)
    {
        return y[maxIndex(y)];
    }

    public static double[] normalize(double[] y)
    {
        double min = min(y);
        // {2, 4, 6} becomes {0, 0.5, 1}; a flat array has range 0 and gives NaN.
        double range = max(y) - min;
        double[] n = new double[y.length];
        for (int i = 0; i < y.length; i++)
        {
            n[i] = (y[i] - min) / range;
        }
        return n;
    }

    /**
     * Minima become peaks: (max - y) / (max - min).
     */
    public static double[] normalizeInv(double[] y)
    {
        double max = max(y);
        double range = max - min(y);
        double[] n = new double[y.length];
        for (int i = 0; i < y.length; i++)
        {
            // {2, 4, 6} becomes {1, 0.5, 0}.
            n[i] = (max - y[i]) / range;
        }
        return n;
    }
}
