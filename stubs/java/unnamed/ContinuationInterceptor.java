// Stand-in for Kotlin's ContinuationInterceptor, for its Key only.
package unnamed;

/**
 * Has no interceptContinuation, unlike Kotlin's interface.
 */
public interface ContinuationInterceptor {
   ContinuationInterceptor.Key Key = new ContinuationInterceptor.Key();

   final class Key implements CoroutineContext.Key {
      private Key() {
      }
   }
}
