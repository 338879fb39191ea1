/*
 * Finds septa along a cell axis from an intensity or width profile, and longitudinal constrictions
 * from the parent boundary. getFeature fits a spline to the axis and samples a profile along it.
 * It scans that profile with findLocalMaxima, then keeps peaks that pass the position and
 * threshold ranges. Each kept peak becomes a Septum whose ROI comes from
 * axis.getTranservalAxisRel. When the source is "length", getFeature hands off to
 * getLongitudinalConstriction instead. Septum instances may carry side polygons, which
 * getOverlayBoundary draws on top of the superclass overlay.
 */
package iu.ducret.MicrobeJ;

import ij.gui.Overlay;
import ij.gui.Roi;
import ij.process.ImageProcessor;

import java.awt.Color;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

public class Septum extends Feature implements Serializable
{

    /**
     * getSourceLabels returns this array itself rather than a copy, so every caller shares this
     * instance.
     */
    public static final String[] SEPTUM_SOURCE =
    {
        "Channel 1", "Channel 2", "Channel 3", "Channel 4"
    };
    private static final long serialVersionUID = 1L;
    /**
     * Stays null unless setSides is called; getOverlayBoundary then draws only the superclass
     * overlay.
     */
    private DoublePolygon[] sides;

    public Septum(String name, Roi roi, int frame, double value, Parameter parameter)
    {
        super(name, roi, frame, value, parameter);
        DoublePolygon p = new DoublePolygon(roi);
        // Only a three-point ROI sets the centre here, using its middle vertex; any other ROI
        // keeps the centre chosen by the superclass.
        if (p.npoints == 3)
        {
            setCenter(p.xpoints[1], p.ypoints[1]);
        }
    }

    @Override
    public Overlay getOverlayBoundary(boolean group, boolean debug)
    {
        Overlay overlay = super.getOverlayBoundary(group, debug);

        if (sides != null)
        {
            Display display = getDisplayFilter();
            for (DoublePolygon p : sides)
            {
                // Each side takes the boundary colour, while the rejected colour is passed
                // separately for addToOverlay to use.
                p.setStrokeColor(display.boundary.color);
                addToOverlay(p.getRoi(), overlay, display.boundary.active, group, debug, display.boundary.thickness, display.rejected.color);
            }
        }
        return overlay;
    }

    public void setSides(DoublePolygon mid, DoublePolygon[] sides)
    {
        // Copying the array means later changes to the caller's array cannot alter the drawn
        // sides.
        this.sides = Arrays.copyOf(sides, sides.length);
        setProperty("PEAK", new PeakValue(1, 1, 1));
    }

    @Override
    public String getTitle()
    {
        return "Septum";
    }

    public static String[] getSourceLabels()
    {
        return SEPTUM_SOURCE;
    }

    public static String[] getModeLabels(int mode)
    {
        // Every mode gets the same intensity mode labels.
        return FEATURE_MODE_INTENSITY;
    }

