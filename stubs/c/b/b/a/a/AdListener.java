// Stand-in for an ad service's ad listener; the stand-in never calls it.
package c.b.b.a.a;

public abstract class AdListener {

    /** Ad closed. */
    public void a() {
    }
}
