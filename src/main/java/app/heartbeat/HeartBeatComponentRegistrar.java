/*
 * Component factory that builds an a_2 instance from a ComponentContainer. It pulls in the
 * Context, the CoreApp instance key, all HeartBeatParticipant providers, a UserAgentSource
 * provider, and an Executor looked up by the Qualified key given at construction.
 */
package app.heartbeat;

import app.core.CoreApp;
import app.platform.UserAgentSource;

import config.component.ComponentContainer;
import config.component.ComponentFactory;
import config.component.Qualified;

import android.content.Context;

import java.util.concurrent.Executor;

public final class HeartBeatComponentRegistrar implements ComponentFactory {

    /**
     * Qualified key that create uses to fetch the Executor.
     */
    public final Qualified factory;

    public HeartBeatComponentRegistrar(Qualified executor) {
        factory = executor;
    }

    @Override
    public final Object create(ComponentContainer container) {
            return new com.google.firebase.heartbeatinfo.a_2(
                    container.get(Context.class),
                    container.get(CoreApp.class).getInstanceKey(),
                    container.getAllProvider(Qualified.of(HeartBeatParticipant.class)),
                    container.getProvider(UserAgentSource.class),
                    (Executor) container.getQualified(factory));

    }
}
