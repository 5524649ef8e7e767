// Stand-in for the Firebase encoders API (object encoder context).
package c9;

/**
 * The project's FieldEncoder under the encoders API's name.
 */
public interface e extends app.descriptor.FieldEncoder {}
