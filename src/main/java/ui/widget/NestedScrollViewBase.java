/*
 * Abstract NestedScrollView subclass constructed with null context and attributes.
 */
package ui.widget;

import androidx.core.widget.NestedScrollView;

public abstract class NestedScrollViewBase extends NestedScrollView {
  protected NestedScrollViewBase() {
    super(/* context= */ null, /* attrs= */ null);
  }
}
