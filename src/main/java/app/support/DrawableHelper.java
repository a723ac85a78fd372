/*
 * Builds drawables from colours and corner radii. createCornerDrawable makes a filled rounded
 * rectangle, createRippleDrawable uses that shape as the mask of a ripple over a transparent
 * background, and darken scales a colour's channels.
 */
package app.support;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;

public class DrawableHelper {

    public static DrawableHelper instance;

    public static DrawableHelper getInstance() {
        if (instance == null) {
            instance = new DrawableHelper();
        }
        return instance;
    }

    /**
     * Multiplies red, green and blue by fraction and rounds each, keeping alpha; for example, 128,
     * 64 and 32 with fraction 0.5 give 64, 32 and 16. A fraction above 1 brightens, and any
     * channel past 255 is capped, so 200 times 1.5 gives 255.
     */
    public int darken(int color, float fraction) {
        int alpha = Color.alpha(color);
        int red = Math.round(Color.red(color) * fraction);
        int green = Math.round(Color.green(color) * fraction);
        int blue = Math.round(Color.blue(color) * fraction);
        return Color.argb(alpha, Math.min(red,255), Math.min(green,255), Math.min(blue,255));
    }

    public RippleDrawable createRippleDrawable(int color, float topLeft, float topRight,
                                               float bottomRight, float bottomLeft) {
        // Every state, including the empty catch-all set, maps to the same colour.
        ColorStateList colorStateList = new ColorStateList(
                new int[][] {
                        new int[] { android.R.attr.state_pressed },
                        new int[] { android.R.attr.state_focused },
                        new int[] { android.R.attr.state_activated },
                        new int[] { }
                },
                new int[] {
                        color, color, color, color
                }
        );
        // The third argument is the mask, so the ripple is clipped to the rounded shape while the
        // transparent content shows nothing at rest.
        return new RippleDrawable(colorStateList, new ColorDrawable(Color.TRANSPARENT),
                createCornerDrawable(color, topLeft, topRight, bottomRight, bottomLeft));
    }

    public GradientDrawable createCornerDrawable(int color, float topLeft, float topRight,
                                                 float bottomRight, float bottomLeft) {
        GradientDrawable shapeDrawable = new GradientDrawable();
        shapeDrawable.setShape(GradientDrawable.RECTANGLE);
        // corner radii need to be passed in pairs of x,y
        shapeDrawable.setCornerRadii(new float[] {
                topLeft, topLeft,
                topRight, topRight,
                bottomRight, bottomRight,
                bottomLeft, bottomLeft
        });
        shapeDrawable.setColor(color);
        return shapeDrawable;
    }

    /**
     * Returns the drawable itself, made mutable so changing it leaves other users of the same
     * resource as they are.
     */
    public Drawable mutate(Drawable drawable) {
        return drawable.mutate();
    }
}
