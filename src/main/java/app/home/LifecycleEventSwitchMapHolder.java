/*
 * Abstract class with no fields or methods declared here.
 */
package app.home;

public abstract class LifecycleEventSwitchMapHolder {
}
