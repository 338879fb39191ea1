/*
 * Tests AxisAdjuster.getTranservalAxis on a 100 by 20 rectangle. A cross line through a point of
 * the axis inside the rectangle should span its height. When the point lies outside, so the cross
 * line meets the outline on one side only, the result should be null.
 */
package iu.ducret.MicrobeJ;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class AxisAdjusterTest
{

    private static final DoublePolygon RECTANGLE = Cells.polygon(0, 0, 100, 0, 100, 20, 0, 20);

    @Test
    public void straightAxisInRectangleGivesItsHeightAsWidth()
    {
        DoublePolygon axis = new DoublePolygon(new double[]
        {
            10, 50, 90
        }, new double[]
        {
            10, 10, 10
        });
        // Index 1 is the point (50, 10); a quarter turn makes the cross line vertical, so it runs
        // from y 0 to y 20 at x 50.
        DoublePolygon tr = AxisAdjuster.getTranservalAxis(1, axis, RECTANGLE, 0.5 * Math.PI);
        assertEquals(3, tr.npoints);
        assertEquals(20, tr.getLength(true), 1e-9);
        assertEquals(50, tr.xpoints[0], 1e-9);
        assertEquals(50, tr.xpoints[2], 1e-9);
    }

    @Test
    public void crossLineMeetingTheOutlineOnOneSideOnlyGivesNull()
    {
        DoublePolygon axis = new DoublePolygon(new double[]
        {
            10, 50, 90
        }, new double[]
        {
            30, 30, 30
        });
        // (50, 30) is 10 above the rectangle, so a vertical line through it meets the outline only
        // below that point.
        assertNull(AxisAdjuster.getTranservalAxis(1, axis, RECTANGLE, 0.5 * Math.PI));
    }
}
