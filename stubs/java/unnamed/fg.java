// Stand-in for Kotlin's Function1 (renamed fg; h is invoke).
package unnamed;

public interface fg {
   Object h(Object argument);
}
