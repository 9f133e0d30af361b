package unnamed;

/**
 * A single-method action run with a CoroutineScope and a ContinuationImpl.
 */
public interface SuspendAction {

   Object execute(CoroutineScope scope, ContinuationImpl continuation);
}
