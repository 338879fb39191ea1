/*
 * Holds the Display that each feature reads its drawing settings from; every instance gets its own
 * default Display.
 */
package iu.ducret.MicrobeJ;

import java.io.Serializable;

public class Parameter implements Serializable
{

    private static final long serialVersionUID = 1L;
    public Display display = new Display();
}
