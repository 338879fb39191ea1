package iu.ducret.MicrobeJ;

import ij.gui.Plot;

import java.awt.Color;

/**
 * A profile along a cell's axis f, with dotted lines at the finite bounds of the threshold
 * (across) and of the position range (upright).
 */
public class FeaturePlot extends Plot
{

    private Boundary parent;

    public FeaturePlot(String title, String xLabel, String yLabel, double[] x, double[] y, DoublePolygon f, Range treshold, Range position)
    {
        super(title, xLabel, yLabel);
        add("line", x, y);
        setColor(Color.gray);
        for (double v : new double[]
        {
            treshold.min, treshold.max
        })
        {
            if (!Double.isInfinite(v))
            {
                drawDottedLine(Geometry.min(x), v, Geometry.max(x), v, 2);
            }
        }
        for (double v : new double[]
        {
            position.min, position.max
        })
        {
            if (!Double.isInfinite(v))
            {
                drawDottedLine(v, Geometry.min(y), v, Geometry.max(y), 2);
            }
        }
    }

    public void setParent(Boundary parent)
    {
        this.parent = parent;
    }

    public void addArrows(double[] x1, double[] y1, double[] x2, double[] y2, Color color)
    {
        setColor(color);
        drawVectors(x1, y1, x2, y2);
    }
}
