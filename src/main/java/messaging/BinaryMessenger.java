package messaging;

/** The Flutter binary messenger under the name the camera channel setups use. */
public interface BinaryMessenger extends tb.f_2 {
}
