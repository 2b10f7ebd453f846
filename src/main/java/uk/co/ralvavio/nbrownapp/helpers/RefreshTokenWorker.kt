/*
 * A WorkManager job that, on each run, asks the shared SessionManager to soft-login with the
 * application context and reports success once that call returns.
 */
package uk.co.ralvavio.nbrownapp.helpers

import android.content.Context
import androidx.work.ListenableWorker.Result
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.raltevo.android.vhbuildertools.login.SessionManager

class RefreshTokenWorker(
    private val appContext: Context,
    workerParams: WorkerParameters
) : Worker(appContext, workerParams) {

    override fun doWork(): Result {
        SessionManager.getInstance().softLogin(appContext, true, null)
        return Result.success()
    }

    companion object
}
