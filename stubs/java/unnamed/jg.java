// Stand-in for Kotlin's Function2 (renamed jg; e is invoke).
package unnamed;

public interface jg {
   Object e(Object first, Object second);
}
