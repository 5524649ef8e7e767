/*
 * One Runnable dispatches on kind to five unrelated jobs, each using the int argument and the
 * payload. The jobs are: running a task at a set thread priority, resizing an audio stream's
 * buffer, handing the int to an encoder depending on its state, reporting a visibility flag over a
 * message channel, or passing the int to a callback. Each branch casts payload without checking,
 * so its type must match kind.
 */
package executor;

import app.core.Logger;

import e0.n1_2;

import java.util.Arrays;
import java.util.List;

public final class DelegatingRunnable implements Runnable {
    public final int arg;
    public final Object payload;
    public final int kind;

    /**
     * Builds kind 0. The priority is applied to the thread that calls run and stays in effect on
     * that thread after the task returns.
     */
    public DelegatingRunnable(int priority, Runnable task) {
        this.kind = 0;
        this.payload = task;
        this.arg = priority;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                android.os.Process.setThreadPriority(this.arg);
                ((Runnable) this.payload).run();
                return;
            case 1:
                e1.o_2 stream = (e1.o_2) this.payload;
                int bufferSize = stream.l;
                // The new size is rounded down to a whole number of frames. For example, arg 1000
                // with frameSize 192 gives 1000 / 192 = 5, times 192 = 960. Nothing changes when
                // the current size already equals arg.
                if (bufferSize != this.arg) {
                    int frameSize = stream.h;
                    stream.l = this.arg / frameSize * frameSize;
                    Logger.info("BufferedAudioStream", "Update buffer size from " + bufferSize + " to " + stream.l);
                    return;
                }
                return;
            case 2:
                i1.v_2 codecCallback = (i1.v_2) this.payload;
                if (codecCallback.j) {
                    Logger.warn(codecCallback.l.a, "Receives input frame after codec is reset.");
                    return;
                }
                int ordinal = codecCallback.l.v.ordinal();
                // Ordinals 0, 7 and 8 drop the value silently. Ordinals 1 to 6 offer it to the
                // encoder and then call c. Any other ordinal reaches nf.s_2.l with the state.
                if (ordinal == 0 || ordinal == 7 || ordinal == 8) {
                    return;
                }

                if (ordinal == 1 || ordinal == 2 || ordinal == 3 || ordinal == 4 || ordinal == 5 || ordinal == 6) {
                    i1.x_2 encoder = codecCallback.l;
                    encoder.k.offer(this.arg);
                    encoder.c();
                    return;
                } else {
                    nf.s_2.l("Unknown state: ", codecCallback.l.v);
                    return;
                }
            case 3:
                io.flutter.plugin.platform.d_2 visibilityListener = (io.flutter.plugin.platform.d_2) this.payload;
                int visibility = this.arg;
                // Only bit value 4 of arg is tested. When it is clear, the channel receives
                // [true]; when it is set, the channel receives [false]. Both use the method name
                // SystemChrome.systemUIChange and a null third argument.
                if ((visibility & 4) == 0) {
                    sb.c_2 systemChrome = (sb.c_2) visibilityListener.b.d;
                    Boolean[] event = {Boolean.TRUE};
                    List arguments = Arrays.asList(event);
                    ea.x_2 messageChannel = (ea.x_2) systemChrome.b;
                    messageChannel.F("SystemChrome.systemUIChange", arguments, null);
                    return;
                } else {
                    sb.c_2 systemChrome2 = (sb.c_2) visibilityListener.b.d;
                    Boolean[] event2 = {Boolean.FALSE};
                    List arguments2 = Arrays.asList(event2);
                    ea.x_2 messageChannel2 = (ea.x_2) systemChrome2.b;
                    messageChannel2.F("SystemChrome.systemUIChange", arguments2, null);
                    return;
                }
            case 4:
                n1_2 holder = (n1_2) this.payload;
                CallbackSlot slot = (CallbackSlot) holder.b;
                j0.o_2 observer = (j0.o_2) slot.callback;
                // When the slot's callback is null, the run does nothing.
                if (observer != null) {
                    observer.a(this.arg);
                    return;
                }
                return;
            // Every kind outside 0 to 4 treats payload as the state callback and passes it arg.
            default:
                k0.p_2 stateCallback = (k0.p_2) this.payload;
                stateCallback.a(this.arg);
        }
    }

    /**
     * General constructor: kind selects the branch in run. Kind 0 built here behaves like the
     * two-argument form.
     */
    public DelegatingRunnable(Object payload, int arg, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.arg = arg;
    }
}
