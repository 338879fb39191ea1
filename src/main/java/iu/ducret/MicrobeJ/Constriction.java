/*
 * A Feature whose title is "Constriction"; drawing, properties and printing all come from Feature.
 */
package iu.ducret.MicrobeJ;

import ij.gui.Roi;

import java.io.Serializable;

public class Constriction extends Feature implements Serializable
{

    private static final long serialVersionUID = 1L;

    public Constriction(String name, Roi roi, int frame, double value, Parameter parameter)
    {
        super(name, roi, frame, value, parameter);
    }

    @Override
    public String getTitle()
    {
        return "Constriction";
    }
}
