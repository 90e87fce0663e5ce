/*
 * Describes an API as a name plus a builder that creates its client and a key typed to that same
 * client; the generic constructor makes builder and key agree on the client type. ApiClient lists
 * what a built client must offer: connection state, connect and disconnect, feature and scope
 * queries, and service binding. ClientBuilder routes the legacy build call to buildClient, whose
 * default throws, so a usable builder has to override buildClient. ApiOptions and its nested types
 * describe what a caller may pass as options.
 */
package api.core;

import android.accounts.Account;
import android.content.Context;
import android.os.Looper;

import api.connection.ConnectionCallbacks;
import api.connection.ConnectionFailedListener;
import api.internal.BaseClient;
import api.internal.ClientSettings;
import api.internal.ConnectionProgressCallbacks;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

import java.util.Set;

import maps.options.Feature;

public final class Api<O extends Api.ApiOptions> {

    public final String name;
    public final ClientBuilder<?, O> clientBuilder;
    public final ClientKey<?> clientKey;

    /**
     * C ties builder and key to one client type at construction; the fields keep only wildcards,
     * so that link cannot be read back from them.
     */
    public <C extends ApiClient> Api(String name, ClientBuilder<C, O> clientBuilder, ClientKey<C> clientKey) {
        this.name = name;
        this.clientBuilder = clientBuilder;
        this.clientKey = clientKey;
    }

    public interface ApiClient extends ClientBase {

        boolean isConnected();

        boolean isConnecting();

        Feature[] getAvailableFeatures();

        Set<Scope> getScopes();

        void connect(ConnectionProgressCallbacks connectionProgressReportCallbacks, Set<Scope> optionalApiScopes);

        void disconnect(String reason);

        boolean requiresSignIn();

        boolean requiresGooglePlayServices();

        String getEndpointPackageName();

        String getStartServiceAction();

        int getMinApkVersion();

        void bindService(BaseClient.BindServiceCallback bindServiceCallback);

        void getRemoteService(BaseClient.AccountCallback accountCallback);
    }

    public interface ApiOptions {

        interface AccountOptions extends ApiOptions {

            Account getAccount();
        }

        interface GoogleSignInOptions extends ApiOptions {

            GoogleSignInAccount getGoogleSignInAccount();
        }

        /**
         * Has no members, so it carries no option values at all.
         */
        final class NoOptions implements ApiOptions {

        }
    }

    /**
     * Empty generic base; the type parameters are its only content.
     */
    public static abstract class ClientBuilderBase<T extends ClientBase, O> {

    }

    public static abstract class ClientBuilder<T extends ApiClient, O> extends ClientBuilderBase<T, O> {

        /**
         * The legacy callback types extend ConnectionCallbacks and ConnectionFailedListener, so
         * they are passed straight to buildClient unchanged.
         */
        @Deprecated
        public T buildClientDeprecated(Context context, Looper looper, ClientSettings clientSettings, O options, LooperApi.LegacyConnectionCallbacks legacyConnectionCallbacks, LooperApi.LegacyBaseCallbacks legacyBaseCallbacks) {
            return buildClient(context, looper, clientSettings, options, legacyConnectionCallbacks, legacyBaseCallbacks);
        }

        /**
         * The default throws UnsupportedOperationException, so any builder that is actually used
         * must override this method.
         */
        public T buildClient(Context context, Looper looper, ClientSettings clientSettings, O options, ConnectionCallbacks baseCallbacks, ConnectionFailedListener connectionFailedCallback) {
            throw new UnsupportedOperationException("buildClient must be implemented");
        }
    }

    public static class ClientKeyBase<C extends ClientBase> {

    }

    public static final class ClientKey<C extends ApiClient> extends ClientKeyBase<C> {

    }

    public interface ClientBase {

    }
}
