// Stand-in for the Firebase encoders API (object encoder).
package c9;

/**
 * The project's Encoder under the encoders API's name.
 */
public interface d_2 extends app.descriptor.Encoder {}
