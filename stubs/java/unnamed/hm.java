// Stand-in for Flutter's MethodChannel.Result (renamed hm): d success, a error, b notImplemented.
package unnamed;

public interface hm {
   void d(Object result);

   void a(String code, String message, Object details);

   void b();
}
