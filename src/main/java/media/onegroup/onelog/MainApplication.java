/*
 * Installs a LifecycleReportInstaller as soon as the process starts, so it sees every activity's
 * lifecycle.
 */
package media.onegroup.onelog;

import android.app.Application;

import unnamed.LifecycleReportInstaller;

public class MainApplication extends Application {
   @Override
   public void onCreate() {
      super.onCreate();
      this.registerActivityLifecycleCallbacks(new LifecycleReportInstaller());
   }
}
