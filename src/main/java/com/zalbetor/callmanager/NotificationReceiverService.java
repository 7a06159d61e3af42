package com.zalbetor.callmanager;

import android.service.notification.NotificationListenerService;

/**
 * Notification listener; once the user grants it access, RedialUtils may reach the telecom media
 * session through it to answer a call.
 */
public class NotificationReceiverService extends NotificationListenerService {
}
