// Stand-in for Play services base (key of a held listener).
package m6;

public class e {
}
