// Stand-in for ARCore (the install activity that reports an install request's outcome).
package com.google.ar.core;

/**
 * Records what the install flow reports: the last status, the outcome (null error for success),
 * and how often the requesting app was brought back. finishing is set by the host.
 */
public class InstallActivity {
    public m0_2 status;
    public boolean finished;
    public Exception error;
    public boolean finishing;
    public int relaunches;

    public void f(m0_2 status) {
        this.status = status;
    }

    public void c(Exception error) {
        this.error = error;
        this.finished = true;
    }

    public boolean g() {
        return finishing;
    }

    public void e() {
        relaunches++;
    }
}
