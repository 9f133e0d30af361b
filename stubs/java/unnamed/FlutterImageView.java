// Stand-in for Flutter's FlutterImageView: a plain view group.
package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

public class FlutterImageView extends FrameLayout {
   /**
    * Ignores all but context, whereas Flutter's view builds an image reader of that size.
    */
   public FlutterImageView(Context context, int width, int height, int orientation) {
      super(context);
   }
}
