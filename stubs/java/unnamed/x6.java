// Stand-in for Kotlin's CoroutineContext.Key (renamed x6).
package unnamed;

public interface x6 {
}
