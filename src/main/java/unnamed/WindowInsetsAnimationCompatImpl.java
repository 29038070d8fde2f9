/*
 * Base for an insets animation record holding an id, an optional interpolator, a duration and a
 * mutable raw progress.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.view.animation.Interpolator;

public abstract class WindowInsetsAnimationCompatImpl {
   public float progress;
   public final int id;
   public final Interpolator interpolator;
   public final long duration;

   public WindowInsetsAnimationCompatImpl(int id, Interpolator interpolator, long duration) {
      this.id = id;
      this.interpolator = interpolator;
      this.duration = duration;
   }

   /**
    * The base reports 1.0; subclasses may override it.
    */
   public float getAlpha() {
      return 1.0F;
   }

   public long getDuration() {
      return this.duration;
   }

   /**
    * Passes progress through the interpolator when one is set and otherwise returns it unchanged;
    * a null interpolator with progress 0.3 gives 0.3.
    */
   public float getInterpolatedProgress() {
      float value = this.progress;
      TimeInterpolator timeInterpolator = this.interpolator;
      if (timeInterpolator != null) {
         value = timeInterpolator.getInterpolation(value);
      }

      return value;
   }

   public int getId() {
      return this.id;
   }

   public void setProgress(float progress) {
      this.progress = progress;
   }
}
