// Stand-in for Firebase Messaging (work whose task b completes when the work's own task does).
package ea;

public class j0_2 {
    public final com.google.android.gms.tasks.TaskCompletionSource b = new com.google.android.gms.tasks.TaskCompletionSource();
}
