package work;

/** Decodes resources for a load. */
public class Connector {
}
