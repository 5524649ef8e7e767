/*
 * The generic fields take different roles depending on the methods used. As an observable value:
 * value holds an AtomicReference, listeners a CopyOnWriteArraySet of wrappers, listenersByCallback
 * maps each callback to its wrapper, version counts changes and notifying marks a running
 * notification pass, all guarded by lock. As a system bar styler: value holds an Activity and
 * listeners the last applied config. build, close and ReferenceCounter read the same fields as yet
 * other types. Every method casts without checking, so an instance must stay in one role.
 */
package executor;

import android.app.Activity;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.Preconditions;
import com.google.common.util.concurrent.ListenableFuture;

import androidx.core.view.WindowCompat;

import app.core.SystemBarsAppearance;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

import k0.m2_2;
import k0.u1_2;
import k0.v1_2;

import k2.u0_2;
import k2.v0_2;
import k2.w0_2;
import k2.x0_2;

import ne.d0_2;
import ne.o1_2;

public final class SystemBarsController implements v1_2 {
    public Object listeners;
    public Object listenersByCallback;
    public Object lock;
    public boolean notifying;
    public Object value;
    public int version;

    /**
     * Sets up the observable-value role: a fresh lock, version 0, no pass running, empty listener
     * collections, and the initial state inside an AtomicReference.
     */
    public SystemBarsController(Object initialState) {
        this.lock = new Object();
        this.version = 0;
        this.notifying = false;
        this.listenersByCallback = new HashMap();
        this.listeners = new CopyOnWriteArraySet();
        this.value = new AtomicReference(initialState);
    }

    /**
     * Picks an appearance controller for the running API level, then applies only the non-null
     * config fields that level supports. On API 29, all colors, the divider color and both
     * contrast flags apply. From API 35, colors and the divider are skipped, and only the styles
     * and contrast flags are set.
     */
    public void applyConfig(e4.f_2 config) {
        Window window = ((Activity) this.value).getWindow();
        window.getDecorView();
        int sdk = Build.VERSION.SDK_INT;
        SystemBarsAppearance controller;
        if (sdk >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            controller = new x0_2(window);
        } else if (sdk >= Build.VERSION_CODES.R) {
            controller = new w0_2(window);
        } else if (sdk >= Build.VERSION_CODES.O) {
            controller = new v0_2(window);
        } else {
            controller = new u0_2(window);
        }
        // Below API 30 the window must draw its own bar backgrounds and drop the translucent
        // flags, or the bar colors set below do not show.
        if (sdk < Build.VERSION_CODES.R) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                    | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }

