// Stand-in for an ad service's reward item; it holds nothing.
package c.b.b.a.e.a;

public class aj {
}
