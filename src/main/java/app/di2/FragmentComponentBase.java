package app.di2;

/**
 * Declares no members. It only combines the listed interfaces for a concrete subclass to
 * implement.
 */
public abstract class FragmentComponentBase implements xe.b_2, vo.a_2 {
}