        sb.e statusBarStyle = config.d;
        if (statusBarStyle != null) {
            // LIGHT passes false and DARK passes true. Any other style leaves the setting
            // unchanged.
            switch (statusBarStyle) {
                case LIGHT:
                    controller.setLightStatusBars(false);
                    break;
                case DARK:
                    controller.setLightStatusBars(true);
                    break;
            }
        }
        Integer statusBarColor = config.a;
        if (statusBarColor != null && sdk < Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            window.setStatusBarColor(statusBarColor);
        }
        Boolean statusContrast = config.e_2;
        if (statusContrast != null && sdk >= Build.VERSION_CODES.Q) {
            window.setStatusBarContrastEnforced(statusContrast);
        }
        if (sdk >= Build.VERSION_CODES.O) {
            sb.e navBarStyle = config.b;
            if (navBarStyle != null) {
                switch (navBarStyle) {
                    case LIGHT:
                        controller.setLightNavigationBars(false);
                        break;
                    case DARK:
                        controller.setLightNavigationBars(true);
                        break;
                }
            }
            Integer navBarColor = config.f;
            if (navBarColor != null && sdk < Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                window.setNavigationBarColor(navBarColor);
            }
        }
        Integer navDividerColor = config.c;
        if (navDividerColor != null && sdk >= Build.VERSION_CODES.P
                && sdk < Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            window.setNavigationBarDividerColor(navDividerColor);
        }
        Boolean navContrast = config.g;
        if (navContrast != null && sdk >= Build.VERSION_CODES.Q) {
            window.setNavigationBarContrastEnforced(navContrast);
        }
        // Stores the config so that reapplyConfig can apply it again after resetting the UI
        // visibility.
        this.listeners = config;
    }

    /**
     * Reads the fields as a registration builder. value and listenersByCallback must be set. lock
     * must hold a k6.k_2 whose a field supplies a non-null key. listeners holds a Feature array,
     * and notifying and version are passed through. checkArgument throws IllegalArgumentException
     * and checkNotNull throws NullPointerException when a part is missing.
     */
    public h8.d_2 build() {

        Preconditions.checkArgument(this.value != null, "Must set register function");
        Preconditions.checkArgument(this.listenersByCallback != null, "Must set unregister function");
        Preconditions.checkArgument(this.lock != null, "Must set holder");
        k6.k_2 observerToken = (k6.k_2) this.lock;

        m6.e key = (m6.e) ((k6.k_2) this.lock).a;
        Preconditions.checkNotNull(key, "Key must not be null");

        return new h8.d_2(29, new m6.t_2(this, observerToken, (Feature[]) this.listeners, this.notifying, this.version), new m6.u_2(0, this, key));
    }

    /**
     * Callers in this class hold lock. The wrapper's c flag is set to false before the wrapper
     * leaves the set, and an unknown callback is ignored.
     */
    public void removeListener(u1_2 callback) {
        m2_2 listener = (m2_2) ((HashMap) this.listenersByCallback).remove(callback);
        if (listener != null) {
            listener.c.set(false);
            ((CopyOnWriteArraySet) this.listeners).remove(listener);
        }
    }

    @Override
    public void g(u1_2 callback) {
        synchronized (this.lock) {
            removeListener(callback);
        }
    }

    @Override
    public ListenableFuture j() {
        // A stored k0.m_2 has its a throwable put into a p0.i_2. Any other value, null included,
        // goes to p0.g_2.d.
        Object current = ((AtomicReference) this.value).get();
        if (current instanceof k0.m_2) {
            Throwable throwable = ((k0.m_2) current).a;
            return new p0.i_2(1, throwable);
        }
        return p0.g_2.d(current);
    }

    @Override
    public void p(Executor executor, u1_2 callback) {
        m2_2 listener;
        synchronized (this.lock) {
            removeListener(callback);
            listener = new m2_2((AtomicReference) this.value, executor, callback);
            ((HashMap) this.listenersByCallback).put(callback, listener);
            ((CopyOnWriteArraySet) this.listeners).add(listener);
        }
        listener.a(0);
    }

    /**
     * With notifying set, the visibility flags are cleared and the decor stops fitting system
     * windows, which draws edge to edge. Otherwise version is put back as the visibility flags.
     * Any stored config is then applied again.
     */
    public void reapplyConfig() {
        boolean isNotifying = this.notifying;
        Activity activity = (Activity) this.value;
        if (isNotifying) {
            activity.getWindow().getDecorView().setSystemUiVisibility(0);
            WindowCompat.setDecorFitsSystemWindows(activity.getWindow(), false);
        } else {
            activity.getWindow().getDecorView().setSystemUiVisibility(this.version);
        }
        e4.f_2 config = (e4.f_2) this.listeners;
        if (config != null) {
            applyConfig(config);
        }
    }

    public void setValue(Object newValue) {
        Iterator iterator;
        int currentVersion;
        Object obj;
        synchronized (this.lock) {
            // Setting a value equal to the previous one returns without bumping version or
            // notifying anyone.
            if (Objects.equals(((AtomicReference) this.value).getAndSet(newValue), newValue)) {
                return;
            }
            currentVersion = this.version + 1;
            this.version = currentVersion;
            // Only one thread runs a notification pass at a time. For example, thread A sets v1
            // (version 1) and starts a pass. Thread B then sets v2, making version 2, and returns
            // here. When A finishes its pass, it sees 2 ≠ 1 and notifies every listener again with
            // 2.
            if (this.notifying) {
                return;
            }
            this.notifying = true;
            iterator = ((CopyOnWriteArraySet) this.listeners).iterator();
        }
        while (true) {
            // Listeners are called outside the lock. The CopyOnWriteArraySet iterator is a
            // snapshot, so a listener added during a pass is first seen in the next loop.
            if (iterator.hasNext()) {
                ((m2_2) iterator.next()).a(currentVersion);
            } else {
                obj = this.lock;
                synchronized (obj) {
                    if (this.version == currentVersion) {
                        this.notifying = false;
                        return;
                    }
                    currentVersion = this.version;
                    iterator = ((CopyOnWriteArraySet) this.listeners).iterator();
                }
            }
        }
    }

    /**
     * notifying doubles as a closed flag, so a second call returns at once. Under the lock,
     * listeners is read as an ne.v1_2, d(null) is called on it and the field is cleared. The
     * CloseTask is then sent to d0_2.q with value as the scope, outside the lock.
     */
    public void close() {
        synchronized (this.lock) {
            if (this.notifying) {
                return;
            }
            this.notifying = true;
            o1_2 newData = (ne.v1_2) this.listeners;
            if (newData != null) {
                newData.d(null);
            }
            this.listeners = null;
        }
        d0_2.q((ne.a0_2) this.value, null, null, new CloseTask(this, null, 1), 3);
    }

    /**
     * Leaves every field null, 0 or false. With lock null, any synchronized block here throws
     * NullPointerException until the fields are set.
     */
    public SystemBarsController() {}
}
