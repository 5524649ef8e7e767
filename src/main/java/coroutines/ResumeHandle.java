package coroutines;

/** The continuation a suspending call resumes with its result. */
public interface ResumeHandle {
}
