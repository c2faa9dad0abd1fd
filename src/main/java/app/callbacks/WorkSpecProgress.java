package app.callbacks;

import workdata.WorkProgressValue;

/**
 * Immutable pairing of a work spec id with its progress value.
 */
public final class WorkSpecProgress {
   public final String workSpecId;
   public final WorkProgressValue progress;

   public WorkSpecProgress(String workSpecId, WorkProgressValue progress) {
      x6.j_2.e(workSpecId, "workSpecId");
      x6.j_2.e(progress, "progress");
      this.workSpecId = workSpecId;
      this.progress = progress;
   }
}
