// Stand-in for a Context type (renamed qd) that ScanLifecycle can be built on.
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;

public class qd extends ContextWrapper {
   public qd(Context base) {
      super(base);
   }
}
