/*
 * Keeps the vertices in two parallel arrays that grow by one per addPoint, and uses the ImageJ ROI
 * type to decide whether the closing edge counts. getCumulatedDistance underlies getLength,
 * getPointAt, getDistanceAlong and split. split projects each cut point onto the path to find its
 * distance, then rebuilds every piece from the interpolated cut ends and the vertices strictly
 * between them. Containment, spline fitting and display go through FloatPolygon and PolygonRoi.
 */
package iu.ducret.MicrobeJ;

import ij.IJ;
import ij.gui.PolygonRoi;
import ij.gui.Roi;
import ij.process.FloatPolygon;

import java.awt.Color;
import java.awt.geom.Point2D;
import java.io.Serializable;
import java.util.Arrays;

/**
 * A path or polygon in double precision, of an ImageJ ROI type (Roi.POLYLINE for an open path,
 * Roi.POLYGON for a loop). The coordinate arrays always hold exactly npoints values.
 */
public class DoublePolygon implements Serializable
{

    private static final long serialVersionUID = 1L;
    public int npoints;
    public double[] xpoints = new double[0];
    public double[] ypoints = new double[0];
    /**
     * Fixed at construction; setSize and split keep it for the shapes they build.
     */
    private final int type;
    /**
     * Reaches ImageJ only through getRoi.
     */
    private Color strokeColor;

    public DoublePolygon()
    {
        this(Roi.POLYLINE);
    }

    public DoublePolygon(int type)
    {
        this.type = type;
    }

    public DoublePolygon(double[] x, double[] y)
    {
        this(Roi.POLYLINE);
        for (int i = 0; i < x.length; i++)
        {
            addPoint(x[i], y[i]);
        }
    }

    public DoublePolygon(Roi roi)
    {
        // Takes the ROI's type, so a line ROI stays open and an area ROI counts as closed in
        // isClosed.
        this(roi.getType());
        FloatPolygon fp = roi.getFloatPolygon();
        for (int i = 0; i < fp.npoints; i++)
        {
            addPoint(fp.xpoints[i], fp.ypoints[i]);
        }
    }

    public void addPoint(double x, double y)
    {
        // Each addition copies both arrays, which keeps their length equal to npoints but makes
        // building n points cost O(n²) copying.
        xpoints = Arrays.copyOf(xpoints, npoints + 1);
        ypoints = Arrays.copyOf(ypoints, npoints + 1);
        xpoints[npoints] = x;
        ypoints[npoints] = y;
        npoints++;
    }

    /**
     * Area types (rectangle to traced ROI) are closed: their last vertex joins the first.
     */
    boolean isClosed()
    {
        return type < Roi.LINE;
    }

    public double[] getCumulatedDistance()
    {
        // t[0] is 0 and t[i] is the path length to vertex i: (0,0), (3,4), (3,10) give {0, 5, 11}.
        double[] t = new double[npoints];
        for (int i = 1; i < npoints; i++)
        {
            t[i] = t[i - 1] + Point2D.distance(xpoints[i - 1], ypoints[i - 1], xpoints[i], ypoints[i]);
        }
        return t;
    }

    public double getLength(boolean isLine)
    {
        if (npoints < 2)
        {
            return 0;
        }
        double length = getCumulatedDistance()[npoints - 1];
        // With isLine false the closing edge is added: 11 + hypot(3, 10) ≈ 21.44 for the path
        // above.
        return isLine ? length : length + Point2D.distance(xpoints[npoints - 1], ypoints[npoints - 1], xpoints[0], ypoints[0]);
    }

    public Point2D.Double getPointRelative(double r)
    {
        // r runs from 0 to 1 over the open length; the closing edge is never used.
        return getPointAt(r * getLength(true), getCumulatedDistance());
    }

    private Point2D.Double getPointAt(double d, double[] t)
    {
        // Needs at least two vertices. With t {0, 5, 11} and d 8, this stops at i 2, so s =
        // (8-5)/6 = 0.5 and the point is (3, 7). A d beyond either end extrapolates along the end
        // segment.
        int i = 1;
        while (i < npoints - 1 && t[i] < d)
        {
            i++;
        }
        // A zero-length segment gives s 0 instead of dividing by zero.
        double s = t[i] > t[i - 1] ? (d - t[i - 1]) / (t[i] - t[i - 1]) : 0;
        return new Point2D.Double(xpoints[i - 1] + s * (xpoints[i] - xpoints[i - 1]), ypoints[i - 1] + s * (ypoints[i] - ypoints[i - 1]));
    }

    /**
     * Distance along the path to the point of the path nearest to p.
     */
    private double getDistanceAlong(Point2D p, double[] t)
    {
        double best = Double.MAX_VALUE;
        double along = 0;
        for (int i = 1; i < npoints; i++)
        {
            double dx = xpoints[i] - xpoints[i - 1];
            double dy = ypoints[i] - ypoints[i - 1];
            double l2 = dx * dx + dy * dy;
            // The projection of p onto the segment, clamped to the segment's ends.
            double s = l2 > 0 ? Math.max(0, Math.min(1, ((p.getX() - xpoints[i - 1]) * dx + (p.getY() - ypoints[i - 1]) * dy) / l2)) : 0;
            double d = p.distance(xpoints[i - 1] + s * dx, ypoints[i - 1] + s * dy);
            // The strict < keeps the earliest segment when two are equally near, as at a shared
            // vertex.
            if (d < best)
            {
                best = d;
                along = t[i - 1] + s * (t[i] - t[i - 1]);
            }
        }
        return along;
    }

