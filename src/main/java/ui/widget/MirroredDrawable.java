/*
 * Drawable wrapper that draws its content flipped horizontally when its layout direction is RTL,
 * and reports left and right padding swapped to match.
 */
package ui.widget;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.graphics.drawable.DrawableCompat;

/** {@link android.graphics.drawable.Drawable} implementation that mirrors the canvas if needed. */
public final class MirroredDrawable extends androidx.appcompat.graphics.drawable.DrawableWrapper {

  public MirroredDrawable(Drawable drawable) {
    super(drawable);
  }

  @Override
  public final void draw(Canvas canvas) {
    boolean shouldMirror = DrawableCompat.getLayoutDirection(this) == View.LAYOUT_DIRECTION_RTL;
    if (shouldMirror) {
      float px = getBounds().exactCenterX();
      // Scaling x by -1 about the bounds' centre flips the image in place; the second identical
      // scale undoes the first, returning the canvas unchanged to later drawing.
      canvas.scale(-1f, 1f, px, 0f);
      super.draw(canvas);
      canvas.scale(-1f, 1f, px, 0f);
    } else {
      super.draw(canvas);
    }
  }

  @Override
  public final boolean isAutoMirrored() {
    return true;
  }

  @Override
  public final boolean onLayoutDirectionChanged(int layoutDirection) {
    super.onLayoutDirectionChanged(layoutDirection);
    // Returning true reports that the appearance changed, since mirroring depends on the new
    // direction.
    return true;
  }

  @Override
  public final boolean getPadding(Rect padding) {
    boolean result = super.getPadding(padding);
    boolean shouldMirror = DrawableCompat.getLayoutDirection(this) == View.LAYOUT_DIRECTION_RTL;
    if (shouldMirror) {
      int t = padding.left;
      padding.left = padding.right;
      padding.right = t;
    }
    return result;
  }
}
