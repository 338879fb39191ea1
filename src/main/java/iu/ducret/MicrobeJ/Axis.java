/*
 * Holds a cell's boundary together with its medial lines and measures across them. Each
 * cross-section comes from AxisAdjuster.getTranservalAxis, which casts a perpendicular at an axis
 * vertex and stops at the nearest boundary crossing on each side. getWidths does this at every
 * vertex; getTranservalAxisRel does it at the vertex nearest a fraction of the axis length, and
 * getSideSectionsRel at two such fractions. getProfile optionally rescales a profile by its mean.
 */
package iu.ducret.MicrobeJ;

import java.util.ArrayList;

/**
 * The medial line(s) of a cell's boundary, in the frame (position) and channel the cell belongs to.
 */
public class Axis
{

    private final Boundary parent;
    private final DoublePolygon[] lines;
    private final int position;
    private final int channel;

    public Axis(Boundary parent, DoublePolygon[] lines, int position, int channel)
    {
        this.parent = parent;
        this.lines = lines;
        this.position = position;
        this.channel = channel;
    }

    public DoublePolygon get(int i)
    {
        // An index past the end gives null rather than throwing.
        return i < lines.length ? lines[i] : null;
    }

    public Boundary getParent()
    {
        return parent;
    }

    public DoublePolygon getBoundary()
    {
        return parent.getPolygon();
    }

    public int getPosition()
    {
        return position;
    }

    public int getChannel()
    {
        return channel;
    }

    public double[] getWidths(DoublePolygon f, ImCalibration cal)
    {
        double[] widths = new double[f.npoints];
        for (int i = 0; i < f.npoints; i++)
        {
            DoublePolygon tr = AxisAdjuster.getTranservalAxis(i, f, getBoundary(), 0.5 * Math.PI);
            // A vertex whose perpendicular misses the boundary on either side gets width 0. The
            // length sums both halves and is scaled by pixelWidth, so 13.2 px at 0.1 per pixel
            // gives 1.32.
            widths[i] = tr == null ? 0 : cal.getDistance(tr.getLength(true));
        }
        return widths;
    }

    public double getMaxWidth()
    {
        return Geometry.max(getWidths(get(0), new ImCalibration()));
    }

    public DoublePolygon getTranservalAxisRel(double r, DoublePolygon f)
    {
        double[] t = f.getCumulatedDistance();
        // Target distance, e.g. r 0.25 on a 40 px axis gives 10 px. The vertex whose cumulative
        // distance is closest is chosen, and the strict < keeps the lower index on a tie.
        double d = r * t[t.length - 1];
        int index = 0;
        for (int i = 1; i < t.length; i++)
        {
            if (Math.abs(t[i] - d) < Math.abs(t[index] - d))
            {
                index = i;
            }
        }
        // May return null when the perpendicular at that vertex misses the boundary.
        return AxisAdjuster.getTranservalAxis(index, f, getBoundary(), 0.5 * Math.PI);
    }

    public DoublePolygon[] getSideSectionsRel(double r1, double r2, DoublePolygon f)
    {
        ArrayList<DoublePolygon> sections = new ArrayList<DoublePolygon>();
        for (double r : new double[]
        {
            r1, r2
        })
        {
            DoublePolygon tr = getTranservalAxisRel(r, f);
            // Sections that miss the boundary are dropped, so the array holds zero, one or two
            // lines.
            if (tr != null)
            {
                sections.add(tr);
            }
        }
        return sections.toArray(new DoublePolygon[0]);
    }

    /**
     * Method 0 keeps the profile; any other gives each value's ratio to the profile's mean.
     */
    public double[] getProfile(double[] pf, int method)
    {
        if (method == 0)
        {
            return pf;
        }
        // For pf {2, 4, 6} the mean is 4 and the ratios are {0.5, 1, 1.5}; an empty profile gives
        // an empty result, and a zero mean gives infinite or NaN ratios.
        double mean = 0;
        for (double v : pf)
        {
            mean += v / pf.length;
        }
        double[] ratio = new double[pf.length];
        for (int i = 0; i < pf.length; i++)
        {
            ratio[i] = pf[i] / mean;
        }
        return ratio;
    }
}
