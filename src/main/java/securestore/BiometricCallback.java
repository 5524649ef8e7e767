package securestore;

/** Told the outcome of a biometric prompt. */
public interface BiometricCallback {
    void onAuthenticationSucceeded(Object result);

    void onAuthenticationFailed(Exception e);
}
