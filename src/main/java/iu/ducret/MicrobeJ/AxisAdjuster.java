package iu.ducret.MicrobeJ;

import ij.gui.Roi;

public class AxisAdjuster
{

    /**
     * The cross-section of the boundary at vertex index of the axis, along the axis's local
     * direction turned by angle: a 3-point polyline from the nearest crossing on one side, through
     * the axis point, to the nearest crossing on the other; null when a side has no crossing.
     */
    public static DoublePolygon getTranservalAxis(int index, DoublePolygon axis, DoublePolygon boundary, double angle)
    {
        double[] d = getDirection(index, axis, angle);
        double x = axis.xpoints[index];
        double y = axis.ypoints[index];
        // No chord of the boundary is longer than its perimeter.
        double l = boundary.getLength(false);
        DoublePolygon back = new FloatLine(x, y, x - l * d[0], y - l * d[1]).getIntersections(boundary);
        DoublePolygon front = new FloatLine(x, y, x + l * d[0], y + l * d[1]).getIntersections(boundary);
        if (back.npoints == 0 || front.npoints == 0)
        {
            return null;
        }
        DoublePolygon line = new DoublePolygon(Roi.POLYLINE);
        line.addPoint(back.xpoints[0], back.ypoints[0]);
        line.addPoint(x, y);
        line.addPoint(front.xpoints[0], front.ypoints[0]);
        return line;
    }

    /**
     * Unit direction of the axis at vertex index, from its neighbours (one-sided at the ends),
     * turned by angle.
     */
    static double[] getDirection(int index, DoublePolygon axis, double angle)
    {
        int a = Math.max(0, index - 1);
        int b = Math.min(axis.npoints - 1, index + 1);
        double dx = axis.xpoints[b] - axis.xpoints[a];
        double dy = axis.ypoints[b] - axis.ypoints[a];
        double n = Math.hypot(dx, dy);
        double cos = Math.cos(angle);
        double sin = Math.sin(angle);
        return new double[]
        {
            (dx * cos - dy * sin) / n, (dx * sin + dy * cos) / n
        };
    }
}
