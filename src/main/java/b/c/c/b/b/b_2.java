package b.c.c.b.b;

import java.lang.reflect.AccessibleObject;

/**
 * Accessor for reflected members; the implementation depends on the Java version.
 */
public abstract class b_2 {
  /**
   * Chosen once when the class loads: a_2 when b.c.c.e.a_2.a is below 9, otherwise c_2.
   */
  public static final b_2 a = b.c.c.e.a_2.a < 9
      ? new a_2() : new c_2();

  /**
   * Applies this accessor to the reflected object.
   *
   * @param object the reflected object
   */
  public abstract void a(AccessibleObject object);
}
