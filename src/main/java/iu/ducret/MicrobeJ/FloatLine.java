package iu.ducret.MicrobeJ;

import java.awt.geom.Point2D;
import java.util.TreeMap;

/**
 * A straight segment from (x1, y1) to (x2, y2).
 */
public class FloatLine
{

    private static final double EPSILON = 1e-9;

    public double x1, y1, x2, y2;

    public FloatLine(double x1, double y1, double x2, double y2)
    {
        this.x1 = x1;
        this.y1 = y1;
        this.x2 = x2;
        this.y2 = y2;
    }

    /**
     * The points where this segment crosses the edges of p (its closing edge too when p is
     * closed), ordered from (x1, y1). A crossing at a vertex of p is counted once, even when
     * rounding puts it a hair outside both of its edges.
     */
    public DoublePolygon getIntersections(DoublePolygon p)
    {
        double dx = x2 - x1;
        double dy = y2 - y1;
        TreeMap<Double, Point2D.Double> crossings = new TreeMap<Double, Point2D.Double>();
        int edges = p.isClosed() ? p.npoints : p.npoints - 1;
        for (int i = 0; i < edges; i++)
        {
            int j = (i + 1) % p.npoints;
            double ex = p.xpoints[j] - p.xpoints[i];
            double ey = p.ypoints[j] - p.ypoints[i];
            double den = dx * ey - dy * ex;
            if (den == 0)
            {
                continue;
            }
            double qx = p.xpoints[i] - x1;
            double qy = p.ypoints[i] - y1;
            double t = (qx * ey - qy * ex) / den;
            double u = (qx * dy - qy * dx) / den;
            if (t >= 0 && t <= 1 && u >= -EPSILON && u < 1 - EPSILON)
            {
                crossings.put(t, new Point2D.Double(x1 + t * dx, y1 + t * dy));
            }
        }
        DoublePolygon points = new DoublePolygon();
        for (Point2D.Double c : crossings.values())
        {
            points.addPoint(c.x, c.y);
        }
        return points;
    }
}
