/*
 * Process-wide singleton keeping the AppNotifier that UninstallJunkNotifier creates on first use.
 */
package com.velvonor.cleaner.biz.uninstallclean;

public final class NotifierHolder {

    public static final NotifierHolder INSTANCE = new NotifierHolder();

    public AppNotifier notifier;
}