    public static Feature[] getFeature(Axis axis, ImageProcessor[] ip, FeatureParameter parameter)
    {
        ArrayList<Feature> septums = new ArrayList<Feature>();
        DoublePolygon dp = axis.get(0);

        // The "length" source ignores the axis profile entirely and returns constrictions measured
        // on the boundary.
        if ("length".equals(parameter.source))
        {
            return getLongitudinalConstriction(axis, ip, parameter);
        }
        else if (dp != null && dp.npoints >= 2)
        {

            // All profile samples and relative positions below are taken along this spline, not
            // the raw axis polyline.
            DoublePolygon f = dp.fitSplineForStraightening();
            DoublePolygon contour = parameter.profileBoundary ? axis.getBoundary() : null;
            double[] pf = new double[0];
            boolean invert = false;
            String chartTitle = "";
            ImCalibration calibration = parameter.getCalibration();
            Color chartColor = parameter.getShape().display.boundary.getColor();
            int valueChannelIndex = axis.getChannel();

            if (parameter.sourceChannelIndex >= 0)
            {
                // Uses profileThickness when it is positive, otherwise the axis maximum width,
                // rounded; for example 3.6 becomes 4.
                int profileWidth = (int) Math.round(parameter.profileThickness > 0 ? parameter.profileThickness : axis.getMaxWidth());
                // An out-of-range channel leaves pf empty, so no septum is produced, even though
                // invert and the title are still set.
                if (parameter.sourceChannelIndex < ip.length)
                {
                    valueChannelIndex = parameter.sourceChannelIndex;
                    pf = Profile.getProfile(ip[parameter.sourceChannelIndex], f, profileWidth, parameter.profileMethod, contour);
                }
                // invert makes the scan look for minima instead of maxima: dips in intensity for
                // mode 1, narrowings in width for mode 0.
                invert = (parameter.mode == 1);
                chartTitle = "Intensity";/*强度*/
            }
            else if ("width".equals(parameter.source))//没有强度，使用宽度
            {
                pf = axis.getWidths(f, calibration);
                invert = (parameter.mode == 0);
                chartTitle = "Width[" + calibration.getFormattedUnit() + "]";
            }

            // An empty profile skips detection and returns an empty array.
            if (pf.length > 0)
            {
                double[] t = f.getCumulatedDistance();
                // Each cumulative distance is expressed relative to the total spline length
                // t[t.length - 1], so positions can be compared across cells.
                double[] x = Geometry.relative(t, t[t.length - 1]);/*axis上的相对距离*/
                pf = axis.getProfile(pf, parameter.method);
                // Tolerance applies to the normalised profile, while the returned y values come
                // from the raw pf.
                LocalMax[] mx = findLocalMaxima(x, pf, parameter.tolerance, true, invert, true);
                if (mx.length > 0)
                {
                    ArrayList<LocalMax> mx2 = new ArrayList<LocalMax>();
                    for (LocalMax lm : mx)
                    {
                        // Keeps only peaks whose relative position lies inside the configured
                        // position range.
                        if (parameter.position.contains(lm.x))
                        {
                            mx2.add(lm);
                        }
                    }
                    mx = mx2.toArray(new LocalMax[0]);
                }

                if (parameter.isChartActive()) /*是否显示相关信息*/
                {
                    FeaturePlot fp = new FeaturePlot("Septum " + parameter.source, "Relative Position",
                            parameter.method == 0 ? chartTitle : "Ratio", x, pf, f, parameter.treshold, parameter.position);
                    fp.setParent(axis.getParent());
                    double[] x1 = new double[mx.length];
                    double[] y1 = new double[mx.length];
                    double[] x2 = new double[mx.length];
                    double[] y2 = new double[mx.length];
                    // Arrows rise from the profile's floor (its maximum when inverted) to each
                    // peak's value.
                    double root = invert ? Geometry.max(pf) : Geometry.min(pf);
                    for (int i = 0; i < mx.length; i++)
                    {
                        x1[i] = x2[i] = mx[i].x;
                        y1[i] = root;
                        y2[i] = mx[i].y;
                    }
                    fp.addArrows(x1, y1, x2, y2, chartColor);
                    MJ.addDebugItems(fp);
                }

                int id = 1;
                for (LocalMax lm : mx)/*得到最大值点*/
                {
                    // The threshold is tested against lm.y, the raw profile value and not the
                    // normalised one.
                    if (!parameter.treshold.contains(lm.y))
                    {
                        continue;
                    }
                    DoublePolygon tr = axis.getTranservalAxisRel(lm.x, f);
                    if (tr == null)
                    {
                        continue;
                    }/*获取最大值点所在的相对的坐标位置*/
                    Roi r = tr.getRoi();
                    double l = tr.getLength(true);
                    r.setStrokeColor(chartColor);
                    // id only advances for septa actually created, so names run s1, s2 and so on
                    // without gaps; the septum value is the peak height.
                    Septum septum = new Septum("s" + id, r, axis.getPosition(), lm.y, parameter);
                    septum.setArea(0);
                    septum.setLength(0);/*septum的参数*/
                    septum.setRelativePosition(lm.x);
                    // The septum width is the calibrated length of the transverse polygon.
                    septum.setWidth(calibration.getDistance(l));
                    if (valueChannelIndex >= 0 && valueChannelIndex < ip.length)
                    {
                        septum.setIntensity(ip[valueChannelIndex]);
                    }
                    if (MJ.isDevMode())
                    {
                        // out is the higher valley, or the lower one when inverted. ty lies a
                        // quarter of the way from out toward the peak; with peak 10 and out 2, ty
                        // = 2.5 + 1.5 = 4.
                        double out = invert ? Math.min(lm.leftValley.y, lm.rightValley.y) : Math.max(lm.leftValley.y, lm.rightValley.y);
                        double prct = 0.25;
                        double ty = lm.y * prct + out * (1 - prct);
                        DoublePolygon points = new FloatLine(lm.leftValley.x, ty, lm.rightValley.x, ty).getIntersections(new DoublePolygon(
                                Arrays.copyOfRange(x, lm.leftValley.index, lm.rightValley.index + 1),
                                Arrays.copyOfRange(pf, lm.leftValley.index, lm.rightValley.index + 1)
                        ));
                        // Sides are set only when the level line crosses the profile between the
                        // valleys exactly twice.
                        if (points.npoints == 2)
                        {
                            septum.setSides(tr, axis.getSideSectionsRel(points.xpoints[0], points.xpoints[1], f));
                        }
                    }
                    septum.updateShapeProperty();
                    septums.add(septum);
                    id++;
                }
            }
        }
        return septums.toArray(new Septum[0]);
    }

