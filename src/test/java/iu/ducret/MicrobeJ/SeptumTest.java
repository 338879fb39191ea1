/*
 * Tests how Septum finds septa along a cell's axis, from a width profile or an intensity profile.
 * The fixtures are synthetic rods and a cell image with a blurred bright band. Other tests check
 * that a missing channel or a one-point axis gives no septa, and that position and threshold
 * ranges drop peaks. findLocalMaxima is then tested directly on small arrays, covering tolerance,
 * inversion, plateaus and the sort order.
 */
package iu.ducret.MicrobeJ;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import ij.process.ImageProcessor;

import org.junit.Test;

public class SeptumTest
{

    // A rod from x 20 to 140 with a waist of width 8 at x 95; its axis runs from x 22 to 138.
    private static final DoublePolygon WAIST = Cells.rod(20, 140, 9, 95, 4);
    /**
     * The waist radius equals the radius, so this rod has no narrowing.
     */
    private static final DoublePolygon ROD = Cells.rod(20, 140, 9, 0, 9);
    /**
     * The axis is 138 - 22 = 116 long, so the waist at x 95 sits at 73 / 116, about 0.63 of its
     * length.
     */
    private static final double WAIST_POSITION = (95 - 22) / 116.0;

    private static Feature[] find(DoublePolygon outline, double bandX, FeatureParameter parameter)
    {
        return Septum.getFeature(Cells.axis(outline, 22, 80, 138), new ImageProcessor[]
        {
            Cells.image(outline, bandX)
        }, parameter);
    }

    @Test
    public void widthProfileFindsTheSeptumAtTheWaist()
    {
        // With the band outside the image, no intensity peak can compete with the waist.
        Feature[] septa = find(WAIST, -100, Cells.parameter("width"));
        assertEquals(1, septa.length);
        assertEquals(WAIST_POSITION, (Double) septa[0].getProperty("POSITION"), 0.02);
        // The expected width of 8 is twice the waist radius of 4.
        assertEquals(8, (Double) septa[0].getProperty("WIDTH"), 0.5);
        assertEquals(95, (Double) septa[0].getProperty("X"), 1);
    }

    @Test
    public void intensityProfileFindsTheBand()
    {
        // Source label 0 with channel 0 selects the intensity profile of the only image.
        FeatureParameter parameter = Cells.parameter(Septum.getSourceLabels()[0]);
        parameter.sourceChannelIndex = 0;
        Feature[] septa = find(ROD, 60, parameter);
        assertEquals(1, septa.length);
        assertEquals((60 - 22) / 116.0, (Double) septa[0].getProperty("POSITION"), 0.02);
        assertEquals(60, (Double) septa[0].getProperty("X"), 1);
        // The band's peak pixel is 50 + 150 = 200 at x 60; the tolerance accepts anything from 160
        // to 200.
        assertEquals(180, (Double) septa[0].getProperty("INTENSITY"), 20);
    }

    @Test
    public void getFeatureGivesNothingForAMissingChannelOrAShortAxis()
    {
        // Channel index 1 has no image, since find passes only one.
        FeatureParameter parameter = Cells.parameter(Septum.getSourceLabels()[1]);
        parameter.sourceChannelIndex = 1;
        assertEquals(0, find(ROD, 60, parameter).length);
        // An axis of the single point x 80 is too short to give any septum.
        assertEquals(0, Septum.getFeature(Cells.axis(WAIST, 80), new ImageProcessor[0], Cells.parameter("width")).length);
    }

    @Test
    public void positionAndThresholdRangesDropPeaksOutsideThem()
    {
        FeatureParameter parameter = Cells.parameter("width");
        // The waist at about 0.63 lies outside the position range 0 to 0.5.
        parameter.position = new Range(0, 0.5);
        assertEquals(0, find(WAIST, -100, parameter).length);
        parameter = Cells.parameter("width");
        // The waist width of 8 lies above the threshold range 0 to 6.
        parameter.treshold = new Range(0, 6);
        assertEquals(0, find(WAIST, -100, parameter).length);
    }

    private static LocalMax[] maxima(boolean normalise, boolean invert, double... y)
    {
        double[] x = new double[y.length];
        for (int i = 0; i < x.length; i++)
        {
            x[i] = i;
        }
        // x is just the sample index, and 0.1 is the tolerance a rise must exceed.
        return Septum.findLocalMaxima(x, y, 0.1, normalise, invert, true);
    }

    @Test
    public void riseBelowToleranceGivesNoMaximumAndTheLastGetsItsRightValley()
    {
        // The rise of 0.05 at index 1 is under 0.1 and gives no maximum. The peak 1 at index 3
        // falls to 0 at index 5, its right valley, before the final small rise.
        LocalMax[] mx = maxima(false, false, 0, 0.05, 0, 1, 0.5, 0, 0.05);
        assertEquals(1, mx.length);
        assertEquals(3, mx[0].index);
        assertNotNull(mx[0].rightValley);
        assertEquals(5, mx[0].rightValley.index);
    }

    @Test
    public void invertFindsMinima()
    {
        // Inverting turns the dip at index 3 into the only maximum, yet y still reports the
        // original value 1.
        LocalMax[] mx = maxima(true, true, 5, 5, 5, 1, 5, 5, 5);
        assertEquals(1, mx.length);
        assertEquals(3, mx[0].index);
        assertEquals(1, mx[0].y, 0.1);
    }

    @Test
    public void plateauPeakIsItsCentre()
    {
        // The plateau covers indices 2 to 4, and the peak is put at its centre, 3.
        LocalMax[] mx = maxima(false, false, 0, 0, 1, 1, 1, 0, 0);
        assertEquals(1, mx.length);
        assertEquals(3, mx[0].index);
    }

    @Test
    public void maximaComeSortedByValue()
    {
        // The peaks are 3 at index 2, 1 at index 6 and 2 at index 10; they come back in ascending
        // order of value, so 6, 10, 2.
        LocalMax[] mx = maxima(false, false, 0, 0, 3, 0, 0, 0, 1, 0, 0, 0, 2, 0, 0);
        assertEquals(3, mx.length);
        assertEquals(6, mx[0].index);
        assertEquals(10, mx[1].index);
        assertEquals(2, mx[2].index);
    }
}
