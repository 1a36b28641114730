/*
 * WorkManager worker that, on each run, reports an "alive" event, calls AliveManager.start with
 * the application instance and false, then calls AppLauncher.launch, and reports success with
 * empty output data.
 */
package com.velvonor.cleaner.alive;

import android.content.Context;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.velvonor.cleaner.CleanerApp;

import app.util2.Utils;

import app.util3.CommonUtils;

import launcher.AppLauncher;

import alive.AliveManager;

public final class AliveWorker extends Worker {
    public AliveWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
        CommonUtils.checkNotNullParameter(context, "context");
        CommonUtils.checkNotNullParameter(workerParams, "workerParams");
    }

    @Override
    public final ListenableWorker.Result doWork() {
        // Uses the app-wide static CleanerApp.instance rather than the worker's own context;
        // checkNotNull guards against that static being unset when the worker runs.
        CleanerApp instance = CleanerApp.instance;
        CommonUtils.checkNotNull(instance);

        Utils.logAnalyticsBundle(null, "alive");

        AliveManager.start(instance, false);
        AppLauncher.launch();

        return new ListenableWorker.Result.Success(Data.EMPTY);
    }
}
