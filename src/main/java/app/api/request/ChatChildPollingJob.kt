/*
 * Polls in two-second steps, adding 2 to the view model's elapsedSeconds on each tick. When the
 * count reaches 10, it resets it to 0, posts true to timeoutReached and cancels the scope's job,
 * which ends the loop.
 */
package app.api.request

import com.solranor.aichat.viewmodel.ChatChildViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

class ChatChildPollingJob(private val childModel: ChatChildViewModel) {

    suspend fun poll(scope: CoroutineScope) {
        val job = scope.coroutineContext[Job]
        if (job == null || job.isActive) {
            delay(2000L)
            while (true) {
                childModel.elapsedSeconds += 2
                // From 0 the ticks give 2, 4, 6, 8, 10, so the timeout fires on the fifth tick,
                // about ten seconds after polling starts.
                if (childModel.elapsedSeconds >= 10) {
                    childModel.elapsedSeconds = 0
                    childModel.timeoutReached.postValue(true)
                    // In a scope without a Job this throws, so polling there ends with an
                    // IllegalStateException at the first timeout.
                    val runningJob = scope.coroutineContext[Job]
                        ?: throw IllegalStateException("Scope cannot be cancelled because it does not have a job: $scope")
                    runningJob.cancel(null)
                }
                // Checked after the timeout branch so a job cancelled just above stops the loop
                // before another delay.
                val currentJob = scope.coroutineContext[Job]
                if (currentJob != null && !currentJob.isActive) {
                    return
                }
                delay(2000L)
            }
        }
    }
}
