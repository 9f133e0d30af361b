// Stand-in for Kotlin's AbstractCoroutineContextKey: safeCast casts an element to the key's type
// or gives null, topmostKey is the topmost base key.
package unnamed;

/**
 * Lacks the isSubKey and tryCast that Kotlin's key uses in lookups.
 */
public class AbstractCoroutineContextKey implements CoroutineContext.Key {
   public final Function1 safeCast;
   public final CoroutineContext.Key topmostKey;

   public AbstractCoroutineContextKey(CoroutineContext.Key baseKey, Function1 safeCast) {
      this.safeCast = safeCast;
      this.topmostKey = baseKey instanceof AbstractCoroutineContextKey ? ((AbstractCoroutineContextKey) baseKey).topmostKey : baseKey;
   }
}
