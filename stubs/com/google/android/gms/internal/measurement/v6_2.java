// Stand-in for the Firebase Analytics measurement service (the posted task that reads one value).
package com.google.android.gms.internal.measurement;

/**
 * Sends the value the code names: 0 screen name, 1 GMP app id, 3 and 5 app instance id, 4 screen
 * class, 6 session id; any other code sends nothing.
 */
public class v6_2 implements Runnable {
    private final d7_2 service;
    private final w5_2 result;
    private final int code;

    public v6_2(d7_2 service, w5_2 result, int code) {
        this.service = service;
        this.result = result;
        this.code = code;
    }

    /** The flag is the service's own; the stand-in answers the same either way. */
    public v6_2(d7_2 service, w5_2 result, int code, boolean flag) {
        this(service, result, code);
    }

    @Override
    public void run() {
        switch (code) {
            case 0:
                result.send(service.screenName);
                break;
            case 1:
                result.send(service.gmpAppId);
                break;
            case 3:
            case 5:
                result.send(service.appInstanceId);
                break;
            case 4:
                result.send(service.screenClass);
                break;
            case 6:
                result.send(service.sessionId);
                break;
            default:
                break;
        }
    }
}
