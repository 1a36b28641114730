package ui.widget;

import android.widget.ScrollView;

/** A base class for scroll views. */
public abstract class ScrollViewBase extends ScrollView {

  /**
   * Abstract, so it is only built through subclasses.
   */
  protected ScrollViewBase() {
    super(/* context= */ null);
  }
}
