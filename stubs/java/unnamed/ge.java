// Stand-in for Flutter's platform view wrapper (renamed ge): a plain view group.
package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

public class ge extends FrameLayout {
   public ge(Context context, int width, int height, int orientation) {
      super(context);
   }
}
