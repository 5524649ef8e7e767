package functions;

/** Turns an input into a result. */
public interface Transform {
    Object apply(Object input);
}
