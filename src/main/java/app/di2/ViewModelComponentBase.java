package app.di2;

/**
 * Declares no members. It only combines the listed interfaces for a concrete subclass to
 * implement.
 */
public abstract class ViewModelComponentBase implements to.b_2.c_2, vo.a_2 {
}
