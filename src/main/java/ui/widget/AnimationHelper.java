package ui.widget;

/**
 * Shows and hides a view with an animation.
 */
public interface AnimationHelper {
}
