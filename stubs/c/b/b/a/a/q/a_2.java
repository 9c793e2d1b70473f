// Stand-in for an ad service's rewarded-ad callbacks; the stand-in never calls them.
package c.b.b.a.a.q;

import c.b.b.a.e.a.aj;

public interface a_2 {
    void a(aj item);

    void b(int i);

    void L();

    void F();

    void N();

    void J();

    void G();

    void T();
}
