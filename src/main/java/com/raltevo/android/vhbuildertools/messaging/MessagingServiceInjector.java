package com.raltevo.android.vhbuildertools.messaging;

/**
 * Marker the service component implements so the MessagingService can be injected from it.
 */
public interface MessagingServiceInjector {
}
