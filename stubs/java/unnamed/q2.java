// Stand-in for Flutter's MethodChannel.MethodCallHandler (renamed q2).
package unnamed;

public interface q2 {
   void f(qz call, hm result);
}
