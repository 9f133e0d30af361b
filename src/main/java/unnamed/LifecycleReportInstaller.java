/*
 * Activity-created callback that attaches lifecycle reporting to each new activity. On API 29 and
 * up it registers ReportFragment.LifecycleCallbacks. On every API level it adds one ReportFragment
 * under a fixed tag, unless one is already there.
 */
package unnamed;

import android.app.Activity;
import android.app.FragmentManager;
import android.os.Build;
import android.os.Bundle;

public final class LifecycleReportInstaller extends EmptyActivityLifecycleCallbacks {
   @Override
   public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
      activity.getClass();
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
         activity.registerActivityLifecycleCallbacks(new ReportFragment.LifecycleCallbacks());
      }

      String tag = "androidx.lifecycle.LifecycleDispatcher.report_fragment_tag";
      FragmentManager fragmentManager = activity.getFragmentManager();
      if (fragmentManager.findFragmentByTag(tag) == null) {
         fragmentManager.beginTransaction().add(new ReportFragment(0), tag).commit();
         // Runs the add at once, so a later tag lookup on this activity finds the fragment and no
         // duplicate is added.
         fragmentManager.executePendingTransactions();
      }

   }
}
