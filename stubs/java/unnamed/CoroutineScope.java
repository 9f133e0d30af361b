// Stand-in for kotlinx.coroutines' CoroutineScope, a type the project names but never calls.
package unnamed;

/**
 * Has no coroutineContext, unlike kotlinx's.
 */
public interface CoroutineScope {
}
