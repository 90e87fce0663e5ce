/*
 * Empty generic type that ties a containing message type to a value type.
 */
package app.measurement;

public final class ExtensionLite<ContainingType extends MessageLite, Type> {}
