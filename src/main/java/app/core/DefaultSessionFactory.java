/*
 * Builds a Session from a name, an exception listener and a dispatcher chosen through a
 * default-argument mask, plus a shared channel flow in the global scope.
 */
package app.core;

import app.contexts.ChannelFlowBuilder;
import app.events.Listener;
import app.execution.Dispatcher;
import app.execution.Scope;
import app.flow.Dispatchers;
import app.flow.ErrorHandler;
import app.flow.Flows;
import app.functions.Transform;
import app.session.Defaults;
import app.session.Session;
import app.tasks.Scheduler;

public abstract class DefaultSessionFactory {

    public static Session create$default(String name, Listener exception, Scheduler timeout, int mask) {
        // Bit 2 drops the listener, bit 4 swaps in Defaults.EXECUTOR; mask 6 does both, mask 0
        // keeps both arguments.
        Listener exceptionListener = (mask & 2) != 0 ? null : exception;
        Transform defaultDispatcher = (mask & 4) != 0 ? Defaults.EXECUTOR : timeout;
        // Reading the field makes the class run its static initialisation first
        Dispatcher mainDispatcher = Dispatchers.MAIN;

        return new Session(name, exceptionListener, defaultDispatcher, Flows.share(ChannelFlowBuilder.channelFlow(Scope.GLOBAL, new ErrorHandler(null))));
    }
}
