// Stand-in for kotlinx.coroutines' CompletedExceptionally.
package unnamed;

public final class CompletedExceptionally {
   public final Throwable cause;
   /**
    * Fixed here, while kotlinx can later mark it handled.
    */
   public final boolean handled;

   public CompletedExceptionally(Throwable cause, boolean handled) {
      this.cause = cause;
      this.handled = handled;
   }
}
