// Stand-in for kotlinx.coroutines' CompletedExceptionally (renamed h6).
package unnamed;

public final class h6 {
   public final Throwable a;
   public final boolean handled;

   public h6(Throwable cause, boolean handled) {
      this.a = cause;
      this.handled = handled;
   }
}
