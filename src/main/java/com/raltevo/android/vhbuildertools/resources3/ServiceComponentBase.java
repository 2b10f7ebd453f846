/*
 * Abstract service-scoped component type that joins Hilt's ServiceComponent with the messaging
 * service injector interface.
 */
package com.raltevo.android.vhbuildertools.resources3;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;
import com.raltevo.android.vhbuildertools.messaging.MessagingServiceInjector;

public abstract class ServiceComponentBase implements ServiceComponent, GeneratedComponent, MessagingServiceInjector {
}
