/*
 * Helpers for the captcha widgets: dp2px scales a dp value by screen density, and drawPartCircle
 * appends a half circle between two points to a Path as two cubic Bezier segments meeting at the
 * arc's midpoint.
 */
package com.milario.component.widget.captcha;

import android.content.Context;
import android.graphics.Path;
import android.graphics.PointF;

public class Utils {

    /**
     * Truncates rather than rounds: 12 dp at density 2.75 gives 33.0 and thus 33, while 1.5 dp at
     * density 1.5 gives 2.25 and thus 2.
     */
    public static int dp2px(Context context,float dp){
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density);
    }

    /**
     * cubicTo starts at the path's current point, so the caller must already have the path at
     * pointStart. The points must share x or share y; the center is their midpoint and the radius
     * is half their distance.
     */
    public static void drawPartCircle(PointF pointStart,PointF pointEnd,Path path, boolean clockwise){
        PointF pointO=new PointF(pointStart.x+(pointEnd.x-pointStart.x)/2,pointStart.y+(pointEnd.y-pointStart.y)/2);
        float radius= (float) Math.sqrt(Math.pow(pointO.x-pointStart.x,2)+ Math.pow(pointO.y-pointStart.y,2));
        // control point distance for approximating a quarter circle with a cubic Bezier curve
        float length=radius * 0.55191505F;
        // Vertical chord: flag is +1 when moving down. Start (0,0) and end (0,10) clockwise put
        // the arc's midpoint at (5,5), bulging toward +x; counter-clockwise bulges to -x.
        if (pointStart.x==pointEnd.x){
            int flag= pointEnd.y-pointStart.y>0?1:-1;
            if (clockwise){
                path.cubicTo(pointStart.x + length * flag,pointStart.y,pointO.x + radius * flag,pointO.y - length * flag,pointO.x + radius * flag,pointO.y);
                path.cubicTo(pointO.x + radius * flag,pointO.y + length * flag,pointEnd.x + length * flag,pointEnd.y,pointEnd.x,pointEnd.y);
            } else {
                path.cubicTo(pointStart.x - length * flag,pointStart.y,pointO.x - radius * flag,pointO.y - length * flag,pointO.x - radius * flag,pointO.y);
                path.cubicTo(pointO.x - radius * flag,pointO.y + length * flag,pointEnd.x - length * flag,pointEnd.y,pointEnd.x,pointEnd.y);
            }
        }else {
            // Horizontal chord: flag is +1 when moving right. Start (0,0) and end (10,0) clockwise
            // put the arc's midpoint at (5,-5), bulging toward -y; counter-clockwise bulges to +y.
            int flag= pointEnd.x-pointStart.x>0?1:-1;
            if (clockwise){
                path.cubicTo(pointStart.x,pointStart.y-length * flag,pointO.x - length * flag,pointO.y - radius * flag,pointO.x,pointO.y - radius * flag);
                path.cubicTo(pointO.x + length * flag,pointO.y - radius * flag,pointEnd.x,pointEnd.y - length * flag,pointEnd.x,pointEnd.y);
            }else {
                path.cubicTo(pointStart.x,pointStart.y+length * flag,pointO.x - length * flag,pointO.y + radius * flag,pointO.x,pointO.y + radius * flag);
                path.cubicTo(pointO.x + length * flag,pointO.y + radius * flag,pointEnd.x,pointEnd.y + length * flag,pointEnd.x,pointEnd.y);
            }
        }


    }
}
