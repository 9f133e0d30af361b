// Stand-in for Kotlin's ContinuationInterceptor.Key (renamed h1; the key is h1.e).
package unnamed;

public final class h1 implements x6 {
   public static final h1 e = new h1();

   private h1() {
   }
}
