/*
 * Glide bitmap transformation that draws the source into a same-sized bitmap through a path
 * rounded at one bottom corner, leaving transparent margins around it. Its equality, hash and
 * disk-cache key all derive from radius, margin and corner, so Glide reuses a cached result only
 * for identical settings.
 */
package app.util;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * Rounds one corner of the image with the given radius and leaves the three others square. The
 * image is inset by margin pixels on every side.
 */
public class CornerTransform extends BitmapTransformation {
    /**
     * Prefix for the hash and the disk-cache key, keeping this transformation's entries apart from
     * others'.
     */
    private static final String ID = "app.util.CornerTransform";

    public enum Corner {
        BOTTOM_LEFT, BOTTOM_RIGHT
    }

    public final float radius;
    public final int margin;
    public final Corner corner;

    public CornerTransform(float radius, int margin, Corner corner) {
        this.radius = radius;
        this.margin = margin;
        this.corner = corner;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // outWidth and outHeight are ignored; the result always has the source's size.
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        Bitmap bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setHasAlpha(true);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The shader paints the source at its own coordinates and the path only masks it, so the
        // image is cropped at the margin, not scaled.
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));

        // E.g. a 100x80 image with margin 4 is drawn inside the rectangle from (4,4) to (96,76).
        float right = width - margin;
        float bottom = height - margin;
        // Radii are x/y pairs for top-left, top-right, bottom-right and bottom-left.
        float[] radii = new float[8];
        // BOTTOM_RIGHT fills slots 4 and 5 and BOTTOM_LEFT slots 6 and 7; all other slots stay 0,
        // which gives square corners.
        int index = corner == Corner.BOTTOM_RIGHT ? 4 : 6;
        radii[index] = radius;
        radii[index + 1] = radius;
        Path path = new Path();
        path.addRoundRect(new RectF(margin, margin, right, bottom), radii, Path.Direction.CW);

        new Canvas(bitmap).drawPath(path, paint);
        return bitmap;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CornerTransform)) return false;
        CornerTransform other = (CornerTransform) o;
        return other.radius == radius && other.margin == margin && other.corner == corner;
    }

    @Override
    public int hashCode() {
        return (ID + radius + margin + corner).hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((ID + corner).getBytes(CHARSET));
        // A float and an int fill the 8 bytes exactly; radius and margin are added in binary
        // because the string part holds only the corner.
        messageDigest.update(ByteBuffer.allocate(8).putFloat(radius).putInt(margin).array());
    }
}
