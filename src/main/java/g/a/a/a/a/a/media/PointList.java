/*
 * Its constructor only copies the given points into a local list; instances hold no state.
 */
package g.a.a.a.a.a.media;

import android.graphics.PointF;

import java.util.ArrayList;

public class PointList {

    public PointList(ArrayList<PointF> points, int capacity, float radius) {
        ArrayList<PointF> limitPoint = new ArrayList<>(points);
    }

}
