/*
 * Tests Septum.getFeature with the "length" source and no image channels. It checks how many
 * constrictions are found on a V-shaped cell and on a straight rod, where they lie, and how VALUE
 * relates to LENGTH. A threshold range is also checked for dropping a constriction.
 */
package iu.ducret.MicrobeJ;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ij.process.ImageProcessor;

import org.junit.Test;

public class ConstrictionTest
{

    private static Feature[] find(Axis axis, FeatureParameter parameter)
    {
        // The empty channel array shows the length source is computed from the outline and axis
        // alone.
        return Septum.getFeature(axis, new ImageProcessor[0], parameter);
    }

    @Test
    public void bentCellGivesTwoConstrictionsInsideIt()
    {
        // Two arms joined at the bottom, like a V; its farthest vertices are (20, 20) and (140, 20).
        DoublePolygon v = Cells.polygon(20, 20, 32, 14, 80, 70, 128, 14, 140, 20, 84, 86, 76, 86);
        DoublePolygon line = new DoublePolygon(new double[]
        {
            26, 80, 134
        }, new double[]
        {
            17, 80, 17
        });
        Feature[] c = find(new Axis(new Boundary(v), new DoublePolygon[]
        {
            line
        }, 1, 0), Cells.parameter("length"));
        assertEquals(2, c.length);
        for (Feature f : c)
        {
            assertTrue(v.contains(new DoublePolygon(f.roi).getPointRelative(0.5)));
            // VALUE is LENGTH divided by 140, the distance between those two farthest vertices.
            assertEquals((Double) f.getProperty("LENGTH") / 140, (Double) f.getProperty("VALUE"), 1e-9);
        }
    }

    @Test
    public void straightRodGivesOneValuedAtItsShareOfTheSection()
    {
        // The rod is 100 long; the section runs 10 past each pole.
        Axis rod = Cells.axis(Cells.rod(30, 130, 8, 0, 8), 32, 128);
        Feature[] c = find(rod, Cells.parameter("length"));
        assertEquals(1, c.length);
        // 100 / 120 is about 0.833.
        assertEquals(100 / 120.0, (Double) c[0].getProperty("VALUE"), 1e-9);
        FeatureParameter parameter = Cells.parameter("length");
        // 0.833 lies above the upper bound 0.8, so the only constriction is dropped.
        parameter.treshold = new Range(0, 0.8);
        assertEquals(0, find(rod, parameter).length);
    }
}
