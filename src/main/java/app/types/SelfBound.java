package app.types;

public interface SelfBound<T extends SelfBound<T>> {
}
