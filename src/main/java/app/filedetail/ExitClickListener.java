/*
 * Runs a stored Runnable when a dialog button is clicked. All kinds behave the same, and neither
 * the DialogInterface nor the clicked button index changes what happens.
 */
package app.filedetail;

import android.content.DialogInterface;

public final class ExitClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Runnable exitRunnable;

    public ExitClickListener(int kind, Runnable runnable) {
        this.kind = kind;
        this.exitRunnable = runnable;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int kind = this.kind;
        Runnable exitRunnable = this.exitRunnable;
        // Every case, including default, checks the runnable with i8.f_2.i and then runs it on the
        // thread that delivers the click. Adding a kind-specific action means changing one of
        // these cases.
        switch (kind) {
            case 0:
                i8.f_2.i(exitRunnable, "$exitRun");
                exitRunnable.run();
                return;
            case 1:
                i8.f_2.i(exitRunnable, "$exitRun");
                exitRunnable.run();
                return;
            case 2:
                i8.f_2.i(exitRunnable, "$exitRun");
                exitRunnable.run();
                return;
            case 3:
                i8.f_2.i(exitRunnable, "$exitRun");
                exitRunnable.run();
                return;
            default:
                i8.f_2.i(exitRunnable, "$exitRun");
                exitRunnable.run();
                return;
        }
    }
}
