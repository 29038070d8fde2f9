/*
 * Runs one of four actions on a SettingsHolder as a single-argument suspend lambda: clear
 * isSyncSettingsAllowed, refresh, apply the sync settings using the current flag, or restore. The
 * byte type picks the action. invoke wraps its argument as the completion, builds a fresh instance
 * with the same owner and action, and runs invokeSuspend at once.
 */
package unnamed;

public final class ActionContinuation extends SuspendLambdaBase implements UnaryCallback {
   public final byte type;
   public final SettingsHolder owner;

   public ActionContinuation(SettingsHolder owner, Resumable completion, byte type) {
      super(1, completion);
      this.type = type;
      this.owner = owner;
   }

   @Override
   public final Object invoke(Object o) {
      byte type = this.type;
      UnitValue unit = UnitValue.INSTANCE;
      SettingsHolder owner = this.owner;
      Resumable completion = (Resumable) o;
      // Any type other than 0, 1 or 2 falls to the default branch, which builds a type-3 instance,
      // so it restores.
      switch (type) {
         case 0:
            (new ActionContinuation(owner, completion, (byte) 0)).invokeSuspend(unit);
            return unit;
         case 1:
            (new ActionContinuation(owner, completion, (byte) 1)).invokeSuspend(unit);
            return unit;
         case 2:
            (new ActionContinuation(owner, completion, (byte) 2)).invokeSuspend(unit);
            return unit;
         default:
            (new ActionContinuation(owner, completion, (byte) 3)).invokeSuspend(unit);
            return unit;
      }
   }

   @Override
   public final Object invokeSuspend(Object result) {
      byte type = this.type;
      UnitValue unit = UnitValue.INSTANCE;
      SettingsHolder settingsHolder = this.owner;
      switch (type) {
         case 0:
            // Each branch rethrows a failed result before it touches the holder, so a failure
            // leaves the settings as they were.
            ResultChecks.throwOnFailure(result);
            settingsHolder.isSyncSettingsAllowed = false;
            return unit;
         case 1:
            ResultChecks.throwOnFailure(result);
            settingsHolder.refresh();
            return unit;
         case 2:
            ResultChecks.throwOnFailure(result);
            // The holder's current isSyncSettingsAllowed value is passed back in, so a type-0 run
            // before this one makes it apply false.
            settingsHolder.applySyncSettings(settingsHolder.isSyncSettingsAllowed);
            return unit;
         default:
            ResultChecks.throwOnFailure(result);
            settingsHolder.restore();
            return unit;
      }
   }
}