    /**
     * Scans the normalised y2 with hysteresis. A rise of more than tolerance above the running
     * minimum arms a peak, and a fall of more than tolerance below the running maximum confirms
     * it. Example with y2 = [0,1,0] and tolerance 0.5: the peak is found at index 1, with valleys
     * at 0 and 2.
     */
    public static LocalMax[] findLocalMaxima(double[] x, double[] y, double tolerance, boolean normalise, boolean invert, boolean computeFWHM)
    {

        double[] y2 = normalise ? (invert ? Geometry.normalizeInv(y) : Geometry.normalize(y)) : y;
        int n = y2.length;
        // Fewer than two samples cannot hold a peak.
        if (n < 2)
        {
            return new LocalMax[0];
        }

        if (tolerance < 0)
        {
            tolerance = 0;
        }/*公差*/
        double max = y2[0];
        double min = y2[0];
        int indexOfMax = 0;
        int indexOfMin = -1;
        int indexOfLastMin = -1;
        int right = 0, left;
        LocalMax mx = null;
        ArrayList<LocalMax> mxs = new ArrayList<LocalMax>();/*找到本地最大值*/
        for (int i = 1; i < n; i++)
        {
            double val = y2[i];
            // The first rise after a confirmed peak marks indexOfMin as the valley between peaks:
            // it becomes the next left valley and the previous peak's right valley.
            if (val > min + tolerance)/*大于min+tolerance*/
            {
                if (indexOfLastMin < 0)
                {
                    right = indexOfMin;/*最大值的右边*/
                    // The previous peak gets its right valley when the next rise starts, at the
                    // minimum found between the two peaks; the last peak gets it after the scan.
                    if (mx != null)
                    {
                        mx.setRightValley(indexOfMin, x[indexOfMin], y[indexOfMin]);
                    }
                }
                indexOfLastMin = i;
            }
            if (val > max)
            {
                // max is tracked only while a peak is armed.
                if (indexOfLastMin >= 0)
                {
                    max = val;
                    indexOfMax = i;
                }
            }

            if (val < max - tolerance)
            {
                if (indexOfLastMin >= 0)/*每次找到新的最大值*/
                {
                    mx = new LocalMax(indexOfMax, x[indexOfMax], y[indexOfMax]);
                    // right is -1 when the first rise comes before any recorded minimum, so the
                    // left valley falls back to index 0.
                    left = (right >= 0) ? right : 0;/*最大值的左边*/
                    mx.setLeftValley(left, x[left], y[left]);
                    mxs.add(mx);
                    indexOfLastMin = -1;
                    // Resetting both extremes to the current value starts the search for the next
                    // valley from here.
                    max = min = val;
                }
            }

            // While no peak is armed, max follows the minimum down, so the next rise is measured
            // from the lowest point reached.
            if (val <= min)
            {
                min = val;
                indexOfMin = i;
                if (indexOfLastMin < 0)
                {
                    max = val;
                }
            }
        }
        if (mx != null)
        {
            // The last peak gets the final minimum as its right valley.
            mx.setRightValley(indexOfMin, x[indexOfMin], y[indexOfMin]);
        }
        LocalMax[] maxima = mxs.toArray(new LocalMax[0]);
        for (LocalMax lm : maxima)
        {
            // Counts equal neighbours after the peak. For a flat top over indices 4..7, maxEdge is
            // 7, index moves to 5, and x and y are averaged over samples 5 and 6.
            int maxEdge = lm.index;
            for (int i = lm.index; i < n - 1; i++)/*最大的范围*/
            {
                if (y2[i] != y2[i + 1])
                {
                    break;
                }
                maxEdge++;
            }
            if (maxEdge != lm.index)
            {
                // centre of the plateau
                lm.index += (maxEdge - lm.index) / 2;
                lm.x = (x[lm.index] + x[lm.index + 1]) / 2.;
                lm.y = (y[lm.index] + y[lm.index + 1]) / 2.;
            }
        }

        for (LocalMax lm : maxima)
        {
            DoublePolygon dp = new DoublePolygon();
            int size = 2;
            // Takes up to five raw samples around the peak, clipped at both ends, resizes them to
            // ten times their point count, and reads the extreme (the minimum when inverted) as
            // the refined position and value.
            for (int i = Math.max(0, lm.index - size); i < Math.min(y.length, lm.index + size + 1); i++)
            {
                dp.addPoint(x[i], y[i]);
            }
            dp.setSize(10 * dp.npoints, true);

            int i = invert ? Geometry.minIndex(dp.ypoints) : Geometry.maxIndex(dp.ypoints);
            lm.x = dp.xpoints[i];
            lm.y = dp.ypoints[i];
        }

        // Sorts ascending by value; this order fixes the septum numbering in getFeature.
        Arrays.sort(maxima, new Comparator<LocalMax>()
        {
            @Override
            public int compare(LocalMax o1, LocalMax o2)
            {
                return Double.compare(o1.y, o2.y);
            }
        });

        return maxima;
    }

