/*
 * Immutable pair of a work spec id and its progress Data; both are checked for null at
 * construction.
 */
package app.callbacks;

import androidx.work.Data;

import kotlin.jvm.internal.Intrinsics;

public final class WorkSpecProgress {
   public final String workSpecId;
   public final Data progress;

   public WorkSpecProgress(String workSpecId, Data progress) {
      Intrinsics.checkNotNullParameter(workSpecId, "workSpecId");
      Intrinsics.checkNotNullParameter(progress, "progress");
      this.workSpecId = workSpecId;
      this.progress = progress;
   }
}
