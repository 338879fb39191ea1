package iu.ducret.MicrobeJ;

import ij.IJ;
import ij.gui.Plot;

public class MJ
{

    /**
     * Shows the given plots, each in its own window.
     */
    public static void addDebugItems(Plot... plots)
    {
        for (Plot plot : plots)
        {
            plot.show();
        }
    }

    /**
     * ImageJ's debug mode (Edit > Options > Misc).
     */
    public static boolean isDevMode()
    {
        return IJ.debugMode;
    }
}
