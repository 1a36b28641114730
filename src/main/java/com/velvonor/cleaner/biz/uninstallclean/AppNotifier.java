/*
 * NotificationHelper bound to the CleanerApp instance, adding nothing beyond the superclass
 * constructor.
 */
package com.velvonor.cleaner.biz.uninstallclean;

import app.cleaner.ui.NotificationHelper;

import com.velvonor.cleaner.CleanerApp;

public final class AppNotifier extends NotificationHelper {

    public AppNotifier(CleanerApp application) {
        super(application);
    }
}
