// Stand-in for the Kotlin runtime (reference to a type, rendered by name).
package ee;

public class w_2 {
    private final Class<?> classifier;

    public w_2(Class<?> classifier) {
        this.classifier = classifier;
    }

    /** The type's name; with boxPrimitives a primitive type is named by its wrapper class. */
    public String a(boolean boxPrimitives) {
        if (boxPrimitives && classifier.isPrimitive()) {
            return java.lang.invoke.MethodType.methodType(classifier).wrap().returnType().getName();
        }
        return classifier.getName();
    }
}
