package iu.ducret.MicrobeJ;

import ij.process.ImageProcessor;

import java.awt.geom.Point2D;

public class Profile
{

    /**
     * One value per vertex of f: ip sampled across a width-pixel segment perpendicular to f,
     * reduced to the mean (method 0) or the maximum (method 1). Samples outside contour, when it is
     * given, are left out; a vertex with no sample left gets 0.
     */
    public static double[] getProfile(ImageProcessor ip, DoublePolygon f, int width, int method, DoublePolygon contour)
    {
        double[] pf = new double[f.npoints];
        for (int i = 0; i < f.npoints; i++)
        {
            double[] d = AxisAdjuster.getDirection(i, f, 0.5 * Math.PI);
            double sum = 0;
            double max = -Double.MAX_VALUE;
            int n = 0;
            for (int k = 0; k < width; k++)
            {
                double o = k - (width - 1) / 2.0;
                double x = f.xpoints[i] + o * d[0];
                double y = f.ypoints[i] + o * d[1];
                if (contour != null && !contour.contains(new Point2D.Double(x, y)))
                {
                    continue;
                }
                double v = ip.getInterpolatedValue(x, y);
                sum += v;
                max = Math.max(max, v);
                n++;
            }
            pf[i] = n == 0 ? 0 : (method == 1 ? max : sum / n);
        }
        return pf;
    }
}
