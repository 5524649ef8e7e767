package core;

/**
 * The same checks as app.util.Checks, under the name the hashing code imports.
 */
public class Checks extends app.util.Checks {
}
