package chart;

import androidx.lifecycle.ViewModel;

/** The view model the pie chart's loads run in; its scope ends them when the screen goes. */
public class FilterStore extends ViewModel {
}
