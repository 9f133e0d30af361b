// Stand-in for Kotlin's CoroutineSingletons: the marker a suspend function returns when it suspended.
package kotlin.coroutines.intrinsics;

public enum CoroutineSingletons {
   /**
    * Kotlin's enum also has UNDECIDED and RESUMED.
    */
   COROUTINE_SUSPENDED
}
