// Stand-in for Firebase Installations (store of the installation id).
package z9;

public interface e {
}
