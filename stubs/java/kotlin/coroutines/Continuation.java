// Stand-in for Kotlin's kotlin.coroutines.Continuation: resumeWith takes a value or a Result.Failure.
package kotlin.coroutines;

/**
 * Has no context, unlike Kotlin's Continuation.
 */
public interface Continuation {
   void resumeWith(Object result);
}
