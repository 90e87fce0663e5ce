/*
 * Contract whose inject() InjectableProfileFragment calls once, when first attached.
 */
package app.profile;

public interface ProfileComponent {
   void inject();
}
