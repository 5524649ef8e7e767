/*
 * Binds a method channel named for ARCore on the given messenger and routes its calls to a
 * dispatcher of kind 22 that holds this handler and its activity.
 */
package app.arcore;

import android.app.Activity;

import dev.zernanvash.juanderquest.MainActivity;

import ea.x_2;

import app.dispatch.CallbackDispatcher;

public final class ArCoreChannelHandler {
   public final Activity activity;

   public ArCoreChannelHandler(MainActivity activity, jb.d_2 messenger) {
      activity.getClass();
      messenger.getClass();
      this.activity = activity;
      (new x_2(messenger, "com.juanderquest.app/arcore")).U(new CallbackDispatcher(22, this));
   }

}
