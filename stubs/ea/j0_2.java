// Stand-in for Firebase Messaging (work whose task b completes when the work's own task does).
package ea;

public class j0_2 {
    public final q7.j_2 b = new q7.j_2();
}
