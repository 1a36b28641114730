// Stand-in for Google datatransport's upload job service (a service, not on the class path): a plain JobService that does nothing and sends nothing.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.app.job.JobParameters;
import android.app.job.JobService;

public class JobInfoSchedulerService extends JobService {
    /** The job marker read by the finishing task. */
    public static int c;

    @Override
    public boolean onStartJob(JobParameters params) {
        // Nothing to upload: the job is done at once.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
