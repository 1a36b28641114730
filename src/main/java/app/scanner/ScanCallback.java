package app.scanner;

import app.scan.ScanResult;

/**
 * Told on the main thread when a disk scan starts and when it has finished.
 */
public interface ScanCallback {
    void onScanStarted();

    void onScanFinished(ScanResult result);
}
