package store;

import coroutines.ResumeHandle;
import flows.DataStream;
import lambdas.Transformation;

/** A store of preferences: its data as a stream, and a transform applied to it. */
public interface PreferenceStore {
    Object invokeWith(Transformation transform, ResumeHandle continuation);

    DataStream getData();
}
