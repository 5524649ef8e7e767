/*
 * Holds the coroutine scopes, executors and dispatchers that callers share, and builds its Handler
 * only when it is first requested. runBlockingOrNull hands the dispatcher and a TimedCall
 * (wrapping the block and the timeout) to d0_2.v and returns its result. It turns a thread
 * interruption into a logged null.
 */
package executor;

import android.os.Handler;
import android.util.Log;

import java.util.concurrent.Executor;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import ne.d0_2;
import ne.y0_2;

public final class CoroutineBridge {
    public final ne.a0_2 scope;
    public final ne.a0_2 uiScope;
    public final Executor executor;
    public final y0_2 dispatcher;
    public final Executor ioExecutor;
    public final y0_2 ioDispatcher;
    public final Executor blockingExecutor;
    public final y0_2 blockingDispatcher;
    /**
     * kotlin.LazyKt.lazy synchronizes its first computation by default, so the HandlerProvider
     * initializer runs at most once even when getHandler is called from several threads.
     */
    public final kotlin.Lazy handlerLazy;
    public final kotlin.Lazy dispatcherLazy;

    public CoroutineBridge(ne.a0_2 scope, ne.a0_2 uiScope, Executor executor, y0_2 dispatcher,
                                 Executor ioExecutor, y0_2 ioDispatcher,
                                 Executor blockingExecutor, y0_2 blockingDispatcher,
                                 Function0 handlerFactory, z.e dispatcherFactory) {
        this.scope = scope;
        this.uiScope = uiScope;
        this.executor = executor;
        this.dispatcher = dispatcher;
        this.ioExecutor = ioExecutor;
        this.ioDispatcher = ioDispatcher;
        this.blockingExecutor = blockingExecutor;
        this.blockingDispatcher = blockingDispatcher;
        // No value is built here. Each provider runs on the first getValue of its Lazy.
        this.handlerLazy = kotlin.LazyKt.lazy(new HandlerProvider(handlerFactory, 0));
        this.dispatcherLazy = kotlin.LazyKt.lazy(new DispatcherProvider(0, dispatcherFactory));
    }

    public final Handler getHandler() {
        return (Handler) this.handlerLazy.getValue();
    }

    public final Object runBlockingOrNull(long timeout, Function1 block) {
        try {
            // never taken; lets the compiler accept the InterruptedException catch below
            if (false) {
                throw (InterruptedException) null;
            }
            return d0_2.v(this.dispatcher, new TimedCall(this, block, timeout, null));
        } catch (InterruptedException e) {
            Log.i("CXCP", "runBlockingCheckedOrNull cancelled by thread interruption", e);
            return null;
        }
    }
}
