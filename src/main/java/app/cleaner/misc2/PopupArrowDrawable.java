/*
 * Drawable that fills a closed path, sized from its bounds, with the accent color. updatePath
 * rebuilds that path and is called from onBoundsChange and onLayoutDirectionChanged, while draw
 * only paints the stored path. getOutline uses the same path, and getPadding swaps its sides for
 * right-to-left layouts.
 */
package app.cleaner.misc2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;

import com.velvonor.cleaner.R;
import com.velvonor.cleaner.storage.CleanerPref;

import app.packages.CleanerDatabaseHolder;
import app.util3.Intrinsics;
import compat.StreamUtils;

public final class PopupArrowDrawable extends Drawable {
    public static final int DEFAULT_FLAG;
    public final int endPadding;
    public final Matrix matrix;
    public final Paint paint;
    public final Path path;
    public final int startPadding;

    public final void updatePath() {
        this.path.reset();
        Rect bounds = this.getBounds();
        Intrinsics.checkNotNullExpressionValue(bounds, "bounds");
        float width = (float) bounds.width();
        // All the arc centers sit at y = radius, which is half the bounds height.
        float radius = (float) bounds.height() / (float) 2;
        float sqrt2 = (float) Math.sqrt(2.0D);
        // minWidth = radius * (1 + sqrt 2). For a height of 40, radius 20 gives about 48.3, so
        // bounds only 30 wide still yield a path 48.3 wide, wider than the bounds.
        float minWidth = sqrt2 * radius + radius;
        // The path is never narrower than the rounded body plus the arrow tip
        float pathWidth = width;
        if (!(minWidth < width)) {
            pathWidth = minWidth;
        }

        float tipDivisor = (float) 5;
        CleanerDatabaseHolder.addArc(this.path, radius, radius, radius, 90.0F, 180.0F);
        // Subtracting sqrt(2) times a radius puts a center exactly that radius away from both
        // 45-degree lines through (pathWidth, radius). This holds for the large radius and for the
        // small radius / 5, so those arcs share one point at the far end.
        CleanerDatabaseHolder.addArc(this.path, pathWidth - sqrt2 * radius, radius, radius, -90.0F, 45.0F);
        CleanerDatabaseHolder.addArc(this.path, pathWidth - sqrt2 * (radius / tipDivisor), radius, radius / tipDivisor, -45.0F, 90.0F);
        CleanerDatabaseHolder.addArc(this.path, pathWidth - sqrt2 * radius, radius, radius, 45.0F, 45.0F);
        this.path.close();
        int layoutDirection = StreamUtils.getLayoutDirection(this);
        boolean isRtl;
        if (layoutDirection == 1) {
            isRtl = true;
        } else {
            isRtl = false;
        }

        if (isRtl) {
            // Scaling x by -1 around pathWidth / 2 mirrors the path within its own width before it
            // is moved, so the right end moves to the left.
            this.matrix.setScale(-1.0F, 1.0F, pathWidth / (float) 2, 0.0F);
        } else {
            this.matrix.reset();
        }

        // The translation comes after the mirror. The path is built from (0, 0), and without this
        // step it would be drawn at the canvas origin instead of inside the bounds.
        this.matrix.postTranslate((float) bounds.left, (float) bounds.top);
        this.path.transform(this.matrix);
    }

    static {
        new CleanerDatabaseHolder(21, 0);
    }

    public PopupArrowDrawable(Context context) {
        Paint paint = new Paint();
        boolean antiAlias = true;
        paint.setAntiAlias(antiAlias);
        CleanerPref pref = CleanerPref.INSTANCE;
        // The accent color is read once here, so a later change in CleanerPref does not recolor an
        // existing instance.
        paint.setColor(pref.getColorAccent());
        paint.setStyle(Paint.Style.FILL);
        this.paint = paint;
        this.startPadding = context.getResources().getDimensionPixelOffset(R.dimen.afs_md2_popup_padding_start);
        this.endPadding = context.getResources().getDimensionPixelOffset(R.dimen.afs_md2_popup_padding_end);
        this.path = new Path();
        this.matrix = new Matrix();
    }

    @Override
    public void draw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        canvas.drawPath(this.path, this.paint);
    }

    @Override
    public int getOpacity() {
        return -3;
    }

    @Override
    public void getOutline(Outline outline) {
        Intrinsics.checkNotNullParameter(outline, "outline");
        int sdkInt = Build.VERSION.SDK_INT;
        // Before API 29, Outline.setConvexPath accepts only convex paths, so a non-convex path
        // falls back to the default outline there.
        if (sdkInt < 29 && !this.path.isConvex()) {
            super.getOutline(outline);
        } else {
            outline.setConvexPath(this.path);
        }

    }

    @Override
    public boolean getPadding(Rect padding) {
        Intrinsics.checkNotNullParameter(padding, "padding");
        int layoutDirection = StreamUtils.getLayoutDirection(this);
        boolean isRtl = false;
        if (layoutDirection == 1) {
            isRtl = true;
        } else {
            isRtl = false;
        }

        if (isRtl) {
            // In right-to-left layouts the end padding goes on the left and the start padding on
            // the right.
            padding.set(this.endPadding, 0, this.startPadding, 0);
        } else {
            padding.set(this.startPadding, 0, this.endPadding, 0);
        }

        return true;
    }

    @Override
    public boolean isAutoMirrored() {
        return true;
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        Intrinsics.checkNotNullParameter(bounds, "bounds");
        this.updatePath();
    }

    @Override
    public boolean onLayoutDirectionChanged(int layoutDirection) {
        this.updatePath();
        return true;
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    static {
        DEFAULT_FLAG = 0;
    }
}
