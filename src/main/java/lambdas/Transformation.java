package lambdas;

import coroutines.ResumeHandle;

/** Turns the stored preferences into new ones. */
public interface Transformation {
    Object invoke(Object preferences, ResumeHandle continuation);
}
