// Stand-in for Flutter's MethodCall (renamed qz): d is the method name, e the arguments.
package unnamed;

public final class qz {
   public final Object d;
   public final Object e;

   public qz(String method, Object arguments) {
      this.d = method;
      this.e = arguments;
   }
}
