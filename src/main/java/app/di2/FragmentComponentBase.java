/*
 * Base with no members that joins the messaging-service injector with Hilt's GeneratedComponent
 * marker.
 */
package app.di2;

public abstract class FragmentComponentBase implements fcm.messaging.MessagingServiceInjector, dagger.hilt.internal.GeneratedComponent {
}
