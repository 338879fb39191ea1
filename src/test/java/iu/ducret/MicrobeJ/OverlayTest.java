/*
 * Tests the overlays that Septum features and Constriction build. In debug mode a septum's overlay
 * should hold the septum line plus one side section on each side of it, even when two septa lie
 * close together. A Constriction with its boundary display turned off should add a line only when
 * getOverlayBoundary's second argument is true, drawn in the rejected colour.
 */
package iu.ducret.MicrobeJ;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ij.IJ;
import ij.gui.Overlay;
import ij.gui.Roi;
import ij.process.ImageProcessor;

import org.junit.Test;

public class OverlayTest
{

    /**
     * Takes the x of the second vertex, the middle point of a three-point section line.
     */
    private static double centreX(Roi roi)
    {
        DoublePolygon p = new DoublePolygon(roi);
        return p.xpoints[1];
    }

    private static Feature[] widthSeptaInDevMode(DoublePolygon outline)
    {
        // IJ.debugMode is global, so the finally block resets it and later tests are not left in
        // debug mode.
        IJ.debugMode = true;
        try
        {
            // A band at x -100 lies outside the 160-pixel-wide image, so the cell is a flat 50 and
            // only the width profile matters.
            return Septum.getFeature(Cells.axis(outline, 22, 80, 138), new ImageProcessor[]
            {
                Cells.image(outline, -100)
            }, Cells.parameter("width"));
        }
        finally
        {
            IJ.debugMode = false;
        }
    }

    @Test
    public void devModeSeptumGetsASideSectionOnEachSide()
    {
        DoublePolygon waist = Cells.rod(20, 140, 9, 95, 4);
        Feature[] septa = widthSeptaInDevMode(waist);
        assertEquals(1, septa.length);
        Overlay overlay = septa[0].getOverlayBoundary(false, false);
        // The first overlay is the septum itself and the other two are its side sections.
        assertEquals(3, overlay.size());
        double septum = centreX(overlay.get(0));
        // One side section must lie left of the septum and the other right of it.
        assertTrue(Math.min(centreX(overlay.get(1)), centreX(overlay.get(2))) < septum);
        assertTrue(Math.max(centreX(overlay.get(1)), centreX(overlay.get(2))) > septum);
    }

    @Test
    public void devModeSeptaCloseTogetherBothGetSideSections()
    {
        // Waists of width 8 at x 60 and 64, with width 12 between them at x 62.
        DoublePolygon twoWaists = Cells.polygon(20, 41, 56, 41, 60, 46, 62, 44, 64, 46, 68, 41, 140, 41,
                140, 59, 68, 59, 64, 54, 62, 56, 60, 54, 56, 59, 20, 59);
        Feature[] septa = widthSeptaInDevMode(twoWaists);
        assertEquals(2, septa.length);
        // The septa at x 60 and 64 are 4 apart, yet each still gets both side sections.
        assertEquals(3, septa[0].getOverlayBoundary(false, false).size());
        assertEquals(3, septa[1].getOverlayBoundary(false, false).size());
    }

    @Test
    public void inactiveBoundaryIsAddedOnlyInDebugInTheRejectedColour()
    {
        FeatureParameter parameter = Cells.parameter("length");
        parameter.display.boundary.active = false;
        Roi roi = new DoublePolygon(new double[]
        {
            0, 10
        }, new double[]
        {
            0, 0
        }).getRoi();
        // The third argument, 3, is the position the overlay line must carry.
        Constriction c = new Constriction("c0", roi, 3, 0.5, parameter);
        // With the boundary inactive and the second argument false, nothing is added.
        assertEquals(0, c.getOverlayBoundary(true, false).size());
        Overlay overlay = c.getOverlayBoundary(true, true);
        assertEquals(1, overlay.size());
        assertEquals(parameter.display.rejected.color, overlay.get(0).getStrokeColor());
        assertEquals(3, overlay.get(0).getPosition());
    }
}
