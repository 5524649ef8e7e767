package sources;

/** A component that provides data sources. */
public interface SourceComponent {
}
