package iu.ducret.MicrobeJ;

import ij.gui.Roi;
import ij.process.FloatProcessor;

import java.awt.geom.Point2D;

/**
 * Synthetic cells for the tests: rods lying along y = 50.
 */
class Cells
{

    /**
     * A rod from x0 to x1 of radius r, narrowed to waistRadius around waistX.
     */
    static DoublePolygon rod(double x0, double x1, double r, double waistX, double waistRadius)
    {
        DoublePolygon p = new DoublePolygon(Roi.POLYGON);
        for (int side = -1; side <= 1; side += 2)
        {
            for (int i = 0; i <= x1 - x0; i++)
            {
                double x = side < 0 ? x0 + i : x1 - i;
                double c = Math.min(Math.min(x - x0, x1 - x), r);
                double w = r - (r - waistRadius) * Math.exp(-Math.pow((x - waistX) / 4, 2));
                p.addPoint(x, 50 + side * Math.min(Math.sqrt(r * r - (r - c) * (r - c)), w));
            }
        }
        return p;
    }

    /**
     * A closed polygon through the given x, y pairs.
     */
    static DoublePolygon polygon(double... xy)
    {
        DoublePolygon p = new DoublePolygon(Roi.POLYGON);
        for (int i = 0; i < xy.length; i += 2)
        {
            p.addPoint(xy[i], xy[i + 1]);
        }
        return p;
    }

    static Axis axis(DoublePolygon outline, double... x)
    {
        DoublePolygon line = new DoublePolygon();
        for (double xi : x)
        {
            line.addPoint(xi, 50);
        }
        return new Axis(new Boundary(outline), new DoublePolygon[]
        {
            line
        }, 1, 0);
    }

    /**
     * The cell filled with 50, plus a blurred bright band across it at bandX.
     */
    static FloatProcessor image(DoublePolygon outline, double bandX)
    {
        FloatProcessor ip = new FloatProcessor(160, 100);
        for (int x = 0; x < 160; x++)
        {
            for (int y = 0; y < 100; y++)
            {
                if (outline.contains(new Point2D.Double(x, y)))
                {
                    ip.setf(x, y, (float) (50 + 150 * Math.exp(-Math.pow((x - bandX) / 2, 2))));
                }
            }
        }
        return ip;
    }

    static FeatureParameter parameter(String source)
    {
        FeatureParameter parameter = new FeatureParameter(new Parameter(), new ImCalibration());
        parameter.source = source;
        return parameter;
    }
}
