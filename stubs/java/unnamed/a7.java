// Stand-in for Kotlin's AbstractCoroutineContextKey (renamed a7): c casts an element to the key's
// type or gives null, d is the topmost base key.
package unnamed;

public class a7 implements x6 {
   public final fg c;
   public final x6 d;

   public a7(x6 baseKey, fg safeCast) {
      this.c = safeCast;
      this.d = baseKey instanceof a7 ? ((a7) baseKey).d : baseKey;
   }
}
