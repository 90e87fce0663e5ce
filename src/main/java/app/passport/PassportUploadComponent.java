/*
 * Inject contract that InjectablePassportUploadFragment casts its component to and calls on first
 * attach.
 */
package app.passport;

public interface PassportUploadComponent {
   void inject();
}
