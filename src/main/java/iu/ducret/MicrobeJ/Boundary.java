/*
 * Wraps a cell's outline polygon. getProfile tests every pair of vertices to find the longest
 * chord, and returns it as a two-point polyline stretched past both ends.
 */
package iu.ducret.MicrobeJ;

import ij.gui.Roi;

/**
 * The outline of a cell.
 */
public class Boundary
{

    private final DoublePolygon polygon;

    public Boundary(DoublePolygon polygon)
    {
        this.polygon = polygon;
    }

    public DoublePolygon getPolygon()
    {
        return polygon;
    }

    /**
     * The long axis: the line through the two vertices farthest apart, lengthened by margin
     * pixels past each end.
     */
    public DoublePolygon getProfile(int margin)
    {
        double[] x = polygon.xpoints;
        double[] y = polygon.ypoints;
        int a = 0;
        int b = 0;
        double length = 0;
        // Checks all n(n-1)/2 pairs; the strict > keeps the first pair found among chords of equal
        // length.
        for (int i = 0; i < polygon.npoints; i++)
        {
            for (int j = i + 1; j < polygon.npoints; j++)
            {
                double d = Math.hypot(x[j] - x[i], y[j] - y[i]);
                if (d > length)
                {
                    length = d;
                    a = i;
                    b = j;
                }
            }
        }
        // The unit direction from a to b, times margin: a (0,0), b (10,0) and margin 2 give the
        // line (-2,0) to (12,0). With no two distinct vertices, length stays 0 and this is NaN.
        double dx = margin * (x[b] - x[a]) / length;
        double dy = margin * (y[b] - y[a]) / length;
        DoublePolygon line = new DoublePolygon(Roi.POLYLINE);
        line.addPoint(x[a] - dx, y[a] - dy);
        line.addPoint(x[b] + dx, y[b] + dy);
        return line;
    }
}
