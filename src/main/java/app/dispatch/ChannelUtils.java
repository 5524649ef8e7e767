package app.dispatch;

import app.core.Registration;
import app.core.RouteBuilder;
import app.descriptor.FieldDescriptor;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ChannelUtils {
    /**
     * Every field descriptor registered so far, in registration order. Encoders and codecs add
     * theirs from their static blocks, so the list grows as their classes load.
     */
    public static final List<FieldDescriptor> REGISTERED = new CopyOnWriteArrayList<>();

    private ChannelUtils() {}

    // Starts a descriptor named after the property type, carrying the registration under it.
    public static RouteBuilder bind(Class type, Registration registration) {
        RouteBuilder builder = new RouteBuilder(type.getSimpleName());
        builder.withProperty(type, registration);
        return builder;
    }

    public static RouteBuilder withProperty(Class type, Registration registration) {
        return bind(type, registration);
    }

    public static RouteBuilder makeEntry(Class type, Registration registration) {
        return bind(type, registration);
    }

    public static void register(RouteBuilder builder) {
        REGISTERED.add(builder.build());
    }

    public static void build(RouteBuilder builder) {
        register(builder);
    }

    // Appends text then number to builder and returns the finished string.
    public static String concat(StringBuilder builder, String text, int number) {
        return builder.append(text).append(number).toString();
    }

    // Joins the five parts in order into a builder the caller can keep appending to.
    public static StringBuilder concatParts(String first, int second, String third, int fourth, String fifth) {
        return new StringBuilder().append(first).append(second).append(third).append(fourth).append(fifth);
    }
}
