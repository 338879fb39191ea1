package iu.ducret.MicrobeJ;

import java.awt.Color;
import java.io.Serializable;

/**
 * How a feature is drawn: its boundary, and the colour of what is rejected.
 */
public class Display implements Serializable
{

    private static final long serialVersionUID = 1L;
    public Item boundary = new Item(Color.yellow);
    public Item rejected = new Item(Color.red);

    public static class Item implements Serializable
    {

        private static final long serialVersionUID = 1L;
        public Color color;
        public boolean active = true;
        public double thickness = 1;

        public Item(Color color)
        {
            this.color = color;
        }

        public Color getColor()
        {
            return color;
        }
    }
}
