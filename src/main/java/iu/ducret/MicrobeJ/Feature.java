/*
 * The base of the features a search returns. Subclasses supply only the title; name, ROI, frame
 * and value are fixed at construction. The shape setters fill private fields that reach the
 * property map only when updateShapeProperty copies them, and setIntensity adds the mean along the
 * ROI. toString prints the title, the name and every property in the order it was first set.
 * getOverlayBoundary draws a clone of the ROI using the parameter's Display.
 */
package iu.ducret.MicrobeJ;

import ij.gui.Overlay;
import ij.gui.Roi;
import ij.process.ImageProcessor;

import java.awt.Color;
import java.io.Serializable;
import java.util.LinkedHashMap;

/**
 * A feature found on a cell (a septum, a constriction), its ROI in the given frame and its
 * measurements, kept as named properties.
 */
public abstract class Feature implements Serializable
{

    private static final long serialVersionUID = 1L;
    public static final String[] FEATURE_MODE_INTENSITY =
    {
        "Maxima", "Minima"
    };
    protected final String name;
    protected final Roi roi;
    protected final int frame;
    protected final double value;
    protected final Parameter parameter;
    /**
     * The insertion order is kept, so toString lists properties in the order first set; putting an
     * existing key again keeps its place.
     */
    private final LinkedHashMap<String, Object> properties = new LinkedHashMap<String, Object>();
    private double x, y, area, length, width, relativePosition;

    public Feature(String name, Roi roi, int frame, double value, Parameter parameter)
    {
        this.name = name;
        this.roi = roi;
        this.frame = frame;
        this.value = value;
        this.parameter = parameter;
    }

    public abstract String getTitle();

    public Display getDisplayFilter()
    {
        // Features built from the same Parameter share one Display, so changing it restyles them
        // all.
        return parameter.display;
    }

    public void setCenter(double x, double y)
    {
        this.x = x;
        this.y = y;
    }

    public void setArea(double area)
    {
        this.area = area;
    }

    public void setLength(double length)
    {
        this.length = length;
    }

    public void setWidth(double width)
    {
        this.width = width;
    }

    public void setRelativePosition(double relativePosition)
    {
        this.relativePosition = relativePosition;
    }

    public void setProperty(String key, Object value)
    {
        properties.put(key, value);
    }

    public Object getProperty(String key)
    {
        return properties.get(key);
    }

    public void updateShapeProperty()
    {
        // Copies the current field values; later setter calls reach the map only if this runs
        // again.
        setProperty("X", x);
        setProperty("Y", y);
        setProperty("AREA", area);
        setProperty("LENGTH", length);
        setProperty("WIDTH", width);
        setProperty("POSITION", relativePosition);
        setProperty("VALUE", value);
    }

    /**
     * The mean of ip along the feature's ROI.
     */
    public void setIntensity(ImageProcessor ip)
    {
        DoublePolygon p = new DoublePolygon(roi);
        double sum = 0;
        int n = 0;
        for (int i = 1; i < p.npoints; i++)
        {
            for (double v : ip.getLine(p.xpoints[i - 1], p.ypoints[i - 1], p.xpoints[i], p.ypoints[i]))
            {
                sum += v;
                n++;
            }
        }
        // A ROI with fewer than two points leaves n at 0, so the stored value is NaN.
        setProperty("INTENSITY", sum / n);
    }

    public Overlay getOverlayBoundary(boolean group, boolean debug)
    {
        Overlay overlay = new Overlay();
        Display display = getDisplayFilter();
        // The stored ROI is cloned, so the width, colour and position set while drawing leave it
        // unchanged.
        addToOverlay((Roi) roi.clone(), overlay, display.boundary.active, group, debug, display.boundary.thickness, display.rejected.color);
        return overlay;
    }

    /**
     * An inactive ROI is added only in debug, in the rejected colour; group ties it to the
     * feature's frame.
     */
    protected void addToOverlay(Roi r, Overlay overlay, boolean active, boolean group, boolean debug, double thickness, Color rejectedColor)
    {
        if (!active && !debug)
        {
            return;
        }
        if (!active)
        {
            // Only inactive ROIs are recoloured; active ones keep their own stroke colour.
            r.setStrokeColor(rejectedColor);
        }
        r.setStrokeWidth(thickness);
        if (group)
        {
            r.setPosition(frame);
        }
        overlay.add(r);
    }

    @Override
    public String toString()
    {
        return getTitle() + " " + name + " " + properties;
    }
}
