package com.raltevo.android.vhbuildertools.resources3;

import com.raltevo.android.vhbuildertools.generated.InjectedComponent;
import com.raltevo.android.vhbuildertools.messaging.MessagingServiceInjector;

/**
 * Service component base aggregating the messaging service injector.
 */
public abstract class ServiceComponentBase implements InjectedComponent, MessagingServiceInjector {
}