    public boolean contains(Point2D p)
    {
        // Always tested as a closed polygon in float precision, whatever the type.
        return getFloatPolygon().contains(p.getX(), p.getY());
    }

    public Point2D[] toArray()
    {
        Point2D[] points = new Point2D[npoints];
        for (int i = 0; i < npoints; i++)
        {
            points[i] = new Point2D.Double(xpoints[i], ypoints[i]);
        }
        return points;
    }

    public DoublePolygon getIntersection(DoublePolygon other)
    {
        DoublePolygon points = new DoublePolygon();
        // Only the npoints-1 open segments are used, even for a closed polygon. Crossings are
        // listed segment by segment.
        for (int i = 1; i < npoints; i++)
        {
            DoublePolygon p = new FloatLine(xpoints[i - 1], ypoints[i - 1], xpoints[i], ypoints[i]).getIntersections(other);
            for (int j = 0; j < p.npoints; j++)
            {
                points.addPoint(p.xpoints[j], p.ypoints[j]);
            }
        }
        return points;
    }

    /**
     * Cuts the path at the given points, which lie on it. A piece between two equal cuts holds a
     * single point.
     */
    public DoublePolygon[] split(Point2D[] points)
    {
        double[] t = getCumulatedDistance();
        // cuts[0] stays 0 and the last entry is the total length, so the pieces cover the whole
        // path. Sorting lets the points come in any order.
        double[] cuts = new double[points.length + 2];
        for (int k = 0; k < points.length; k++)
        {
            cuts[k + 1] = getDistanceAlong(points[k], t);
        }
        cuts[points.length + 1] = t[npoints - 1];
        Arrays.sort(cuts);
        DoublePolygon[] pieces = new DoublePolygon[points.length + 1];
        for (int k = 0; k < pieces.length; k++)
        {
            DoublePolygon p = new DoublePolygon(type);
            Point2D.Double a = getPointAt(cuts[k], t);
            p.addPoint(a.x, a.y);
            for (int i = 0; i < npoints; i++)
            {
                // The bounds are strict because the cut points themselves are added as the ends.
                // Cutting (0,0), (10,0), (20,0) at (5,0) gives cuts {0, 5, 20} and the pieces
                // (0,0)-(5,0) and (5,0)-(10,0)-(20,0).
                if (t[i] > cuts[k] && t[i] < cuts[k + 1])
                {
                    p.addPoint(xpoints[i], ypoints[i]);
                }
            }
            // When two cuts are equal, the end point is skipped, so the piece holds only its
            // start.
            if (cuts[k + 1] > cuts[k])
            {
                Point2D.Double b = getPointAt(cuts[k + 1], t);
                p.addPoint(b.x, b.y);
            }
            pieces[k] = p;
        }
        return pieces;
    }

    public void setSize(int n, boolean spline)
    {
        DoublePolygon p = new DoublePolygon(type);
        if (spline)
        {
            PolygonRoi roi = getRoi();
            roi.fitSpline(n);
            p = new DoublePolygon(roi);
        }
        else
        {
            for (int i = 0; i < n; i++)
            {
                // Points are evenly spaced by arc length, from the start (r 0) to the end (r 1); n
                // below 2 gives NaN points.
                Point2D.Double q = getPointRelative(i / (n - 1.0));
                p.addPoint(q.x, q.y);
            }
        }
        // Replaces the vertices in place; the type is kept.
        npoints = p.npoints;
        xpoints = p.xpoints;
        ypoints = p.ypoints;
    }

    public DoublePolygon fitSplineForStraightening()
    {
        // Always fitted as an open polyline, whatever this polygon's type.
        PolygonRoi roi = new PolygonRoi(getFloatPolygon(), Roi.POLYLINE);
        roi.fitSplineForStraightening();
        return new DoublePolygon(roi);
    }

    private FloatPolygon getFloatPolygon()
    {
        // FloatPolygon stores floats, so coordinates lose precision here.
        FloatPolygon fp = new FloatPolygon();
        for (int i = 0; i < npoints; i++)
        {
            fp.addPoint(xpoints[i], ypoints[i]);
        }
        return fp;
    }

    public void setStrokeColor(Color color)
    {
        strokeColor = color;
    }

    public PolygonRoi getRoi()
    {
        PolygonRoi roi = new PolygonRoi(getFloatPolygon(), type);
        roi.setStrokeColor(strokeColor);
        return roi;
    }

    public void log()
    {
        for (int i = 0; i < npoints; i++)
        {
            // Writes one "x, y" line per vertex.
            IJ.log(xpoints[i] + ", " + ypoints[i]);
        }
    }
}
