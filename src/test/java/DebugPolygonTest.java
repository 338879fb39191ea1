/*
 * Runs Debug_Polygon("") with System.out captured, then parses exactly three "x, y" lines. It
 * checks the middle point to 1e-9, the two ends to 0.01, and the length of the two halves
 * combined.
 */
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class DebugPolygonTest
{

    @Test
    public void logsTheCrossSectionAtAxisVertex40()
    {
        PrintStream out = System.out;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        // Autoflush makes every printed line reach the buffer before stdout is restored.
        System.setOut(new PrintStream(log, true));
        try
        {
            new Debug_Polygon().run("");
        }
        finally
        {
            // Restored in finally, so a failing run does not leave stdout redirected.
            System.setOut(out);
        }
        // trim removes the trailing newline, so an empty last entry is never counted; \R matches
        // any line break.
        String[] lines = log.toString().trim().split("\\R");
        assertEquals(3, lines.length);
        double[][] p = new double[3][];
        for (int i = 0; i < 3; i++)
        {
            String[] xy = lines[i].split(", ");
            p[i] = new double[]
            {
                Double.parseDouble(xy[0]), Double.parseDouble(xy[1])
            };
        }
        assertEquals(497.12125, p[1][0], 1e-9);
        assertEquals(240.40337, p[1][1], 1e-9);
        assertEquals(503.29, p[0][0], 0.01);
        assertEquals(238.95, p[0][1], 0.01);
        assertEquals(490.40, p[2][0], 0.01);
        assertEquals(241.99, p[2][1], 0.01);
        // The sum of the two halves, as getLength(true) would measure it: about 6.34 + 6.90 ≈
        // 13.24 for the expected points.
        assertEquals(13.2, Math.hypot(p[1][0] - p[0][0], p[1][1] - p[0][1]) + Math.hypot(p[2][0] - p[1][0], p[2][1] - p[1][1]), 0.05);
    }
}
