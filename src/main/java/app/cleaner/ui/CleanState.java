/*
 * Stages of a scan and clean cycle; CleanViewModel starts at IDLE and moves to CLEANING on
 * startClean.
 */
package app.cleaner.ui;

public enum CleanState {
    IDLE,
    SCANNING,
    SCANNED,
    CLEANING,
    CLEANED,
    COOLING
}