    /**
     * Splits a boundary profile section at its crossings with the boundary polygon. Each piece
     * lying inside the polygon becomes a Constriction whose value is its share of the section
     * length.
     */
    public static Constriction[] getLongitudinalConstriction(Axis axis, ImageProcessor[] ip, FeatureParameter parameter)
    {
        ArrayList<Feature> constrictions = new ArrayList<Feature>();
        Boundary boundary = axis.getParent();
        DoublePolygon section = boundary.getProfile(10);
        DoublePolygon polygon = boundary.getPolygon();
        DoublePolygon intersec = section.getIntersection(polygon);/*构建段和体边界交点*/
        ImCalibration calibration = parameter.getCalibration();
        if (intersec.npoints >= 1)
        {
            double length = section.getLength(true);
            // Constriction names start at c0, unlike septa, which start at s1.
            int id = 0;
            DoublePolygon[] subSections = section.split(intersec.toArray());/*一分为几段*/
            // Capping at 0.99 rejects a piece spanning almost the whole section, whatever the
            // configured maximum.
            double max = Math.min(0.99, parameter.treshold.max);
            for (DoublePolygon p : subSections)
            {
                // A piece whose midpoint falls outside the polygon lies beyond the cell and is
                // skipped.
                if (p == null || p.npoints <= 1 || !polygon.contains(p.getPointRelative(0.5)))
                {/*父轴上有效的片段*/
                    continue;
                }

                double l2 = p.getLength(true);/*每一段的长度*/
                // ra is the piece's share of the section, for example 3 / 20 = 0.15, checked
                // against the threshold range.
                double ra = l2 / length;
                if (ra < parameter.treshold.min || ra > max)
                {
                    continue;
                }
                Constriction c = new Constriction("c" + id, p.getRoi(), axis.getPosition(), ra, parameter);
                c.setLength(calibration.getDistance(l2));
                c.setArea(0);
                c.setRelativePosition(0);
                c.setWidth(0);
                c.updateShapeProperty();
                constrictions.add(c);
                id++;
            }
        }
        return constrictions.toArray(new Constriction[0]);
    }
}
