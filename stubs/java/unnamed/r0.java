// Stand-in for Flutter's accessibility delegate holder (renamed r0): a is the bridge.
package unnamed;

public final class r0 {
   public io.flutter.view.b a;
}
