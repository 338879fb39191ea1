package iu.ducret.MicrobeJ;

import ij.measure.Calibration;

/**
 * ImageJ's calibration: pixel size 1 and unit "pixel" unless set.
 */
public class ImCalibration extends Calibration
{

    public double getDistance(double pixels)
    {
        return pixels * pixelWidth;
    }

    public String getFormattedUnit()
    {
        return getUnit();
    }
}
