// Stand-in for androidx.lifecycle's ReportFragment and its activity callbacks (LifecycleCallbacks);
// the lifecycle host side they report to is not rebuilt.
package unnamed;

import android.app.Fragment;

public class ReportFragment extends Fragment {
   public ReportFragment(int kind) {
   }

   /**
    * Empty here; androidx's callbacks dispatch lifecycle events around each activity step.
    */
   public static final class LifecycleCallbacks extends EmptyActivityLifecycleCallbacks {
   }
}
