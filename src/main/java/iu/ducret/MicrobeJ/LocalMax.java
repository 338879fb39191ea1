package iu.ducret.MicrobeJ;

/**
 * A peak of a profile at index, with its position x and value y, and the valleys on each side.
 */
public class LocalMax
{

    public int index;
    public double x;
    public double y;
    public LocalMax leftValley;
    public LocalMax rightValley;

    public LocalMax(int index, double x, double y)
    {
        this.index = index;
        this.x = x;
        this.y = y;
    }

    public void setLeftValley(int index, double x, double y)
    {
        leftValley = new LocalMax(index, x, y);
    }

    public void setRightValley(int index, double x, double y)
    {
        rightValley = new LocalMax(index, x, y);
    }
}
