/*
 * Constraint check selected by conditionType. matchesState tells whether a job's constraints
 * involve this condition. matchesValue tells whether an observed value fails to meet it.
 */
package unnamed;

import android.os.Build;

public final class StateCondition extends ConditionController {
   public final int conditionType;

   public StateCondition(StateTracker owner, int conditionType) {
      super(owner);
      this.conditionType = conditionType;
   }

   @Override
   public final boolean matchesState(JobSpec state) {
      int conditionType = this.conditionType;
      switch (conditionType) {
         // Types map to charging (0), battery not low (1), and the network checks (2 and 3); any
         // other value checks storage not low.
         case 0:
            return state.constraints.requiresCharging;
         case 1:
            return state.constraints.requiresBatteryNotLow;
         case 2:
            return state.constraints.networkType == 2;
         case 3: {
            int networkType = state.constraints.networkType;
            // From API 30, network type 6 also counts for condition type 3.
            return networkType == 3 || (Build.VERSION.SDK_INT >= 30 && networkType == 6);
         }
         default:
            return state.constraints.requiresStorageNotLow;
      }
   }

   @Override
   public final boolean matchesValue(Object expectedValue) {
      int conditionType = this.conditionType;
      switch (conditionType) {
         case 2: {
            NetworkStatus status = (NetworkStatus) expectedValue;
            // From API 26 a connected but unvalidated network still counts as unmet.
            if (Build.VERSION.SDK_INT >= 26) {
               return !status.connected || !status.validated;
            }
            return !status.connected;
         }
         case 3: {
            NetworkStatus status = (NetworkStatus) expectedValue;
            // A metered connection fails this condition even when connected.
            return !status.connected || status.metered;
         }
         default:
            // Other types take a Boolean, and false means the condition is unmet; a null value
            // throws while unboxing.
            return !(Boolean) expectedValue;
      }
   }
}
