/*
 * Declares the call that injects dependencies into a MessagingService instance.
 */
package fcm.messaging;

import com.renreren.shared.domain.fcm.MessagingService;

public interface MessagingServiceInjector {
    void injectMessagingService(MessagingService fcmManager);
}
