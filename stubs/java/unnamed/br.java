// Stand-in for androidx.lifecycle's ReportFragment (renamed br) and its activity callbacks (br.a);
// the lifecycle host side they report to is not rebuilt.
package unnamed;

import android.app.Fragment;

public class br extends Fragment {
   public br(int kind) {
   }

   public static final class a extends za {
   }
}
