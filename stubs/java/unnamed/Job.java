// Stand-in for kotlinx.coroutines' Job, a type the project names but never calls.
package unnamed;

/**
 * Empty here, unlike kotlinx's Job.
 */
public interface Job {
}
