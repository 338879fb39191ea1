/*
 * Opens the image named by the first argument and reads the cell outline and its axis from the
 * image's overlay, then builds an Axis and a FeatureParameter from the second argument and the
 * optional flags. Both are passed, with the image's processor, to Septum.getFeature. Each feature
 * it returns is printed, and its boundary ROIs are added to the same overlay. The image is then
 * flattened and saved as a PNG next to the input.
 */
import ij.IJ;
import ij.ImagePlus;
import ij.gui.Overlay;
import ij.gui.Roi;
import ij.io.FileSaver;
import ij.process.ImageProcessor;
import iu.ducret.MicrobeJ.Axis;
import iu.ducret.MicrobeJ.Boundary;
import iu.ducret.MicrobeJ.DoublePolygon;
import iu.ducret.MicrobeJ.Feature;
import iu.ducret.MicrobeJ.FeatureParameter;
import iu.ducret.MicrobeJ.ImCalibration;
import iu.ducret.MicrobeJ.Parameter;
import iu.ducret.MicrobeJ.Septum;

import java.util.Arrays;
import java.util.List;

/**
 * Finds the septa or constrictions of one cell and prints them. The image's overlay holds the
 * cell outline (a closed polygon ROI) and its axis (a line or polyline ROI). The features are
 * drawn on the image, saved beside it as IMAGE_features.png.
 *
 * Usage: SeptumExample IMAGE width|intensity|length [chart] [dev]
 */
public class SeptumExample
{

    public static void main(String[] args)
    {
        ImagePlus imp = IJ.openImage(args[0]);
        List<String> options = Arrays.asList(args);
        DoublePolygon outline = null;
        DoublePolygon line = null;
        // When the overlay holds several area or line ROIs, the last one of each kind wins; when a
        // kind is missing, its variable stays null.
        for (Roi roi : imp.getOverlay().toArray())
        {
            if (roi.isArea())
            {
                outline = new DoublePolygon(roi);
            }
            else if (roi.isLine())
            {
                line = new DoublePolygon(roi);
            }
        }
        // Position 1 and channel 0 are stored on the Axis as its frame and channel.
        Axis axis = new Axis(new Boundary(outline), new DoublePolygon[]
        {
            line
        }, 1, 0);

        ImCalibration calibration = new ImCalibration();
        calibration.pixelWidth = imp.getCalibration().pixelWidth;
        calibration.setUnit(imp.getCalibration().getUnit());
        FeatureParameter parameter = new FeatureParameter(new Parameter(), calibration);
        parameter.source = args[1];
        // "width" and "length" are passed through as the source; "intensity" is replaced by the
        // first label Septum offers, read from channel 0, the only processor passed.
        if ("intensity".equals(args[1]))
        {
            parameter.source = Septum.getSourceLabels()[0];
            parameter.sourceChannelIndex = 0;
        }
        parameter.chart = options.contains("chart");
        // Feature.addToOverlay reads this flag too: in debug mode, inactive boundaries are still
        // drawn, in the rejected colour.
        IJ.debugMode = options.contains("dev");

        Feature[] features = Septum.getFeature(axis, new ImageProcessor[]
        {
            imp.getProcessor()
        }, parameter);
        if (features.length == 0)
        {
            System.out.println("No feature found (" + args[1] + ").");
        }
        Overlay overlay = imp.getOverlay();
        for (Feature feature : features)
        {
            System.out.println(feature);
            for (Roi roi : feature.getOverlayBoundary(false, IJ.debugMode).toArray())
            {
                overlay.add(roi);
            }
        }
        // The regex drops the last extension, so "cell.tif" becomes "cell_features.png"; a name
        // with no dot just gets the suffix.
        String png = args[0].replaceFirst("\\.[^.]*$", "") + "_features.png";
        // flatten burns the overlay, with the added feature ROIs, into a copy, so the saved PNG
        // shows what was found.
        new FileSaver(imp.flatten()).saveAsPng(png);
        System.out.println("Saved " + png);
    }
}
