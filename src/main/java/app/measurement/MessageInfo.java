/*
 * Reports a field's number, its containing message type and whether it is initialized.
 */
package app.measurement;

public interface MessageInfo {
  boolean isInitialized();

  MessageLite getContainingType();

  int getNumber();
}
