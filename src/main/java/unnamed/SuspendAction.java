package unnamed;

/**
 * A single-method action run with a cd scope and a u6 continuation.
 */
public interface SuspendAction {

   Object execute(cd scope, u6 continuation);
}
