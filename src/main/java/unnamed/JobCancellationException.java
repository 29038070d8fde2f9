/*
 * A CancellationException that carries the job it came from and an optional cause, and compares by
 * message, job and cause. Stack capture is skipped: fillInStackTrace sets an empty trace and
 * returns the exception itself.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class JobCancellationException extends CancellationException {
   /**
    * Marked transient, so Java serialization leaves it out.
    */
   public final transient cr0 job;

   public JobCancellationException(String message, Throwable cause, cr0 job) {
      super(message);
      this.job = job;
      // initCause can succeed only once, so skipping it for a null cause keeps the cause unset
      // rather than fixed to null.
      if (cause != null) {
         this.initCause(cause);
      }

   }

   @Override
   public final Throwable fillInStackTrace() {
      this.setStackTrace(new StackTraceElement[0]);
      return this;
   }

   @Override
   public final boolean equals(Object other) {
      if (other != this) {
         if (other instanceof JobCancellationException) {
            JobCancellationException that = (JobCancellationException) other;
            Object otherValue = that.getMessage();
            String message = this.getMessage();
            if (hq0.r(otherValue, message)) {
               otherValue = that.job;
               if (otherValue == null) {
                  otherValue = n81.h;
               }

               Object ownJob = this.job;
               Object ownValue = ownJob;
               if (ownJob == null) {
                  ownValue = n81.h;
               }

               if (hq0.r(otherValue, ownValue)) {
                  otherValue = that.getCause();
                  Throwable cause = this.getCause();
                  if (hq0.r(otherValue, cause)) {
                     return true;
                  }
               }
            }

            return false;
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      // Combines the message, the job (n81.h when null) and the cause's hash with multiplier 31,
      // and a null cause adds 0. getMessage() is dereferenced directly, so a non-null message is
      // assumed.
      String message = this.getMessage();
      int hash = message.hashCode() * 31;
      Object ownJob = this.job;
      Object jobValue = ownJob;
      if (ownJob == null) {
         jobValue = n81.h;
      }

      hash = (hash + jobValue.hashCode()) * 31;
      Throwable cause = this.getCause();
      int causeHash;
      if (cause != null) {
         causeHash = cause.hashCode();
      } else {
         causeHash = 0;
      }

      return hash + causeHash;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append(super.toString());
      builder.append("; job=");
      Object ownJob = this.job;
      Object jobValue = ownJob;
      if (ownJob == null) {
         jobValue = n81.h;
      }

      builder.append(jobValue);
      return builder.toString();
   }
}
