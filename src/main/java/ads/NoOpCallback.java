package ads;

import f.h.b.b.a.q;

/**
 * Has no fields, so the single shared INSTANCE can be reused everywhere.
 */
public final class NoOpCallback implements q {
    public static final NoOpCallback INSTANCE = new NoOpCallback();
}
