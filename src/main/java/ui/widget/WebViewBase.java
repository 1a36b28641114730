package ui.widget;

import android.webkit.WebView;

/** A base class for web views. */
public abstract class WebViewBase extends WebView {
  /**
   * Abstract, so it is only built through subclasses.
   */
  protected WebViewBase() {
    super(/* context= */ null);
  }
}
