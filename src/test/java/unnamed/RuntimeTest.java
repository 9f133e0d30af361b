package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import org.junit.Test;

public class RuntimeTest {

   static final class Pool extends AbstractDispatcher {
      final ExecutorService executor = Executors.newFixedThreadPool(6);

      @Override
      public void dispatch(CoroutineContext context, Runnable block) {
         this.executor.execute(block);
      }
   }

   static final class Named extends AbstractCoroutineContextElement {
      final String name;

      Named(String name) {
         super(new CoroutineContext.Key() {
         });
         this.name = name;
      }

      @Override
      public String toString() {
         return this.name;
      }
   }

   @Test
   public void dispatcherIsFoundAndRemovedByItsKeys() {
      Pool dispatcher = new Pool();
      CoroutineContext.Key other = new CoroutineContext.Key() {
      };

      assertSame(dispatcher, dispatcher.get(ContinuationInterceptor.Key));
      assertSame(dispatcher, dispatcher.get(AbstractDispatcher.Key));
      assertSame(EmptyCoroutineContext.INSTANCE, dispatcher.minusKey(ContinuationInterceptor.Key));
      assertSame(EmptyCoroutineContext.INSTANCE, dispatcher.minusKey(AbstractDispatcher.Key));
      assertNull(dispatcher.get(other));
      assertSame(dispatcher, dispatcher.minusKey(other));
      AbstractCoroutineContextKey refusing = new AbstractCoroutineContextKey(ContinuationInterceptor.Key, element -> null);
      assertNull(dispatcher.get(refusing));
      assertSame(dispatcher, dispatcher.minusKey(refusing));
      assertNull(dispatcher.get(new AbstractCoroutineContextKey(other, new DispatcherCast(0))));

      assertTrue(dispatcher.isDispatchNeeded(EmptyCoroutineContext.INSTANCE));
      assertFalse(new Unconfined().isDispatchNeeded(EmptyCoroutineContext.INSTANCE));
      assertEquals("Pool@" + Integer.toHexString(System.identityHashCode(dispatcher)), dispatcher.toString());
   }

   @Test
   public void limitedParallelismRunsEveryBlockNeverMoreThanNAtOnce() throws Exception {
      AbstractDispatcher limited = new Pool().limitedParallelism(2);
      AtomicInteger active = new AtomicInteger();
      AtomicInteger peak = new AtomicInteger();
      CountDownLatch done = new CountDownLatch(20);
      for (int i = 0; i < 20; i++) {
         limited.dispatch(EmptyCoroutineContext.INSTANCE, () -> {
            peak.accumulateAndGet(active.incrementAndGet(), Math::max);
            try {
               Thread.sleep(5);
            } catch (InterruptedException e) {
               throw new IllegalStateException(e);
            }
            active.decrementAndGet();
            done.countDown();
         });
      }

      assertTrue(done.await(10, TimeUnit.SECONDS));
      assertTrue(peak.get() <= 2);
      assertThrows(IllegalArgumentException.class, () -> new Pool().limitedParallelism(0));
   }

   @Test
   public void plusKeepsTheDispatcherLast() {
      Pool dispatcher = new Pool();
      Pool replacement = new Pool();
      Named a = new Named("A");

      CoroutineContext context = a.plus(dispatcher).plus(new Named("B"));
      assertEquals("[A, B, " + dispatcher + "]", context.toString());
      assertEquals("[A, B, " + replacement + "]", context.plus(replacement).toString());
      assertEquals("[B, " + dispatcher + "]", context.minusKey(a.getKey()).toString());
      assertSame(dispatcher, context.get(AbstractDispatcher.Key));
   }

   @Test
   public void otherFoldsDoWhatTheySay() {
      Named a = new Named("A");
      Named b = new Named("B");
      xy then = new xy() {
      };

      assertEquals(true, new CombineFunction(2).invoke(true, a));
      assertEquals("[A, B]", new CombineFunction(3).invoke(a, b).toString());
      assertEquals(3, new CombinedContext(new CombinedContext(a, b), new Named("C")).fold(0, new CombineFunction(6)));
      assertSame(then, new CombineFunction(7).invoke(then, a));
      assertNull(new CombineFunction(8).invoke(null, a));
      assertThrows(IllegalStateException.class, () -> new CombineFunction(8).invoke(then, a));
      assertSame(then, new CombineFunction(9).invoke(then, a));

      JobSupport job = new JobSupport();
      IllegalStateException cause = new IllegalStateException("write failed");
      new CombineFunction(5).invoke(new DataStoreScope(job), cause);
      assertSame(cause, ((CompletedExceptionally) job.state).cause);
      JobSupport cancelled = new JobSupport();
      new CombineFunction(5).invoke(new DataStoreScope(cancelled), null);
      assertTrue(((CompletedExceptionally) cancelled.state).cause instanceof CancellationException);
   }

   @Test
   public void lambdaContinuationRunsItsBlockOnce() {
      List<Object> completed = new ArrayList<>();
      LambdaSuspendContinuation continuation = new LambdaSuspendContinuation(self -> "ran", completed::add);

      continuation.resumeWith(Unit.INSTANCE);
      assertEquals(List.of("ran"), completed);
      assertEquals("resumed", continuation.invokeSuspend("resumed"));
      IllegalStateException again = assertThrows(IllegalStateException.class, () -> continuation.invokeSuspend(Unit.INSTANCE));
      assertEquals("This coroutine had already completed", again.getMessage());

      IllegalArgumentException failure = new IllegalArgumentException();
      LambdaSuspendContinuation failed = new LambdaSuspendContinuation(self -> "ran", completed::add);
      assertSame(failure, assertThrows(IllegalArgumentException.class, () -> failed.invokeSuspend(new Result.Failure(failure))));
   }

   @Test
   public void iterateSuspendingRunsEveryActionAndThrowsTheFirstFailure() {
      List<String> ran = new ArrayList<>();
      List<Object> completed = new ArrayList<>();
      Continuation[] parked = new Continuation[1];
      IllegalStateException first = new IllegalStateException("first");
      IllegalArgumentException second = new IllegalArgumentException("second");
      List<SuspendAction> actions = List.of(
              (scope, continuation) -> {
                 ran.add("1");
                 throw first;
              },
              (scope, continuation) -> {
                 ran.add("2");
                 parked[0] = continuation;
                 return CoroutineSingletons.COROUTINE_SUSPENDED;
              },
              (scope, continuation) -> {
                 ran.add("3");
                 throw second;
              },
              (scope, continuation) -> ran.add("4"));

      assertSame(CoroutineSingletons.COROUTINE_SUSPENDED, IoUtils.iterateSuspending(actions, null, completed::add));
      assertEquals(List.of("1", "2"), ran);
      parked[0].resumeWith(Unit.INSTANCE);

      assertEquals(List.of("1", "2", "3", "4"), ran);
      Throwable thrown = ((Result.Failure) completed.get(0)).exception;
      assertSame(first, thrown);
      assertSame(second, thrown.getSuppressed()[0]);
      assertSame(Unit.INSTANCE, IoUtils.iterateSuspending(List.of((SuspendAction) (scope, continuation) -> Unit.INSTANCE), null, completed::add));
   }
}
